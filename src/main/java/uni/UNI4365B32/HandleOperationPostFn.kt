/*
 * Binds i18n into a five-argument closure that forwards each call, with a PostItem, to
 * setupLambda49GenHandleOperationPostFn and returns its promise. The operation argument may be
 * null.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSPromise

internal typealias HandleOperationPostFn = (postId: String, userId: String, status: Boolean, item: PostItem, operation: String?) -> UTSPromise<Unit>
internal fun HandleOperationPostFn(i18n: UvueI18n?): HandleOperationPostFn = { postId: String, userId: String, status: Boolean, item: PostItem, operation: String? ->
	GenPagesCircleTagListPageTagListPage.setupLambda49GenHandleOperationPostFn(i18n, postId, userId, status, item, operation)
}
