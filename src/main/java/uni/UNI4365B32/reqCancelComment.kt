/*
 * Sends a POST with the given CancelPrams to the practice-mark cancel path and suspends until the
 * wrapped promise settles. It reads the user token, maps the i18n locale to a language code and
 * builds request options. Successful responses go to TeacherListResponseHandler with a TypeToken
 * of Any. Failures reach the catch block, which branches on statusCode to token handling, a VIP
 * dialog or a code-specific message.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import java.lang.reflect.Type

public suspend fun reqCancelComment(prams: CancelPrams?): Any? {
    val skipTokenRefresh: Boolean = false
    val showInfoToast: Boolean = false

    // \u521b\u5efa\u5e26\u6709\u6cdb\u578b\u7684 TypeToken \u5bf9\u8c61  
    val type: Type = object : TypeToken<Any>() {
    }.getType()

    val xrq = xRequest()
    val token = userStore.getToken()
    // A null prams sends an empty object. Otherwise stringify followed by parseObject turns the
    // data class into a UTSJSONObject body.
    val jsonData = if (prams != null) {
        (JSON.parseObject(JSON.stringify(prams)) as UTSJSONObject)
    } else {
        _uO()
    }

    // hostUrl is set on the xRequest class rather than on xrq, so every instance shares it.
    xRequest.hostUrl = "https://service.example/"

    // The literal path contains no oauth2, so this is false and a 401 below goes to
    // handle401Error.
    val isOauth2 = "/service-pte/practice-mark/cancel".includes("oauth2")

    // \u83b7\u53d6\u5f53\u524d\u8bed\u8a00\u8bbe\u7f6e
    var currentLocale = "zh"
    val i18n = i18n__1!!
    val value = i18n.global.locale.value
    // Only zh-CN and en-US are mapped; any other locale keeps zh.
    if (value == "zh-CN") currentLocale =
        "zh" else if (value == "en-US") currentLocale = "en"

    return await(UTSPromise<Any?>({ resolve, reject ->

        val options = createRequestOptions(
            "/service-pte/practice-mark/cancel",
            "POST", jsonData, token, isOauth2, currentLocale,
            false,
            false
        )
        xrq.options = options

        // \u53d1\u8d77\u5206\u7c7b\u8bf7\u6c42
        xrq.request().then(TeacherListResponseHandler(reject, resolve, type, showInfoToast))
            .`catch` { error: Any? ->
                console.error("\u8bf7\u6c42\u5931\u8d25:", error)
                var errorMsg = "\u8bf7\u6c42\u5931\u8d25"; // \u9ed8\u8ba4\u9519\u8bef\u4fe1\u606f
                if (error != null && UTSAndroid.`typeof`(error) == "object") {
                    val errorData = JSON.parse(JSON.stringify(error)) as UTSJSONObject
                    // A missing statusCode becomes 0. That matches neither the 401 nor the 403
                    // branch and fails the statusCode > 0 test, so errorMsg keeps its default.
                    val statusCode = (errorData["statusCode"] ?: 0) as Number
                    if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                        // \u5224\u65ad\u662f\u5426\u662fOAuth2认证错误
                        if (isOauth2) {
                            // OAuth2认证错误，直接处理，不尝试refresh token
                            val errorResponse = getResponseErrorData(errorData)
                            // Prefers error_description, then errorMessage, taking each only when
                            // it is a string, and falls back to a fixed login-failure text.
                            val errorMsg = if (errorResponse != null) {
                                errorResponse!!["error_description"] as? String
                                    ?: errorResponse!!["errorMessage"] as? String ?: "登录失败"
                            } else {
                                "登录失败"
                            }

                            // 使用统一的错误信息显示函数
                            showErrorMessage(errorMsg)
                            reject(errorData)
                            return@`catch`
                        } else {
                            // 统一的401错误处理和重试逻辑
                            handle401Error(
                                "/service-pte/practice-mark/cancel",
                                "POST",
                                prams,
                                resolve,
                                reject
                            )
                            // Neither resolve nor reject is called here, because handle401Error
                            // was given both callbacks along with the original prams.
                            return@`catch`
                        }
                    } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                        // 如果是已经尝试过refresh的请求返回401，提示重新登录
                        console.error("refresh_token已过期，需要重新登录")
                        showErrorMessage("登录已过期，请重新登录")
                        loginOut()
                        reject(UTSError("refresh_token已过期"))
                        return@`catch`
                    } else if (numberEquals(statusCode, 403)) {
                        // \u67093\u79cd\u53ef\u80fd:1权限 2VIP 3vip\u6a21\u5757\u4e0e\u8fdb\u5165\u7684\u9875\u9762\u76f8\u540c
                        val path = getStorageSync("currentPath")
                        val currentPath = path as? String;
                        val responseData = getResponseErrorData(errorData)
                        // The VIP dialog is shown when the server's errorMessage is exactly Not
                        // VIP, or when the stored currentPath contains pte-exam. Any other 403
                        // gets a plain permission message.
                        if ((responseData != null && responseData!!["errorMessage"] == "Not VIP") || (currentPath != null && currentPath!!.includes(
                                "pte-exam"
                            ))
                        ) {
                            showVIPUpgradeDialog(currentPath)
                            reject(UTSError("\u9700\u8981VIP\u6743\u9650"))
                            return@`catch`
                        } else {
                            showErrorMessage("没有访问权限")
                            reject(errorData)
                            return@`catch`
                        }

                    }
                    // Every 401 and 403 branch returns above, so only other codes reach this
                    // lookup; for example, a 500 uses getErrorMessageByCode(500).
                    if (statusCode > 0) {
                        errorMsg = getErrorMessageByCode(statusCode)
                    }
                    // 使用统一的错误信息显示函数

                    if (showInfoToast) {
                        showErrorMessage(errorMsg)
                    }

                    reject(errorData)
                    return@`catch`
                }
                // Reached only when error is null or not an object.
                reject(UTSError("\u8bf7\u6c42\u5931\u8d25"))

            }
    }))
}
