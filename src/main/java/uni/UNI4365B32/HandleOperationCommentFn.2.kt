/*
 * Binds i18n into a five-argument callable. It forwards the user id, user name, current like flag,
 * comment and optional type to GenPagesCircleUserPageUserPage.setupHandleOperationCommentFn.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSPromise

class HandleOperationCommentFn(private val i18n: UvueI18n?) : Function5<String, String, Boolean, CommentItem, String?, UTSPromise<Unit>> {
    override fun invoke(userId: String, userName: String, currentIsLike: Boolean, comment: CommentItem, type: String?): UTSPromise<Unit> = GenPagesCircleUserPageUserPage.setupHandleOperationCommentFn(i18n, userId, userName, currentIsLike, comment, type);
}
