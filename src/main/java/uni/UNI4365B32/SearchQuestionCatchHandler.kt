/*
 * Handles a failed request by reading a status code from the error and then rejecting the promise,
 * with special paths for 401 and 403. A null or non-object error is rejected as a plain UTSError.
 * A 401 either reports an OAuth2 login failure, hands off to handle401Error, or, when token
 * refresh is skipped, logs the user out. A 403 opens the VIP dialog or shows a permission message;
 * other codes get a message by code, shown only when showInfoToast is set.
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

internal class SearchQuestionCatchHandler (private val skipTokenRefresh: Boolean, private val isOauth2: Boolean, private val reject: (some: Any?) -> Unit, private val url: String, private val method: String, private val customData: Any?, private val resolve: (some: Any?) -> Unit, private val showInfoToast: Boolean) : (Any?) -> Unit {
    override fun invoke(err: Any?) {
        console.error("请求失败:", err)
        
        // 处理不同类型的错误
        var errorMessage: String = "请求失败"
        if (err != null && UTSAndroid.`typeof`(err) == "object") {
            // The error is round-tripped through JSON so its fields can be read by key; a missing
            // statusCode becomes 0.
            val errorData = JSON.parse(JSON.stringify(err)) as UTSJSONObject
            val statusCode: Number = errorData["statusCode"] as Number? ?: 0
            
            // 处理401错误 - 尝试刷新token
            if (numberEquals(statusCode, 401) && !this.skipTokenRefresh) {
                if (this.isOauth2) {
                    // For OAuth2 the backend's error_description wins, then its errorMessage, then
                    // the fixed "登录失败" text; this message is shown regardless of showInfoToast.
                    val responseErrorData = getResponseErrorData(errorData)
                    // 优先使用后端返回的错误信息
                    if (responseErrorData != null) {
                        val errorDescription = responseErrorData.get("error_description")
                        if (errorDescription != null && UTSAndroid.`typeof`(errorDescription) == "string") {
                            errorMessage = errorDescription as String
                        }
                        else {
                            val backendMessage = responseErrorData.get("errorMessage")
                            errorMessage = if (backendMessage != null && UTSAndroid.`typeof`(backendMessage) == "string") {
                                backendMessage as String
                            }
                            else {
                                "登录失败"
                            }
                        }
                    }
                    else {
                        errorMessage = "登录失败"
                    }
                    showErrorMessage(errorMessage)
                    reject(errorData)
                    return@invoke
                }
                // Neither callback is called here, so the promise settles only through the resolve
                // and reject handed to handle401Error.
                handle401Error(this.url, this.method, this.customData, resolve, reject)
                return@invoke
            }
            // With skipTokenRefresh set, a 401 never reaches handle401Error; the user is logged
            // out and the promise rejected.
            if (numberEquals(statusCode, 401) && this.skipTokenRefresh) {
                // refresh_token 请求返回 401,不再尝试刷新token
                console.error("refresh_token已过期，需要重新登录")
                showErrorMessage("登录已过期，请重新登录")
                // 退出登录
                loginOut()
                reject(UTSError("refresh_token已过期"))
                return@invoke
            }
            if (numberEquals(statusCode, 403)) {
                // 403 错误特殊处理
                val storedPath = getStorageSync("currentPath")
                // A stored path that is not a string counts as null, which rules out the path
                // check below.
                val currentPath: String? = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
                    storedPath as String
                }
                else {
                    null
                }
                val responseErrorData = getResponseErrorData(errorData)
                
                // 检查是否是 Not VIP 错误
                val isNotVip = responseErrorData?.get("errorMessage") == "Not VIP"
                // 检查当前路径是否为需要 VIP/会员的路径
                val isVipRequiredPath = currentPath != null && currentPath.includes("pte-exam")
                
                // Either test is enough: a "Not VIP" backend message, or a current path containing
                // "pte-exam" even when the message differs.
                if (isNotVip || isVipRequiredPath) {
                    // 显示 VIP 升级对话框
                    showVIPUpgradeDialog(currentPath)
                    reject(UTSError("需要VIP权限"))
                    return@invoke
                }
                showErrorMessage("没有访问权限")
                reject(errorData)
                return@invoke
            }
            // A missing status stays 0 and keeps the default "请求失败"; e.g. 500 takes its text from
            // getErrorMessageByCode.
            if (statusCode > 0) {
                errorMessage = getErrorMessageByCode(statusCode)
            }
            
            // 显示错误信息
            if (this.showInfoToast) {
                showErrorMessage(errorMessage)
            }
            reject(errorData)
            return@invoke
        }
        reject(UTSError("请求失败"))
    }
}
