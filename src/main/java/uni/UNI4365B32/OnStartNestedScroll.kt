/*
 * Stateless singleton that forwards each start-nested-scroll event to the page handler and returns
 * its Boolean result unchanged.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.runtime.UniStartNestedScrollEvent

object OnStartNestedScroll : Function1<UniStartNestedScrollEvent, Boolean> {
    override fun invoke(event: UniStartNestedScrollEvent): Boolean {
        return GenPagesIndexPracticeQuestionDetailQuestionDetail.`setup$lambda$269$gen_onStartNestedScroll_fn`(event);
    }
}
