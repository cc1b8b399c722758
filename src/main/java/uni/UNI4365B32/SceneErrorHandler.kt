/*
 * Handles a failed request as the catch callback of the promise built in SceneRequestBlock. An
 * object error is round-tripped through JSON so that its statusCode can be read. A 401 shows the
 * server's message for oauth2 calls, is passed to handle401Error otherwise, or logs the user out
 * when token refresh is skipped. A 403 shows a VIP dialog or a permission message, and other codes
 * map to a message that is shown only when showInfoToast is set. Each branch ends in one reject
 * call, except the non-oauth2 401 branch, which hands resolve and reject to handle401Error.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals

/**
 * 错误处理闭包类
 */
internal class SceneErrorHandler(
	private val skipTokenRefresh: Boolean,
	private val isOauth2: Boolean,
	private val reject: (Any?) -> Unit,
	private val url: String,
	private val method: String,
	private val customData: Any?,
	private val resolve: (Any?) -> Unit,
	private val showInfoToast: Boolean
) : (Any?) -> Unit {

	override fun invoke(error: Any?) {
		// 请求失败处理
		console.error("请求失败:", error)

		// 提取错误信息
		var finalErrorMessage = "请求失败"

		// An error that is null or not an object, such as a plain string, skips all status
		// handling and is rejected with a generic UTSError at the end.
		if (error != null && UTSAndroid.`typeof`(error) == "object") {
			// UTSJSONObject转字符串再JSON对象
			val errorData = JSON.parse(JSON.stringify(error)) as UTSJSONObject
			// 缺少状态码时按0处理
			val statusCode = (errorData.get("statusCode") ?: 0) as Number

			// With skipTokenRefresh false, a 401 leads to either the oauth2 login message or
			// handle401Error; with it true, the next branch treats the 401 as an expired refresh
			// token.
			if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
				// oauth2请求直接提示登录失败
				if (isOauth2) {
					var responseData = getResponseErrorData(errorData)
					// 未授权时给用户弹框
					var message = ""
					if (responseData != null) {
						// error_description is preferred over errorMessage, and a non-string value
						// in either one falls through to the "登录失败" fallback.
						if (responseData!!["error_description"] != null && UTSAndroid.`typeof`(responseData!!["error_description"]) == "string") {
							message = responseData!!["error_description"] as String
						} else if (responseData!!["errorMessage"] != null && UTSAndroid.`typeof`(responseData!!["errorMessage"]) == "string") {
							message = responseData!!["errorMessage"] as String
						} else {
							message = "登录失败"
						}
					} else {
						message = "登录失败"
					}
					showErrorMessage(message)
					reject(errorData)
					return
				} else {
					// 处理 401 错误（非 oauth2 请求且需要刷新 token）
					handle401Error(url, method, customData, resolve, reject)
					return
				}
			} else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
				// refresh_token过期了
				console.error("refresh_token已过期，需要重新登录")
				showErrorMessage("登录已过期，请重新登录")
				loginOut()
				reject(UTSError("refresh_token已过期"))
				return
			} else if (numberEquals(statusCode, 403)) {
				// 权限不足错误(403错误)
				val currentPath = getStorageSync("currentPath")
				val currentPathStr = if (currentPath != null && UTSAndroid.`typeof`(currentPath) == "string") currentPath as String else null
				
				// 检查是否是VIP权限不足错误
				var responseData = getResponseErrorData(errorData)
				
				// Either a body errorMessage equal to "Not VIP" or a stored currentPath containing
				// "pte-exam" counts as a VIP error; a non-string currentPath becomes null, so only
				// the message test can match.
				val isVipErrorByMessage = responseData?.get("errorMessage") == "Not VIP"
				val isVipErrorByPath = currentPathStr != null && currentPathStr.includes("pte-exam")
				
				if (isVipErrorByMessage || isVipErrorByPath) {
					// 显示VIP权限提示弹框
					showVIPUpgradeDialog(currentPathStr)
					reject(UTSError("需要VIP权限"))
					return
				}
				
				// 其他权限不足错误
				finalErrorMessage = "没有访问权限"
				showErrorMessage(finalErrorMessage)
				reject(errorData)
				return
			} else {
				// 其他错误，根据状态码生成错误信息
				if (statusCode > 0) {
					// A missing status code was read as 0 and keeps the generic message, while a
					// code such as 500 is mapped by getErrorMessageByCode.
					finalErrorMessage = getErrorMessageByCode(statusCode)
				}
			}

			// 显示全局错误提示（如果需要）
			if (showInfoToast) {
				showErrorMessage(finalErrorMessage)
			}

			// The JSON-parsed copy of the error is passed to reject, so callers can read
			// statusCode from it.
			reject(errorData)
			return
		}

		reject(UTSError("请求失败"))
	}
}
