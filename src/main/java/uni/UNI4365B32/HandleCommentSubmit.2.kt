/*
 * Builds the suspend handler that runs when a comment is submitted. It turns the emitted value
 * into JSON and parses that into EmitValue__1, then sends its content as a new comment on the post
 * in selectId. It puts the returned comment at the front of the matching posts' comment lists and
 * shows a success toast.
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

internal fun handleCommentSubmit(value: Any?, selectId: Ref<String?>, posts: Ref<UTSArray<PostItem>>, i18n: UvueI18n?, showCommentInput: Ref<Boolean>, currentPostId: Ref<String?>): suspend () -> Unit {
	return suspend {
		val text = JSON.stringify(value)
		// Parse the emitted value, recording any parse error for the current thread
		globalError[Thread.currentThread().name] = null
		val data: EmitValue__1? = try {
			JSON.cacheParseGson.fromJson<EmitValue__1>(text, HandleCommentSubmitTypeToken().type)
		}
		catch (e: Exception) {
			globalError[Thread.currentThread().name] = e
			null
		}
		val commentContent = data?.content
		// postId comes from selectId and userId from the signed-in user; null becomes an empty string.
		val params = CommentParams(postId = selectId.value ?: "", content = commentContent, userId = userStore.userInfo?.id ?: "")
		try {
			val newComment = await(postApi.reqAddComment(params))
			for (post in posts.value) {
				console.log("🍧-----item-----", post)
				if (post.postId == selectId.value) {
					// unshift puts the new comment first, and every post whose postId matches gets
					// it.
					post.comment.unshift(newComment)
				}
			}
			showToast(ShowToastOptions(title = i18n!!.global.t("circle.circle_detail.comment_submit_title", null, null), icon = "success"))
		}
		catch (err: Throwable) {
			console.log("评论失败", err)
		}
		// These resets run after both success and failure, so the input always closes and the
		// current post is cleared.
		showCommentInput.value = false
		currentPostId.value = null
	}
}
