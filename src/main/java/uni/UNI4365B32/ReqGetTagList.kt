/*
 * Fetches the tag list with a GET request and returns it as an array of Tag. The awaited response
 * is turned back into JSON text and parsed with Gson. If parsing fails, the function returns null
 * and stores the exception in globalError under the current thread's name.
 */
package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.globalError
import io.dcloud.uts._uO
import io.dcloud.uts.includes

suspend fun reqGetTagList(): UTSArray<Tag>? {
    val genericTypeT = ReqGetTagListRqType().type
    val xrq = xRequest()
    val token = userStore.getToken()
    val jsonData = _uO()
    // Sets the host on the xRequest type itself rather than on xrq, so every later request sees it
    // too.
    xRequest.hostUrl = "https://service.example/"
    val url = "/service-content/tag/query/list"
    val isOauth2 = url.includes("oauth2")
    // Map the app locale to the language code expected by the backend
    var currentLocale = "zh"
    val locale = i18n__1!!.global.locale.value
    if (locale == "zh-CN") {
        currentLocale = "zh"
    } else if (locale == "en-US") {
        currentLocale = "en"
    }
    val res = await(UTSPromise<Any?>(ReqGetTagListRequest(url, "GET", jsonData, token, isOauth2, currentLocale, false, false, xrq, genericTypeT, false, false, null)))
    val resText = JSON.stringify(res)
    var tagList: UTSArray<Tag>? = null
    globalError[Thread.currentThread().name] = null
    try {
        tagList = JSON.cacheParseGson.fromJson<UTSArray<Tag>>(resText, ReqGetTagListParseType().type)
    } catch (e: Exception) {
        globalError[Thread.currentThread().name] = e
    }
    return tagList
}
