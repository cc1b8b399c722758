/*
 * Builds a suspend handler that switches the follow state for a user. It requests the opposite of
 * status and updates local state only after the request succeeds. On any failure it logs the error
 * and shows a two-second error toast.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.await
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

internal fun handleFollow(status: Boolean, userId: String, updateLocalFollowStatus: (flag: Boolean, userId: String) -> Unit, i18n: UvueI18n?): suspend () -> Unit {
	return suspend {
		try {
			await(postApi.reqFollowOperation(FollowParams(
				userId = userId,
				follow = status == false
			)))
			updateLocalFollowStatus(status == false, userId)
		}
		catch (e: Throwable) {
			console.error("关注操作失败:", e)
			showToast(ShowToastOptions(title = i18n!!.global.t("circle.operation_title_error", null, null) as String, duration = 2000, icon = "none"))
		}
	}
}
