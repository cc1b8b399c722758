/*
 * Submits a comment on the selected post. The emitted value is turned into JSON and parsed back
 * into an EmitValue, then sent with the selected id to the add-comment API. The returned comment
 * is placed at the front of every matching post in the shared list. The input is hidden and
 * currentPostId is cleared whether or not the request succeeds.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.globalError
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

// 提交评论
suspend fun submitComment(
    value: Any?,
    selectId: Ref<String>,
    posts: Ref<UTSArray<PostItem>>,
    i18n: UvueI18n?,
    showCommentInput: Ref<Boolean>,
    currentPostId: Ref<String?>
): Unit {
    val tokenStr = JSON.stringify(value)
    // 解析失败时记录到当前线程的全局错误并返回 null
    globalError[Thread.currentThread().name] = null
    val emitValue: EmitValue? = try {
        JSON.getCacheParseGson().fromJson<EmitValue>(tokenStr, EmitValueTypeToken().type)
    }
catch (e: Exception) {
        globalError[Thread.currentThread().name] = e
        null
    }
    // If parsing fails, emitValue is null, so the request still goes out with null content.
    val commentParams = CommentParams(selectId.value ?: "", emitValue?.content, selectId.value ?: "")
    try {
        // 调用接口
        val info = postApi.reqAddComment(commentParams).await()
        // Every post whose postId matches gets the new comment, so a post listed twice receives it
        // twice.
        for (item in posts.value) {
            console.log("🍧-----item-----", item)
            // 更新本地信息
            if (item.postId == selectId.value) {
                item.comment.unshift(info as CommentItem)
            }
        }
        showToast(ShowToastOptions(title = i18n!!.global.t("circle.circle_detail.comment_submit_title", null, null), icon = "success"))
    }
catch (e: Throwable) {
        console.log("评论失败", e)
    }
    showCommentInput.value = false
    currentPostId.value = null
}
