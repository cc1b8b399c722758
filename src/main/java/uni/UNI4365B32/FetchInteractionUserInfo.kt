/*
 * Loads one user's interaction details from postApi and writes them into the shared reactive ref.
 * If the request fails, the error is logged and the ref keeps its previous value.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.await
import io.dcloud.uts.console

// 获取用户交互信息
suspend fun fetchInteractionUserInfo(userId: String?, interactionInfo: Ref<InteractionUserInfo>): Unit {
    console.log("🍭-----userId-----", userId);
    // A null or empty id returns before any request is sent.
    if (userId == null || userId == "") {
        return
    }
    val info = try {
        postApi.reqGetUserInteractionDetails(userId).await()
    }
catch (e: Throwable) {
        console.error("获取用户信息失败:", e)
        return
    }
    try {
        // 更新本地信息
        if (info != null) {
            interactionInfo.value = info
        }
    }
catch (e: Throwable) {
        console.error("获取用户信息失败:", e)
    }
}
