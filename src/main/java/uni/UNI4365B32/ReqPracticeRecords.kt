/*
 * Sends the recent-answer practice-records POST and returns its result as a page. It turns the
 * optional page parameters into a JSON body, then wraps a PracticeRecordsRequest in a UTSPromise
 * whose executor performs the call. The awaited value is reparsed into the result type.
 */
package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.includes

suspend fun reqPracticeRecords(data: Page<DefaultParams>?): PageResult<PracticeRecordNoType>? {
    val xrq = xRequest()
    // Loading display, info toasts, refresh skipping and caching are all off for this call.
    var showLoading = false
    var showMessage = false
    var skipRefreshToken = false
    var useC = false
    val v = PracticeRecordsResponseTypeToken().type
    
    // 获取 token
    val token = userStore.getToken()
    
    // 将 jsonData 转换为 UTSJSONObject
    val jsonData = if (data != null) {
        JSON.parseObject(JSON.stringify(data)) as UTSJSONObject
    } else {
        // A null page sends an empty JSON object.
        _uO()
    }
    
    xRequest.setHostUrl("https://app-host.example/")
    // 检测是否为 oauth2 端点
    val isOauth2 = "/service-pte/question/recentAnswer".includes("oauth2")
    
    // 语言映射：zh-CN -> zh, en-US -> en
    val currentLocale = when (i18n!!.global.locale.value) {
        "zh-CN" -> "zh"
        "en-US" -> "en"
        else -> "zh"
    }
    
    // 创建 UTSPromise 来处理异步操作
    val promise = UTSPromise<Any?>(PracticeRecordsRequest(
        "/service-pte/question/recentAnswer",
        "POST",
        jsonData,
        token,
        isOauth2,
        currentLocale,
        showLoading,
        useC,
        xrq,
        v,
        showMessage,
        skipRefreshToken,
        data
    ))
    val result = await(promise)
    // Serializing and reparsing turn the untyped promise value into the typed page result.
    return JSON.parse<PageResult<PracticeRecordNoType>>(JSON.stringify(result), PracticeRecordsResultTypeToken().type)
}
