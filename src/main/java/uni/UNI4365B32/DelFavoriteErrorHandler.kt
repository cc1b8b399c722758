/*
 * Turns a failed favorite-deletion request into a user message and a promise outcome. The caught
 * error is read as a JSON object, and its statusCode picks the branch. A 401 either reports the
 * OAuth2 error text, passes the request to handle401Error, or logs out when refresh is skipped. A
 * 403 opens a VIP dialog or reports no access, and other codes take their message from
 * getErrorMessageByCode. Each branch rejects, except the handle401Error one, which hands resolve
 * and reject onward.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.compareTo

class DelFavoriteErrorHandler : Function1<Any?, Unit> {
    private var skipTokenRefresh: Boolean
    private var isOauth2: Boolean
    private var reject: (data: Any?) -> Unit
    private var url: String
    private var method_: String
    private var data_: Any?
    private var resolve: (data: Any?) -> Unit
    private var showInfoToast: Boolean
    constructor(skipTokenRefresh: Boolean, isOauth2: Boolean, reject: (data: Any?) -> Unit, url: String, method_: String, data_: Any?, resolve: (data: Any?) -> Unit, showInfoToast: Boolean) {
        this.skipTokenRefresh = skipTokenRefresh
        this.isOauth2 = isOauth2
        this.reject = reject
        this.url = url
        this.method_ = method_
        this.data_ = data_
        this.resolve = resolve
        this.showInfoToast = showInfoToast
    }
    override fun invoke(error: Any?) {
        console.error("请求失败:", error)
        var errorMessage = "请求失败"
        // Null and non-object errors skip all status handling and reject with a new UTSError.
        if (error != null && UTSAndroid.`typeof`(error) == "object") {
            var errorData_ = JSON.parse(JSON.stringify(error)) as UTSJSONObject
            // A missing statusCode becomes 0, which matches no branch below, so the generic
            // message is kept and the error data is rejected.
            val statusCode_ = if (errorData_["statusCode"] != null) {
                errorData_["statusCode"] as Number
            } else { 0 }
            if (numberEquals(statusCode_, 401) && !this.skipTokenRefresh) {
                if (this.isOauth2) {
                    // The message prefers error_description, then errorMessage, each only when it
                    // is a string, and otherwise falls back to a fixed login-failed text.
                    val errorInfo = getResponseErrorData(errorData_)
                    errorMessage = if (errorInfo != null) {
                        if (errorInfo["error_description"] != null && UTSAndroid.`typeof`(errorInfo["error_description"]) == "string") {
                            errorInfo["error_description"] as String
                        } else {
                            if (errorInfo["errorMessage"] != null && UTSAndroid.`typeof`(errorInfo["errorMessage"]) == "string") {
                                errorInfo["errorMessage"] as String
                            } else { "登录失败" }
                        }
                    } else { "登录失败" }
                    showErrorMessage(errorMessage)
                    this.reject(errorData_)
                    return
                }
                // The caller's original data_ (not the JSON body) and both settle functions go
                // along, so this request's outcome rests with handle401Error.
                handle401Error(this.url, this.method_, this.data_, this.resolve, this.reject)
                return
            }
            if (numberEquals(statusCode_, 401) && this.skipTokenRefresh) {
                console.error("refresh_token已过期，需要重新登录")
                showErrorMessage("登录已过期，请重新登录")
                loginOut()
                this.reject(UTSError("refresh_token已过期"))
                return
            }
            if (numberEquals(statusCode_, 403)) {
                val storedPath = getStorageSync("currentPath")
                val currentPath = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
                    storedPath as String
                } else { null }
                val errorInfo1 = getResponseErrorData(errorData_)
                // && binds tighter than ||, so the dialog opens when the body says Not VIP or when
                // the stored path contains pte-exam.
                val needVipUpgrade = if (errorInfo1 != null && errorInfo1["errorMessage"] == "Not VIP" || currentPath != null && currentPath.includes("pte-exam")) {
                    true
                } else { false }
                if (needVipUpgrade) {
                    showVIPUpgradeDialog(currentPath)
                    this.reject(UTSError("需要VIP权限"))
                    return
                }
                showErrorMessage("没有访问权限")
                this.reject(errorData_)
                return
            }
            // A 500, for example, gets getErrorMessageByCode(500); it is shown only when
            // showInfoToast is set, but the rejection happens either way.
            if (statusCode_ > 0) {
                errorMessage = getErrorMessageByCode(statusCode_)
            }
            if (this.showInfoToast) {
                showErrorMessage(errorMessage)
            }
            this.reject(errorData_)
        } else { this.reject(UTSError("请求失败")) }
    }
}
