/*
 * Writes an AI-score log entry, fetches score data for the record's answer, then refreshes the
 * review detail and opens the AI score page. Each stage logs its error and shows the same
 * localized toast. A failed fetch returns before the detail refresh and navigation.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uts.await
import io.dcloud.uts.console

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun goToReviewDetail(item: PracticeRecord, i18n: UvueI18n?) {
    userApi.reqWriteLog(WriteLogForm("", "AI-score", "pages/index/practice/practiceReview/practiceReview"))
    try {
        // The second argument is true only when the record has a scoreDemension.
        getScoreData(item.userTakeAnswerId, item.scoreDemension != null).await()
    } catch (error: Throwable) {
        console.log("error", error)
        showToast(ShowToastOptions(i18n!!.global.t("index.practice.question_detail.detail.as_scoring_error", null, null), icon = "none"))
        return
    }
    try {
        upDataReviewDetail(item)
        // The record's answer id goes into the URL with isGraded=1 and isFrom=reviewList.
        navigateTo(NavigateToOptions(url = "/pages/index/practice/AIScore/AIScore?id=${item.userTakeAnswerId}&isGraded=1&isFrom=reviewList"))
    } catch (error: Throwable) {
        console.log("error", error)
        showToast(ShowToastOptions(i18n!!.global.t("index.practice.question_detail.detail.as_scoring_error", null, null), icon = "none"))
    }
}
