/*
 * Settles a failed request by reading the HTTP status from the error and choosing a path. A 401
 * either shows an OAuth2 login message or goes to handle401Error, and a 401 with skipTokenRefresh
 * logs out. A 403 shows a VIP dialog or a no-access message, and other codes are mapped to a
 * message. Every path except the handle401Error one calls reject and returns.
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

class ReqPracticeTypeCountRejectHandler(private val skipTokenRefresh: Boolean, private val isOauth2: Boolean, private val reject: (reason: Any?) -> Unit, private val url: String, private val method: String, private val customData: Any?, private val resolve: (value: Any?) -> Unit, private val showInfoToast: Boolean): (Any?) -> Unit {
    override fun invoke(err: Any?) {
        console.error("请求失败:", err);
        var errorMessage = "请求失败";
        // A null or non-object error carries no status, so it is rejected with a generic UTSError
        // and no message is shown.
        if (err == null || UTSAndroid.`typeof`(err) != "object") {
            // 如果不是对象，直接返回错误
            reject(UTSError("请求失败"));
            return;
        }
        
        var errorData = JSON.parse(JSON.stringify(err));
        var errData = errorData as UTSJSONObject;
        // A missing statusCode leaves 0, which skips every branch below and keeps the generic
        // message.
        var statusCode: Number = 0;
        if (errData.get("statusCode") != null) {
            statusCode = (errData.get("statusCode") as Number);
        }
        
        // 根据状态码获取错误消息
        if (numberEquals(statusCode, 401) && skipTokenRefresh != true) {
            // 401 且未跳过 token 刷新
            // 如果是OAuth2登录，不需要刷新token，直接显示错误
            if (isOauth2) {
                // OAuth2登录失败，直接显示错误消息
                var errorMsg = "登录失败";
                var responseErrorData = getResponseErrorData(errData as Any);
                if (responseErrorData != null) {
                    // error_description wins over errorMessage, and each is used only if it is a
                    // string; otherwise the default login-failed text is shown.
                    if ((responseErrorData as UTSJSONObject?)?.get("error_description") != null && UTSAndroid.`typeof`((responseErrorData as UTSJSONObject?)?.get("error_description")) == "string") {
                        errorMsg = ((responseErrorData as UTSJSONObject?)?.get("error_description") as String);
                    } else if ((responseErrorData as UTSJSONObject?)?.get("errorMessage") != null && UTSAndroid.`typeof`((responseErrorData as UTSJSONObject?)?.get("errorMessage")) == "string") {
                        errorMsg = ((responseErrorData as UTSJSONObject?)?.get("errorMessage") as String);
                    }
                }
                showErrorMessage(errorMsg);
                reject(errData);
            } else {
                // 普通请求，交给 handle401Error 处理
                handle401Error(url, method, customData, resolve, reject);
            }
            return;
        } else if (numberEquals(statusCode, 401) && skipTokenRefresh == true) {
            // refresh_token已过期，需要重新登录
            console.error("refresh_token已过期，需要重新登录");
            
            // 直接显示错误消息并退出登录
            showErrorMessage("登录已过期，请重新登录");
            // loginOut runs before the rejection, and the message is shown whatever showInfoToast
            // is.
            loginOut();
            reject(UTSError("refresh_token已过期"));
            return;
        } else if (numberEquals(statusCode, 403)) {
            // 403 错误：检查是否是 VIP 相关问题
            var storedPath = getStorageSync("currentPath");
            var currentPath: String? = null;
            if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
                currentPath = storedPath as String;
            }
            
            // 检查是否是 VIP 相关（从响应数据中获取错误信息或检查当前路径）
            var responseErrorData = getResponseErrorData(errData as Any);
            
            // 如果当前路径包含 pte-exam，或者错误消息等于 "Not VIP"，则显示 VIP 升级提示
            if ((responseErrorData != null && (responseErrorData as UTSJSONObject?)?.get("errorMessage") == "Not VIP") || (currentPath != null && (currentPath as String).includes("pte-exam"))) {
                // 显示 VIP 升级提示（当用户在 pte-exam 页面或请求是 VIP 相关时）
                showVIPUpgradeDialog(currentPath);
                // 以 VIP 权限错误拒绝
                reject(UTSError("需要VIP权限"));
                return;
            } else {
                // 普通权限错误，显示错误提示
                showErrorMessage("没有访问权限");
                reject(errData);
                return;
            }
        } else if (statusCode.compareTo(0) > 0) {
            errorMessage = getErrorMessageByCode(statusCode);
            // 401已经在上面处理过了，这里不需要再处理
        }
        
        // 根据标识显示错误提示
        if (showInfoToast) {
            showErrorMessage(errorMessage);
        }
        reject(errData);
    }
}
