/*
 * Turns a failed request into a rejection and, on some paths, a message or dialog. The error is
 * first copied into a UTSJSONObject through a JSON round trip, and its statusCode picks the
 * branch. A 401 leads to an OAuth2 message, to handle401Error or to logout, depending on the
 * flags. A 403 shows either a VIP upgrade dialog or a no-permission message, and any other code
 * only sets the text for the optional toast. Errors that are not objects are rejected with a
 * generic error.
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

open class PhoneCodeError (private val skipTokenRefresh: Boolean, private val isOauth2: Boolean, private val reject: (error: Any?) -> Unit, private val url: String, private val method: String, private val customData: Any?, private val resolve: (output: UTSJSONObject?) -> Unit, private val showInfoToast: Boolean) : Function1<Any?, Unit> {
    override fun invoke(error: Any?) {
        console.error("请求失败:", error)
        var errMsg = "请求失败"
        if (error !== null && UTSAndroid.`typeof`(error) == "object") {
            val errorObj = JSON.parse(JSON.stringify(error)) as UTSJSONObject
            // A missing statusCode counts as 0, which skips every status branch and keeps the
            // default text; for example, an error without a code is rejected with its copy.
            val statusCode: Number = (errorObj["statusCode"] as Number?) ?: 0
            // On a 401 where refresh is allowed, OAuth2 calls fail at once, while the rest are
            // handed to handle401Error together with resolve and reject, and this handler settles
            // nothing itself on that path.
            if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                if (isOauth2) {
                    val errorData = getResponseErrorData(errorObj)
                    var oauthErrorMessage = "登录失败"
                    if (errorData !== null) {
                        // error_description wins over errorMessage, and a non-string value in
                        // either is ignored so the default text stays.
                        if (UTSAndroid.`typeof`(errorData["error_description"]) == "string") {
                            oauthErrorMessage = errorData["error_description"] as String
                        } else {
                            if (UTSAndroid.`typeof`(errorData["errorMessage"]) == "string") {
                                oauthErrorMessage = errorData["errorMessage"] as String
                            }
                        }
                    }
                    showErrorMessage(oauthErrorMessage)
                    reject(errorObj)
                    return
                }
                handle401Error(url, method, customData, resolve, reject)
                return
            } else {
                // With skipTokenRefresh set, a 401 ends the session: it shows a message, calls
                // loginOut, then rejects with a new error rather than the response copy.
                if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                    console.error("refresh_token已过期，需要重新登录")
                    showErrorMessage("登录已过期，请重新登录")
                    loginOut()
                    reject(UTSError("refresh_token已过期"))
                    return
                } else {
                    if (numberEquals(statusCode, 403)) {
                        val storedPath = getStorageSync("currentPath")
                        val currentPath = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null
                        var shouldShowVIPDialog = false
                        val errorData = getResponseErrorData(errorObj)
                        if (errorData !== null) {
                            val errorMessage = if (UTSAndroid.`typeof`(errorData["errorMessage"]) == "string") errorData["errorMessage"] as String else null
                            if (errorMessage == "Not VIP") {
                                shouldShowVIPDialog = true
                            }
                        }
                        // The dialog is shown for a "Not VIP" errorMessage or, failing that, for
                        // any 403 while the stored currentPath contains "pte-exam".
                        if (!shouldShowVIPDialog && currentPath !== null && currentPath.includes("pte-exam")) {
                            shouldShowVIPDialog = true
                        }
                        if (shouldShowVIPDialog) {
                            showVIPUpgradeDialog(currentPath)
                            reject(UTSError("需要VIP权限"))
                            return
                        }
                        val customMessage = "没有访问权限"
                        showErrorMessage(customMessage)
                        reject(errorObj)
                        return
                    } else {
                        // Only codes above 0 reach getErrorMessageByCode; for example, 500 gets
                        // its mapped text, while the 401 and 403 paths above show their own
                        // message whatever showInfoToast says.
                        if (statusCode > 0) {
                            errMsg = getErrorMessageByCode(statusCode)
                        }
                    }
                }
            }
            if (showInfoToast) {
                showErrorMessage(errMsg)
            }
            reject(errorObj)
        } else {
            reject(UTSError("请求失败"))
        }
    }
}
