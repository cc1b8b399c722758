/*
 * Loads one bootcamp plan by planId into the caller's refs: the plan, a title that falls back to a
 * localized default, and its schedule sorted by day. Loading is set before the request and cleared
 * in finally, so it also resets on a null result or an error.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.minus
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

// 获取训练营详情
suspend fun fetchTrainingCampDetail(loading: Ref<Boolean>, planId: Ref<String>, campDetail: Ref<BootcampPlanType>, titleText: Ref<String>, i18n: UvueI18n, schedule: Ref<UTSArray<BootcampTaskType>>) {
    loading.value = true;
    try {
        val detail = await(trainingCampApi.reqGetBootcampDetail(planId.value));
        if (detail != null) {
            campDetail.value = detail;
            console.log("🎉-----campDetail.value-----", campDetail.value);
            titleText.value = detail.title ?: i18n.global.t("trainingCampDetail.title", null, null);
            // A null or empty schedule leaves schedule.value as it was. Missing day numbers sort
            // as 0, so days 3, null, 1 become null, 1, 3.
            if ((detail.schedule != null && (detail.schedule as UTSArray<BootcampTaskType>).length > 0)) {
                schedule.value = (detail.schedule!!).sort(fun(a: BootcampTaskType, b: BootcampTaskType): Number {
                    return (a.dayNumber ?: 0) - (b.dayNumber ?: 0);
                }
                );
            }
            ;
        }
        ;
    }
     catch (e: Throwable) {
        console.error("获取训练营详情失败:", e);
        showToast(ShowToastOptions(title = i18n.global.t("trainingCampDetail.fetchFailed", null, null), icon = "none"));
    }
     finally {
        loading.value = false;
    }
}
