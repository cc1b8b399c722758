/*
 * Sends an Apple sign-in payload to the OAuth2 code endpoint and returns the decoded
 * LoginResponse, or null. A UTSPromise wraps the xRequest call. Its success handler checks the
 * status and the success envelope, and its failure handler sorts errors by status. After the
 * promise is awaited, the result is turned into a LoginResponse through a JSON round trip. The
 * promise logic matches ChangePwdResultHandler and ChangePwdErrorHandler but is written inline.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.showModal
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
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString

import uts.sdk.modules.DCloudUniModal.ShowModalOptions

 suspend fun reqAppleLogin(data: AppleLoginParams?): LoginResponse? {
 val genericTypeT = object : TypeToken<LoginResponse>() {}.type
 val xrq = xRequest()
 val token = userStore.token
 // A null payload sends an empty JSON object. Otherwise the params are copied into a UTSJSONObject
 // through a stringify/parse round trip.
 val jsonData = if (data != null) {
	JSON.parseObject(JSON.stringify(data)) as UTSJSONObject
} else {
	_uO()
}
 val skipTokenRefresh = false
 xRequest.hostUrl = "https://api.example/"
 val url = "/service-base/login/oauth2/code/appleApp"
 val method = "POST"
 val customData = data
 val showInfoToast = false
 // The path contains oauth2, so isOauth2 is true and a 401 shows the server's login error instead
 // of going to handle401Error.
 val isOauth2: Boolean = "/service-base/login/oauth2/code/appleApp".includes("oauth2")
 // Only zh-CN and en-US map to their own codes; any other locale, such as ja-JP, is sent as zh.
 // The !! throws if i18n is null.
 val lang = when (i18n!!.global.locale.value) {
	"zh-CN" -> "zh"
	"en-US" -> "en"
	else -> "zh"
}
 val requestPromise = UTSPromise<Any?> { rslv, rjtc ->
	val options = createRequestOptions(url, method, jsonData, token, isOauth2, lang, true, false)
	xrq.options = options
	xrq.request()
		.then(fun(requestResult: xRequestResult) {
			if (!numberEquals(requestResult.statusCode, 200)) {
				showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + requestResult.statusCode.toString(10) + ",发生了系统错误,请重试"))
				rjtc(null)
				return
			}
			
			var resData: UTSJSONObject? = null
			if (UTSAndroid.`typeof`(requestResult.data) == "string") {
				try {
					resData = JSON.parseObject(requestResult.data as String)
				} catch(e: Throwable) {
					rjtc(_uO("message" to "JSON解析失败"))
					return
				}
			} else if (UTSAndroid.`typeof`(requestResult.data) == "object") {
				resData = requestResult.data as UTSJSONObject
			} else {
				rjtc(_uO("message" to "无效的响应数据类型"))
				return
			}
			
			val finalResData = resData as UTSJSONObject
			if (UTSAndroid.`typeof`(finalResData.get("success")) != "undefined" && finalResData.get("success") != null) {
				// Only a literal true success resolves. Anything else rejects with the server's
				// errorMessage or the default 业务处理失败, and because showInfoToast is false no toast
				// appears.
				if (finalResData.get("success") != true) {
					val errorMsg = if ((finalResData.get("errorMessage")) != null && UTSAndroid.`typeof`(finalResData.get("errorMessage")) == "string") {
						finalResData.get("errorMessage") as String
					} else {
						"业务处理失败"
					}
					if (showInfoToast) {
						showErrorMessage(errorMsg)
					}
					rjtc(UTSError(errorMsg))
				} else {
					val jsonStr = JSON.stringify(finalResData.get("data"))
					var resultData: Any? = null
					if ("String" == LoginResponse::class.java.getSimpleName()) {
						resultData = jsonStr as LoginResponse
					}
					else {
						// A Gson failure leaves resultData null and stores the exception in this
						// thread's globalError entry, so the promise resolves with null.
						globalError[Thread.currentThread().getName()] = null
						try {
							resultData = JSON.cacheParseGson.fromJson(jsonStr, object : TypeToken<LoginResponse>() {}.type)
						} catch(e_cache_Parse__: Exception) {
							globalError[Thread.currentThread().getName()] = e_cache_Parse__
						}
					}
					rslv(resultData)
				}
			} else {
				// A body with no success field is converted as a whole to LoginResponse.
				rslv(UTSObject.toGenericType(finalResData, genericTypeT))
			}
		})
		.`catch`(fun(error: Any?) {
			console.error("请求失败:", error)
			var errorMsg = "请求失败"
			if (error != null && UTSAndroid.`typeof`(error) == "object") {
				val error = JSON.parse(JSON.stringify(error)) as UTSJSONObject
				// A missing statusCode is treated as 0, which skips the status branches and
				// getErrorMessageByCode.
				val statusCode: Number = if(error.get("statusCode") != null) { error.get("statusCode") as Number } else { 0 as Number }
				if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
					if (isOauth2) {
						val errorData = getResponseErrorData(error)
						val loginErrorMsg = if (errorData != null) {
							if ((errorData.get("error_description")) != null && UTSAndroid.`typeof`(errorData.get("error_description")) == "string") {
								errorData.get("error_description") as String
							} else if((errorData.get("errorMessage")) != null && UTSAndroid.`typeof`(errorData.get("errorMessage")) == "string") {
								errorData.get("errorMessage") as String
							} else {
								"登录失败"
							}
						} else {
							"登录失败"
						}
						showErrorMessage(loginErrorMsg)
						rjtc(error)
						return
					} else {
						handle401Error(url, method, customData, rslv, rjtc)
						return
					}
				} else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
					console.error("refresh_token已过期，需要重新登录")
					showErrorMessage("登录已过期，请重新登录")
					loginOut()
					rjtc(UTSError("refresh_token已过期"))
					return
				} else if (numberEquals(statusCode, 403)) {
					// VIP-only content gets the upgrade dialog instead of a plain error
					val rawPath = uni_getStorageSync("currentPath")
					val currentPath = if (rawPath != null && UTSAndroid.`typeof`(rawPath) == "string") rawPath as String else null
					val errorData = getResponseErrorData(error)
					// A 403 opens the VIP upgrade dialog when the server says Not VIP or the
					// stored currentPath contains pte-exam. Otherwise it shows a plain
					// no-permission message.
					val isVIPError = (errorData != null && errorData.get("errorMessage") == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))
					if (isVIPError) {
						showVIPUpgradeDialog(currentPath)
						rjtc(UTSError("需要VIP权限"))
						return
					} else {
						showErrorMessage("没有访问权限")
						rjtc(error)
						return
					}
				}
				if (statusCode > 0) {
					errorMsg = getErrorMessageByCode(statusCode)
				}
				if (showInfoToast) {
					showErrorMessage(errorMsg)
				}
				rjtc(error)
			} else {
				rjtc(UTSError("请求失败"))
			}
		})
} 
 val result = await(requestPromise)
 // A null result, such as one left by a Gson failure inside the promise, returns null without a
 // second parse.
 if (result == null) {
	return null
}
 // Round-trip through JSON to convert the response into a LoginResponse
 val resultStr = JSON.stringify(result)
 if ("String" == "LoginResponse") {
	return resultStr as LoginResponse
}
 globalError[Thread.currentThread().getName()] = null
 var parsed: LoginResponse? = null
 try {
	// A second Gson failure stores the exception in globalError and returns null.
	parsed = JSON.cacheParseGson.fromJson(resultStr, object : TypeToken<LoginResponse>() {}.type)
} catch(e_cache_Parse__: Exception) {
	globalError[Thread.currentThread().getName()] = e_cache_Parse__
}
 return parsed
}
