/*
 * Fetches the scene list with a GET to the scenes endpoint, passing the stored token and a locale
 * code to SceneRequestBlock, which runs as a UTSPromise executor and is awaited. The resolved
 * value is turned into JSON text and re-parsed with the cached Gson into an array of SceneType. If
 * parsing throws, the exception is stored in globalError under the current thread's name and null
 * is returned.
 */
package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes

/**
 * 获取场景列表
 */
suspend fun fetchScenes(): UTSArray<SceneType>? {
	// 创建xrq配置 - 添加GET请求返回类型
	val xrq = xRequest()
	val headerToken = userStore.token

	// 创建请求选项
	// 创建 UTSJSONObject
	val jsonData = _uO()
	// 设置域名
	xRequest.setHostUrl("https://service.example/")

	// 判断是否为oauth2请求
	val isOauth2 = "/service-pte/situation-chat/scenes".includes("oauth2")
	// The locale defaults to "zh", and only "en-US" switches it to "en", so any other locale, for
	// example "ja-JP", is sent as "zh".
	var currentLocale = "zh"
	if (i18n!!.global.locale.value == "zh-CN") {
		currentLocale = "zh"
	} else if (i18n!!.global.locale.value == "en-US") {
		currentLocale = "en"
	};

	// 使用 UTSPromise 包装异步请求
	// 使用 async/await
	val result = await(
		UTSPromise(
			SceneRequestBlock(
				url = "/service-pte/situation-chat/scenes",
				method = "GET",
				jsonData = jsonData,
				token = headerToken,
				isOauth2 = isOauth2,
				currentLocale = currentLocale,
				showLoadToast = false,
				useCache = false,
				xrq = xrq,
				genericTypeT = object : TypeToken<Any>() {}.type,
				showInfoToast = false,
				skipTokenRefresh = false,
				customData = null
			)
		)
	)

	val resultText = JSON.stringify(result)
	// 如果需要解析的类型就是String 就直接返回
	if ("String" == UTSArray::class.java.simpleName) {
		return resultText as UTSArray<SceneType>
	}
	// 否则解析对象
	globalError[Thread.currentThread().name] = null
	try {
		return JSON.getCacheParseGson().fromJson<UTSArray<SceneType>>(resultText, object : TypeToken<UTSArray<SceneType>>() {}.type)
	} catch (e: Exception) {
		globalError[Thread.currentThread().name] = e
	}
	return null
}
