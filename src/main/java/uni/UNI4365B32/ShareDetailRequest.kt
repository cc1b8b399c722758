/*
 * Fetches the shared question list for a userTakeId. It points xRequest at the backend host, maps
 * the UI locale to zh or en, and awaits a GET with toasts, cache, refresh skipping and custom data
 * turned off. The awaited result is re-serialized and parsed by Gson into QuestionType items, and
 * a parse failure yields null.
 */
package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.globalError
import io.dcloud.uts.includes

suspend fun reqGetShareDetail(userTakeId: String): UTSArray<QuestionType>? {
	var request_url = "/service-pte/question/query-share?request=" + userTakeId
	val genericTypeT = ShareDetailRqTypeToken().getType()
	val xrq = xRequest()
	val token = userStore.token
	val jsonData = _uO()
	xRequest.setHostUrl("https://app-backend.example/")
	val isOauth2 = request_url.includes("oauth2")
	// Locales other than zh-CN and en-US fall back to zh.
	var currentLocale = "zh"
	val locale = i18n__1!!.global.locale.value
	if (locale == "zh-CN") {
		currentLocale = "zh"
	} else if (locale == "en-US") {
		currentLocale = "en"
	}

	val promise = UTSPromise<Any?>(
		ShareDetailPromiseExecutor(
			request_url,
			"GET",
			jsonData,
			token,
			isOauth2,
			currentLocale,
			false,
			false,
			xrq,
			genericTypeT,
			false,
			false,
			null
		)
	)
	val res = promise.await()

	val text = JSON.stringify(res)
	// 目标类型为String时直接使用文本，否则用Gson解析
	if ("String" == UTSArray::class.java.simpleName) {
		return text as UTSArray<QuestionType>
	}
	// Clearing this thread's globalError entry first keeps an earlier failure from being mistaken
	// for this parse's outcome.
	globalError.put(Thread.currentThread().name, null)
	var result: UTSArray<QuestionType>? = null
	try {
		result = JSON.getCacheParseGson().fromJson(text, ShareDetailArrayTypeToken().getType())
	} catch (e: Exception) {
		// The exception is recorded per thread name, and result stays null.
		globalError.put(Thread.currentThread().name, e)
	}
	return result
}
