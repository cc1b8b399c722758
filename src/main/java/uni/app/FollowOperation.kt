/*
 * Sends a POST to the follow endpoint and suspends until the request settles. Params become a JSON
 * body, and the host, the stored token and a short locale code are gathered before a
 * FollowOperationRequest runs inside a UTSPromise. The one-argument overload supplies an Any?
 * result type.
 */
package uni.app

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.includes
import io.dcloud.uts.await
import java.lang.reflect.Type
import uni.UNI4365B32.*

suspend fun followOperation(params: FollowParams?): Any? {
    val type = object: io.dcloud.uts.gson.reflect.TypeToken<Any?>() {}.getType()
    return followOperation<FollowParams?, Any?>(type = type, params)
}

suspend fun <T, R>followOperation(type: Type?, params: T?): R? {
    val xrq = xRequest()
    val token = getUserStore().token
    val jsonData = if (params != null) {
        // Params are round-tripped through a JSON string to get a UTSJSONObject, and null params
        // send an empty object.
        JSON.parseObject(JSON.stringify(params)) as UTSJSONObject
    } else {
        _uO()
    }
    val urlPrefix = "https://app-server.example/"
    xRequest.setHostUrl(urlPrefix)
    val isOauth2 = "/service-content/interaction/follow".includes("oauth2")
    // Only "en-US" maps to "en"; every other locale falls back to "zh".
    val currentLocale = when (i18n!!.global.locale.value) {
        "zh-CN" -> "zh"
        "en-US" -> "en"
        else -> "zh"
    }
    return await(UTSPromise(FollowOperationRequest<T, R>("/service-content/interaction/follow", "POST", jsonData, token, isOauth2, currentLocale, false, false, xrq, type, false, false, params)))
}
