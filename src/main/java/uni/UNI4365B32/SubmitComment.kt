/*
 * Posts a comment on the loaded post, then starts a detail reload and shows a localized success
 * toast. On every path the comment input is hidden and currentPostId is cleared.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun submitComment(value: Any?, currentPostId: Ref<Number?>, postDetail: Ref<PostDetailItem?>, getPostDetail: (_postId: String) -> UTSPromise<Unit>, i18n: UvueI18n?, showCommentInput: Ref<Boolean>) {
    // Re-serializing maps the emitted value onto EmitValue__2. The result may be null, so content
    // is read null-safely.
    var emitValue = JSON.parse<EmitValue__2>(JSON.stringify(value))
    console.log("提交评论:", value, "对动态:", currentPostId.value)
    // The post id fills both the first and third CommentParams arguments.
    val params = CommentParams(postDetail.value!!.id ?: "", emitValue?.content, postDetail.value!!.id ?: "")
    try {
        postApi.reqAddComment(params).await()
        try {
            // The returned promise is not awaited, so the toast appears without waiting for the
            // reload.
            getPostDetail(postDetail.value!!.id)
            val tips = i18n!!.global.t("circle.circle_detail.comment_submit_title", null, null)
            showToast(ShowToastOptions(title = tips as String, icon = "success"))
        } catch (err: Throwable) {
            showCommentInput.value = false
            currentPostId.value = null
        }
    } catch (error: Throwable) {
        // A failed request skips both the reload and the toast.
        showCommentInput.value = false
        currentPostId.value = null
    }
    // the comment input is closed whether or not the submit succeeded
    showCommentInput.value = false
    currentPostId.value = null
}
