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
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals

class userApi {
    companion object {
        suspend fun reqWechatLogin(id_token: String): LoginResponse? {
            console.log("/service-base/login/oauth2/code/wechatApp?code=" + id_token + "&scope=snsapi_userinfo&state=wechat", "rawdd")
            val url = "/service-base/login/oauth2/code/wechatApp?code=${id_token}&scope=snsapi_userinfo&state=wechat"
            val genericTypeT = WriteLogTypeToken().type
            val xrq = xRequest()
            val xuser = userStore
            val token = xuser.token
            // 创建 jsonData 对象
            val jsonData = _uO()
            xRequest.setHostUrl("https://api.example/")
            // The url always contains "oauth2", so a 401 here shows the server's login message
            // instead of refreshing the token.
            val isFromOauth = url.includes("oauth2")
            val showLoadToast = true
            val showInfoToast = false
            val skipTokenRefresh = false
            // Only zh-CN and en-US are mapped; any other locale, e.g. fr-FR, is sent as "zh".
            val currentLocale = when (i18n__1!!.global.locale.value) {
                "zh-CN" -> "zh"
                "en-US" -> "en"
                else -> "zh"
            }
            // Settles through WriteLogResultHandler when a response arrives, or through the catch
            // below when the request itself fails.
            val d = await(UTSPromise<Any?> { resolve, reject ->
                xrq.options = createRequestOptions(url, "POST", jsonData, token, isFromOauth, currentLocale, showLoadToast, false)
                xrq.request().then(
                    WriteLogResultHandler(
                        reject,
                        resolve,
                        genericTypeT,
                        showInfoToast
                    )
                ).`catch`({ err ->
                    console.error("请求失败:", err)
                    var errorMessage = "请求失败"
                    // Null and non-object errors carry no status code, so they are rejected with a
                    // generic error before any parsing.
                    if (err == null || UTSAndroid.`typeof`(err) != "object") {
                        reject(UTSError("请求失败"))
                        return@`catch`
                    }
                    // The JSON round trip turns any error object into a UTSJSONObject so its
                    // fields can be read by key.
                    val errObj = JSON.parse(JSON.stringify(err)) as UTSJSONObject
                    // A missing statusCode becomes 0, which skips the status checks below and the
                    // code lookup.
                    val statusCode = (errObj["statusCode"] ?: 0) as Number

                    // 特殊处理401错误 - 尝试刷新token并重试
                    if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                        if (isFromOauth) {
                            // OAuth2登录失败，提示服务端返回的错误信息
                            val errorData = getResponseErrorData(errObj)
                            // The server's error_description is used first, then errorMessage,
                            // then "登录失败". Values that are not strings are skipped.
                            val loginErrorMessage: String = if (errorData != null) {
                                val description = errorData["error_description"]
                                if (description != null && UTSAndroid.`typeof`(description) == "string") {
                                    description as String
                                } else {
                                    val dataMessage = errorData["errorMessage"]
                                    if (dataMessage != null && UTSAndroid.`typeof`(dataMessage) == "string") {
                                        dataMessage as String
                                    } else {
                                        "登录失败"
                                    }
                                }
                            } else {
                                "登录失败"
                            }
                            showErrorMessage(loginErrorMessage)
                            reject(errObj)
                            return@`catch`
                        }
                        // handle401Error takes resolve and reject, so it settles the promise
                        // itself.
                        handle401Error(url, "POST", null, resolve, reject)
                        return@`catch`
                    }
                    // refresh token也过期
                    if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                        console.error("refresh_token已过期，需要重新登录")
                        showErrorMessage("登录已过期，请重新登录")
                        loginOut()
                        reject(UTSError("refresh_token已过期"))
                        return@`catch`
                    }

                    // 特殊处理403错误
                    if (numberEquals(statusCode, 403)) {
                        // 检查当前页面路径，如果是PTE页面，显示VIP升级提示
                        val storedPath = getStorageSync("currentPath")
                        // A stored value that is not a string counts as no path.
                        val currentPath: String? = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
                            storedPath as String
                        } else {
                            null
                        }
                        val errorData = getResponseErrorData(errObj)
                        // The VIP dialog also shows on any pte-exam page, even when the server
                        // message is not "Not VIP".
                        if ((errorData != null && errorData["errorMessage"] == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))) {
                            showVIPUpgradeDialog(currentPath)
                            reject(UTSError("需要VIP权限"))
                        } else {
                            showErrorMessage("没有访问权限")
                            reject(errObj)
                        }
                        return@`catch`
                    }

                    // With statusCode 0 the message stays "请求失败".
                    if (statusCode > 0) {
                        errorMessage = getErrorMessageByCode(statusCode)
                    }

                    // Show error toast if not silent
                    if (showInfoToast) {
                        showErrorMessage(errorMessage)
                    }

                    reject(errObj)
                })
            })

            if (d == null) {
                return null
            }
            // 将结果转换为登录响应类型
            return JSON.parse<LoginResponse>(JSON.stringify(d))
        }
    }
}
