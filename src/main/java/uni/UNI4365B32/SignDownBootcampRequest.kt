/*
 * Sends an empty-body POST to the bootcamp sign-down endpoint for the given id, with the user's
 * token and a language code, and suspends until the promise built from SignDownBootcampExecutor
 * settles.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes

// POST请求函数
internal suspend fun signDownBootcampRequest(id: String): Any? {
    val url = "/service-pte/bootcamp/sign-down/${id}"
    val type = object : TypeToken<Any>() {}.type
    var xrq = xRequest()
    
    // 从用户状态中获取token
    val token = userStore.token

    // POST 请求使用空对象作为数据
    val jsonData = _uO()
    xRequest.setHostUrl("https://service.example/")
    val isOauth2 = url.includes("oauth2")

    // Any locale other than en-US keeps "zh".
    var currentLocale = "zh" // 默认简体中文
    val locale = i18n!!.global.locale.value
    if(locale == "zh-CN"){
      currentLocale = "zh";
    }else if(locale == "en-US"){
      currentLocale = "en";
    }
    // The positional false values turn off the load toast, caching, the info toast and refresh
    // skipping; customData is null.
    return UTSPromise<Any?>(
        SignDownBootcampExecutor(url, "POST", jsonData, token, isOauth2, currentLocale, false, false, xrq, type, false, false, null)
    ).await()
}
