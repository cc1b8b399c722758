/*
 * Toggles following a user on the server, then applies the new state locally through the callback.
 * If the request fails, local state stays unchanged and an error toast appears.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.await
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

internal suspend fun handleFollow(status: Boolean, userId: String, updateLocalFollowStatus: (Boolean, String) -> Unit, i18n: UvueI18n?) {
	try {
		// false yields true, and true yields false.
		val newFollowStatus = status == false
		val params: FollowParams = FollowParams(userId, newFollowStatus)
		await(postApi.reqFollowOperation(params))
		updateLocalFollowStatus(newFollowStatus, userId)
	} catch (e: Throwable) {
		console.error("关注操作失败:", e)
		showToast(ShowToastOptions(title = i18n!!.global.t("circle.operation_title_error", null, null), icon = "none", duration = 2000))
	}
}
