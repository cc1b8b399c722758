/*
 * Handles a failed request: the error is copied into a UTSJSONObject through a JSON round trip,
 * its statusCode is read, and the caller's promise is settled. Status checks run in a fixed order:
 * 401 without skipTokenRefresh, then 401 with it, then 403, then any other code. The constructor
 * keeps the request's url, method and customData together with both promise callbacks, so that a
 * non-OAuth2 401 can pass the original request on to handle401Error.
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

internal class DeletePostErrorHandler(private val skipTokenRefresh: Boolean, private val isOauth2: Boolean, private val reject: ((Any?) -> Unit), private val url: String, private val method: String, private val customData: Any?, private val resolve: ((Any?) -> Unit), private val showInfoToast: Boolean): Function1<Any?, Unit> {
    override fun invoke(err: Any?) {
        console.error("请求失败:", err);
        var errorMsg: String = "请求失败";
        // 检查错误是否存在且是对象类型
        if ((err != null && UTSAndroid.`typeof`(err) == "object")) {
            // 序列化后重新解析为UTSJSONObject
            val errObj: UTSJSONObject = (JSON.parse(JSON.stringify(err)) as UTSJSONObject);
            // 缺少状态码时按0处理
            val statusCode: Number = (errObj.get("statusCode") ?: 0) as Number;
            // 检查401未授权错误
            if (numberEquals(statusCode, 401) && !(skipTokenRefresh == true)) {
                // 区分OAuth2和xrq接口
                if (isOauth2) {
                    // For OAuth2 URLs a 401 is not retried. The message uses a string
                    // error_description first, then a string errorMessage, and otherwise keeps
                    // this default.
                    var errorDescription: String = "登录失败";
                    // 尝试提取OAuth2错误描述
                    val oauthErrorData = getResponseErrorData(errObj);
                    if (oauthErrorData != null) {
                        val desc = oauthErrorData.get("error_description");
                        if (desc != null && UTSAndroid.`typeof`(desc) == "string") {
                            errorDescription = desc as String;
                        } else {
                            val msg = oauthErrorData.get("errorMessage");
                            if (msg != null && UTSAndroid.`typeof`(msg) == "string") {
                                errorDescription = msg as String;
                            }
                        }
                    }
                    showErrorMessage(errorDescription);
                    reject(errObj);
                    return;
                } else {
                    // The url, method, customData, resolve and reject are all handed on, so
                    // handle401Error settles the promise in this case rather than this handler.
                    handle401Error(url, method, customData, resolve, reject = reject);
                    return;
                }
            }
            // 检查401错误且跳过token刷新（说明refresh_token也过期了）
            if (numberEquals(statusCode, 401) && skipTokenRefresh == true) {
                console.error("refresh_token已过期，需要重新登录");
                showErrorMessage("登录已过期，请重新登录");
                loginOut();
                reject(UTSError("refresh_token已过期"));
                return;
            }
            // 检查403禁止访问错误
            if (numberEquals(statusCode, 403)) {
                val currentPath = getStorageSync("currentPath");
                // Only a string stored under currentPath is used. Any other value becomes null,
                // which turns off the path test below.
                val pathStr: String? = (if ((currentPath != null && UTSAndroid.`typeof`(currentPath) == "string")) {
                    currentPath as String;
                } else {
                    null as String?;
                });
                // 使用专用方法提取errorMessage
                val errorData = getResponseErrorData(errObj);
                // Example: a 403 whose errorMessage is Not VIP, or a 403 while the stored path
                // contains pte-exam, shows the VIP dialog and rejects with a UTSError. Any other
                // 403 rejects with errObj.
                if ((errorData != null && errorData.get("errorMessage") == "Not VIP") || (pathStr != null && pathStr.includes("pte-exam"))) {
                    showVIPUpgradeDialog(pathStr);
                    reject(UTSError("需要VIP权限"));
                    return;
                } else {
                    showErrorMessage("没有访问权限");
                    reject(errObj);
                    return;
                }
            }
            // 根据不同错误码显示对应消息
            if (statusCode > 0) {
                // Example: a 500 with showInfoToast true shows the getErrorMessageByCode(500)
                // text. With showInfoToast false nothing is shown, but errObj is still rejected.
                errorMsg = getErrorMessageByCode(statusCode);
            }
            if (showInfoToast == true) {
                showErrorMessage(errorMsg);
            }
            reject(errObj);
        } else {
            // A null or non-object error has no status to inspect, so it is rejected with a plain
            // UTSError and no message is shown.
            reject(UTSError("请求失败"));
        }
    }
}
