/*
 * Handles a failed AI-score request by sorting the error on its HTTP status code and settling the
 * caller's promise. The error is first copied into a JSON object. A 401 either shows the OAuth2
 * message, goes to handle401Error, or logs out when token refresh is skipped. A 403 either opens
 * the VIP dialog or shows an access-denied message. Any other object error is rejected with the
 * parsed object, and a non-object error with a generic UTSError.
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

class ReqAIScoreFailureHandler(private val skipTokenRefresh: Boolean, private val isOauth2: Boolean, private val reject: (Any?) -> Unit, private val url: String, private val method: String, private val customData: Any?, private val resolve: (Any?) -> Unit, private val showInfoToast: Boolean) : (Any?) -> Unit {
    override fun invoke(err: Any?) {
        console.error("请求失败:", err)
        var errorMessage: String = "请求失败"

        // 仅处理对象类型的错误
        if (err != null && UTSAndroid.`typeof`(err) == "object") {
            // 获取统一的错误码
            val responseData: UTSJSONObject = JSON.parse(JSON.stringify(err)) as UTSJSONObject
            // The error is round-tripped through JSON so its fields can be read as a
            // UTSJSONObject. A missing or null statusCode becomes 0, which skips every status
            // branch below and keeps the default message.
            val statusCode: Number = responseData.get("statusCode") as Number? ?: 0
            if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                if (isOauth2) {
                    // 获取详细错误信息
                    val errorData = getResponseErrorData(responseData)
                    // Prefers error_description, then errorMessage, each only when it is a string;
                    // otherwise it uses a fixed login-failed text.
                    val errorDescription = if (errorData != null && errorData["error_description"] != null && UTSAndroid.`typeof`(errorData["error_description"]) == "string") { errorData["error_description"] as String } else if (errorData != null && errorData["errorMessage"] != null && UTSAndroid.`typeof`(errorData["errorMessage"]) == "string") { errorData["errorMessage"] as String } else { "登录失败" }
                    // 显示错误信息（使用API返回的消息）
                    showErrorMessage(errorDescription)
                    reject(responseData)
                    return
                }

                // 处理401错误
                handle401Error(url, method, customData, resolve, reject)
                // Returns without settling, because handle401Error was given the original url,
                // method, payload and both callbacks.
                return
            }
            if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                // refresh_token过期，需要重新登录
                console.error("refresh_token已过期，需要重新登录")
                showErrorMessage("登录已过期，请重新登录")

                // 执行登出逻辑
                loginOut.invoke()
                reject(UTSError("refresh_token已过期"))
                return
            }
            if (numberEquals(statusCode, 403)) {
                val currentPath = getStorageSync("currentPath") as? String
                val responseErrorMessage = getResponseErrorData(responseData)?.get("errorMessage") as? String
                // 处理403错误，显示VIP升级对话框
                if (responseErrorMessage == "Not VIP" || currentPath != null && (currentPath as String).includes("pte-exam")) {
                    showVIPUpgradeDialog(currentPath)
                    reject(UTSError("需要VIP权限"))
                    return
                }
                showErrorMessage("没有访问权限")
                reject(responseData)
                return
            }
            if (statusCode > (0 as Number)) {
                // 处理其他错误
                errorMessage = getErrorMessageByCode(statusCode)
            }
            // Only this generic branch is gated by showInfoToast; the 401 and 403 messages above
            // are shown regardless.
            if (showInfoToast) {
                showErrorMessage(errorMessage)
            }
            reject(responseData)
            return
        }
        reject(UTSError("请求失败"))
    }
}
