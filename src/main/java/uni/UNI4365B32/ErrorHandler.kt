/*
 * Handles a failed request from the catch side of xRequest and turns the error into a user
 * message, side actions and a rejection. The error is copied into a UTSJSONObject by a JSON round
 * trip, and its statusCode is read with 0 as the default. A 401 then reports an OAuth2 login
 * failure, hands off to handle401Error, or, when token refresh is skipped, logs out. A 403 opens
 * the VIP dialog or shows a permission message, and any other status is mapped to a message. Every
 * path ends by calling reject except the handle401Error hand-off, which receives resolve and
 * reject itself.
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

class ErrorHandler(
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
     * A null or non-object error skips every branch and falls through to the generic rejection at
     * the end.
     */
    override fun invoke(error: Any?) {
            console.error("请求失败:", error);
            var errorMessage: String = "请求失败";
            if (error != null && UTSAndroid.`typeof`(error) == "object") {
                // Round-tripping through JSON turns whatever object arrived into a UTSJSONObject,
                // so its fields can be read by key.
                var errorObj = JSON.parse(JSON.stringify(error)) as UTSJSONObject;
                val statusCodeValue = errorObj.get("statusCode");
                // A missing statusCode becomes 0, which later fails the > 0 test and keeps the
                // default message.
                var statusCode: Number = if (statusCodeValue != null) {
                    statusCodeValue as Number
                }
                 else {
                    0
                };
                if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                    if (this.isOauth2) {
                        var errorData = getResponseErrorData(errorObj);
                        // Prefers error_description, then errorMessage, each only when it is a
                        // string, and otherwise uses the fixed login-failure text.
                        var errorDescription = if (errorData != null && errorData.get("error_description") != null && UTSAndroid.`typeof`(errorData.get("error_description")) == "string") {
                            errorData.get("error_description") as String
                        }
                         else if (errorData != null && errorData.get("errorMessage") != null && UTSAndroid.`typeof`(errorData.get("errorMessage")) == "string") {
                            errorData.get("errorMessage") as String
                        }
                         else {
                            "登录失败"
                        };
                        showErrorMessage(errorDescription);
                        this.reject(errorObj);
                        return;
                    }
                     else {
                        // Passes the original url, method, customData and both callbacks on, and
                        // does not call reject on this path.
                        handle401Error(this.url, this.method, this.customData, this.resolve, this.reject);
                        return;
                    }
                }
                 else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                    console.error("refresh_token已过期，需要重新登录");
                    showErrorMessage("登录已过期，请重新登录");
                    loginOut();
                    this.reject(UTSError("refresh_token已过期"));
                    return;
                }
                 else if (numberEquals(statusCode, 403)) {
                    val storedPath = getStorageSync("currentPath");
                    var currentPath = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
                        storedPath as String
                    }
                     else {
                        null
                    };
                    var errorData = getResponseErrorData(errorObj);
                    // && binds tighter than ||, so this is a VIP error when errorMessage equals
                    // Not VIP, or when the stored path contains pte-exam. Any currentPath
                    // containing pte-exam opens the dialog even without a Not VIP body.
                    var isVipError = errorData != null && errorData.get("errorMessage") == "Not VIP" || currentPath != null && (currentPath as String).includes("pte-exam");
                    if (isVipError) {
                        showVIPUpgradeDialog(currentPath);
                        this.reject(UTSError("需要VIP权限"));
                        return;
                    }
                     else {
                        showErrorMessage("没有访问权限");
                        this.reject(errorObj);
                        return;
                    }
                }
                 else {
                    // For example, 500 takes its message from getErrorMessageByCode(500), while 0
                    // keeps the default. Only this branch honours showInfoToast.
                    if (statusCode > 0) {
                        errorMessage = getErrorMessageByCode(statusCode);
                    }
                    if (this.showInfoToast) {
                        showErrorMessage(errorMessage);
                    }
                    this.reject(errorObj);
                    return;
                }
            }
            this.reject(UTSError("请求失败"));
        }
}
