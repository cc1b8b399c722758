/*
 * Binds i18n into a five-argument callable. It forwards the user id, user name, current like flag,
 * post and optional type to GenPagesCircleUserPageUserPage.setupHandleOperationPostFn.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSPromise

class HandleOperationPostFn(private val i18n: UvueI18n?) : Function5<String, String, Boolean, PostItem, String?, UTSPromise<Unit>> {
    override fun invoke(userId: String, userName: String, currentIsLike: Boolean, post: PostItem, type: String?): UTSPromise<Unit> = GenPagesCircleUserPageUserPage.setupHandleOperationPostFn(i18n, userId, userName, currentIsLike, post, type);
}
