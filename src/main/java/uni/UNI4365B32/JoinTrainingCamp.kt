/*
 * Signs the user up for the plan in campDetail, then triggers fetchDetail to reload it. The VIP
 * check runs first, a missing planId returns with no message, and a failed sign-up is logged and
 * shown as a toast.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

// 加入训练营
suspend fun joinTrainingCamp(campDetail: Ref<BootcampPlanType>, fetchDetail: () -> UTSPromise<Unit>, i18n: UvueI18n) {
    // Only an explicit `false` lets non-VIP users join; an unset flag still requires VIP
    val vipRequired = campDetail.value.vip != false;
    if (vipRequired && !isVip().value) {
        showToast(ShowToastOptions(title = i18n.global.t("trainingCampDetail.needVip", null, null), icon = "none"));
        return;
    }
    ;
    val planId = campDetail.value.planId ?: return;
    try {
        await(trainingCampApi.reqSignUpBootcamp(planId));
        // The reload's promise is not awaited, so its errors are not caught here.
        fetchDetail();
    }
     catch (e: Throwable) {
        console.error("加入失败:", e);
        showToast(ShowToastOptions(title = i18n.global.t("trainingCampDetail.joinFailed", null, null), icon = "none"));
    }
     finally {}
}
