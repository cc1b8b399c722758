/*
 * Wraps the post-list loader as a callable that takes no arguments. The constructor captures the
 * page's reactive refs, props, page info and i18n. Each invocation passes them to
 * GenPagesCircleUserPageUserPage.setupGetPostListFn and returns that promise.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise

class GetPostListFn(
    private val loading: Ref<Boolean>,
    private val props: GenPagesCircleUserPageUserPage,
    private val page: PageType,
    private val getUserId: Ref<String>,
    private val refresherStatus: Ref<Boolean>,
    private val posts: Ref<UTSArray<PostItem>>,
    private val resetState: Ref<Boolean>,
    private val hasInitialized: Ref<Boolean>,
    private val more: Ref<Boolean>,
    private val errorStatus: Ref<Boolean>,
    private val i18n: UvueI18n?
) : Function0<UTSPromise<Unit>> {
    override fun invoke(): UTSPromise<Unit> = GenPagesCircleUserPageUserPage.setupGetPostListFn(loading, props, page, getUserId, refresherStatus, posts, resetState, hasInitialized, more, errorStatus, i18n);
}
