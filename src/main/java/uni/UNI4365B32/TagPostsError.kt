/*
 * Rejection handler for a request: it turns a failure into a message for the user and then rejects
 * the outer promise. An error that is an object is round-tripped through JSON so its statusCode
 * can be read. A 401 takes one of three paths: show the OAuth2 error text, hand off to
 * handle401Error, or log out when skipTokenRefresh is set. A 403 chooses between the VIP upgrade
 * dialog and a plain denial. Any other error rejects with a generic UTSError.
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

class TagPostsError (private val skipTokenRefresh: Boolean, private val isOauth2: Boolean, private val reject: (data: Any?) -> Unit, private val url: String, private val method: String, private val customData: Any?, private val resolve: (data: Any?) -> Unit, private val showInfoToast: Boolean): Function1<Any?, Unit> {
    override fun invoke(error: Any?) {
        console.error("请求失败:", error)
        var errorMessage = "请求失败"
        if (error != null && UTSAndroid.`typeof`(error) == "object") {
            val jsonData = JSON.parse(JSON.stringify(error)) as UTSJSONObject
            // A missing statusCode stays 0 and skips the > 0 branch, so the message remains the
            // default one.
            var statusCode: Number = 0
            if (jsonData["statusCode"] != null) {
                statusCode = jsonData["statusCode"] as Number
            }
            if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                if (isOauth2) {
                    val errorData = getResponseErrorData(jsonData)
                    var errorDescription = "登录失败"
                    if (errorData != null) {
                        if (UTSAndroid.`typeof`(errorData["error_description"]) == "string") {
                            errorDescription = errorData["error_description"] as String
                        } else if (UTSAndroid.`typeof`(errorData["errorMessage"]) == "string") {
                            errorDescription = errorData["errorMessage"] as String
                        }
                    }
                    showErrorMessage(errorDescription)
                    reject(jsonData)
                    return
                }
                // Both callbacks go to handle401Error so it can settle the promise itself. The
                // return keeps this handler from also rejecting.
                handle401Error(url, method, customData, resolve, reject)
                return
            } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                console.error("refresh_token已过期，需要重新登录")
                showErrorMessage("登录已过期，请重新登录")
                loginOut()
                reject(UTSError("refresh_token已过期"))
                return
            } else if (numberEquals(statusCode, 403)) {
                // Missing VIP rights, or a VIP-only page, leads to the upgrade dialog
                var currentPath: String? = getStorageSync("currentPath") as? String
                var response = getResponseErrorData(jsonData)
                // && binds tighter than ||, so the dialog opens when the body says "Not VIP" or
                // when the stored path contains pte-exam, whatever the body says.
                if (response != null && response["errorMessage"] == "Not VIP" || currentPath != null && (currentPath as String).includes("pte-exam")) {
                    showVIPUpgradeDialog(currentPath)
                    reject(UTSError("需要VIP权限"))
                    return
                } else {
                    showErrorMessage("没有访问权限")
                    reject(jsonData)
                    return
                }
            } else if (statusCode > 0) {
                errorMessage = getErrorMessageByCode(statusCode)
            }
            // Only this generic path respects showInfoToast; the 401 and 403 paths always show
            // their message.
            if (showInfoToast) {
                showErrorMessage(errorMessage)
            }
            reject(jsonData)
        } else {
            reject(UTSError("请求失败"))
        }
    }
}
