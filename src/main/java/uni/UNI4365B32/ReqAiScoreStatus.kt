/*
 * Sends the examination id to the score-progress endpoint and returns the result as AiScoreStatus.
 * The query is serialized to a UTSJSONObject, wrapped in an AiScoreStatusRequest promise and
 * awaited, then passed back through JSON into Gson. When parsing fails, the result is null and the
 * exception is left in globalError.
 */
package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.globalError
import io.dcloud.uts.includes

// 获取评分进度的请求方法
suspend fun reqAiScoreStatus(examinationId: String): AiScoreStatus? {
    val queryObj = AiScoreParams__1(examinationId)
    val genericTypeT = AiScoreStatusTypeToken().getType()
    val xrq = xRequest()
    val token = userStore.token
    val jsonData: UTSJSONObject = JSON.parseObject(JSON.stringify(queryObj))!!
    xRequest.setHostUrl("https://exam-service.example/") // 统一主域名
    // The path contains no oauth2, so this is false, and a 401 goes to handle401Error.
    val isOauth2 = "/service-pte/query/exam-paper/score-progress".includes("oauth2")
    var locale = "zh"
    // Example: en-US sends en, and any other locale, null included, sends zh.
    locale = when ((i18n__1!!.global.locale.value as String?)) {
        "zh-CN" -> "zh"
        "en-US" -> "en"
        else -> "zh"
    }
    val promise = UTSPromise<Any?>(
        AiScoreStatusRequest(
            "/service-pte/query/exam-paper/score-progress", "POST", jsonData, token, isOauth2, locale, showLoadToast = false, useCache = false,
            xrq, genericTypeT, showInfoToast = false, skipTokenRefresh = false, customData = queryObj)
    )
    val result = await(promise)
    val resultStr = JSON.stringify(result)
    if ("String" == "AiScoreStatus") {
        return resultStr as AiScoreStatus
    }
    var parsed: AiScoreStatus? = null
    // This clears the thread's error slot, so after a null return the caller can tell a parse
    // failure apart from a null result.
    globalError[Thread.currentThread().name] = null
    try {
        parsed = JSON.getCacheParseGson().fromJson<AiScoreStatus>(resultStr, AiScoreStatusParseTypeToken().getType())
    } catch (e: Exception) {
        globalError[Thread.currentThread().name] = e
    }
    return parsed
}
