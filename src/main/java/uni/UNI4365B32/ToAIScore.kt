/*
 * Awaits score data for the given id, then opens the AI score page with that id in the query
 * string. When isGetData is false, getNewRecordData runs before navigation. Any failure shows a
 * translated toast and skips navigation.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uts.await
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun toAIScore(id: String, isGetData: Boolean, getNewRecordData: () -> Unit, i18n: UvueI18n?): Any? {
    try {
        getScoreData(id, isGetData).await()
        if (!isGetData) {
            getNewRecordData()
        }
        return navigateTo(NavigateToOptions(url = "/pages/index/practice/AIScore/AIScore?id=$id"))
    } catch (error: Throwable) {
        // 处理错误
        showToast(ShowToastOptions(title = i18n!!.global.t("index.practice.question_detail.detail.as_scoring_error", null, null), icon = "none"))
    }
    return Unit
}
