/*
 * Fetches the guide directory list by POSTing the given params to a fixed path and returns a
 * promise of a GuideDirectoryItem array. The request body, user token and a two-letter locale are
 * gathered first. An xRequest instance is then configured through createRequestOptions and sent
 * inside a UTSPromise that the outer coroutine awaits. A 200 response is parsed whole or through
 * its data field, depending on its success flag. Request errors are sorted by status code into
 * login, token-refresh, VIP or generic handling; each branch ends in resolve or reject, except
 * token refresh, which passes both callbacks to handle401Error.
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
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

open class guideApi {
    companion object {

        // 获取指南
        fun reqGuideDirectoryList(data: GuideDirectoryParams): UTSPromise<UTSArray<GuideDirectoryItem>> {
            // The suspend block is wrapped so callers get a UTSPromise whose value is whatever the
            // inner promise at the end settles to.
            return wrapUTSPromise(suspend w@{
                val params = data
                // Reflected target type, used only when the response has no success field and is
                // converted whole.
                val type = object : TypeToken<UTSArray<GuideDirectoryItem>>() {}.type
                val xrq = xRequest()
                val token = userStore.token
                // data is declared non-null, so the body is always built by serializing the params
                // and reparsing the text into a UTSJSONObject.
                val jsonData: UTSJSONObject = params?.let { JSON.parseObject(JSON.stringify(it)) as UTSJSONObject } ?: _uO()
                // The host is set on the xRequest class itself, not on xrq, before the options
                // that use the relative url below are built.
                xRequest.setHostUrl("https://api.example/")
                val url = "/service-content/pte-guide-directory/list"
                val method = "POST"
                // Only URLs containing oauth2 take the login-failure path on a 401 instead of
                // token refresh.
                val isOauth2 = url.includes("oauth2")
                // These fixed flags feed createRequestOptions and the handlers below; with
                // showInfoToast false, business and generic errors reject without a toast.
                val showLoadToast: Boolean = true
                val useCache: Boolean = false
                val showInfoToast: Boolean = false
                val skipTokenRefresh: Boolean = false
                val customData = params
                // Maps the app locale to a two-letter code: zh-CN gives zh, en-US gives en, and
                // any other locale keeps the default zh; i18n__1 must be non-null or the !!
                // throws.
                var currentLocale = "zh"
                val i18n_value = i18n__1!!.global.locale.value
                if (i18n_value == "zh-CN") currentLocale = "zh"
                else if (i18n_value == "en-US") currentLocale = "en"
                // This promise bridges xRequest's then/catch callbacks into the coroutine; the
                // await at the end suspends until it settles.
                return@w UTSPromise { resolve: (result: UTSArray<GuideDirectoryItem>?) -> Unit, reject: (error: Any?) -> Unit ->
                    var options: xRequestOptions = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
                    xrq.setOptions(options)
                    xrq.request().then(fun(res: xRequestResult) {
                        // Only status 200 counts as a usable response; any other code that reaches
                        // then shows a modal with the code and rejects with null.
                        if (res.statusCode.numberEquals(200)) {
                            var parseResult: UTSJSONObject?
                            if (UTSAndroid.`typeof`(res.data) == "string") {
                                parseResult = try {
                                    JSON.parseObject(res.data as String)
                                }
                                catch (err: Throwable) {
                                    reject(_uO("message" to "JSON解析失败"))
                                    return
                                }
                            } else if (UTSAndroid.`typeof`(res.data) == "object") {
                                parseResult = res.data as UTSJSONObject
                            } else {
                                reject(_uO("message" to "无效的响应数据类型"))
                                return
                            }
                            var response = parseResult as UTSJSONObject
                            // A missing or null success field means the body itself is the
                            // payload.
                            if (UTSAndroid.`typeof`(response.get("success")) == "undefined" || response.get("success") === null) {
                                // 没有 success 字段时，整个响应体按目标类型转换
                                resolve(UTSObject.toGenericType(response, type))
                            } else {
                                // Any value other than boolean true, such as false or the string
                                // "true", counts as a business failure; errorMessage is used only
                                // when it is a string, otherwise the default text.
                                if (response.get("success") != true) {
                                    val errorMessageRaw = response.get("errorMessage")
                                    var errorMessage = "业务处理失败"
                                    if (errorMessageRaw != null && UTSAndroid.`typeof`(errorMessageRaw) == "string") {
                                        errorMessage = errorMessageRaw as String
                                    }
                                    if (showInfoToast) {
                                        showErrorMessage(errorMessage)
                                    }
                                    reject(UTSError(errorMessage))
                                    return
                                }
                                // The data field is reserialized so Gson can parse it into the
                                // typed item list.
                                var data = JSON.stringify(response.get("data"))!!
                                var result: UTSArray<GuideDirectoryItem>? = null
                                if ("String" == UTSArray::class.java.simpleName) {
                                    result = data as UTSArray<GuideDirectoryItem>
                                } else {
                                    // The current thread's slot in globalError is cleared first
                                    // and set to the exception if parsing fails; result then stays
                                    // null, and the promise resolves with null.
                                    globalError[Thread.currentThread().name] = null
                                    try {
                                        result = JSON.cacheParseGson.fromJson<UTSArray<GuideDirectoryItem>?>(data, object: TypeToken<UTSArray<GuideDirectoryItem>?>() {}.type)
                                    }
                                    catch (e: Exception) {
                                        globalError[Thread.currentThread().name] = e
                                    }
                                }
                                resolve(result)
                            }
                        } else {
                            showModal(options = ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
                            reject(null)
                        }
                    }).catch__3(fun(err: Any?) {
                        console.error("请求失败:", err)
                        var message = "请求失败"
                        // Errors that are not objects, such as a plain string or null, reject with
                        // a generic UTSError.
                        if (err !== null && UTSAndroid.`typeof`(err) == "object") {
                            // Round-tripping through JSON yields a UTSJSONObject to read
                            // statusCode from; a missing statusCode becomes 0.
                            val errData = JSON.parse(JSON.stringify(err)) as UTSJSONObject
                            val statusCode = if (errData.get("statusCode") !== null) errData.get("statusCode") as Number else 0
                            if (statusCode.numberEquals(401) && !skipTokenRefresh) {
                                // A 401 on an oauth2 URL means the login itself failed, so no
                                // refresh is tried; the message prefers error_description, then
                                // errorMessage, then 登录失败.
                                if (isOauth2) {
                                    val responseErrorData = getResponseErrorData(errData)
                                    var loginErrorMessage = "登录失败"
                                    if (responseErrorData != null) {
                                        val errorDescription = responseErrorData.get("error_description")
                                        if (errorDescription != null && UTSAndroid.`typeof`(errorDescription) == "string") {
                                            loginErrorMessage = errorDescription as String
                                        } else {
                                            val errorMessage = responseErrorData.get("errorMessage")
                                            if (errorMessage != null && UTSAndroid.`typeof`(errorMessage) == "string") {
                                                loginErrorMessage = errorMessage as String
                                            }
                                        }
                                    }
                                    showErrorMessage(loginErrorMessage)
                                    reject(errData)
                                } else {
                                    // Other 401s pass the original url, method, params and both
                                    // callbacks to handle401Error so it can settle this promise.
                                    handle401Error(url, method, customData, resolve, reject)
                                }
                            } else if (statusCode.numberEquals(401) && skipTokenRefresh) {
                                console.error("refresh_token已过期，需要重新登录")
                                showErrorMessage("登录已过期，请重新登录")
                                loginOut()
                                reject(UTSError("refresh_token已过期"))
                            } else if (statusCode.numberEquals(403)) {
                                // The current page path is read from storage and kept only if it
                                // is a string.
                                var currentPathRaw = getStorageSync("currentPath")
                                var currentPath: String? = null
                                if (currentPathRaw != null && UTSAndroid.`typeof`(currentPathRaw) == "string") {
                                    currentPath = currentPathRaw as String
                                }
                                var responseErrorData = getResponseErrorData(errData)
                                // The VIP dialog appears when the server says Not VIP or when the
                                // current path contains pte-exam, whatever the server's reason;
                                // for example, any 403 on a pte-exam page prompts an upgrade.
                                if ((responseErrorData != null && responseErrorData.get("errorMessage") == "Not VIP") || (currentPath != null && currentPath!!.includes("pte-exam"))) {
                                    showVIPUpgradeDialog(currentPath)
                                    reject(UTSError("需要VIP权限"))
                                } else {
                                    showErrorMessage("没有访问权限")
                                    reject(errData)
                                }
                            } else {
                                // Only a positive code replaces the default text through
                                // getErrorMessageByCode; with statusCode 0 from a missing field,
                                // the message stays 请求失败.
                                if (statusCode.compareTo(0) > 0) {
                                    message = getErrorMessageByCode(statusCode)
                                }
                                if (showInfoToast) {
                                    showErrorMessage(message)
                                }
                                reject(errData)
                            }
                        } else {
                            reject(UTSError("请求失败"))
                        }
                    })
                }.await()
            })
        }
    }
}
