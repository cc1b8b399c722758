/*
 * Handles a failed request promise by reading the error's statusCode and settling the caller's
 * promise through the stored reject, or through handle401Error for a 401 that may be refreshed.
 * The executor passes it to catch together with the request's url, method and customData, so the
 * 401 path can hand that context on along with both callbacks. The 401 and 403 branches return
 * early with their own messages. Other statuses fall through to a code-based message, an optional
 * toast and a reject with the parsed error.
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
 * Invoked with whatever the request promise rejected with; a null or non-object error is rejected
 * with a plain "请求失败" UTSError and no toast.
 */
class PostDetailErrorHandler : (error: Any?) -> Unit {
    private val skipTokenRefresh: Boolean
    private val isOauth2: Boolean
    private val reject: (error: Any?) -> Unit
    private val url: String
    private val method: String
    private val customData: Any?
    private val resolve: (result: Any?) -> Unit
    private val showInfoToast: Boolean
    constructor(skipTokenRefresh: Boolean, isOauth2: Boolean, reject: (error: Any?) -> Unit, url: String, method: String, customData: Any?, resolve: (result: Any?) -> Unit, showInfoToast: Boolean) {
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
        console.error("请求失败:", error)
        var errMsg: String = "请求失败"
        if (error != null && UTSAndroid.`typeof`(error) == "object") {
            // Round-trips the error through JSON so its fields can be read by key whatever its
            // concrete type; a missing statusCode becomes 0.
            var err: UTSJSONObject = JSON.parse(JSON.stringify(error)) as UTSJSONObject
            val status : Number = err["statusCode"] as Number? ?: 0;

            if (numberEquals(status, 401) && skipTokenRefresh != true) {
                if (isOauth2) {
                    var errorData = getResponseErrorData(err)
                    var loginErrMsg = "登录失败";
                    if (errorData != null) {
                        // Prefers error_description, then errorMessage, each only when it is a
                        // string; otherwise the default login message stays.
                        if (errorData!!["error_description"] != null && UTSAndroid.`typeof`(errorData["error_description"]) == "string") {
                            loginErrMsg = errorData!!["error_description"] as String;
                        } else if (errorData!!["errorMessage"] != null && UTSAndroid.`typeof`(errorData["errorMessage"]) == "string" ) {
                            loginErrMsg = errorData!!["errorMessage"] as String;
                        }
                    }

                    showErrorMessage(loginErrMsg);
                    reject(err);
                    return;
                }
                // On this path the handler neither rejects nor resolves; settling is left to
                // handle401Error, which receives both callbacks.
                handle401Error(url, method, customData, resolve, reject)
                return;
            }
            // 检查是否是refresh_token过期
            else if (numberEquals(status, 401) && skipTokenRefresh == true) {
                console.error("refresh_token已过期，需要重新登录");
                showErrorMessage("登录已过期，请重新登录");
                loginOut()
                reject(UTSError("refresh_token已过期"));
                return;
            } 
            else if (numberEquals(status, 403)) {
                // 检查响应错误中是否包含 "Not VIP" 错误码
                // 如果是VIP权限不足的错误，显示VIP升级对话框
                var storedPath = getStorageSync("currentPath")
                var currentPath: String? = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null;
                var isExamPath = currentPath != null && currentPath!!.includes("pte-exam");
                var errorData = getResponseErrorData(err)
                // The dialog opens for a "Not VIP" errorMessage or whenever the stored currentPath
                // contains "pte-exam", even if the 403 has another cause; a non-string stored path
                // counts as no path.
                if ((errorData != null && errorData!!["errorMessage"] == "Not VIP") || (isExamPath == true)) {
                    showVIPUpgradeDialog(currentPath);
                    reject(UTSError("需要VIP权限"));
                    return;
                }
                else {
                    errMsg = "没有访问权限"
                    // This 403 toast is shown regardless of showInfoToast.
                    showErrorMessage(errMsg);
                    reject(err);
                    return;
                }
            } else if (status > 0) {
                // A status of 0 keeps the generic "请求失败" text.
                errMsg = getErrorMessageByCode(status)
            }
            if (showInfoToast == true) {
                showErrorMessage(errMsg);
            }
            reject(err);
        } else {
            reject(UTSError("请求失败"));
        }
    }
}
