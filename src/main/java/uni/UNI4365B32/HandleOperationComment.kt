/*
 * Binds the reload callback, the post-detail ref and i18n once, and returns a closure. Each call
 * then forwards id, action and comment to handleOperationComment.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

fun handleOperationCommentRef(getPostDetail: (_postId: String) -> UTSPromise<Unit>, postDetail: Ref<PostDetailItem?>, i18n: UvueI18n?): (id: String, action: String, comment: CommentItemDetail) -> UTSPromise<Unit> {
    return fun(id: String, action: String, comment: CommentItemDetail): UTSPromise<Unit> {
        return handleOperationComment(getPostDetail, postDetail, i18n, id, action, comment)
    }
}
