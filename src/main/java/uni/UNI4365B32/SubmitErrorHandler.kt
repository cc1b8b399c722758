/*
 * Turns a failed request into user feedback and exactly one rejection, except on one 401 path. The
 * error is copied into a UTSJSONObject so its statusCode can be read. A 401 goes one of three
 * ways: for OAuth2 requests it shows a message, for requests marked skipTokenRefresh it logs the
 * user out, and otherwise it goes to handle401Error, which receives both resolve and reject. A 403
 * shows either a VIP dialog or an access message, and any other positive code is turned into text
 * by getErrorMessageByCode.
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
 * 错误处理器类
 */
class SubmitErrorHandler(
    private val skipTokenRefresh: Boolean,
    private val isOauth2: Boolean,
    private val reject: (Any?) -> Unit,
    private val url: String,
    private val method: String,
    private val customData: Any?,
    private val resolve: (Any?) -> Unit,
    private val showInfoToast: Boolean
) : (Any?) -> Unit {

    /**
     * Runs as the catch callback of the request promise, so err is whatever the chain rejected or
     * threw.
     */
    override fun invoke(err: Any?) {
        console.error("请求失败:", err)

        var errorMessage = "请求失败"
        if ((err != null) && (UTSAndroid.`typeof`(err) == "object")) {
            // Stringifying and then parsing turns any object into a UTSJSONObject that can be read
            // by key. A missing statusCode becomes 0, which skips every status branch and leaves
            // the default "请求失败" text.
            val errObj = JSON.parse(JSON.stringify(err)) as UTSJSONObject
            val statusCode = (errObj["statusCode"] ?: 0) as Number
            if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                // token过期且不是refresh请求，处理401错误
                if (isOauth2 == true) {
                    // oauth2接口返回401直接显示错误信息，不重试
                    // 尝试从不同路径获取错误信息
                    var errorMessage: String = "登录失败"
                    // error_description wins over errorMessage. If neither is a string, "登录失败" is
                    // shown.
                    val responseData = getResponseErrorData(errObj)
                    if (responseData != null) {
                        if ((responseData["error_description"] != null) && (UTSAndroid.`typeof`(responseData["error_description"]) == "string")) {
                            errorMessage = responseData["error_description"] as String
                        } else {
                            // 尝试从其他字段获取错误信息
                            if ((responseData["errorMessage"] != null) && (UTSAndroid.`typeof`(responseData["errorMessage"]) == "string")) {
                                errorMessage = responseData["errorMessage"] as String
                            }
                        }
                    }
                    showErrorMessage(errorMessage)
                    reject(errObj as Any?)
                    return
                }
                // resolve is passed along with reject, so handle401Error can settle the caller's
                // promise either way, and this handler does not reject here.
                handle401Error(url, method, customData, resolve, reject)
                return
            } else {
                // A 401 on a request marked skipTokenRefresh is not retried. The user is logged
                // out and the rejection carries a UTSError instead of the response.
                if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                    // refresh_token过期，直接登出
                    console.error("refresh_token已过期，需要重新登录")
                    showErrorMessage("登录已过期，请重新登录")
                    loginOut()
                    reject(UTSError("refresh_token已过期"))
                    return
                }
                
                if (numberEquals(statusCode, 403)) {
                    // 检查当前页面路径是否是pte-exam页面
                    val storedPath = getStorageSync("currentPath")
                    val currentPath = if ((storedPath != null) && (UTSAndroid.`typeof`(storedPath) == "string")) storedPath as String else null
                    // 检查响应数据中的错误信息
                    val responseData = getResponseErrorData(errObj)
                    // Either condition alone opens the dialog. For example, a stored path
                    // "pages/pte-exam/index" shows it on any 403, even without a "Not VIP"
                    // message.
                    if ((responseData != null && responseData["errorMessage"] == "Not VIP") || 
                        (currentPath != null && currentPath.includes("pte-exam"))) {
                        showVIPUpgradeDialog(currentPath)
                        reject(UTSError("需要VIP权限"))
                    } else {
                        showErrorMessage("没有访问权限")
                        reject(errObj as Any?)
                    }
                    return
                }
                
                // 检查是否有数字错误码，有则使用对应错误信息
                if (statusCode > 0) {
                    errorMessage = getErrorMessageByCode(statusCode)
                }
            }

            // 只有在showInfoToast为true时才显示错误信息
            if (showInfoToast) {
                showErrorMessage(errorMessage)
            }
            reject(errObj as Any?)
        } else {
            // A null or non-object error is rejected with a generic UTSError and never shown to
            // the user.
            reject(UTSError(errorMessage))
        }
    }
}
