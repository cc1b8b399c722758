/*
 * Builds the failure callback for a request promise: it logs the error, converts it to a JSON
 * object and routes by HTTP status before rejecting. A 401 either reports an OAuth2 login failure,
 * hands off to handle401Error, or, when token refresh is skipped, logs the user out; a 403 opens
 * the VIP upgrade dialog or shows a permission message; other codes map through
 * getErrorMessageByCode.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid.`typeof`
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals

internal fun emailCodeErrorHandler(skipTokenRefresh: Boolean, isOauth2: Boolean, reject: (Any?) -> Unit, url: String, method: String, customData: Any?, resolve: (Any?) -> Unit, showInfoToast: Boolean): ((Any?) -> Unit) {
	val fn = fun(e: Any?){
		console.error("请求失败:", e)
		var errorMessage = "请求失败"

		// Null or non-object errors reject with a plain error and skip all status handling.
		if (e == null || `typeof`(e) != "object") {
			reject(UTSError("请求失败"))
			return
		}

		// 确保e是正确的对象格式
		val errorObj = JSON.parse(JSON.stringify(e)) as UTSJSONObject

		// The error was first round-tripped through JSON; a missing statusCode becomes 0, which
		// passes the 401/403 branches and the code lookup and keeps the generic message.
		val statusCode: Number = errorObj.get("statusCode") as Number? ?: 0;



		// 处理401错误（token过期）
		if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
			// 如果是oauth2接口认证失败，直接处理错误
			if (isOauth2) {
				val errorData = getResponseErrorData(errorObj)
				// Prefers error_description, then errorMessage, then a default.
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
	return fn
}
