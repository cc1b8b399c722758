/*
 * Toggles whether the user follows someone. It sends the inverted status to the follow API and
 * calls the callback with the new state only after the request succeeds. On failure it logs the
 * error and shows a localized toast.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.await
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

// 处理关注
suspend fun handleFollow(status: Boolean, userId: String?, updateLocalFollowStatus: (Boolean, String?) -> Unit, i18n: UvueI18n?): Unit {
    try {
        // status is the state before the toggle, so true sends false and false sends true.
        var flag = !status
        val params = FollowParams(followId = userId, status = flag)
        // 调用接口
        postApi.reqFollowOperation(params).await()
        // 更新本地关注信息
        updateLocalFollowStatus(flag, userId)
    }
catch (e: Throwable) {
        console.error("关注操作失败:", e)
        showToast(ShowToastOptions(title = i18n!!.global.t("circle.operation_title_error", null, null), icon = "none", duration = 2000))
    }
}
