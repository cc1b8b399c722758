/*
 * Handles a failed request by turning the error into a JSON object, reading its statusCode and
 * choosing a path from it. A 401 either rejects with an OAuth message, hands off to
 * handle401Error, or logs the user out when token refresh is skipped. A 403 shows a VIP dialog or
 * a permission message, and other codes get their message from getErrorMessageByCode. Every path
 * except the handle401Error one calls reject itself.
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

class QuestionDetailErrorHandler(private val skipTokenRefresh: Boolean, private val isOauth2: Boolean, private val reject: (reason: Any?) -> Unit, private val url: String, private val method: String, private val customData: Any?, private val resolve: (value: Any?) -> Unit, private val showInfoToast: Boolean): (Any?) -> Unit {
    override fun invoke(error: Any?) {
        console.error("请求失败:", error)

        // 默认错误消息
        var errorMessage = "请求失败"

        if (error != null && UTSAndroid.`typeof`(error) == "object") {
            // Round-tripping through JSON gives a UTSJSONObject view of whatever object the
            // request layer rejected with.
            val errorObj = JSON.parse(JSON.stringify(error)) as UTSJSONObject
            // A missing statusCode becomes 0, which skips every status branch and keeps the
            // default message.
            val statusCode = errorObj.get("statusCode") as Number? ?: 0

            if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                // 只在非登录接口时才执行自动刷新逻辑
                if (isOauth2) {
                    // 登录接口的401错误直接reject，不触发自动刷新
                    val oauthData = getResponseErrorData(errorObj)
                    // The message is error_description first, then errorMessage, each used only if
                    // it is a string, then the fixed login-failure text.
                    val oauthErrorMsg = if (oauthData != null) (if (oauthData.get("error_description") != null && UTSAndroid.`typeof`(oauthData.get("error_description")) == "string") oauthData.get("error_description") as  String  else if (oauthData.get("errorMessage") != null && UTSAndroid.`typeof`(oauthData.get("errorMessage")) == "string") oauthData.get("errorMessage") as  String  else "登录失败") else "登录失败"
                    showErrorMessage(oauthErrorMsg)
                    reject(errorObj)
                    return
                }
                // 非登录接口的401交给handle401Error处理
                handle401Error(url, method, customData, resolve, reject)
                return
            } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                // refresh_token已过期，退出登录
                console.error("refresh_token已过期，需要重新登录")
                showErrorMessage("登录已过期，请重新登录")
                loginOut()
                // Rejects with a new UTSError rather than the response, after loginOut has run.
                reject(UTSError("refresh_token已过期"))
                return
            } else if (numberEquals(statusCode, 403)) {
                // === VIP权限检测 ===
                // 1. 从本地存储读取当前页面路径
                // 2. 根据错误信息或页面路径判断是否需要VIP权限
                // 3. 显示VIP升级引导对话框
                val storedPath = getStorageSync("currentPath")
                val currentPath = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null
                // 判断是否是VIP相关功能
                val errorData = getResponseErrorData(errorObj)
                // Either condition alone is enough: an errorMessage of exactly Not VIP, or a
                // stored path containing pte-exam.
                val isVipFeature = (errorData != null) && (errorData.get("errorMessage") == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))
                if (isVipFeature) {
                    // 显示VIP升级引导对话框
                    showVIPUpgradeDialog(currentPath)
                    reject(UTSError("需要VIP权限"))
                    return
                }

                // 普通权限错误，使用默认处理
                showErrorMessage("没有访问权限")
                reject(errorObj)
                return
            } else if (statusCode > 0) {
                errorMessage = getErrorMessageByCode(statusCode)
            }

            // Only this generic path honours showInfoToast; the 401 and 403 branches show their
            // messages regardless.
            if (showInfoToast) {
                // 显示错误消息
                showErrorMessage(errorMessage)
            }
            reject(errorObj)
        } else {
            // Non-object errors, including null and strings, get a generic UTSError instead of the
            // raw value.
            reject(UTSError("请求失败"))
        }
    }
}
