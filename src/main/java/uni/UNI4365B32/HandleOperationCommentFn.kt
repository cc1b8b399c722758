/*
 * Binds i18n into a five-argument closure that forwards each call, with a CommentItem, to
 * setupLambda49GenHandleOperationCommentFn and returns its promise. The operation argument may be
 * null.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSPromise

internal typealias HandleOperationCommentFn = (postId: String, userId: String, status: Boolean, item: CommentItem, operation: String?) -> UTSPromise<Unit>
internal fun HandleOperationCommentFn(i18n: UvueI18n?): HandleOperationCommentFn = { postId: String, userId: String, status: Boolean, item: CommentItem, operation: String? ->
	GenPagesCircleTagListPageTagListPage.setupLambda49GenHandleOperationCommentFn(i18n, postId, userId, status, item, operation)
}
