/*
 * Handles a failed wordbook request by sorting the error on its HTTP status and settling the outer
 * promise. ReqWordbookDetailInvoker passes this handler to catch, together with the same resolve
 * and reject that the success handler gets. For a 401 that may be refreshed, both callbacks go to
 * handle401Error, which settles the promise instead. Every other path ends in one call to reject,
 * followed by a return.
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

class ReqWordbookDetailFailure (private val skipTokenRefresh: Boolean, private val isOauth2: Boolean, private val reject: (reason: Any?) -> Unit, private val url: String, private val method: String, private val customData: Any?, private val resolve: (value: Any?) -> Unit, private val showInfoToast: Boolean) : (Any?) -> Unit {
    override fun invoke(err: Any?) {
        console.error("请求失败:", err);
        var errorMessage: String = "请求失败";
        if (err != null && UTSAndroid.`typeof`(err) == "object") {
            // Round-tripping err through JSON lets its fields be read as a UTSJSONObject whatever
            // its runtime type; a missing statusCode becomes 0.
            var errObj: UTSJSONObject = JSON.parse(JSON.stringify(err)) as UTSJSONObject;
            var statusCode: Number = errObj["statusCode"] as Number? ?: 0;
            if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                // oauth2 登录接口 401 不触发 refresh_token 刷新
                if (isOauth2) {
                    var errorData: UTSJSONObject? = getResponseErrorData(errObj);
                    var errMsg: String
                    if (errorData != null) {
                        val errorDescription = errorData["error_description"]
                        if (errorDescription != null && UTSAndroid.`typeof`(errorDescription) == "string") {
                            errMsg = errorDescription as String
                        } else {
                            val errorDataMessage = errorData["errorMessage"]
                            errMsg = if (errorDataMessage != null && UTSAndroid.`typeof`(errorDataMessage) == "string") errorDataMessage as String else "登录失败"
                        }
                    } else {
                        errMsg = "登录失败"
                    }
                    showErrorMessage(errMsg);
                    reject(errObj);
                    return;
                }
                // handle401Error receives the url, method, customData and both callbacks, so it
                // can settle the original promise itself.
                handle401Error(url, method, customData, resolve, reject);
                return;
            }
            // refresh_token 也过期
            if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                console.error("refresh_token已过期，需要重新登录");
                showErrorMessage("登录已过期，请重新登录");
                loginOut.invoke();
                reject(UTSError("refresh_token已过期"));
                return;
            }
            if (numberEquals(statusCode, 403)) {
                val storedPath = getStorageSync("currentPath");
                var currentPath: String? = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null;
                var errorData: UTSJSONObject? = getResponseErrorData(errObj);
                // && binds tighter than ||, so the dialog opens either when the server says "Not
                // VIP" or when the stored path contains "pte-exam", whatever the message.
                if (errorData != null && errorData["errorMessage"] == "Not VIP" || (currentPath != null && currentPath.includes("pte-exam"))) {
                    showVIPUpgradeDialog(currentPath);
                    reject(UTSError("需要VIP权限"));
                    return;
                }
                // 显示错误提示
                showErrorMessage("没有访问权限");
                reject(errObj);
                return;
            }
            // A status of 0, meaning none was present, keeps the generic text. Whether or not a
            // toast is shown, the error object is still rejected.
            if (statusCode > 0) {
                errorMessage = getErrorMessageByCode(statusCode);
            }
            if (showInfoToast) {
                showErrorMessage(errorMessage);
            }
            reject(errObj);
        } else {
            // A null or non-object error is rejected with a generic UTSError and no toast.
            reject(UTSError(errorMessage));
        }
    }
}
