/*
 * Wraps setupLambda49GenGetPostListFn in a no-argument closure, so callers can invoke it without
 * passing its ten arguments.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise

internal typealias GetPostListFn = () -> UTSPromise<Unit>
/**
 * The refs themselves are captured, so each invocation sees their current values rather than
 * values at creation.
 */
internal fun GetPostListFn(loading: Ref<Boolean>, geTagId: Ref<String>, page: PageType__2, refresherStatus: Ref<Boolean?>, posts: Ref<UTSArray<PostItem>>, resetState: Ref<Boolean>, hasInitialized: Ref<Boolean>, more: Ref<Boolean>, errorStatus: Ref<Boolean>, i18n: UvueI18n?): GetPostListFn = {
	GenPagesCircleTagListPageTagListPage.setupLambda49GenGetPostListFn(loading, geTagId, page, refresherStatus, posts, resetState, hasInitialized, more, errorStatus, i18n)
}
