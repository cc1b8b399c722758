/*
 * Turns nested pre-scroll events into calls to the page's onNestedPreScroll function, along with
 * the scroll view and header height refs captured at construction. Refs are held rather than their
 * values, so the handler sees whatever they contain when an event arrives.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.runtime.UniNestedPreScrollEvent
import io.dcloud.uniapp.runtime.UniScrollViewElement
import io.dcloud.uniapp.vue.Ref

class OnNestedPreScroll : Function1<UniNestedPreScrollEvent, Unit> {
    private val pageScrollView: Ref<UniScrollViewElement>;
    private val headerHeight: Ref<Number>;

    constructor(pageScrollView: Ref<UniScrollViewElement>, headerHeight: Ref<Number>) {
        this.pageScrollView = pageScrollView;
        this.headerHeight = headerHeight;
    }

    /**
     * The event is passed unchanged, after the two refs.
     */
    override fun invoke(event: UniNestedPreScrollEvent) {
        GenPagesIndexPracticeQuestionDetailQuestionDetail.`setup$lambda$269$gen_onNestedPreScroll_fn`(
            this.pageScrollView,
            this.headerHeight,
            event
        );
    }
}
