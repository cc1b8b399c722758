/*
 * Error callback for the question-save request that logs the failure and sorts it by HTTP status
 * code. It settles the caller's promise through reject, or passes url, method, customData, resolve
 * and reject on to handle401Error when a 401 may be retried after a token refresh. The branches
 * run in a fixed order: 401 with refresh, 401 without refresh, 403, then any other positive code.
 * Non-object errors skip all of them.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts.compareTo
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals

class QuestionSaveErrorHandler (private val skipTokenRefresh: Boolean, private val isOauth2: Boolean, private val reject: (value: Any?) -> Unit, private val url: String, private val method: String, private val customData: Any?, private val resolve: (value: Any?) -> Unit, private val showInfoToast: Boolean) : ((Any?) -> Unit) {
    override fun invoke(error: Any?) {
        console.error("请求失败:", error);
        var errorMsg = "请求失败";
        if (error != null && UTSAndroid.`typeof`(error) == "object") {
            // Round-trips the error through JSON so it can be read by key as a UTSJSONObject,
            // whatever its runtime class.
            val errorObj = JSON.parse(JSON.stringify(error)) as UTSJSONObject
            // A missing statusCode becomes 0, which matches no branch below and leaves the message
            // as "请求失败". For example, an error holding only errMsg gives 0, and it is toasted only
            // if showInfoToast is set.
            val statusCode = if (errorObj["statusCode"] != null) errorObj["statusCode"] as Number else 0;
            if ((statusCode).numberEquals(401) && !skipTokenRefresh) {
                // 如果是 OAuth2 请求，直接处理错误，不进行 token 刷新
                if (isOauth2) {
                    var errorDetail = getResponseErrorData(errorObj)
                    var _errorMsg = "登录失败";
                    if (errorDetail != null) {
                        // Prefers error_description, then errorMessage, and takes each only if it
                        // is a string. For example, {errorMessage:"bad pwd"} gives "bad pwd",
                        // while a numeric error_description falls through to "登录失败".
                        _errorMsg = if (errorDetail["error_description"] != null && UTSAndroid.`typeof`(errorDetail["error_description"]) == "string") errorDetail["error_description"] as String else if (errorDetail["errorMessage"] != null && UTSAndroid.`typeof`(errorDetail["errorMessage"]) == "string") errorDetail["errorMessage"] as String else "登录失败";
                    }
                    showErrorMessage(_errorMsg);
                    reject(errorObj)
                    return
                }
                // 处理 401 错误
                handle401Error(
                    url,
                    method,
                    customData,
                    resolve,
                    reject,
                )
                return;
            }
            // This branch is reached only when skipTokenRefresh is set. It shows its message even
            // when showInfoToast is false, and it rejects with a UTSError rather than the error
            // object.
            if ((statusCode).numberEquals(401) && skipTokenRefresh) {
                // 如果是刷新 token 的请求返回 401，说明 refresh_token 也过期了
                console.error("refresh_token已过期，需要重新登录");
                showErrorMessage("登录已过期，请重新登录");
                // 退出登录
                loginOut();
                reject(UTSError("refresh_token已过期"));
                return;
            }
            // 403：非VIP或位于 pte-exam 页面时提示升级
            if ((statusCode).numberEquals(403)) {
                val storedPath = uni_getStorageSync("currentPath")
                // A stored value that is not a string is treated as no path.
                var path = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null
                var errorDetail = getResponseErrorData(errorObj)
                // 弹出升级对话框
                if (errorDetail != null && errorDetail["errorMessage"] == "Not VIP" || path != null && path.includes("pte-exam")) {
                    showVIPUpgradeDialog(path);
                    reject(UTSError("需要VIP权限"));
                    return;
                } else {
                    showErrorMessage("没有访问权限");
                    reject(errorObj);
                    return;
                }
            }
            // For example, a 500 error replaces the default text with getErrorMessageByCode(500).
            if ((statusCode) > 0) {
                // 根据 statusCode 获取错误提示信息
                errorMsg = getErrorMessageByCode(statusCode);
            }
            if (showInfoToast) {
                showErrorMessage(errorMsg); // 提示错误信息
            }
            // Rejects with the JSON copy, not the original error instance.
            reject(errorObj)
        } else {
            // 错误不是对象时直接拒绝
            reject(UTSError("请求失败"))
        }
    }
}
