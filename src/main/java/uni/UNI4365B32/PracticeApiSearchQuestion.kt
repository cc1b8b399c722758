/*
 * Posts the search query to the question search endpoint and returns the parsed page of results.
 * The page is turned into a JSON object (empty when null), the host and locale are set, and a
 * SearchQuestionRequestInvoker runs inside a UTSPromise; its resolved value is stringified again
 * and parsed with the SearchQuestionParseType token.
 */
package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.globalError
import io.dcloud.uts.includes

suspend fun reqSearchQuestion(page: Page<SearchQueryParams>?): PageResult<SearchQuestion>? {
    val nestedType = SearchQuestionRawType().type
    val xrq = xRequest()
    // 获取用户token
    val token = userStore.getToken()
    var jsonData: UTSJSONObject
    if (page != null) {
        jsonData = JSON.parseObject(JSON.stringify(page)) as UTSJSONObject
    }
    else {
        jsonData = _uO()
    }
    
    // 设置baseUrl
    xRequest.setHostUrl("https://service.example/")
    
    // 获取locale
    val currentLocale = when (i18n__1!!.global.locale.value) {
        "zh-CN" -> "zh"
        "en-US" -> "en"
        else -> "zh"
    }
    
    // 将请求包装在UTSPromise中
    val promise = UTSPromise(SearchQuestionRequestInvoker("/service-pte/question/search", "POST", jsonData, token, "/service-pte/question/search".includes("oauth2"), currentLocale, false, false, xrq, nestedType, false, false, page))
    // 将Promise转换为实际数据
    val resultAwaited = await(promise)
    var result = JSON.stringify(resultAwaited)
    var nested: Any? = null
    if ("String" == "PageResult") {
        return result as PageResult<SearchQuestion>
    }
    else {
        // globalError is cleared for this thread first, so afterwards it holds only this parse's
        // failure, in which case nested stays null and null is returned.
        globalError.put(Thread.currentThread().name, null)
        try {
            val nestedTypeFix = SearchQuestionParseType().type
            nested = JSON.cacheParseGson.fromJson<Any?>(result, nestedTypeFix)
        }
        catch (e: Exception) {
            globalError.put(Thread.currentThread().name, e)
        }
        return nested as PageResult<SearchQuestion>?
    }
}
