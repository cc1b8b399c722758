/*
 * Fetches one page of type 3 posts and returns it as a typed PageResult__5, turning a
 * callback-style request into a promise. reqGetFeedbackList builds the query path, picks a
 * language from the current locale and configures an xRequest through createRequestOptions. It
 * then awaits an inner promise that normalises the response body. If the server gives a success
 * flag, only the data field is unwrapped. Failed requests are routed by status code: 401, 403 and
 * the remaining codes each get their own handling before the promise rejects.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uO
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

open class feedbackApi {
    companion object {
        /**
         * The returned promise can reject with null, a message object, a UTSError or the parsed
         * error object, depending on which failure path runs.
         */
        fun reqGetFeedbackList(params: Page__6): UTSPromise<PageResult__5?> {
            return wrapUTSPromise(suspend w@{
                // page and size are written in base 10, so page 2 and size 10 give
                // "/service-content/post/query/type?type=3&page=2&size=10"; the path is relative
                // and the host is set separately below.
                var url: String = "/service-content/post/query/type?type=3&page=" + params.page.toString(10) + "&size=" + params.size.toString(10)
                // The captured generic type lets a response without a success flag be converted
                // into PageResult__5 as a whole.
                var type: Type? = object : TypeToken<PageResult__5>() {
                }.getType()
                var xrq: xRequest = xRequest()
                var token = userStore.token
                var jsonData = _uO()
                xRequest.setHostUrl("https://service.example/")
                // This path contains no "oauth2", so isOauth2 is false and a 401 goes to
                // handle401Error rather than to the login-failure branch.
                var isOauth2 = url.includes("oauth2")
                var language = "zh"
                // The `!!` throws if i18n is null; a locale other than "zh-CN" or "en-US" keeps
                // the default "zh".
                var currLang = i18n!!.global.locale.value
                if (currLang == "zh-CN") {
                    language = "zh"
                } else if (currLang == "en-US") {
                    language = "en"
                }
                var showLoadToast = false
                var useCache = false
                var showInfoToast = false
                // 控制 refresh_token 401错误时是否跳转登录
                var skipTokenRefresh = false
                var customData: Any? = null
                // Each branch below returns right after it calls resolve or reject, so the inner
                // promise settles at most once per response.
                var resData = await(UTSPromise<PageResult__5?>(fun(resolve, reject){
                    var method: String = "GET"
                    var options = createRequestOptions(url, method, jsonData, token, isOauth2, language, showLoadToast, useCache)
                    xrq.setOptions(options)
                    xrq.request().then(fun(resp: xRequestResult){
                        var res = resp
                        // A non-200 status that reaches the success callback shows a modal and
                        // rejects with null, so callers cannot rely on an error object.
                        if (!numberEquals(res.statusCode, 200)) {
                            showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + (res.statusCode).toString(10) + ",发生了系统错误,请重试"))
                            reject(null)
                            return
                        }
                        var result: UTSJSONObject? = null
                        // A string body has to be parsed first, and malformed JSON rejects with a
                        // message object instead of throwing.
                        if (UTSAndroid.`typeof`(res.data) == "string") try {
                            result = JSON.parseObject(res.data as String)
                        }
                        catch (e: Throwable) {
                            reject(_uO(
                                "message" to "JSON解析失败"
                            ))
                            return
                        }
                         else if (UTSAndroid.`typeof`(res.data) == "object") {
                            result = res.data as UTSJSONObject
                        } else {
                            reject(_uO(
                                "message" to "无效的响应数据类型"
                            ))
                            return
                        }
                        // If the success flag is missing or null, the whole body is taken as the
                        // page; otherwise only data is used when success is true.
                        if (UTSAndroid.`typeof`(result!!["success"]) == "undefined" || result!!["success"] == null) {
                            resolve(UTSObject.toGenericType(result!!, type!!))
                        } else {
                            if (result!!["success"] == true) {
                                // data is serialised and parsed again to get a typed
                                // PageResult__5.
                                resolve(JSON.parse<PageResult__5>(JSON.stringify(result!!["data"])!!))
                            } else {
                                var errorMsg = "业务处理失败"
                                // A non-string errorMessage is ignored, and the generic failure
                                // text is kept.
                                var errMsg = result!!["errorMessage"]
                                if (errMsg != null && UTSAndroid.`typeof`(errMsg) == "string") {
                                    errorMsg = errMsg as String
                                }
                                if (showInfoToast) {
                                    showErrorMessage(errorMsg)
                                }
                                reject(UTSError(errorMsg))
                            }
                        }
                    }).`catch`(fun(err: Any?){
                        console.error("请求失败:", err)
                        var errorMessage = "请求失败"
                        if (err != null && UTSAndroid.`typeof`(err) == "object") {
                            // The error is cloned through JSON so statusCode and the error payload
                            // can be read as plain keys.
                            var parseErr = JSON.parse(JSON.stringify(err)) as UTSJSONObject
                            // A missing statusCode stays 0, which skips every status branch and
                            // the code lookup, so the generic "请求失败" text is used.
                            var statusCode: Number = 0
                            var temp = parseErr["statusCode"]
                            if (temp != null) {
                                statusCode = temp as Number
                            }
                            // 登录接口401错误特殊处理
                            if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                                if (isOauth2) {
                                    var errorData = getResponseErrorData(parseErr)
                                    var errorMsg = "登录失败"
                                    if (errorData != null) {
                                        var temp = errorData["error_description"]
                                        if (temp != null && UTSAndroid.`typeof`(temp) == "string") {
                                            errorMsg = temp as String
                                        } else {
                                            var temp1 = errorData["errorMessage"]
                                            if (temp1 != null && UTSAndroid.`typeof`(temp1) == "string") {
                                                errorMsg = temp1 as String
                                            }
                                        }
                                    }
                                    showErrorMessage(errorMsg)
                                    reject(parseErr)
                                    return
                                }
                                // handle401Error receives this promise's resolve and reject, so it
                                // decides how the awaited request settles.
                                handle401Error(url, method, customData, resolve, reject)
                                return
                            }
                            if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                                // refresh_token 过期，需要重新登录
                                console.error("refresh_token已过期，需要重新登录")
                                showErrorMessage("登录已过期，请重新登录")
                                loginOut()
                                reject(UTSError("refresh_token已过期"))
                                return
                            }
                            if (numberEquals(statusCode, 403)) {
                                // 权限不足，可能需要VIP
                                var storedPath = getStorageSync("currentPath")
                                var currentPath: String? = null
                                if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
                                    currentPath = storedPath as String
                                }
                                var errorData = getResponseErrorData(parseErr)
                                // Either a "Not VIP" error message or a current path containing
                                // "pte-exam" leads to the upgrade dialog; any other 403 is
                                // reported as no access.
                                if (errorData?.get("errorMessage") == "Not VIP" || currentPath?.includes("pte-exam") == true) {
                                    // 显示VIP升级提示
                                    showVIPUpgradeDialog(currentPath)
                                    reject(UTSError("需要VIP权限"))
                                } else {
                                    showErrorMessage("没有访问权限")
                                    reject(parseErr)
                                }
                                return
                            }
                            if (statusCode > 0) {
                                // The other positive codes, for example 500, are turned into a
                                // message by getErrorMessageByCode.
                                errorMessage = getErrorMessageByCode(statusCode)
                            }
                            if (showInfoToast) {
                                showErrorMessage(errorMessage)
                            }
                            reject(parseErr)
                        } else {
                            // A null or non-object error rejects with a UTSError that carries only
                            // the generic text.
                            reject(UTSError(errorMessage))
                        }
                    })
                }))
                // The resolved value is serialised and parsed again, which returns a new
                // PageResult__5 built from the awaited data.
                return@w JSON.parse<PageResult__5>(JSON.stringify(resData)!!)
            })
        }
    }
}
