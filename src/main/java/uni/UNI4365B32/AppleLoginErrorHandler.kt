/*
 * Handles a failed request by sorting the error by HTTP status and settling the caller's promise
 * through the given reject, or by passing resolve and reject on to handle401Error. The error is
 * first turned into a UTSJSONObject; its statusCode then picks a path. A 401 becomes a token
 * refresh and retry, an OAuth2 login failure, or a logout. A 403 opens the VIP upgrade dialog or
 * reports no access, and other codes map to a message. Only the final generic path checks
 * showInfoToast before showing a toast.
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

class AppleLoginErrorHandler(private val skipTokenRefresh: Boolean, private val isOauth2: Boolean, private val reject: (reason: Any?) -> Unit, private val url: String, private val method: String, private val customData: Any?, private val resolve: (value: Any?) -> Unit, private val showInfoToast: Boolean) : Function1<Any?, Unit> {
    override fun invoke(error: Any?) {
        console.error("请求失败:", error);
        var parsedError: UTSJSONObject? = null;
        var errorMessage = "请求失败";
        // A null or non-object error skips every status branch and is rejected with a plain
        // UTSError, with no toast.
        if (error != null && UTSAndroid.`typeof`(error) == "object") {
            // The stringify and parse round trip yields a UTSJSONObject, so fields can be read by
            // key whatever the error's runtime class.
            parsedError = JSON.parse(JSON.stringify(error)) as UTSJSONObject;
            // A missing statusCode becomes 0. That misses every branch below and keeps the default
            // message, so the error is rejected with "请求失败".
            val statusCode: Number = if (parsedError.get("statusCode") != null) (parsedError.get("statusCode") as Number) else 0;
            // Requests flagged skipTokenRefresh never reach handle401Error. In that case the 401
            // logs the user out (next branch) rather than starting another refresh.
            if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                if (isOauth2) {
                    val responseErrorData = getResponseErrorData(parsedError);
                    // The message prefers error_description, then errorMessage, each used only
                    // when it is a string. Otherwise it falls back to "登录失败".
                    errorMessage = if (responseErrorData?.get("error_description") != null && UTSAndroid.`typeof`(responseErrorData?.get("error_description")) == "string") (responseErrorData?.get("error_description") as String) else if (responseErrorData?.get("errorMessage") != null && UTSAndroid.`typeof`(responseErrorData?.get("errorMessage")) == "string") (responseErrorData?.get("errorMessage") as String) else "登录失败";
                    showErrorMessage(errorMessage);
                    reject(parsedError);
                    return;
                }
    
                handle401Error(url, method, customData, resolve, reject);
                return;
            } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                console.error("refresh_token已过期，需要重新登录");
                showErrorMessage("登录已过期，请重新登录");
                loginOut();
                reject(UTSError("refresh_token已过期"));
                return;
            } else if (numberEquals(statusCode, 403)) {
                val storedPath = getStorageSync("currentPath");
                val currentPath = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") (storedPath as String) else null;
                // The dialog opens when the server says "Not VIP" or the stored currentPath
                // contains "pte-exam". A non-string stored path counts as null.
                if ((getResponseErrorData(parsedError)?.get("errorMessage") == "Not VIP" || currentPath != null && currentPath.includes("pte-exam"))) {
                    showVIPUpgradeDialog(currentPath);
                    reject(UTSError("需要VIP权限"));
                    return;
                }
    
                showErrorMessage("没有访问权限");
                reject(parsedError);
                return;
            } else if (statusCode > 0) {
                // Example: statusCode 500 takes this branch and gets its message from
                // getErrorMessageByCode(500).
                errorMessage = getErrorMessageByCode(statusCode);
            }
            if (showInfoToast) {
                showErrorMessage(errorMessage);
            }
            reject(parsedError);
        } else {
            reject(UTSError("请求失败"));
        }
    }
}
