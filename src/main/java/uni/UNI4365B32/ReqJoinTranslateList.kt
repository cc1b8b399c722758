/*
 * Posts a word to the vocabulary-book endpoint and returns the reply as a word-book list. The
 * callback-style then/catch chain of xRequest is wrapped in a UTSPromise and awaited, so the
 * suspend function continues only once the promise settles. A 200 reply is accepted as either a
 * JSON string or an object. If it carries a success field, that field decides between resolving
 * with data and rejecting. Failed requests are sorted by status code: 401 goes to the login
 * message or token refresh, 403 to the VIP dialog, and other codes to a mapped message.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts._uO
import io.dcloud.uts.gson.reflect.TypeToken
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

suspend fun reqJoinTranslateList(data: Word?): UTSArray<WordbookList>? {
    // Runtime Type of Any, used only to convert a reply that has no success field.
    val genericTypeT: Type = object : TypeToken<Any>() {}.type
    val xrq = xRequest()
    val token = userStore.token
    // A null word sends an empty object; otherwise the word is serialized and parsed back into a
    // UTSJSONObject for the request body.
    val jsonData: UTSJSONObject = if (data != null) {
        JSON.parseObject(JSON.stringify(data)) as UTSJSONObject
    } else {
        _uO()
    }
    // Set on the xRequest type itself, not on the instance xrq.
    xRequest.hostUrl = "https://service.example/"
    val url = "/service-pte/vocabulary-book/get"
    val method = "POST"
    val showLoadToast = false
    val useCache = false
    val showInfoToast = false
    // With skipTokenRefresh false, every 401 takes the oauth2 or token-refresh branch, never the
    // expired-refresh branch.
    val skipTokenRefresh = false
    // 判断请求是否是oauth2.0
    val isOauth2 = url.includes("oauth2")
    // Throws if i18n is null; any locale other than zh-CN or en-US falls back to "zh".
    val locale = when (i18n!!.global.locale.value) {
        "zh-CN" -> "zh"
        "en-US" -> "en"
        else -> "zh"
    }

    val result = UTSPromise<Any?> { resolve, reject ->
        val options = createRequestOptions(url, method, jsonData, token, isOauth2, locale, showLoadToast, useCache)
        xrq.options = options
        xrq.request().then(fun(res: xRequestResult) {
            // Any status other than 200 shows a modal and rejects with null; for example, 500
            // gives the content "错误码:500,发生了系统错误,请重试".
            if (!numberEquals(res.statusCode, 200)) {
                showModal(
                    ShowModalOptions(
                        title = "系统错误",
                        content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"
                    )
                )
                reject(null)
                return
            }
            // 响应数据可能是字符串或对象
            val responseData: UTSJSONObject?
            if (UTSAndroid.`typeof`(res.data) == "string") {
                // A string body that fails to parse rejects with a message object instead of
                // throwing.
                responseData = try {
                    JSON.parseObject(res.data as String)
                } catch (e: Throwable) {
                    reject(_uO("message" to "JSON解析失败"))
                    return
                }
            } else if (UTSAndroid.`typeof`(res.data) == "object") {
                responseData = res.data as UTSJSONObject
            } else {
                reject(_uO("message" to "无效的响应数据类型"))
                return
            }
            val responseObject = responseData as UTSJSONObject
            // 有success字段时按业务结果处理，否则整体转换为目标类型
            if (UTSAndroid.`typeof`(responseObject["success"]) != "undefined" && responseObject["success"] != null) {
                if (responseObject["success"] != true) {
                    val errorMessage = responseObject["errorMessage"]
                    // errorMessage is used only when it is a string; otherwise the fixed fallback
                    // text is used.
                    val message = if (errorMessage != null && UTSAndroid.`typeof`(errorMessage) == "string") {
                        errorMessage as String
                    } else {
                        "业务处理失败"
                    }
                    if (showInfoToast) {
                        showErrorMessage(message)
                    }
                    reject(UTSError(message))
                } else {
                    // Only the data field is resolved, copied by a JSON round trip.
                    resolve(JSON.parse<Any>(JSON.stringify(responseObject["data"])!!))
                }
            } else {
                // Without a success field, the whole reply object is converted to the generic
                // type.
                resolve(UTSObject.toGenericType<Any>(responseObject, genericTypeT))
            }
        }).`catch`(fun(err: Any?) {
            console.error("请求失败:", err)
            var errorMsg = "请求失败"
            // A null or non-object error skips all status handling and rejects with a plain
            // UTSError.
            if (err != null && UTSAndroid.`typeof`(err) == "object") {
                val errorObj = JSON.parse(JSON.stringify(err)) as UTSJSONObject
                // A missing statusCode becomes 0, so it matches none of the 401 or 403 branches.
                val statusCode: Number = (errorObj["statusCode"] as Number?) ?: 0
                // 401：oauth2.0请求直接提示，其余请求尝试刷新token
                if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                    // The oauth2 message is taken from error_description first, then errorMessage,
                    // then "登录失败".
                    if (isOauth2) {
                        val errorData = getResponseErrorData(errorObj)
                        val message = if (errorData != null) {
                            val description = errorData["error_description"]
                            if (description != null && UTSAndroid.`typeof`(description) == "string") {
                                description as String
                            } else {
                                val errorMessage = errorData["errorMessage"]
                                if (errorMessage != null && UTSAndroid.`typeof`(errorMessage) == "string") {
                                    errorMessage as String
                                } else {
                                    "登录失败"
                                }
                            }
                        } else {
                            "登录失败"
                        }
                        showErrorMessage(message)
                        reject(errorObj)
                        return
                    }
                    // This callback passes this promise's resolve and reject along and does not
                    // settle the promise itself.
                    handle401Error(url, method, data, resolve, reject)
                    return
                }
                if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                    console.error("refresh_token已过期，需要重新登录")
                    showErrorMessage("登录已过期，请重新登录")
                    loginOut()
                    reject(UTSError("refresh_token已过期"))
                    return
                }
                // 403：非VIP或在考试页面时弹出升级提示
                if (numberEquals(statusCode, 403)) {
                    val storedPath = getStorageSync("currentPath")
                    // A stored path that is not a string counts as no path.
                    val currentPath = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
                        storedPath as String
                    } else {
                        null
                    }
                    val errorData = getResponseErrorData(errorObj)
                    // A 403 opens the VIP dialog when errorMessage is exactly "Not VIP" or the
                    // path contains "pte-exam". For example, "/pages/pte-exam/index" triggers it
                    // whatever the message.
                    if ((errorData != null && errorData["errorMessage"] == "Not VIP") ||
                        (currentPath != null && currentPath.includes("pte-exam"))
                    ) {
                        showVIPUpgradeDialog(currentPath)
                        reject(UTSError("需要VIP权限"))
                        return
                    }
                    showErrorMessage("没有访问权限")
                    reject(errorObj)
                    return
                }
                // A status of 0 keeps the generic "请求失败" text.
                if (statusCode > 0) {
                    errorMsg = getErrorMessageByCode(statusCode)
                }
                if (showInfoToast) {
                    showErrorMessage(errorMsg)
                }
                // Rejects with the parsed copy of the error, not the original err.
                reject(errorObj)
                return
            }
            reject(UTSError("请求失败"))
        })
    }.await()

    // The resolved value is serialized again and parsed as a UTSArray of WordbookList.
    return JSON.parse<UTSArray<WordbookList>>(JSON.stringify(result)!!)
}
