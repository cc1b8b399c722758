/*
 * Submits an answer as a JSON POST to the answer service and suspends until the wrapped promise
 * settles, returning the unwrapped result or throwing the rejection. The payload, token and locale
 * code are gathered first, then passed to createRequestOptions, and the request runs on one
 * xRequest instance. A completed response is accepted only with status 200, parsed into a
 * UTSJSONObject and unwrapped by its success flag. Failed requests go to the catch handler, which
 * sorts them by status code: 401 goes to handle401Error or an OAuth2 message, 403 may open the VIP
 * dialog, and other codes map through getErrorMessageByCode.
 */
package uni.UNI4365B32

import com.google.gson.reflect.TypeToken
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

/**
 * 提交用户回答的答案
 */
suspend fun reqSubmitAnswer(data: SubmitAnswer?): Any? {
    val genericTypeT = object : TypeToken<Any>() {}.type
    val xrq = xRequest()
    val token = userStore.getToken()
    val jsonData = if (data != null) {
        // Round-trips the payload through JSON to get a plain UTSJSONObject; a null payload sends
        // an empty object.
        JSON.parseObject(JSON.stringify(data)) as UTSJSONObject
    } else {
        _uO()
    }
    // The host is set on xRequest itself rather than on this instance, so it is in place before
    // the options are built below.
    xRequest.setHostUrl("https://app.example/")
    var url: String = "/service-pte/answer/question"
    var method: String = "POST"
    var isOauth2 = url.includes("oauth2")
    val showInfoToast = false
    val skipTokenRefresh = false
    var currentLocale: String = "zh"
    // Only the two listed tags are mapped; any other locale keeps the default, so "en-US" gives
    // "en" while "fr-FR" falls back to "zh".
    var locale = i18n__1!!.global.locale.value
    if (locale == "zh-CN") {
        currentLocale = "zh"
    } else if (locale == "en-US") {
        currentLocale = "en"
    }
    return UTSPromise<Any?> lab@{ resolve, reject ->
        val options = createRequestOptions(
            url,
            method,
            jsonData,
            token,
            isOauth2,
            currentLocale,
            false,
            false
        )
        xrq.setOptions(options)
        xrq.request()
            .then(fun(res: xRequestResult) {
                // Any non-200 status shows the modal and rejects with null, so the body is never
                // read; for example, 500 shows an error-code-500 message.
                if (!numberEquals(res.statusCode, 200)) {
                    uni_showModal(
                        ShowModalOptions(
                            title = "系统错误",
                            content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"
                        )
                    )
                    reject(null)
                    return
                }
                var resultObject: UTSJSONObject? = null
                // A string body is parsed as JSON and an object body is used as is; any other type
                // rejects at once.
                if (UTSAndroid.`typeof`(res.data) == "string") {
                    try {
                        resultObject = JSON.parseObject(res.data as String)

                    } catch (e: Throwable) {
                        reject(
                            _uO(
                                "message" to "JSON解析失败"
                            )
                        )
                        return
                    }
                } else if (UTSAndroid.`typeof`(res.data) == "object") {
                    resultObject = res.data as UTSJSONObject

                } else {
                    reject(
                        _uO(
                            "message" to "无效的响应数据类型"
                        )
                    )
                    return
                }


                // A response without a success field is not treated as an envelope, and the whole
                // object is resolved as the result.
                if (resultObject!!["success"] == null || UTSAndroid.`typeof`(resultObject["success"]) == "undefined") {
                    resolve(UTSObject.toGenericType(resultObject, genericTypeT))
                    return
                }
                if (resultObject["success"] == true) {
                    // With success true, only the data field is resolved, deep-copied through
                    // stringify and parse.
                    resolve(JSON.parse<Any>(JSON.stringify(resultObject["data"])!!))
                    return
                } else {
                    // The generic message is kept unless errorMessage is present and is a string.
                    var errorMessage: String = "业务处理失败"
                    if (resultObject["errorMessage"] != null && UTSAndroid.`typeof`(resultObject["errorMessage"]) == "string") {
                        errorMessage = resultObject["errorMessage"] as String
                    }
                    if (showInfoToast) {
                        showErrorMessage(errorMessage)
                    }
                    reject(UTSError(errorMessage))
                }
            }).`catch`(fun(error: Any?) {
                console.error("请求失败:", error)

                var errorMessage = "请求失败"

                if (error != null && UTSAndroid.`typeof`(error) == "object") {
                    // Serializing and reparsing turns whatever error object arrived into a
                    // UTSJSONObject whose fields can be read by key.
                    var errorObject = JSON.parse(JSON.stringify(error)) as UTSJSONObject


                    // A missing statusCode becomes 0, which skips the 401, 403 and code-mapping
                    // branches below and leads to rejecting with the error object.
                    val statusCode = (errorObject["statusCode"] as Number?) ?: 0
                    if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                        if (isOauth2) {
                            // oauth2 接口 401，显示错误信息
                            var responseData = getResponseErrorData(errorObject)
                            var errorMsg: String = "登录失败"
                            // error_description is checked before errorMessage, so when both are
                            // strings the first one is shown.
                            if (responseData != null && responseData["error_description"] != null && UTSAndroid.`typeof`(
                                    responseData["error_description"]
                                ) == "string"
                            ) {
                                errorMsg = responseData["error_description"] as String
                            } else if (responseData != null && responseData["errorMessage"] != null && UTSAndroid.`typeof`(
                                    responseData["errorMessage"]
                                ) == "string"
                            ) {
                                errorMsg = responseData["errorMessage"] as String
                            }
                            showErrorMessage(errorMsg)
                            reject(errorObject)
                            return
                        }

                        // 处理 401 错误（未授权）
                        handle401Error(url, method, data, resolve, reject)
                        return
                    }

                    // 如果是 refresh_token 过期的错误，直接登出并返回错误
                    if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                        console.error("refresh_token已过期，需要重新登录")
                        showErrorMessage("登录已过期，请重新登录")
                        loginOut()
                        reject(UTSError("refresh_token已过期"))
                        return
                    }
                    if (numberEquals(statusCode, 403)) {
                        // The stored path counts only when it is a string; any other stored value
                        // is treated as no path.
                        var storedPath = uni_getStorageSync("currentPath")
                        var currentPath: String? = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null
                        val responseData = getResponseErrorData(errorObject)
                        // Because && binds tighter than ||, the dialog opens when the body says
                        // "Not VIP" or when the current path contains "pte-exam", whatever the
                        // body says.
                        if (responseData != null && responseData["errorMessage"] == "Not VIP" || currentPath != null && currentPath.includes(
                                "pte-exam"
                            )
                        ) {
                            // 显示会员升级对话框
                            showVIPUpgradeDialog(currentPath)

                            reject(UTSError("需要VIP权限"))
                            return
                        }
                        // 权限不足，显示错误信息
                        showErrorMessage("没有访问权限")
                        reject(errorObject)
                        return
                    }

                    // Positive codes replace the generic message with the one from
                    // getErrorMessageByCode, for example for a 500.
                    if (statusCode > 0) {
                        errorMessage = getErrorMessageByCode(statusCode)
                    }

                    if (showInfoToast) {
                        showErrorMessage(errorMessage)
                    }

                    reject(errorObject)
                    return
                }

                // Errors that are null or not objects have no status to inspect and reject with
                // the generic message.
                reject(UTSError(errorMessage))
            })
    }.await()
}
