/*
 * Submits a feedback post for the user's answer, throttled by lastSubmitTime and blocked while
 * feedbackSubmitLoading marks a pending request. A loading overlay is shown after the throttle
 * check and hidden on each later exit path. The flag is set before the request is awaited and
 * cleared on both success and failure.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Date
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.minus
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

suspend fun onSubmit(lastSubmitTime: Ref<Number>, i18n: UvueI18n?, feedbackSubmitLoading: Ref<Boolean>, userAnswerId: Ref<String>, id: String): Unit {
    val now = Date.now()
    // At most one submission every 5 seconds
    if (now - lastSubmitTime.value < 5000) {
        showToast(ShowToastOptions(title = i18n!!.global.t("index.practice.ai_scroe.accuracy_evaluation.operationFrequent", null, null), icon = "none", duration = 1500))
        return Unit
    }
    showLoading(ShowLoadingOptions(title = "loading"))
    // The overlay was just shown, so it is hidden before this early return.
    if (feedbackSubmitLoading.value) {
        hideLoading(null)
        return Unit
    }
    feedbackSubmitLoading.value = true
    val params = PostParams(id, "9", UTSArray(), null, null, 4, null, userAnswerId.value)
    try {
        console.log("开始提交评价", params)
        await(postApi.reqAddPost(params))
        console.log("评价完成")
        hideLoading(null)
        // The throttle window restarts only after a successful request; a failed one leaves
        // lastSubmitTime unchanged, so the user can retry at once.
        lastSubmitTime.value = Date.now()
        showToast(ShowToastOptions(title = i18n!!.global.t("me.feedbackSubmitSuccess", null, null), icon = "none", duration = 2000))
        feedbackSubmitLoading.value = false
    } catch (error: Throwable) {
        console.log(error)
        hideLoading(null)
        feedbackSubmitLoading.value = false
    }
}
