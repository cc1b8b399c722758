/*
 * Rejection handler for the favorites-delete request: it reads the HTTP status from the failure
 * and picks one outcome per status. Each outcome ends in a single reject, or in handing resolve
 * and reject to handle401Error. A 401 either reports an OAuth login error, goes to handle401Error,
 * or logs out when token refresh is skipped. A 403 separates VIP-gated access from plain denial.
 * Any other status maps to a message that is shown only when showInfoToast is set.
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

internal class DeleteFavoritesErrorHandler(private val skipTokenRefresh: Boolean, private val isOauth2: Boolean, private val reject: (reason: Any?) -> Unit, private val url: String, private val method: String, private val customData: Any?, private val resolve: (value: Any?) -> Unit, private val showInfoToast: Boolean): (Any?) -> Unit {
    override fun invoke(err: Any?) {
        console.error("请求失败:", err);
        var errMsg = "请求失败";
        if (err != null && UTSAndroid.`typeof`(err) == "object") {
            // Round-trips through JSON so fields can be read by key; a missing statusCode becomes
            // 0.
            val error = JSON.parse(JSON.stringify(err)) as UTSJSONObject;
            val status = if (error["statusCode"] != null) {
                error["statusCode"] as Number;
            } else {
                0;
            };
            // Without skipTokenRefresh, a non-OAuth 401 passes url, method, customData and both
            // callbacks to handle401Error, leaving the settling to it.
            if (numberEquals(status, 401) && !skipTokenRefresh) {
                if (isOauth2) {
                    val respData: UTSJSONObject? = getResponseErrorData(error);
                    var errMsg: String;
                    // Message preference is error_description, then errorMessage, each only if it
                    // is a string, else a fixed login-failure text.
                    if (respData != null) {
                        val tmpRespData_error_description = respData!!.get("error_description");
                        var _errMsg: String? = null;
                        if (tmpRespData_error_description != null && UTSAndroid.`typeof`(tmpRespData_error_description) == "string") {
                            _errMsg = respData!!.get("error_description") as String;
                        }
                         else {
                            val tmpRespData_errorMessage = respData!!.get("errorMessage");
                            if (tmpRespData_errorMessage != null && UTSAndroid.`typeof`(tmpRespData_errorMessage) == "string") {
                                _errMsg = respData!!.get("errorMessage") as String;
                            }
                             else {
                                _errMsg = "登录失败";
                            }
                        }
                        errMsg = _errMsg;
                    }
                     else {
                        errMsg = "登录失败";
                    }
                    showErrorMessage(errMsg);
                    reject(error);
                    return;
                }
                handle401Error(url, method, customData, resolve, reject);
                return;
            }
            if (numberEquals(status, 401) && skipTokenRefresh) {
                console.error("refresh_token已过期，需要重新登录");
                showErrorMessage("登录已过期，请重新登录");
                loginOut();
                reject(UTSError("refresh_token已过期"));
                return;
            }
            if (numberEquals(status, 403)) {
                // currentPath is kept only when storage holds a string.
                val tmpCurrentPath = getStorageSync("currentPath");
                var currentPath: String? = null;
                if (tmpCurrentPath != null && UTSAndroid.`typeof`(tmpCurrentPath) == "string") {
                    currentPath = tmpCurrentPath as String;
                }
                val respData = (if (error != null) getResponseErrorData(error) else null);
                // Either an errorMessage of "Not VIP" or a stored path containing pte-exam opens
                // the upgrade dialog instead of the denial toast.
                if ((respData != null && respData!!["errorMessage"] == "Not VIP") || (currentPath != null && currentPath!!.includes("pte-exam"))) {
                    showVIPUpgradeDialog(currentPath);
                    reject(UTSError("需要VIP权限"));
                    return;
                }
                showErrorMessage("没有访问权限");
                reject(error);
                return;
            }
            // Status 0 (no statusCode) keeps the generic message; e.g. statusCode 500 takes
            // getErrorMessageByCode(500).
            if (status > 0) {
                errMsg = getErrorMessageByCode(status);
            }
            if (showInfoToast) {
                showErrorMessage(errMsg);
            }
            reject(error);
            return;
        }
         else {
            // A null or non-object failure is not forwarded; the caller gets a new UTSError
            // instead.
            reject(UTSError("请求失败"));
            return;
        }
    }
}
