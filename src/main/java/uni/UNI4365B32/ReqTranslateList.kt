/*
 * Sends the optional list parameters as a POST to the vocabulary translation endpoint and returns
 * the reply as WordData. The parameters become a JSON object through a stringify-and-parse round
 * trip, and the UI locale picks a short language code. A promise wraps xRequest. A non-200 reply
 * opens an error modal. A body with a success flag yields its data field or a rejection. The catch
 * branch maps 401, 403 and other status codes to messages, token handling or an upgrade dialog.
 * The awaited value is stringified and parsed once more into WordData.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

suspend fun reqTranslateList(prams: ListPrams?): WordData? {
	val url = "/service-pte/vocabulary-book/word-book/translation/get"
	val method = "POST"
	val showLoadToast = false
	val useCache = false
	val showInfoToast = false
	val skipTokenRefresh = false
	val iTRqResult: Type = object : TypeToken<Any>() {}.type
	val rq = xRequest()
	val token = userStore.getToken()
	// Null params become an empty object, so the request body is always a JSON object.
	val jsonData: UTSJSONObject = if (null != prams) {
		JSON.parseObject(JSON.stringify(prams)) as UTSJSONObject
	} else {
		_uO()
	}
	xRequest.setHostUrl("https://service.example/")
	val isOAuth2 = url.includes("oauth2")
	val deflang = "zh"
	val lg = i18n!!.global.locale.value
	// Only "zh-CN" and "en-US" map to their short codes; any other locale, for example "fr-FR",
	// falls back to "zh".
	val arrlang = when (lg) {
			"zh-CN" -> {
				"zh"
			}
			"en-US" -> {
				"en"
			}
			else -> {
				deflang
			}
		}
	val res = UTSPromise<Any?>(fun(resolve, reject) {
		val options: xRequestOptions = createRequestOptions(url, method, jsonData, token, isOAuth2, arrlang, showLoadToast, useCache)
		rq.setOptions(options)
		rq.request().then(fun(response: xRequestResult) {
			// A status such as 500 shows a modal with that code and rejects with null, and no body
			// parsing happens.
			if (!numberEquals(response.statusCode, 200)) {
				uni_showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + response.statusCode.toString(10) + ",发生了系统错误,请重试"))
				reject(null)
				return
			}
			// 解析响应数据
			var hasError: Boolean = false
			var responseObj: UTSJSONObject? = null
			// String bodies are parsed, object bodies are cast, and anything else is rejected;
			// hasError keeps the cast at the next step from running on a null responseObj.
			if (UTSAndroid.`typeof`(response.data) == "string") {
				try {
					responseObj = JSON.parseObject(response.data as String)
				} catch (e: Throwable) {
					reject(_uO(
						"message" to "JSON解析失败",
					))
					responseObj = null
					hasError = true
				}
			} else if (UTSAndroid.`typeof`(response.data) == "object") {
				responseObj = response.data as UTSJSONObject
			} else {
				reject(_uO(
					"message" to "无效的响应数据类型",
				))
				responseObj = null
				hasError = true
			}
			if (!hasError) {
				val responseObjSourceTrue = responseObj as UTSJSONObject
				// The success flag counts only when it is present and non-null; a body without it
				// is converted whole through iTRqResult, which is a TypeToken of Any.
				val isHasStatus = UTSAndroid.`typeof`(responseObjSourceTrue.get("success")) != "undefined" && responseObjSourceTrue.get("success") != null
				if (isHasStatus) {
					// 检查业务处理状态
					if (responseObjSourceTrue.get("success") != true) {
						// 业务处理失败
						val errorMessageValue = responseObjSourceTrue.get("errorMessage")
						// The server's errorMessage is used only when it is a string; otherwise a
						// generic failure text is used.
						val message: String = if (errorMessageValue != null && UTSAndroid.`typeof`(errorMessageValue) == "string") {
							errorMessageValue as String
						} else {
							"业务处理失败"
						}
						if (showInfoToast) {
							showErrorMessage(message)
						}
						reject(UTSError(message))
					} else {
						// 业务处理成功，按目标类型解析 data 字段
						val jsonResult = JSON.stringify(responseObjSourceTrue.get("data"))
						resolve(JSON.parse<Any>(jsonResult))
					}
				} else {
					// 没有 success 字段时，将整个响应转换为目标类型
					resolve(UTSObject.toGenericType(responseObjSourceTrue, iTRqResult))
				}
			}
		}).`catch`(fun(error: Any?) {
			console.error("请求失败:", error)
			var errorMessage = "请求失败"
			// 尝试获取服务器返回的错误信息
			if (error != null && UTSAndroid.`typeof`(error) == "object") {
				// The error is copied into a UTSJSONObject, and a missing statusCode becomes 0,
				// which skips every code-specific branch below.
				val responseData = JSON.parse(JSON.stringify(error)) as UTSJSONObject
				val statusCodeVar = responseData.get("statusCode")
				val statusCode: Number = if (statusCodeVar != null) {
					statusCodeVar as Number
				} else {
					0
				}
				// 处理不同的HTTP状态码
				if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
					if (isOAuth2) {
						val err: String
						val errorData = getResponseErrorData(responseData)
						if (errorData != null) {
							val errorDescription = errorData.get("error_description")
							if (errorDescription != null && UTSAndroid.`typeof`(errorDescription) == "string") {
								err = errorDescription as String
							} else {
								val errorMessageValue = errorData.get("errorMessage")
								if (errorMessageValue != null && UTSAndroid.`typeof`(errorMessageValue) == "string") {
									err = errorMessageValue as String
								} else {
									err = "登录失败"
								}
							}
						} else {
							err = "登录失败"
						}
						showErrorMessage(err)
						reject(responseData)
						return
					}
					// 普通accessToken处理
					handle401Error(url, method, prams, resolve, reject)
					return
				}
				if (numberEquals(statusCode, 401) && skipTokenRefresh) {
					console.error("refresh_token已过期，需要重新登录")
					showErrorMessage("登录已过期，请重新登录")
					loginOut()
					reject(UTSError("refresh_token已过期"))
					return
				}
				// A 403 opens the VIP dialog when errorMessage is "Not VIP" or the stored
				// currentPath contains "pte-exam"; any other 403 shows a no-permission message.
				if (numberEquals(statusCode, 403)) {
					// 权限不足错误
					// 获取当前页面路由
					val storedPath = uni_getStorageSync("currentPath")
					val currentRoute: String? = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
						storedPath as String
					} else {
						null
					}
					// 获取错误数据
					val errorData = getResponseErrorData(responseData)
					// 检查是否为VIP权限错误
					if ((errorData != null && errorData.get("errorMessage") == "Not VIP") || (currentRoute != null && currentRoute.includes("pte-exam"))) {
						// 显示VIP升级提示
						showVIPUpgradeDialog(currentRoute)
						reject(UTSError("需要VIP权限"))
						return
					}
					// 其他403错误
					showErrorMessage("没有访问权限")
					reject(responseData)
					return
				}
				// A positive code such as 502 gets its text from getErrorMessageByCode, while 0
				// keeps the default text.
				if (statusCode > 0) {
					// 使用统一错误信息映射函数处理不同状态码
					errorMessage = getErrorMessageByCode(statusCode)
				}
				if (showInfoToast) {
					showErrorMessage(errorMessage)
				}
				reject(responseData)
				return
			}
			// 网络错误或其他错误
			reject(UTSError("请求失败"))
		})
	}).await()
	// The awaited value is stringified and parsed again so that it takes the WordData type.
	val last = JSON.stringify(res)
	return JSON.parse<WordData>(last)
}
