/*
 * Handles a failed order-list request by sorting the error on its HTTP status code and settling
 * the promise. The error is first copied into a UTSJSONObject. A 401 is treated according to
 * skipTokenRefresh and whether the URL is OAuth2. A 403 is split into VIP and plain permission
 * errors, and any other code becomes a mapped message with an optional toast.
 * OrderListRequestAction attaches it as the catch callback, next to OrderListResponseHandler.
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

class OrderListErrorHandler(private val skipTokenRefresh: Boolean, private val isOauth2: Boolean, private val reject: (result: Any?) -> Unit, private val url: String, private val method: String, private val customData: Any?, private val resolve: (result: PageResult__1<OrderParm>?) -> Unit, private val showInfoToast: Boolean) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        console.error("请求失败:", error)
        var errorMsg: String = "请求失败"
        if (error != null && UTSAndroid.`typeof`(error) == "object") {
            // The stringify-then-parse round trip turns whatever object the request layer produced
            // into a UTSJSONObject, so fields can be read by key.
            val errorObj = JSON.parse(JSON.stringify(error)) as UTSJSONObject
            // A missing statusCode becomes 0, which skips all three special branches. The final
            // branch then keeps the generic "请求失败" text, because 0 is not greater than 0.
            val errorStatusCode: Number = (errorObj["statusCode"] as Number?) ?: 0
            if (numberEquals(errorStatusCode, 401) && !skipTokenRefresh) {
                if (isOauth2) {
                    // In the OAuth2 case, error_description is preferred over errorMessage. If
                    // neither is a string, the text stays "登录失败".
                    val responseErrorData = getResponseErrorData(errorObj)
                    var loginErrorMsg: String = "登录失败"
                    if (responseErrorData != null) {
                        val errorDesc = responseErrorData["error_description"]
                        if (errorDesc != null && UTSAndroid.`typeof`(errorDesc) == "string") {
                            loginErrorMsg = errorDesc as String
                        } else {
                            val errorMessage = responseErrorData["errorMessage"]
                            if (errorMessage != null && UTSAndroid.`typeof`(errorMessage) == "string") {
                                loginErrorMsg = errorMessage as String
                            }
                        }
                    }
                    showErrorMessage(loginErrorMsg)
                    reject(errorObj as Any)
                } else {
                    // Non-OAuth2 401s pass the original url, method, customData, resolve and
                    // reject to handle401Error. In this branch the handler itself neither resolves
                    // nor rejects.
                    handle401Error(url, method, customData, resolve, reject)
                }
            } else if (numberEquals(errorStatusCode, 401) && skipTokenRefresh) {
                console.error("refresh_token已过期，需要重新登录")
                showErrorMessage("登录已过期，请重新登录")
                loginOut()
                reject(UTSError("refresh_token已过期"))
            } else if (numberEquals(errorStatusCode, 403)) {
                // Only a string value stored under "currentPath" is used. Anything else counts as
                // no path.
                val storedPath = getStorageSync("currentPath")
                val currentPath: String? = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null
                val responseErrorData = getResponseErrorData(errorObj)
                // Because && binds tighter than ||, this means either the body says "Not VIP" or
                // the stored path contains "pte-exam". So any 403 on a pte-exam page opens the VIP
                // dialog.
                val isVIPError = responseErrorData != null && responseErrorData["errorMessage"] == "Not VIP" || currentPath != null && currentPath.includes("pte-exam")
                if (isVIPError) {
                    showVIPUpgradeDialog(currentPath)
                    reject(UTSError("需要VIP权限"))
                } else {
                    showErrorMessage("没有访问权限")
                    reject(errorObj as Any)
                }
            } else {
                // Example: a statusCode of 500 is passed to getErrorMessageByCode. The toast
                // appears only when showInfoToast is set, but reject is called either way.
                if (errorStatusCode > 0) {
                    errorMsg = getErrorMessageByCode(errorStatusCode)
                }
                if (showInfoToast) {
                    showErrorMessage(errorMsg)
                }
                reject(errorObj as Any)
            }
        } else {
            // A null or non-object error is rejected with a generic UTSError and no toast.
            reject(UTSError("请求失败"))
        }
    }
}
