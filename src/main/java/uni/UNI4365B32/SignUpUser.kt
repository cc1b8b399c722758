/*
 * Sends the sign-up request: the form is copied into a JSON body, the host and language are set on
 * an xRequest, and the call is wrapped in a promise that is awaited. Success goes to
 * RegisterResponseHandler with a UTSJSONObject type token; failures go through an inline handler
 * with the same status routing as emailCodeErrorHandler, here with OAuth2 handling off, token
 * refresh enabled and no toast for generic errors.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid.`typeof`
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals

/**
 * 用户注册
 * @param data 注册个人信息
 */
public suspend fun reqRegister(data: RegisterForm?): UTSJSONObject {
	val url = "/service-base/auth/authuser/signup-user"
	val method = "POST"
	val customData: Any? = data;
	// The URL contains no "oauth2", so this is false and a 401 goes to handle401Error.
	val isOauth2 = url.includes("oauth2")
	val skipTokenRefresh = false // 是否跳过refresh_token自动更新
	val showInfoToast = false // 是否显示错误toast信息框
	val type = object : TypeToken<UTSJSONObject>() {
	}.type
	val xrq = xRequest()
	val token = getUserStore().token
	// A null form sends an empty object; otherwise the form is round-tripped through JSON into a
	// UTSJSONObject.
	val jsonData: UTSJSONObject = when (customData) {
		null -> _uO()
		else -> JSON.parseObject(JSON.stringify(customData)) as UTSJSONObject
	}
	xRequest.setHostUrl("https://edu-api.example/")
	var currentLocale = "zh"; // 默认
	val i18n: UvueI18n = uni.UNI4365B32.i18n!!;
	currentLocale = i18n.global.locale.value;
	// Only zh-CN and en-US are recognised; any other locale, e.g. en-GB, falls back to zh.
	if (currentLocale == "zh-CN") currentLocale = "zh";
	else if (currentLocale == "en-US") currentLocale = "en";
	else currentLocale = "zh";
	return await(UTSPromise { resolve, reject ->
		val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, true, false);
		xrq.setOptions(options)
		// The resolve callback is cast to accept Any? so it matches the handler signatures.
		xrq.request().then(RegisterResponseHandler(reject, resolve as (Any?) -> Unit, type, showInfoToast)).`catch`(fun(e: Any?) {

			console.error("请求失败:", e)
			var errorMessage = "请求失败"

			if (e == null || `typeof`(e) != "object") {
				reject(UTSError("请求失败"))
				return
			}

			// 确保e是正确的对象格式
			val errorObj = JSON.parse(JSON.stringify(e)) as UTSJSONObject

			// With no statusCode the value is 0, and since showInfoToast is false the generic
			// branch rejects without a toast.
			val statusCode: Number = errorObj.get("statusCode") as Number? ?: 0;



			// 处理401错误（token过期）
			if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
				// 如果是oauth2接口认证失败，直接处理错误
				if (isOauth2) {
					val errorData = getResponseErrorData(errorObj)
					errorMessage = if (errorData != null) {
						errorData["error_description"] as? String ?: errorData["errorMessage"] as? String
								?: "登录失败"
					} else {
						"登录失败"
					}
					showErrorMessage(errorMessage)
					reject(errorObj)
					return
				}
				// 调用专门的401错误处理函数
				handle401Error(url, method, customData, resolve, reject)
				// handle401Error receives the original url, method and form plus both callbacks;
				// this handler itself neither resolves nor rejects.
				return
			} else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
				// refresh_token已过期，需要重新登录
				console.error("refresh_token已过期，需要重新登录")
				showErrorMessage("登录已过期，请重新登录")
				loginOut()
				reject(UTSError("refresh_token已过期"))
				return
			}
			else if (numberEquals(statusCode, 403)) {
				// 不具备访问权限，检查是否需要VIP权限
				val currentPath = getStorageSync("currentPath") as? String ?: null
				val errorData = getResponseErrorData(errorObj)

				// 检查是否需要VIP权限
				if ((errorData != null && errorData["errorMessage"] == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))) {
					showVIPUpgradeDialog(currentPath)
					reject(UTSError("需要VIP权限"))
					return
				} else {
					errorMessage = "没有访问权限"
					showErrorMessage(errorMessage)
					reject(errorObj)
					return
				}
			}

			// 处理其他错误
			if (statusCode > 0) {
				errorMessage = getErrorMessageByCode(statusCode)
			}
			if (showInfoToast) {
				showErrorMessage(errorMessage)
			}
			reject(errorObj)
		}
		)
	})
}
