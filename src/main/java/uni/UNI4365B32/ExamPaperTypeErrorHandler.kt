/*
 * Handles a failed exam-paper type request by reading the error's HTTP status and settling the
 * surrounding promise through the reject or resolve callbacks it was built with. A 401 logs the
 * user out when token refresh is skipped, shows a message from the response body for OAuth2 URLs,
 * and otherwise passes the original url, method, data and both callbacks to handle401Error. A 403
 * opens a VIP upgrade dialog or shows a no-access message. Other statuses are mapped to a message
 * by getErrorMessageByCode, which is shown only when showInfoToast is set.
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

class ExamPaperTypeErrorHandler (val skipTokenRefresh: Boolean, val isOauth2: Boolean, val reject: (data: Any?) -> Unit, val url: String, val method: String, val customData: Any?, val resolve: (data: Any?) -> Unit, val showInfoToast: Boolean): (Any?) -> Unit {
    override fun invoke(err: Any?) {
        console.error("请求失败:", err)
        
        var errMsg = "请求失败"
        
        if (err != null && UTSAndroid.`typeof`(err) == "object") {
            // Round-tripping through JSON turns the error into a UTSJSONObject so its fields can
            // be read by key; a missing statusCode becomes 0.
            val errResult = JSON.parse(JSON.stringify(err)) as UTSJSONObject
            val httpStatus = errResult["statusCode"] as Number? ?: 0
            
            if (numberEquals(httpStatus, 401)) {
                if (skipTokenRefresh) {
                    console.error("refresh_token已过期，需要重新登录")
                    showErrorMessage("登录已过期，请重新登录")
                    loginOut()
                    reject(UTSError("refresh_token已过期"))
                } else {
                    if (isOauth2) {
                        val errorData = getResponseErrorData(errResult)
                        var ErrorMessage = "登录失败"
                        if (errorData != null) {
                            val errMsg1 = errorData["error_description"]
                            // error_description is preferred over errorMessage, and a non-string
                            // value in either field keeps the default message.
                            if (errMsg1 != null && UTSAndroid.`typeof`(errMsg1) == "string") {
                                ErrorMessage = errMsg1 as String
                            } else {
                                val erretMsg = errorData["errorMessage"]
                                if (erretMsg != null && UTSAndroid.`typeof`(erretMsg) == "string") {
                                    ErrorMessage = erretMsg as String
                                }
                            }
                        }
                        showErrorMessage(ErrorMessage)
                        reject(errResult)
                    } else {
                        // handle401Error receives both callbacks, so it, not this handler, decides
                        // how the promise settles.
                        handle401Error(url, method, customData, resolve, reject)
                    }
                }
                return
            }

            if (numberEquals(httpStatus, 403)) {
                val currentPath = getStorageSync("currentPath")
                val pathStr = if (currentPath != null && UTSAndroid.`typeof`(currentPath) == "string") currentPath as String else null
                val errorData = getResponseErrorData(errResult)
                val isNotVipError = errorData != null && errorData["errorMessage"] == "Not VIP"
                // Either a "Not VIP" errorMessage or a stored currentPath containing "pte-exam"
                // counts as a VIP case, so any 403 on such a page opens the dialog.
                val isProgressivePage = pathStr != null && pathStr.includes("pte-exam")
                
                if (isNotVipError || isProgressivePage) {
                    showVIPUpgradeDialog(pathStr)
                    reject(UTSError("需要VIP权限"))
                } else {
                    showErrorMessage("没有访问权限")
                    reject(errResult)
                }
                return
            }
            
            // A status of 0 means the error had no statusCode, so the generic message is kept.
            if (httpStatus > 0) {
                errMsg = getErrorMessageByCode(httpStatus)
            }
            
            if (showInfoToast) {
                showErrorMessage(errMsg)
            }
            reject(errResult)
        } else {
            // Non-object errors, including null, are rejected with a new UTSError rather than the
            // original value.
            reject(UTSError("请求失败"))
        }
    }
}
