/*
 * Rejection callback for the practice-records request: it logs the failure, copies an object error
 * into a JSON object and branches on its statusCode. A 401 shows a login message and rejects on
 * OAuth2 endpoints, goes to handle401Error otherwise, or logs out and rejects when token refresh
 * is skipped. A 403 chooses between the VIP dialog and a no-access message, and other positive
 * codes map through getErrorMessageByCode. Every branch except the handle401Error path calls
 * reject once and returns.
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

class PracticeRecordsErrorHandler(
    private val skipTokenRefresh: Boolean,
    private val isOauth2: Boolean,
    private val reject: (reason: Any?) -> Unit,
    private val url: String,
    private val method: String,
    private val customData: Any?,
    private val resolve: (value_: Any?) -> Unit,
    private val showInfoToast: Boolean
) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        console.error("请求失败:", error)
        var errorMessage = "请求失败"
        if (error != null && UTSAndroid.`typeof`(error) == "object") {
            // The JSON round trip lets the error be read by key as a UTSJSONObject, whatever its
            // runtime class.
            val errorObj = JSON.parse(JSON.stringify(error)) as UTSJSONObject
            val statusCode = errorObj["statusCode"]
            // A missing statusCode becomes 0, which matches no branch below, so the message stays
            // 请求失败.
            val statusCodeNum = (statusCode ?: 0) as Number
            if (numberEquals(statusCodeNum, 401) && !skipTokenRefresh) {
                if (isOauth2) {
                    val errorData = getResponseErrorData(errorObj)
                    var loginErrorMessage = "登录失败"
                    if (errorData != null) {
                        // error_description wins over errorMessage, and a non-string value in
                        // either is ignored, leaving 登录失败.
                        if (errorData["error_description"] != null && UTSAndroid.`typeof`(errorData["error_description"]) == "string") {
                            loginErrorMessage = errorData["error_description"] as String
                        } else if (errorData["errorMessage"] != null && UTSAndroid.`typeof`(errorData["errorMessage"]) == "string") {
                            loginErrorMessage = errorData["errorMessage"] as String
                        }
                    }
                    showErrorMessage(loginErrorMessage)
                    reject(errorObj)
                    return // login responses don't enter refresh logic
                } else {
                    // resolve, reject and the original request details are passed on, and this
                    // handler does not settle the promise itself on this path.
                    handle401Error(url, method, customData, resolve, reject)
                    return
                }
            } else if (numberEquals(statusCodeNum, 401) && skipTokenRefresh) {
                console.error("refresh_token已过期，需要重新登录")
                showErrorMessage("登录已过期，请重新登录")
                loginOut()
                reject(UTSError("refresh_token已过期"))
                return
            } else if (numberEquals(statusCodeNum, 403)) {
                val currentPathValue = getStorageSync("currentPath")
                val currentPath = if (currentPathValue != null && UTSAndroid.`typeof`(currentPathValue) == "string") {
                    currentPathValue as String
                } else {
                    null
                }
                val errorData = getResponseErrorData(errorObj)
                // A pte-exam page gets the upgrade dialog on any 403, whatever the body says.
                if ((errorData != null && errorData["errorMessage"] == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))) {
                    showVIPUpgradeDialog(currentPath)
                    reject(UTSError("需要VIP权限"))
                    return
                } else {
                    showErrorMessage("没有访问权限")
                    reject(errorObj)
                    return
                }
            } else if (statusCodeNum > 0) {
                errorMessage = getErrorMessageByCode(statusCodeNum)
            }
            // Only this generic path honours showInfoToast; the 401 and 403 branches show their
            // messages regardless.
            if (showInfoToast) {
                showErrorMessage(errorMessage)
            }
            reject(errorObj)
            return
        }
        // Non-object errors, null included, are rejected with a fixed error and no toast.
        reject(UTSError("请求失败"))
    }
}
