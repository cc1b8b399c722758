/*
 * Rejection handler for exam-paper requests: it turns a failure into a user message and settles
 * the promise. Object errors are copied into a UTSJSONObject and branched on statusCode. A 401
 * either shows the OAuth2 login error or hands the request to handle401Error, and a 401 with
 * skipTokenRefresh logs out. A 403 picks a VIP dialog or a permission message, and other codes map
 * to text.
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
import io.dcloud.uts.string

/**
 * 错误处理器
 * 负责HTTP状态码处理、401/403错误处理、错误提示显示
 */
class ExamPaperErrorHandler(
    private val skipTokenRefresh: Boolean,
    private val isOauth2: Boolean,
    private val reject: (err: Any?) -> Unit,
    private val url: String,
    private val method: string,
    private val customData: Any?,
    private val resolve: (value: Any?) -> Unit,
    private val showInfoToast: Boolean,
) : (
    err: Any?
) -> Unit {
    override fun invoke(err: Any?): Unit {
        console.error("请求失败:", err);
        var errorMessage = "请求失败";
        if (err != null && UTSAndroid.`typeof`(err) == "object") {
            // Round-tripping through JSON yields a UTSJSONObject whatever the runtime class of
            // err, so fields can be read by key.
            val errorObj = (JSON.parse(JSON.stringify(err)) as UTSJSONObject);
            // A missing statusCode becomes 0, which skips the 401 and 403 branches and the code
            // lookup, leaving the generic message.
            val statusCode = (errorObj.get("statusCode") ?: 0) as Number;
            if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                // token失效，刷新token后重试
                if (isOauth2) {
                    // For OAuth2 endpoints the message prefers error_description, then
                    // errorMessage, and stays "登录失败" if neither is a string.
                    val error_description = getResponseErrorData(errorObj);
                    var error_msg = "登录失败";
                    if (error_description != null) {
                        val description = error_description.get("error_description");
                        if (description != null && UTSAndroid.`typeof`(description) == "string") {
                            error_msg = description as string;
                        }
                        else {
                            val message = error_description.get("errorMessage");
                            if (message != null && UTSAndroid.`typeof`(message) == "string") {
                                error_msg = message as string;
                            }
                        }
                    }
                    showErrorMessage(error_msg);
                    reject(errorObj);
                }
                else {
                    // Both callbacks are passed on, so that call is responsible for settling this
                    // promise.
                    handle401Error(url, method, customData, resolve, reject);
                }
                return;
            }
            // A 401 with skipTokenRefresh set does not retry, so refresh cannot recurse; the
            // session is ended and the caller rejected.
            if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                // refresh_token也过期了，需要重新登录
                console.error("refresh_token已过期，需要重新登录");
                showErrorMessage("登录已过期，请重新登录");
                loginOut();
                reject(UTSError("refresh_token已过期"));
                return;
            }
            if (numberEquals(statusCode, 403)) {
                // 获取当前路径  用于判断是否是需要VIP权限的页面 提示VIP升级
                val storedPath = getStorageSync("currentPath");
                val currentPath: string? = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as string else null;
                val error_description_1 = getResponseErrorData(errorObj);
                // Either a "Not VIP" errorMessage or a stored path containing "pte-exam" opens the
                // upgrade dialog, so even a plain 403 on such a page shows it.
                if (error_description_1?.get("errorMessage") == "Not VIP" || currentPath?.includes("pte-exam") == true) {
                    // PTE考试模块的 VIP权限提示
                    showVIPUpgradeDialog(currentPath);
                    reject(UTSError("需要VIP权限"));
                }
                else {
                    showErrorMessage("没有访问权限");
                    reject(errorObj);
                }
                return;
            }
            // Only positive codes are looked up: 500 goes to getErrorMessageByCode, while 0 keeps
            // "请求失败".
            if (statusCode.compareTo(0) > 0) {
                errorMessage = getErrorMessageByCode(statusCode);
            }
            if (showInfoToast) {
                showErrorMessage(errorMessage);
            }
            reject(errorObj);
        }
        else {
            // Null or non-object errors carry no status, so only a generic error is rejected.
            reject(UTSError("请求失败"));
        }
    }
}
