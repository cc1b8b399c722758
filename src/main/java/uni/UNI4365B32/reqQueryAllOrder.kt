/*
 * Requests a page of all orders by POSTing the query to the order-list path and awaiting a
 * UTSPromise around OrderListRequestAction. It prepares a fresh xRequest, the user token, a copy
 * of the query and a locale code, and shares them through Ref holders. Loading toasts are on,
 * while caching, info toasts and skipping token refresh are off.
 */
package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import kotlin.jvm.internal.Ref

suspend fun reqQueryAllOrder(query: UTSJSONObject): PageResult__1<OrderParm>? {
    val genericTypeT = object : TypeToken<PageResult__1<OrderParm>>() {}.type
    val xrq = Ref.ObjectRef<Any?>()
    xrq.element = xRequest()
    val token = Ref.ObjectRef<Any?>()
    token.element = userStore.getToken()
    val jsonData = Ref.ObjectRef<Any?>()
    if (query != null) {
        // The stringify-then-parse round trip gives a separate object from the caller's query.
        jsonData.element = JSON.parseObject(JSON.stringify(query)) as UTSJSONObject
    } else {
        jsonData.element = _uO()
    }
    xRequest.setHostUrl("https://app.example/")
    // The path contains no "oauth2", so this is false, and a 401 goes to handle401Error.
    val isOauth2 = "/service-pay/order/list".includes("oauth2")
    val currentLocale = Ref.ObjectRef<Any?>()
    currentLocale.element = "zh"
    // Only "en-US" maps to "en". Any other locale, such as "ja-JP", keeps the default "zh".
    val locale = i18n__1!!.global.locale.value as String
    if (locale == "zh-CN") {
        currentLocale.element = "zh"
    } else if (locale == "en-US") {
        currentLocale.element = "en"
    }
    return await(UTSPromise<PageResult__1<OrderParm>?>(OrderListRequestAction("/service-pay/order/list", "POST", jsonData, token, isOauth2, currentLocale, true, false, xrq, genericTypeT, false, false, query)))
}
