/*
 * Settles a failed request's promise by HTTP status. The error is copied into a JSON object, 401
 * and 403 get their own handling, and every other error is optionally toasted and then rejected.
 * The handler is built with the same url, method, customData and callbacks as its request, so a
 * 401 can be passed on with everything needed to deal with it. Each path ends either by calling
 * reject or by handing both callbacks to handle401Error.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals

 internal class ChangePwdErrorHandler(
val skipTokenRefresh: Boolean,
val isOauth2: Boolean,
val reject: (Any?) -> Unit,
val url: String,
val method: String,
val customData: Any?,
val resolve: (Any?) -> Unit,
val showInfoToast: Boolean
) : Function1<Any?, Unit> {
	override fun invoke(error: Any?) {
		console.error("请求失败:", error)
		var errorMsg = "请求失败"
		if (error != null && UTSAndroid.`typeof`(error) == "object") {
			val error = JSON.parse(JSON.stringify(error)) as UTSJSONObject
			// A missing statusCode becomes 0. That matches none of the branches below and skips
			// getErrorMessageByCode, so the message stays 请求失败.
			val statusCode: Number = if(error.get("statusCode") != null) { error.get("statusCode") as Number } else { 0 as Number }
			if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
				if (isOauth2) {
					val errorData = getResponseErrorData(error)
					// For OAuth2 URLs the server's error_description is preferred over
					// errorMessage. An absent or non-string value falls through to the fixed 登录失败.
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
					reject(error)
					return
				} else {
					handle401Error(url, method, customData, resolve, reject)
					return
				}
			} else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
				console.error("refresh_token已过期，需要重新登录")
				showErrorMessage("登录已过期，请重新登录")
				loginOut()
				reject(UTSError("refresh_token已过期"))
				return
			} else if (numberEquals(statusCode, 403)) {
				// VIP-only content gets the upgrade dialog instead of a plain error
				val rawPath = uni_getStorageSync("currentPath")
				val currentPath = if (rawPath != null && UTSAndroid.`typeof`(rawPath) == "string") rawPath as String else null
				val errorData = getResponseErrorData(error)
				// A VIP error is either the server reporting Not VIP or a stored currentPath that
				// contains pte-exam.
				val isVIPError = (errorData != null && errorData.get("errorMessage") == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))
				if (isVIPError) {
					showVIPUpgradeDialog(currentPath)
					reject(UTSError("需要VIP权限"))
					return
				} else {
					showErrorMessage("没有访问权限")
					reject(error)
					return
				}
			}
			if (statusCode > 0) {
				errorMsg = getErrorMessageByCode(statusCode)
			}
			if (showInfoToast) {
				showErrorMessage(errorMsg)
			}
			reject(error)
		} else {
			reject(UTSError("请求失败"))
		}
	}
}
