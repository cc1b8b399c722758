/*
 * Returns a closure that captures postDetail, the reload callback and i18n, then forwards each id
 * and action to handleOperationPost.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

fun handleOperationPostRef(postDetail: Ref<PostDetailItem?>, getPostDetail: (_postId: String) -> UTSPromise<Unit>, i18n: UvueI18n?): (id: String, action: String) -> UTSPromise<Unit> {
    return fun(id: String, action: String): UTSPromise<Unit> {
        return handleOperationPost(postDetail, getPostDetail, i18n, id, action)
    }
}
