/*
 * Settles a failed request's promise according to the error's statusCode. An instance is passed
 * straight to `catch`, and `invoke` only forwards to `handleError`. A 401 on a login request shows
 * the server's description and rejects. A 401 on other requests hands the stored url, method,
 * customData, resolve and reject to `handle401Error` without rejecting here. A 401 with
 * `skipTokenRefresh` set logs the user out. A 403 shows either a VIP dialog or a no-permission
 * message. Any other code rejects, and shows a toast only when `showInfoToast` is true.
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

class InteractionDetailsErrorHandler : (Any?) -> Unit {
    val skipTokenRefresh: Boolean
    val isOauth2: Boolean
    val reject: (Any?) -> Unit
    val url: String
    val method: String
    val customData: Any?
    val resolve: (Any?) -> Unit
    val showInfoToast: Boolean
    constructor(skipTokenRefresh: Boolean, isOauth2: Boolean, reject: (Any?) -> Unit, url: String, method: String, customData: Any?, resolve: (Any?) -> Unit, showInfoToast: Boolean) : super() {
        this.skipTokenRefresh = skipTokenRefresh
        this.isOauth2 = isOauth2
        this.reject = reject
        this.url = url
        this.method = method
        this.customData = customData
        this.resolve = resolve
        this.showInfoToast = showInfoToast
    }
    override fun invoke(error: Any?) {
        this.handleError(error)
    }
    fun handleError(error: Any?) {
        console.error("请求失败:", error)
        var errorMessage = "请求失败"
        if (error != null && UTSAndroid.`typeof`(error) == "object") {
            // Round-tripping through JSON turns any error object into a `UTSJSONObject`, so its
            // fields can be read by key.
            var errObj = JSON.parse(JSON.stringify(error)) as UTSJSONObject
            var errObjStatusCode: Number
            // A missing statusCode becomes 0. That skips the 401 and 403 branches and, because 0
            // is not above 0, keeps the generic "请求失败" message.
            if (null != errObj["statusCode"]) {
                errObjStatusCode = errObj["statusCode"] as Number
            } else {
                errObjStatusCode = 0
            }
            // Testing `!skipTokenRefresh` here means a request flagged `skipTokenRefresh` never
            // reaches `handle401Error`. It falls to the next branch instead.
            if (numberEquals(errObjStatusCode, 401) && !this.skipTokenRefresh) {
                // 根据请求类型采取不同的处理方式，默认使用普通请求的处理方式
                if (this.isOauth2) {
                    // 登录请求的错误处理
                    val errorData = getResponseErrorData(errObj)
                    var errorMsg = "登录失败"
                    // `error_description` wins over `errorMessage`. Non-string values are ignored
                    // and leave "登录失败".
                    if (errorData !== null) {
                        if (UTSAndroid.`typeof`(errorData["error_description"]) == "string") {
                            errorMsg = errorData["error_description"] as String
                        }
                         else if (UTSAndroid.`typeof`(errorData["errorMessage"]) == "string") {
                            errorMsg = errorData["errorMessage"] as String
                        }
                    }
                    showErrorMessage(errorMsg)
                    this.reject(errObj)
                    return 
                }
                 else {
                    // 其他请求的401错误（通常是token过期），尝试刷新token
                    handle401Error(this.url, this.method, this.customData, this.resolve, this.reject)
                    return 
                }
            }
             else if (numberEquals(errObjStatusCode, 401) && this.skipTokenRefresh) {
                // refresh_token本身过期
                console.error("refresh_token已过期，需要重新登录")
                showErrorMessage("登录已过期，请重新登录")
                // The logout runs before the reject, so callers see the promise fail only after
                // it.
                loginOut()
                this.reject(UTSError("refresh_token已过期"))
                return 
            }
             else if (numberEquals(errObjStatusCode, 403)) {
                // 处理403无权限错误
                var currentPath: String? = null
                val pathRes = getStorageSync("currentPath")
                // Only a string stored under `currentPath` is used; anything else leaves
                // `currentPath` null.
                if (pathRes != null && UTSAndroid.`typeof`(pathRes) == "string") {
                    currentPath = pathRes as String
                }
                // 检查是否是VIP权限问题
                val dataObj = getResponseErrorData(errObj)
                // Either condition shows the VIP dialog. For example, a path containing "pte-exam"
                // triggers it even when the server's errorMessage differs.
                if ((dataObj != null && dataObj["errorMessage"] == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))) {
                    // 显示VIP升级提示
                    showVIPUpgradeDialog(currentPath)
                    this.reject(UTSError("需要VIP权限"))
                    return 
                }
                 else {
                    // 其他403错误
                    showErrorMessage("没有访问权限")
                    this.reject(errObj)
                    return 
                }
            }
             else
            {
                if (errObjStatusCode > 0) {
                    // For example, statusCode 500 takes its text from
                    // `getErrorMessageByCode(500)`.
                    errorMessage = getErrorMessageByCode(errObjStatusCode)
                }
                // Unlike the 401 and 403 branches, which always show a message, this one respects
                // `showInfoToast`.
                if (this.showInfoToast) {
                    showErrorMessage(errorMessage)
                }
                this.reject(errObj)
                return 
            }
        }
         else {
            // Null and non-object errors, such as a plain string, reject with a new `UTSError`.
            // The original error is only logged.
            this.reject(UTSError("请求失败"))
            return 
        }
    }
}
