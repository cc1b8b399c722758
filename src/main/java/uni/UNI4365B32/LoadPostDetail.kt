/*
 * Fetches a post by id, stores a typed copy in the postDetail ref and passes it to
 * upDataPostDetail. A null response leaves the ref untouched, and thrown errors are logged, not
 * rethrown.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JSON
import io.dcloud.uts.await
import io.dcloud.uts.console

suspend fun loadPostDetail(postId: String, postDetail: Ref<PostDetailItem?>) {
    try {
        val res = postApi.reqGetPostDetail(postId).await()
        if (res != null) {
            // Round-tripping through JSON turns the untyped response into a PostDetailItem.
            postDetail.value = JSON.parse<PostDetailItem>(JSON.stringify(res))!!
            upDataPostDetail(postDetail.value!!)
            console.log("获取动态详情成功:", res)
        }
    } catch (error: Throwable) {
        console.error("获取动态详情失败:", error)
    }
}
