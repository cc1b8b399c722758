/*
 * Rejection callback for the recent-practice request that turns a failure into a user message and
 * a promise rejection. A 401 either reports the server's OAuth2 text or goes to handle401Error
 * along with the original url, method, data, resolve and reject. When refresh is skipped, a 401
 * logs the user out instead. A 403 opens the VIP dialog or shows a no-permission message. Other
 * codes map through getErrorMessageByCode and are toasted only when showInfoToast is set.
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

class RecentPracticeErrorHandler(
    private val skipTokenRefresh: Boolean,
    private val isOauth2: Boolean,
    private val reject: (err: Any?)->Unit,
    private val url: String,
    private val method: String,
    private val customData: Any?,
    private val resolve: (value: Any?)->Unit,
    private val showInfoToast: Boolean
) : Function1<Any?, Unit> {
    override fun invoke(err: Any?) {
        console.error("请求失败:", err)
        var errorMessage = "请求失败";
        
        if (err != null && UTSAndroid.`typeof`(err) == "object") {
            // The JSON round trip turns whatever object arrived into a UTSJSONObject so its fields
            // can be read by key.
            val j = JSON.parse(JSON.stringify(err));
            val errorData = j as UTSJSONObject;
            // A missing statusCode becomes 0, which skips every status branch, so the error is
            // rejected with the default message.
            val statusCode = errorData.get("statusCode") as Number? ?: 0;
            
            if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                // oauth2流程的401错误，直接返回错误
                if (isOauth2) {
                    // 提取服务器返回的具体错误信息
                    var errorMessage = "登录失败";
                    val responseErrorData = getResponseErrorData(errorData);
                    if (responseErrorData != null) {
                        // error_description wins over errorMessage, and only string values are
                        // taken; otherwise the generic login-failure text stays.
                        if (responseErrorData.get("error_description") != null && UTSAndroid.`typeof`(responseErrorData.get("error_description")) == "string") {
                            errorMessage = responseErrorData.get("error_description") as String;
                        } else if (responseErrorData.get("errorMessage") != null && UTSAndroid.`typeof`(responseErrorData.get("errorMessage")) == "string") {
                            errorMessage = responseErrorData.get("errorMessage") as String;
                        }
                    }
                    
                    // 显示具体的错误提示给用户
                    showErrorMessage(errorMessage);
                    reject(errorData);
                    return;
                }
                
                // 非oauth2流程的401错误，交由handle401Error处理
                handle401Error(url, method, customData, resolve, reject);
                // Returns without rejecting here, because resolve and reject have already been
                // passed to handle401Error.
                return;
            } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                // refresh_token可能已过期，清除登录状态并提示重新登录
                console.error("refresh_token已过期，需要重新登录");
                // With skipTokenRefresh set, a 401 shows a message, logs out and then rejects, in
                // that order.
                showErrorMessage("登录已过期，请重新登录");
                loginOut();
                reject(UTSError("refresh_token已过期"));
                return;
            } else if (numberEquals(statusCode, 403)) {
                // 403错误处理，区分VIP不足和其他权限问题
                var isVipLimitError = false;
                
                // 检查是否是VIP限制错误
                val data = getResponseErrorData(errorData);
                // The match is on the exact string, so any other wording falls to the
                // no-permission branch unless the path test below matches.
                if (data != null && data.get("errorMessage") == "Not VIP") {
                    isVipLimitError = true;
                }
                
                // 如果是PTE考试路径，也认为是VIP限制错误
                val currentPath = getStorageSync("currentPath") as?String?;
                // A stored currentPath that contains pte-exam marks any 403 as a VIP limit.
                if (currentPath != null && currentPath!!.includes("pte-exam")) {
                    isVipLimitError = true;
                }
                
                if (isVipLimitError) {
                    // VIP权限不足，显示升级对话框
                    showVIPUpgradeDialog(currentPath);
                    reject(UTSError("需要VIP权限"));
                    return;
                } else {
                    // 其他403错误（如无权限访问）
                    showErrorMessage("没有访问权限");
                    // Rejects with the parsed error object, while the VIP case rejects with a
                    // UTSError.
                    reject(errorData);
                    return;
                }
            } else if (statusCode > 0) {
                // Only positive codes other than 401 and 403 get a code-specific message.
                errorMessage = getErrorMessageByCode(statusCode);
            }
            
            // 根据配置决定是否显示错误提示
            if (showInfoToast) {
                showErrorMessage(errorMessage);
            }
            
            reject(errorData);
        } else {
            // Null or non-object errors reject with a UTSError holding the default message, and no
            // toast is shown.
            reject(UTSError(errorMessage));
        }
    }
}
