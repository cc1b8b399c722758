/*
 * Handles a failed logoff request by reading the error's statusCode and choosing a reaction before
 * settling the caller's promise. A 401 either reports an OAuth2 error or hands resolve and reject
 * to handle401Error for a retry. A 401 with skipTokenRefresh set logs the user out. A 403 opens a
 * VIP dialog or shows a permission message, and other positive codes map to a message. Each branch
 * returns right after acting, so no later branch runs.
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

class LogoffErrorHandler(
    private val skipTokenRefresh: Boolean,
    private val isOauth2: Boolean,
    private val reject: ((Any?) -> Unit),
    private val url: String,
    private val method: String,
    private val customData: Any?,
    private val resolve: ((UTSJSONObject) -> Unit),
    private val showInfoToast: Boolean
) : (Any?) -> Unit {
    override fun invoke(e: Any?) {
		console.error("请求失败:", e)
		
		// 解析错误信息
		var errorMessage = "请求失败"
		
		if (e != null && UTSAndroid.`typeof`(e) == "object") {
			// Round-tripping through JSON.stringify and JSON.parse turns the error object into a
			// UTSJSONObject, so its fields can be read with get.
			val errorObj = JSON.parse(JSON.stringify(e)) as UTSJSONObject
			val statusCodeValue = errorObj.get("statusCode")
			// A missing statusCode counts as 0. That skips every status branch and keeps the
			// default "请求失败" message.
			val statusCode: Number = if (statusCodeValue != null) statusCodeValue as Number else 0
			
			if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
				// 只有非刷新token请求才尝试刷新token
				if (isOauth2) {
					// 获取更详细的错误信息
					val errorInfo = getResponseErrorData(errorObj)
					var errorMsg = "登录失败"
					if (errorInfo != null) {
						val description = errorInfo.get("error_description")
						// Prefers error_description, then errorMessage, then the default text. A
						// non-string value in either field is ignored.
						errorMsg = if (description != null && UTSAndroid.`typeof`(description) == "string") {
							description as String
						} else {
							val infoMessage = errorInfo.get("errorMessage")
							if (infoMessage != null && UTSAndroid.`typeof`(infoMessage) == "string") infoMessage as String else "登录失败"
						}
					}
					showErrorMessage(errorMsg)
					reject(errorObj)
					return
				} else {
					// 非oauth2接口的401错误，尝试刷新token
					handle401Error(url, method, customData, resolve, reject)
					return
				}
			} else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
				// refresh_token过期，需要重新登录
				console.error("refresh_token已过期，需要重新登录")
				showErrorMessage("登录已过期，请重新登录")
				
				// 触发登出
				loginOut()
				
				// 返回特定错误
				reject(UTSError("refresh_token已过期"))
				return
			} else if (numberEquals(statusCode, 403)) {
				// 处理403错误 - 权限不足或需要VIP
				val storedPath = getStorageSync("currentPath")
				val currentPath = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") 
					(storedPath as String) 
					else null
				
				// 特定的Not VIP错误消息，或当前页面属于pte-exam
				val errorData = getResponseErrorData(errorObj)
				val isSpecificVipError = errorData != null && 
					errorData.get("errorMessage") == "Not VIP"
				
				// Either a "Not VIP" errorMessage or a stored currentPath containing "pte-exam"
				// opens the dialog. For example, the path "pages/pte-exam/x" does so for any 403
				// body.
				if (isSpecificVipError || (currentPath != null && currentPath.includes("pte-exam"))) {
					// 显示VIP升级弹窗
					showVIPUpgradeDialog(currentPath)
					reject(UTSError("需要VIP权限"))
					return
				} else {
					// 其他403错误作为普通权限错误处理
					var message = "没有访问权限"
					showErrorMessage(message)
					reject(errorObj)
					return
				}
			} else if (statusCode.compareTo(0) > 0) {
				errorMessage = getErrorMessageByCode(statusCode)
			}
			if (showInfoToast) {
				showErrorMessage(errorMessage)
			}
			reject(errorObj)
			return
		}
		// A null or non-object error skips all status handling and rejects with a generic
		// UTSError, without any toast.
		reject(UTSError("请求失败"))
	}
}
