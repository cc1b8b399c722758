/*
 * Turns a failed request into a user message and settles the caller's promise. The error is copied
 * into a UTSJSONObject and handled by its statusCode: 401 shows an OAuth message, goes to
 * handle401Error, or logs the user out; 403 opens a VIP dialog or reports no permission; other
 * codes are mapped to text. Every path calls reject, except handle401Error, which gets both
 * callbacks.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts.compareTo
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals

class AiScoreStatusErrorHandler(private val skipTokenRefresh: Boolean
, private val isOauth2: Boolean
, private val reject: (Any?) -> Unit
, private val url: String
, private val method: String
, private val customData: Any?
, private val resolve: (Any?) -> Unit
, private val showInfoToast: Boolean
) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        console.error("请求失败:", error)
        var result = "请求失败"
        if (error != null && UTSAndroid.`typeof`(error) == "object") {
            // Converting to a JSON string and back turns whatever object the request was rejected
            // with into a UTSJSONObject, so its fields can be read by key.
            val _jsonData = JSON.parse(JSON.stringify(error))
            val jsonData = _jsonData as UTSJSONObject
            // A missing statusCode becomes 0, so the code-to-message lookup below is skipped.
            val statusCode = (jsonData)["statusCode"] as Number? ?: 0
            if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                if (isOauth2) {
                    val errorData = getResponseErrorData(jsonData)
                    // Uses error_description, then errorMessage, each only if it is a string, and
                    // otherwise the generic login failure text.
                    var msg = (
                            if (errorData != null) {
                                val errorDescription = errorData["error_description"];
                                if (errorDescription != null && UTSAndroid.`typeof`(errorDescription) == "string") errorDescription as String else {
                                    val errorMessage = errorData["errorMessage"];
                                    if (errorMessage != null && UTSAndroid.`typeof`(errorMessage) == "string") errorMessage as String else "登录失败"
                                }
                            } else {
                                "登录失败"
                            }
                            )
                    showErrorMessage(msg)
                    reject(jsonData)
                    return
                } else {
                    // The original url, method and payload are passed on with both callbacks, so
                    // handle401Error, not this handler, settles the promise.
                    handle401Error(url, method, customData, resolve, reject)
                    return
                }
            } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                console.error("refresh_token已过期，需要重新登录")
                showErrorMessage("登录已过期，请重新登录")
                loginOut()
                reject(UTSError("refresh_token已过期"))
                return
            } else if (numberEquals(statusCode, 403)) {
                val storedPath = getStorageSync("currentPath")
                val currentPath = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null
                // The VIP dialog appears when the server says Not VIP, or when the stored path
                // contains pte-exam whatever the message says.
                if (getResponseErrorData(jsonData)?.get("errorMessage") == "Not VIP" || (currentPath != null && currentPath.includes("pte-exam"))) {
                    showVIPUpgradeDialog(currentPath)
                    reject(UTSError("需要VIP权限"))
                    return
                }
                showErrorMessage("没有访问权限")
                reject(jsonData)
                return
            } else {
                // For example, a status of 500 gets its text from getErrorMessageByCode, while 0
                // keeps 请求失败. The toast is optional, but reject always runs.
                if (statusCode > 0) {
                    result = getErrorMessageByCode(statusCode)
                }
                if (showInfoToast) {
                    showErrorMessage(result)
                }
                reject(jsonData)
                return
            }
        } else {
            reject(UTSError("请求失败"))
        }
    }
}
