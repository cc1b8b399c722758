/*
 * Turns a failed request into a rejection, with side effects chosen by HTTP status. A 401 reports
 * the OAuth2 login error, hands off to handle401Error, or logs out when skipTokenRefresh is set. A
 * 403 shows either a VIP upgrade dialog or a no-permission message, and other statuses map to a
 * message. Every path calls reject except the handle401Error hand-off, which receives both
 * callbacks instead.
 */
package uni.app

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import uni.UNI4365B32.*

class FollowPostsErrorHandler<T, R> (private val skipTokenRefresh: Boolean, private val isOauth2: Boolean, private val reject: (Any?) -> Unit, private val url: String, private val method: String, private val customData: T?, private val resolve: (data: R?) -> Unit, private val showInfoToast: Boolean): (Any?) -> Unit {
    override fun invoke(err: Any?) {
        console.error("请求失败:", err)
        // Nulls and primitive errors cannot be read for a status, so they reject with a generic
        // UTSError.
        if (err == null || UTSAndroid.`typeof`(err) != "object") {
            reject(UTSError("请求失败"))
            return
        }
        var errorData: UTSJSONObject = JSON.parse(JSON.stringify(err)) as UTSJSONObject
        // A missing statusCode becomes 0, which later skips the code-to-message lookup.
        val statusCode = (errorData["statusCode"] as Number?) ?: 0
        // 处理未认证的情况
        if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
            if (isOauth2) {
                val responseErrorData = getResponseErrorData(errorData)
                // The message prefers error_description, then errorMessage, and each must be a
                // string; otherwise it falls back to the default login-failure text.
                val loginErrorMsg = if (responseErrorData != null) (if (UTSAndroid.`typeof`(responseErrorData["error_description"]) == "string") responseErrorData["error_description"] as String else if (UTSAndroid.`typeof`(responseErrorData["errorMessage"]) == "string") responseErrorData["errorMessage"] as String else "登录失败") else "登录失败"
                showErrorMessage(loginErrorMsg)
                reject(errorData)
                return
            }
            // url, method and customData are passed along with both callbacks, so the outcome of
            // this 401 is decided there.
            handle401Error(url, method, customData, resolve, reject)
            return
        } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
            // refresh_token已过期，需要重新登录
            console.error("refresh_token已过期，需要重新登录")
            showErrorMessage("登录已过期，请重新登录")
            loginOut()
            reject(UTSError("refresh_token已过期"))
            return
        } else if (numberEquals(statusCode, 403)) {
            var hasVipError = false
            val currentPathValue = getStorageSync("currentPath")
            val currentPath = if (currentPathValue != null && UTSAndroid.`typeof`(currentPathValue) == "string") currentPathValue as String else null
            val responseErrorData = getResponseErrorData(errorData)
            if (responseErrorData != null && responseErrorData["errorMessage"] == "Not VIP") {
                hasVipError = true
            }
            // The dialog appears if the stored currentPath contains "pte-exam" or the server's
            // errorMessage is exactly "Not VIP". For example, a 403 on a pte-exam page shows it
            // even without that message.
            if ((currentPath != null && currentPath.includes("pte-exam")) || hasVipError) {
                showVIPUpgradeDialog(currentPath)
                reject(UTSError("需要VIP权限"))
                return
            }
            showErrorMessage("没有访问权限")
            reject(errorData)
            return
        }
        // 处理其他错误
        var errorMessage = "请求失败"
        // Only positive codes are looked up. A status of 0 keeps the generic text.
        if (statusCode.compareTo(0) > 0) {
            errorMessage = getErrorMessageByCode(statusCode)
        }
        // The toast depends on showInfoToast, but the rejection with the parsed error data happens
        // either way.
        if (showInfoToast) {
            showErrorMessage(errorMessage)
        }
        reject(errorData)
    }
}
