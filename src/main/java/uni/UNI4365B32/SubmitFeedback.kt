/*
 * Validates the feedback text and submits it as a post with status 3, then resets the form on
 * success. A global loading indicator is shown first, so each exit path calls hideLoading. The
 * feedbackSubmitLoading ref stops a second submission while one is in flight. Uploaded images
 * supply their ossUrl values as media URLs.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.await
import io.dcloud.uts.console

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

suspend fun submitFeedback(feedbackContent: Ref<String>, i18n: UvueI18n?, feedbackSubmitLoading: Ref<Boolean>, list: UTSArray<UTSJSONObject>, selectedType: Ref<String>, contactInfo: Ref<String>) {
    console.log("🍪-----onSubmit-----");
    showLoading(ShowLoadingOptions(
        title = "loading"
    ));
    if(feedbackContent.value.trim().toString() == "") {
        hideLoading(null)
        showToast(ShowToastOptions(
            title = i18n!!.global.t("me.feedbackContentPlaceholder", null, null),
            icon = "none"
        ))
        return
    }
    // This runs after the empty-content check, so a repeated tap during a submission only hides
    // the indicator, with no toast.
    if(feedbackSubmitLoading.value) {
        hideLoading(null)
        return
    }

    feedbackSubmitLoading.value = true
    // Each list entry is expected to hold an ossUrl string, which is cast directly. Content and
    // contact info are trimmed before sending.
    val params = PostParams(
        content = feedbackContent.value.trim().toString(),
        type = selectedType.value, // 反馈类型
        mediaUrl = list.map { res, _, _ -> res["ossUrl"] as String },
        attachment = contactInfo.value.trim().toString(),
        status = 3
    )
    try {
        console.log("开始发布动态", params);
        await(postApi.reqAddPost(params)) // 使用 await 确保前面的接口执行完毕
        console.log("发布完成，开始重置列表");
        feedbackContent.value = ""
        contactInfo.value = ""
        // 重置选择状态
        selectedType.value = "7"
        // 清空图片列表
        list.splice(0, list.length) // 使用 splice 方式清空 UTSArray 
        hideLoading(null)
        showToast(ShowToastOptions(
            title = i18n!!.global.t("me.feedbackSubmitSuccess", null, null),
            icon = "none",
            duration = 1500
        ))
        feedbackSubmitLoading.value = false
    } catch(e: Throwable) {
        console.log(e)
        hideLoading(null)
        feedbackSubmitLoading.value = false
    }
}
