/*
 * Wraps one HTTP call as a promise executor. invoke builds options with createRequestOptions,
 * hands them to the xRequest and settles resolve or reject from the outcome. A 200 body is parsed
 * from a string or taken as an object. An envelope with a success flag resolves its data through
 * Gson or rejects with the business message. A body without the flag is converted whole. Failures
 * in catch are sorted by statusCode: 401 and 403 get dedicated handling, and other codes map to a
 * message.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.globalError
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.gson.reflect.TypeToken
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

/**
 * Implements Function2 so an instance can serve as a (resolve, reject) executor; every request
 * setting is fixed at construction.
 */
open class PostListRequest (private var url: String, private var method: String, private var jsonData: UTSJSONObject, private var token: String, private var isOauth2: Boolean, private var currentLocale: String, private var showLoadToast: Boolean, private var useCache: Boolean, private var xrq: xRequest, private var genericTypeT: Type?, private var showInfoToast: Boolean, private var skipTokenRefresh: Boolean, private var customData: Any?): Function2<(res: Any?) -> Unit, (err: Any?) -> Unit, Unit> {
    override fun invoke(resolve: (res: Any?) -> Unit, reject: (err: Any?) -> Unit) {
        val options = kotlin.run() org@{
            return@org createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
        }
        // request() takes no arguments, so the options must be stored on xrq before it is called.
        this.xrq.setOptions(options)
        this.xrq.request().then(fun(res: xRequestResult) {
            val statusCode = res.statusCode
            // Only exactly 200 counts as success; any other status delivered to then, such as 204,
            // goes to the system error modal.
            if (numberEquals(statusCode, 200)) {
                var responseData: UTSJSONObject? = null
                // reject does not return, so this flag is what keeps a parse failure from falling
                // into the success handling below.
                var parseError = false
                if (UTSAndroid.`typeof`(res.data) == "string") {
                    try {
                        responseData = JSON.parseObject(res.data as String)
                        parseError = false
                    }
                     catch (err: Throwable) {
                        reject(_uO(
                            "message" to "JSON解析失败"
                        ))
                        parseError = true
                    }
                } else if (UTSAndroid.`typeof`(res.data) == "object") {
                    responseData = res.data as UTSJSONObject
                    parseError = false
                } else {
                    reject(_uO(
                        "message" to "无效的响应数据类型"
                    ))
                    parseError = true
                }
                if (!parseError) {
                    val response = responseData as UTSJSONObject
                    // A non-null success field marks an envelope of success, data and
                    // errorMessage; without it the whole body is converted.
                    if (UTSAndroid.`typeof`(response.get("success")) != "undefined" && response.get("success") != null) {
                        // Only boolean true passes; a non-null value such as the string "true"
                        // takes the failure branch.
                        if (response.get("success") == true) {
                            val dataValue = response.get("data")
                            val jsonString = JSON.stringify(dataValue)!!
                            var result: Any? = null
                            if ("String" == Any::class.java.simpleName) {
                                result = jsonString as Any
                            } else {
                                // globalError is keyed by thread name: it is cleared before
                                // parsing and set to the exception if Gson fails, in which case
                                // result stays null and is still resolved.
                                globalError.put(Thread.currentThread().name, null)
                                try {
                                    // When genericTypeT is null, a TypeToken<Any> type is used
                                    // instead.
                                    result = JSON.getCacheParseGson().fromJson(jsonString, this.genericTypeT ?: object : TypeToken<Any>() {}.type)
                                }
                                 catch (e: Exception) {
                                    globalError.put(Thread.currentThread().name, e)
                                }
                            }
                            resolve(result)
                        } else {
                            // The default text stays unless errorMessage is a string; a non-string
                            // errorMessage is ignored.
                            var errorMessage = "业务处理失败"
                            if (response.get("errorMessage") != null) {
                                if (UTSAndroid.`typeof`(response.get("errorMessage")) == "string") {
                                    errorMessage = response.get("errorMessage") as String
                                }
                            }
                            // The toast depends on showInfoToast, but the rejection happens either
                            // way.
                            if (showInfoToast) {
                                showErrorMessage(errorMessage)
                            }
                            reject(UTSError(errorMessage))
                        }
                    } else {
                        // Precondition: genericTypeT must be non-null for bodies without a success
                        // field, since the !! throws otherwise.
                        resolve(UTSObject.toGenericType(response, this.genericTypeT!!))
                    }
                }
            } else {
                // This modal is shown regardless of showInfoToast, and the promise rejects with
                // null.
                showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
                reject(null)
            }
        }
        ).`catch`(fun(err: Any?) {
            console.error("请求失败:", err)
            var statusCode: Number
            var errorMessage = "请求失败"
            // Only object errors are inspected; a null or primitive error rejects with a generic
            // UTSError.
            if (err != null && UTSAndroid.`typeof`(err) == "object") {
                // The JSON round trip turns the error into a UTSJSONObject so fields can be read
                // by key; a missing statusCode becomes 0.
                val errObj = JSON.parse(JSON.stringify(err)) as UTSJSONObject
                statusCode = if (errObj.get("statusCode") != null) errObj.get("statusCode") as Number else 0
                // A 401 has three outcomes. With skipTokenRefresh the user is logged out. An
                // OAuth2 request shows the server's message and rejects. Otherwise handle401Error
                // receives resolve and reject, so this callback returns without settling.
                if (numberEquals(statusCode, 401)) {
                    if (!this.skipTokenRefresh) {
                        if (this.isOauth2) {
                            // Message priority is error_description, then errorMessage, then a
                            // fixed login-failure text; values that are not strings are skipped.
                            val responseData = getResponseErrorData(errObj)
                            if (responseData != null) {
                                val errorDescription = responseData.get("error_description")
                                if (errorDescription != null && UTSAndroid.`typeof`(errorDescription) == "string") {
                                    errorMessage = errorDescription as String
                                } else {
                                    val responseMessage = responseData.get("errorMessage")
                                    if (responseMessage != null && UTSAndroid.`typeof`(responseMessage) == "string") {
                                        errorMessage = responseMessage as String
                                    } else {
                                        errorMessage = "登录失败"
                                    }
                                }
                            } else {
                                errorMessage = "登录失败"
                            }
                            // OAuth2 login errors are shown even when showInfoToast is false.
                            showErrorMessage(errorMessage)
                            reject(errObj)
                            return
                        } else {
                            handle401Error(this.url, this.method, this.customData, resolve, reject)
                            return
                        }
                    } else {
                        console.error("refresh_token已过期，需要重新登录")
                        showErrorMessage("登录已过期，请重新登录")
                        loginOut()
                        reject(UTSError("refresh_token已过期"))
                        return
                    }
                } else if (numberEquals(statusCode, 403)) {
                    // A 403 becomes a VIP prompt when the stored currentPath contains "pte-exam"
                    // or the server's errorMessage is exactly "Not VIP". For example, a path of
                    // "/pages/pte-exam/list" opens the dialog even without that message.
                    val currentPath = getStorageSync("currentPath")
                    // A stored value that is not a string is treated as no path.
                    var currentPathStr: String? = if (currentPath != null && UTSAndroid.`typeof`(currentPath) == "string") currentPath as String else null
                    var needVIPUpgrade = false
                    if (currentPathStr != null && currentPathStr.includes("pte-exam")) {
                        needVIPUpgrade = true
                    }
                    val responseData = getResponseErrorData(errObj)
                    if (responseData != null) {
                        if (responseData.get("errorMessage") == "Not VIP") {
                            needVIPUpgrade = true
                        }
                    }
                    if (needVIPUpgrade) {
                        showVIPUpgradeDialog(currentPathStr)
                        reject(UTSError("需要VIP权限"))
                        return
                    } else {
                        showErrorMessage("没有访问权限")
                        reject(errObj)
                        return
                    }
                } else if (statusCode > 0) {
                    errorMessage = getErrorMessageByCode(statusCode)
                }
                // Unlike the 401 and 403 branches, this message is shown only when showInfoToast
                // is set.
                if (this.showInfoToast) {
                    showErrorMessage(errorMessage)
                }
                reject(errObj)
            } else {
                reject(UTSError("请求失败"))
            }
        }
        )
    }
}
