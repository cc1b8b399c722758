/*
 * Maps a failed request to a user-facing outcome and settles the caller's promise. An object error
 * is deep-copied through JSON and then branched on its statusCode. A 401 either reports an OAuth2
 * login failure, defers to handle401Error, or ends the session when token refresh is skipped. A
 * 403 shows a VIP upgrade dialog or a no-permission message. Other codes get a message from
 * getErrorMessageByCode, shown only when showInfoToast is set. Anything that is not an object is
 * rejected with a generic UTSError.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.includes
import io.dcloud.uts.number
import io.dcloud.uts.numberEquals
import io.dcloud.uts.string

class UserPostsErrorHandler (private val skipTokenRefresh: Boolean, private val isOauth2: Boolean, private val reject: (`param`: Any?) -> Unit, private val url: string, private val method: string, private val customData: Any?, private val resolve: (`param`: PageResult__2?) -> Unit, private val showInfoToast: Boolean) : (Any?) -> Unit {
    
    override operator fun invoke(`err`: Any?) {
        
        console.error("请求失败:", err)
        var errorMessage = "请求失败"
        if (err != null && UTSAndroid.`typeof`(err) == "object") {
            // Round-tripping through JSON gives a UTSJSONObject copy, which is read by key below
            // and is what gets passed to reject.
            val errCopy = JSON.parse(JSON.stringify(err)) as UTSJSONObject
            // A missing statusCode becomes 0, which passes every branch below and keeps the
            // message 请求失败.
            val statusCode = if (errCopy["statusCode"] != null) {
                errCopy["statusCode"] as number
            } else {
                0
            }
            // 检查是否为401错误且未跳过token刷新
            if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                if (isOauth2) {
                    var errorData = getResponseErrorData(errCopy)
                    // Prefers error_description, then errorMessage, taking each only if it is a
                    // string; otherwise the message is 登录失败.
                    var errFinalMessage = if (errorData != null) {
                        if (errorData["error_description"] != null && UTSAndroid.`typeof`(errorData["error_description"]) == "string") {
                            errorData["error_description"] as string
                        } else {
                            if (errorData["errorMessage"] != null && UTSAndroid.`typeof`(errorData["errorMessage"]) == "string") {
                                errorData["errorMessage"] as string
                            } else {
                                "登录失败"
                            }
                        }
                    } else {
                        "登录失败"
                    }
                    showErrorMessage(errFinalMessage)
                    reject(errCopy)
                    return
                }
                // 调用401错误处理函数
                handle401Error(url, method, customData, resolve, reject)
                return
            } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                // refresh_token已过期，直接提示重新登录
                console.error("refresh_token已过期，需要重新登录")
                showErrorMessage("登录已过期，请重新登录")
                loginOut()
                reject(UTSError("refresh_token已过期"))
                return
            } else if (numberEquals(statusCode, 403)) {
                var currentPath: String? = null
                val storedPath = uni_getStorageSync("currentPath")
                if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
                    currentPath = storedPath as string
                }
                val errorData = getResponseErrorData(errCopy)
                // 检查是否是VIP权限不足的错误
                if (errorData != null && errorData["errorMessage"] == "Not VIP" || currentPath != null && currentPath.includes("pte-exam")) {
                    // 显示升级到VIP的提示
                    showVIPUpgradeDialog(currentPath)
                    reject(UTSError("需要VIP权限"))
                    return
                }
                errorMessage = "没有访问权限"
                showErrorMessage(errorMessage)
                reject(errCopy)
                return
            }
            // Example: statusCode 500 takes its message from getErrorMessageByCode(500), while 0
            // keeps 请求失败.
            if (statusCode > 0) {
                errorMessage = getErrorMessageByCode(statusCode)
            }
            if (showInfoToast) {
                showErrorMessage(errorMessage)
            }
            reject(errCopy)
            return
        }
        // Null or non-object errors, such as a plain string, end here without any toast.
        reject(UTSError(errorMessage))
    }
}
