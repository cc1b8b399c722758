/*
 * Loads the products available to the user into payCardData and preselects the first product's
 * name as cardType; any failure is only logged.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console

internal suspend fun companionSetup1GetValidProductList11(payCardData: Ref<UTSArray<ValidProductResponse>>, cardType: Ref<String>) {
    try {
        val res = vipApi.reqProductListByUser().await();
        if (res != null) {
            payCardData.value = res;
            // On an empty list cardType keeps its previous value, and a null name becomes an empty
            // string.
            if (res.length > 0) {
                cardType.value = res[0].name ?: "";
            }
        }
    } catch (e: Throwable) {
        console.error("获取产品列表失败:", e);
    }
}
