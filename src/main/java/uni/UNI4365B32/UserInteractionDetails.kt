/*
 * Fetches one user's interaction details. It posts an empty JSON body to a path ending in the user
 * id, awaits the promise driven by InteractionDetailsRequest, then stringifies the result and
 * parses it with Gson into InteractionUserInfo. The request language follows the current i18n
 * locale. If parsing fails, the exception is stored in globalError under the current thread's name
 * and null is returned.
 */
package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.globalError
import io.dcloud.uts.includes

suspend fun reqGetUserInteractionDetails(userId: String): InteractionUserInfo? {
    val url = "/service-content/interaction/query/user/details/${userId}"
    val genericTypeT = InteractionDetailsTypeToken().getType()
    val xrq = xRequest()
    val token = userStore.getToken()
    val jsonData = _uO()
    xRequest.setHostUrl("https://api.example/")
    val isOauth2 = url.includes("oauth2")
    // 根据当前界面语言确定请求语言，默认中文
    var language = "zh"
    // Any other locale, including null, keeps the default.
    val locale = i18n__1!!.global.locale.value as String?
    if (locale == "zh-CN") {
        language = "zh"
    } else if (locale == "en-US") {
        language = "en"
    }
    val result = UTSPromise(InteractionDetailsRequest(url, "POST", jsonData, token, isOauth2, language, false, false, xrq, genericTypeT, false, false, null)).await()
    val resultJson = JSON.stringify(result)!!
    var parsed: InteractionUserInfo? = null
    // 解析失败时把异常记录到当前线程的全局错误中
    globalError.put(Thread.currentThread().getName(), null)
    try {
        parsed = JSON.getCacheParseGson().fromJson(resultJson, InteractionDetailsParseType().getType())
    } catch (e: Exception) {
        globalError.put(Thread.currentThread().getName(), e)
    }
    return parsed
}
