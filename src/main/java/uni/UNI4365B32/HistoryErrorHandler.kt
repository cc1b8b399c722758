/*
 * Turns a failed request's error into a rejection, choosing by HTTP status what to tell the user.
 * A non-object error is rejected at once. Otherwise the error is round-tripped through JSON so its
 * fields can be read by key. A 401 either reports an OAuth2 failure or goes to handle401Error,
 * unless token refresh is skipped, in which case the user is logged out. A 403 may open a VIP
 * upgrade dialog, and any other status gets a message looked up by its code.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts.compareTo
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals

/**
 * Used as the catch callback of a request promise; the constructor keeps the original request so a
 * 401 can be handed on with it.
 */
class HistoryErrorHandler(
	private val skipTokenRefresh: Boolean,
	private val isOauth2: Boolean,
	private val reject: (res: Any?) -> Unit,
	private val url: String,
	private val method: String,
	private val customData: Any?,
	private val resolve: (res: Any?) -> Unit,
	private val showInfoToast: Boolean,
) : Function1<Any?, Unit> {

	override fun invoke(error: Any?): Unit {
		console.error("请求失败:", error)
		if (error == null || UTSAndroid.`typeof`(error) != "object") {
			// 如果error为null或不是对象类型
			reject(UTSError("请求失败"))
			return
		}
		// 确保error被正确识别为UTSJSONObject类型
		var errorJson = JSON.parse(JSON.stringify(error)) as UTSJSONObject
		// 缺少状态码时按0处理
		val statusCode: Number = errorJson["statusCode"] as Number? ?: 0
		// 处理401错误
		if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
			if (isOauth2) {
				// 从错误响应数据中获取错误信息
				var errorMessage = "登录失败"
				val responseData = getResponseErrorData(errorJson)
				if (responseData != null) {
					// error_description is checked before errorMessage, so when both are strings
					// the former wins.
					if (responseData["error_description"] != null && UTSAndroid.`typeof`(responseData["error_description"]) == "string") {
						errorMessage = responseData["error_description"] as String
					} else if (responseData["errorMessage"] != null && UTSAndroid.`typeof`(responseData["errorMessage"]) == "string") {
						errorMessage = responseData["errorMessage"] as String
					}
				}
				showErrorMessage(errorMessage)
				reject(errorJson) // 直接拒绝原始错误，但显示了友好的错误信息
			} else {
				// The one branch that does not call reject here; resolve and reject both go to
				// handle401Error.
				handle401Error(url, method, customData, resolve, reject)
			}
			return
		}
		// 处理refresh token过期错误
		if (numberEquals(statusCode, 401) && skipTokenRefresh) {
			console.error("refresh_token已过期，需要重新登录")
			showErrorMessage("登录已过期，请重新登录")
			loginOut()
			reject(UTSError("refresh_token已过期"))
			return
		}
		// 处理403权限错误
		if (numberEquals(statusCode, 403)) {
			// 获取当前页面路径
			val storedPath = getStorageSync("currentPath")
			var currentPage = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
				storedPath as String
			} else {
				null
			}
			// 检查是否为VIP权限问题
			val responseData = getResponseErrorData(errorJson)
			// 根据错误信息判断是否需要VIP权限
			if ((responseData != null && responseData["errorMessage"] == "Not VIP") || (currentPage != null && currentPage.includes("pte-exam"))) {
				showVIPUpgradeDialog(currentPage)
				reject(UTSError("需要VIP权限"))
				return
			}
			showErrorMessage("没有访问权限")
			reject(errorJson) // 直接拒绝原始错误
			return
		}
		var errorMessage = "请求失败"
		// A missing statusCode was read as 0, so it keeps the generic message, while 500 would go
		// to getErrorMessageByCode.
		if (statusCode > 0) {
			errorMessage = getErrorMessageByCode(statusCode)
		}
		if (showInfoToast) {
			showErrorMessage(errorMessage)
		}
		reject(errorJson) // 直接拒绝原始错误
	}
}
