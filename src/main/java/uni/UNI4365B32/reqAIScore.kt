/*
 * Requests an AI re-score by POSTing the params to the answer re-scoring path and awaits the
 * outcome. ReqAIScoreRequest makes the call, and ReqAIScoreResponseHandler and
 * ReqAIScoreFailureHandler settle the promise.
 */
package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.includes

import java.lang.reflect.Type

suspend fun reqAIScore(data: AiScoreParams?): Any? {
	val data1 = data
	val XRequestGenericTypeT: Type = ReqAIScoreTypeToken().type
	val xrq: xRequest = xRequest()
	val token: String? = userStore.token
	val jsonData = if (data1 != null) {
		JSON.parseObject(JSON.stringify(data1))!!
	} else {
		_uO()
	}
	xRequest.setHostUrl("https://api.example/")
	// 判断请求路径，直接用jsonData
	val isOauth2: Boolean = "/service-pte/answer/againScoreByAIYDao".includes("oauth2")

	// 获取当前语言
	var currentLocale: String = "zh" // 默认中文
	// Locales other than zh-CN and en-US leave the zh default.
	val currentLocaleRef: String = i18n__1!!.global.locale.value
	if (currentLocaleRef == "zh-CN") {
		currentLocale = "zh"
	} else if (currentLocaleRef == "en-US") {
		currentLocale = "en"
	}

	// 使用 UTSPromise 包装异步请求
	return await(UTSPromise<Any?>(ReqAIScoreRequest(
		"/service-pte/answer/againScoreByAIYDao", "POST", jsonData, token, isOauth2, currentLocale, false, false, xrq, XRequestGenericTypeT, false, false, data1)))
}
