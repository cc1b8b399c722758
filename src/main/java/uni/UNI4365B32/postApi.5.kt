package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.showModal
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
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

open class postApi {
    companion object {
        suspend fun reqReportPost (data: ReportParams?): Any? {
            val genericTypeT = object: TypeToken<Any>() {
            }.type
            val xrq = xRequest()
            var token = userStore.token
            var queryParams: UTSJSONObject = _uO();
            if (data != null) {
                // A null data sends an empty body object. Otherwise the params are round-tripped
                // through JSON to get a UTSJSONObject.
                queryParams = JSON.parseObject(JSON.stringify(data))!!;
            }
            // The host is set on the xRequest class rather than on xrq.
            xRequest.setHostUrl("https://app-service.example/")
            val resPath = "/service-content/report/submit"
            val method = "POST"
            // This path never contains "oauth2", so a 401 always goes to handle401Error.
            val isOauth2 = resPath.includes("oauth2")
            var lang = "zh"
            // Any locale other than en-US keeps the default "zh".
            when (i18n!!.global.locale.value) {
                "zh-CN" -> lang = "zh"
                "en-US" -> lang = "en"
            }
            val showLoadToast: Boolean = false
            val useCache: Boolean = false
            // With this false, business failures reject without showing any message.
            val showInfoToast: Boolean = false
            val skipTokenRefresh: Boolean = false
            val customData: ReportParams? = data
            val p = UTSPromise<Any?> { resolve, reject ->
                val requestOptions = createRequestOptions(resPath, method, queryParams, token, isOauth2, lang, showLoadToast, useCache)
                xrq.setOptions(requestOptions)
                xrq.request().then(fun(res: xRequestResult){
                    // A non-200 status reaching then shows a modal and rejects with null rather
                    // than an error object.
                    if (!numberEquals(res.statusCode, 200)) {
                        showModal(ShowModalOptions(
                            title = "系统错误",
                            content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"
                            
                        ))
                        reject((null as Any?))
                        return 
                    }
                    // A string body is parsed, an object body is used as-is, and any other type
                    // rejects. Each return exits only this callback.
                    var responseData = when(UTSAndroid.`typeof`(res.data)) {
                        "string" -> try {JSON.parseObject(res.data as String)} catch(e: Throwable) {reject(_uO("message" to "JSON解析失败")) ; return }
                         "object" -> res.data as UTSJSONObject
                            else -> {
                                reject(_uO("message" to "无效的响应数据类型"))
                                return 
                            }
                    } as UTSJSONObject
                    var resultData: Any? = null
                    if (UTSAndroid.`typeof`(responseData.get("success")) != "undefined" && responseData.get("success") != null) {
                        // Only the boolean true counts as success, so "true" or 1 are treated as
                        // failures.
                        if (responseData.get("success") != true) {
                            val rawErrorMessage = responseData.get("errorMessage")
                            var errorMessage = when {
                                // A non-string errorMessage falls back to the generic text.
                                rawErrorMessage != null && UTSAndroid.`typeof`(rawErrorMessage) == "string" -> rawErrorMessage as String
                                else -> "业务处理失败"
                            }
                            if (showInfoToast) {
                                showErrorMessage(errorMessage)
                            }
                            reject(UTSError(errorMessage))
                        } else {
                            // The payload is re-serialized and parsed, so callers get plain parsed
                            // values instead of part of the response object.
                            resultData = JSON.stringify(responseData.get("data"))
                            var json = JSON
                            resolve(json.parse<Any>(resultData!!))
                        }
                    } else {
                        // Responses without a success flag are mapped directly onto the requested type
                        resolve(UTSObject.toGenericType(responseData, genericTypeT))
                    }
                }).`catch`(fun(error: Any?){console.error("请求失败:", error);
                    var errorMessage = "请求失败"
                    if (error !=null && UTSAndroid.`typeof`(error) == "object") {
                        val errorOptions = JSON.parse(JSON.stringify(error)) as UTSJSONObject
                        // When statusCode is absent it becomes 0, which skips the code lookup
                        // below and keeps "请求失败".
                        var statusCode = (if (errorOptions["statusCode"] !=null){errorOptions["statusCode"] }else{ 0 }) as Number
                        if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                            if (isOauth2) {
                                var errorData = getResponseErrorData(errorOptions)
                                var errorMessage = when {null != errorData -> when {
                                    errorData["error_description"] != null && UTSAndroid.`typeof`(errorData["error_description"]) == "string" -> errorData["error_description"] as String
                                    errorData["errorMessage"] != null && UTSAndroid.`typeof`(errorData["errorMessage"]) == "string" -> errorData["errorMessage"] as String
                                    else -> "登录失败"
                                }
                                else -> "登录失败"}
                                showErrorMessage(errorMessage)
                                reject(errorOptions)
                                return 
                            } else {
                                // handle401Error receives resolve and reject and settles the
                                // promise itself, so this branch must return without rejecting.
                                handle401Error(resPath, method, customData, resolve, reject)
                                return 
                            }
                        } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                            console.error("refresh_token已过期，需要重新登录")
                            showErrorMessage("登录已过期，请重新登录")
                            loginOut()
                            reject(UTSError("refresh_token已过期"))
                            return 
                        } else if (numberEquals(statusCode, 403)) {
                            val storedPath = getStorageSync("currentPath")
                            var currentRoute: String? = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null
                            val errorData = getResponseErrorData(errorOptions)
                            // && binds tighter than ||, so a "pte-exam" route shows the VIP dialog
                            // even without a "Not VIP" message.
                            if (null != errorData && errorData["errorMessage"] == "Not VIP" || (null != currentRoute && currentRoute.includes("pte-exam"))) {
                                showVIPUpgradeDialog(currentRoute)
                                reject(UTSError("需要VIP权限"))
                                return 
                            } else {
                                showErrorMessage("没有访问权限")
                                reject(errorOptions)
                                return 
                            }
                        }
                        // The code-specific message replaces the default only for positive codes.
                        if (statusCode > 0) {
                            errorMessage = getErrorMessageByCode(statusCode)
                        }
                        if (showInfoToast) {
                            showErrorMessage(errorMessage)
                        }
                        reject(errorOptions)
                    } else {
                        reject(UTSError("请求失败"))
                    }
                })
            }
            // The caller suspends here until one of the branches above resolves or rejects.
            return p.await()
        }
    }
}
