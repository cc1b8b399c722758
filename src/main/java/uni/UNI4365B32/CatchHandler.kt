/*
 * Classifies a failed request and settles its promise; an instance is passed as the catch callback
 * and receives whatever the request rejected with. A null or non-object error rejects with a
 * generic UTSError. Otherwise the error is round-tripped through JSON into a UTSJSONObject, and
 * its statusCode picks one of four branches: 401 with token refresh allowed, 401 with refresh
 * skipped, 403, or anything else. Only the non-OAuth 401 path hands resolve and reject on to
 * handle401Error, so that request may still resolve. Every other path ends in a rejection.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.JSON
import io.dcloud.uts.console
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.compareTo

internal class CatchHandler(private val skipTokenRefresh: Boolean, private val isOauth2: Boolean, private val reject: (reason: Any?) -> Unit, private val url: String, private val method: String, private val customData: Any?, private val resolve: (value: Any?) -> Unit, private val showInfoToast: Boolean) : (Any?) -> Unit {
    override operator fun invoke(error: Any?) {
        console.error("请求失败:", error)
        var errorMessage: String = "请求失败"
        if (error != null && UTSAndroid.`typeof`(error) == "object") {
            val jsonError = JSON.parse(JSON.stringify(error)) as UTSJSONObject
            // A missing statusCode becomes 0. That value falls through every branch and also skips
            // the code-to-message lookup, so the generic text is kept.
            val statusCode = if (jsonError.get("statusCode") != null) jsonError.get("statusCode") as Number else 0
            // 1.检查是否为401状态码
            if (numberEquals(statusCode, 401) && !this.skipTokenRefresh) {
                if (this.isOauth2) {
                    // oauth2请求：直接使用后端返回的错误信息
                    val responseErrorData = getResponseErrorData(jsonError)
                    // Message precedence is error_description, then errorMessage, and each is used
                    // only when it is a string. For example, {errorMessage:"bad password"} with no
                    // error_description shows "bad password".
                    val topErrorMessage = if (responseErrorData != null) {
                        if (responseErrorData.get("error_description") != null && UTSAndroid.`typeof`(responseErrorData.get("error_description")) == "string") {
                            responseErrorData.get("error_description") as String
                        } else if (responseErrorData.get("errorMessage") != null && UTSAndroid.`typeof`(responseErrorData.get("errorMessage")) == "string") {
                            responseErrorData.get("errorMessage") as String
                        } else {
                            "登录失败"
                        }
                    } else {
                        "登录失败"
                    }
                    showErrorMessage(topErrorMessage)
                    this.reject(jsonError)
                    return
                } else {
                    // Both resolve and reject go along, so settling the caller's promise is left
                    // to handle401Error.
                    handle401Error(this.url, this.method, this.customData, this.resolve, this.reject)
                    return
                }
            } else if (numberEquals(statusCode, 401) && this.skipTokenRefresh) {
                // refresh_token已过期
                console.error("refresh_token已过期，需要重新登录")
                showErrorMessage("登录已过期，请重新登录")
                // 直接登出
                loginOut()
                this.reject(UTSError("refresh_token已过期"))
                return
            } else if (numberEquals(statusCode, 403)) {
                // The as? cast yields null for a missing or non-string stored path, so the
                // pte-exam test below is skipped rather than throwing.
                val path = getStorageSync("currentPath") as? String
                val responseErrorData = getResponseErrorData(jsonError)
                // 2.检查VIP相关错误
                if (responseErrorData != null && responseErrorData.get("errorMessage") == "Not VIP" || (path != null && path.includes("pte-exam"))) {
                    // 需要VIP权限时直接弹窗提示，不显示错误提示
                    showVIPUpgradeDialog(path)
                    // VIP failures reject with a fixed UTSError rather than the response, and no
                    // error toast is shown next to the dialog.
                    this.reject(UTSError("需要VIP权限"))
                    return
                }
                showErrorMessage("没有访问权限")
                this.reject(jsonError)
                return
            }
            // 3.处理技术性错误
            if (statusCode > 0) {
                // Only positive codes are looked up: 500 gets getErrorMessageByCode(500), while 0
                // keeps the default. The toast is optional, but the rejection with the parsed
                // error always follows.
                errorMessage = getErrorMessageByCode(statusCode)
            }
            // 是否显示错误提示
            if (this.showInfoToast) {
                showErrorMessage(errorMessage)
            }
            this.reject(jsonError)
        } else {
            this.reject(UTSError("请求失败"))
        }
    }
}
