/*
 * Unless the caller came from a share, awaits score data first, then opens the AI scoring page
 * with id, grading flag and origin in the query string. Any throw, including from navigation,
 * shows a localized error toast instead.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.await
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

internal suspend fun toAIScore(from: Ref<String>, id: String, isGetData: Boolean, isNeedUpdateRecord: Ref<Boolean>, isGraded: String, isFromReviewList: Ref<String>, i18n: UvueI18n?) {
    try {
        if (from.value != "share") {
            await(getScoreData(id, isGetData))
            // When data was not fetched here, sets the flag telling the caller the record needs
            // updating.
            if(!isGetData){
                isNeedUpdateRecord.value = true
            };
        }
        // 跳转到AI评分页面，并通过query参数传递id
        navigateTo(NavigateToOptions("/pages/index/practice/AIScore/AIScore".plus("?id=").plus(id).plus("&isGraded=").plus(isGraded).plus("&isFrom=").plus(isFromReviewList.value)));
    } catch (e: Throwable) {
        showToast(ShowToastOptions(title = i18n!!.global.t("index.practice.question_detail.detail.as_scoring_error", null, null), icon = "none"))
    }
}
