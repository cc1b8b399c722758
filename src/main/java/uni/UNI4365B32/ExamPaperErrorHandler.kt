/*
 * Rejects a failed request after deciding, from the status code, what the user sees. The payload
 * is rebuilt as a JSON object so its fields can be read by key. A 401 shows the server's login
 * message, hands off to handle401Error, or logs the user out. A 403 leads to the VIP dialog or a
 * no-access message, and other codes get a mapped message.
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

class ExamPaperErrorHandler(private val skipTokenRefresh: Boolean, private val isOauth2: Boolean, private val reject: (reason: Any?) -> Unit, private val url: String, private val method: String, private val customData: Any?, private val resolve: (result: Any?) -> Unit, private val showInfoToast: Boolean): (Any?) -> Unit {
    override fun invoke(res: Any?): Unit {
        console.error("请求失败:", res);
        // Anything that is null or not an object cannot be inspected, so it is rejected with a
        // plain error.
        val reqObj = if (res != null && UTSAndroid.`typeof`(res) == "object") JSON.parse(JSON.stringify(res)) as UTSJSONObject else null;
        if (reqObj == null) {
            reject(UTSError("请求失败"))
        } else {
            // A missing code becomes 0, which reaches the last branch and keeps the default
            // message.
            val statusCode = if (reqObj["statusCode"] != null) reqObj["statusCode"] as Number else 0;
            if (numberEquals(statusCode, 401) && skipTokenRefresh == false) {
                if (isOauth2) {
                    val errorData = getResponseErrorData(reqObj);
                    val errorMsg = if (errorData != null) {
                        if (errorData!!["error_description"] != null && UTSAndroid.`typeof`(errorData!!["error_description"]) == "string") {
                            errorData!!["error_description"] as String
                        } else if (errorData!!["errorMessage"] != null && UTSAndroid.`typeof`(errorData!!["errorMessage"]) == "string") {
                            errorData!!["errorMessage"] as String
                        } else "登录失败"
                    } else "登录失败";
                    showErrorMessage(errorMsg)
                    reject(reqObj)
                } else {
                    // There is no reject here: settling the promise is left to handle401Error,
                    // which gets the original url, method, data and both callbacks.
                    handle401Error(url, method, customData, resolve, reject)
                }
            } else if (numberEquals(statusCode, 401) && skipTokenRefresh == true) {
                console.error("refresh_token已过期，需要重新登录");
                showErrorMessage("登录已过期，请重新登录")
                // This branch is reached only when skipTokenRefresh is true, so a 401 means the
                // session cannot be renewed and the user is logged out.
                loginOut()
                reject(UTSError("refresh_token已过期"))
            } else if (numberEquals(statusCode, 403)) {
                val currentPath = getStorageSync("currentPath") as? String;
                val errorData = getResponseErrorData(reqObj);
                var isPteQuestion = currentPath != null && currentPath!!.includes("pte-exam");
                // && binds before ||, so a stored path containing pte-exam opens the dialog
                // whatever the error data says.
                if (errorData != null && errorData!!["errorMessage"] == "Not VIP" || isPteQuestion) {
                    showVIPUpgradeDialog(currentPath)
                    reject(UTSError("需要VIP权限"))
                } else {
                    showErrorMessage("没有访问权限");
                    reject(reqObj)
                }
            } else {
                var errMsg = "请求失败";
                if (statusCode.compareTo(0) > 0) {
                    errMsg = getErrorMessageByCode(statusCode)
                }
                // 只有当 showInfoToast 为 true 时才显示错误提示
                if (showInfoToast) {
                    showErrorMessage(errMsg)
                }
                reject(reqObj)
            }
        }
    }
}
