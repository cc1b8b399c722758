/*
 * Signs the user out of the plan in campDetail, shows a success toast, then triggers fetchDetail
 * to reload. Without a planId nothing happens, and a failed request is logged and toasted.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

// 退出训练营
suspend fun quitTrainingCamp(campDetail: Ref<BootcampPlanType>, i18n: UvueI18n, fetchDetail: () -> UTSPromise<Unit>) {
    val planId = campDetail.value.planId ?: return;
    try {
        await(trainingCampApi.reqSignDownBootcamp(planId));
        showToast(ShowToastOptions(title = i18n.global.t("trainingCampDetail.quitSuccess", null, null), icon = "success"));
        // Runs only after the request succeeds; its promise is not awaited.
        fetchDetail();
    }
     catch (e: Throwable) {
        console.error("退出失败:", e);
        showToast(ShowToastOptions(title = i18n.global.t("trainingCampDetail.quitFailed", null, null), icon = "none"));
    }
     finally {}
}
