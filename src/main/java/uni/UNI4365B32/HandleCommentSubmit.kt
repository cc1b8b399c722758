/*
 * Submits a comment on the selected post, then prepends the returned comment to the matching
 * post's local list and shows a success toast. Failures are only logged. In both cases the input
 * is hidden and currentPostId is cleared.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

internal suspend fun handleCommentSubmit(value: Any, selectId: Ref<String>, posts: Ref<UTSArray<PostItem>>, i18n: UvueI18n?, showCommentInput: Ref<Boolean>, currentPostId: Ref<String?>) {
	// Round-trips through JSON to turn the untyped emitted value into EmitValue__3, so content may
	// be null.
	val emitValue = JSON.parse<EmitValue__3>(JSON.stringify(value))
	val content = emitValue?.content
	// selectId fills both postId and parentCommentId.
	val params = CommentParams(postId = (selectId.value ?: ""), content = content, parentCommentId = (selectId.value ?: "")
	)
	try {
		val newComment = await(postApi.reqAddComment(params))
		for (item in posts.value) {
			console.log("🍧-----item-----", item)
			if (item.postId == selectId.value) {
				item.comment.unshift(newComment)
			}
		}
		showToast(ShowToastOptions(title = i18n!!.global.t("circle.circle_detail.comment_submit_title", null, null), icon = "success"))
	} catch (error: Throwable) {
		console.log("评论失败", error)
	}
	// 清除状态
	showCommentInput.value = false
	currentPostId.value = null
}
