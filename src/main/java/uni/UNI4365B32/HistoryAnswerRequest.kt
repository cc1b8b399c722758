package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.showModal as uni_showModal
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

import java.lang.reflect.Type

/**
 * Anonymous TypeToken subclass keeps the type for Gson. With Any?, the parsed body stays untyped
 * until it is converted later.
 */
open class HistoryAnswerObjectType : TypeToken<Any?>() {
}

open class HistoryAnswerResponseObjectType : TypeToken<Any?>() {
}

/**
 * Captures UTSArray<HistoryAnswer> so the final Gson pass builds typed HistoryAnswer elements
 * instead of plain maps.
 */
open class HistoryAnswerParseType : TypeToken<UTSArray<HistoryAnswer>>() {
}

open class practiceApi {
    companion object {
        /**
         * Resolves with the parsed list, or with null when the final Gson conversion fails.
         * Rejects on a non-200 status, an unreadable body, success other than true, or a transport
         * error.
         */
        fun reqHistoryAnswer(data: HistoryAnswerParams?): UTSPromise<UTSArray<HistoryAnswer>?> {
            return wrapUTSPromise(suspend w@{
                val method: String = "POST"
                val customData = data
                val url: String = "/service-pte/question/history-answer"
                val showLoadToast: Boolean = false
                val useCache: Boolean = false
                val showInfoToast: Boolean = false
                val skipTokenRefresh: Boolean = false

                val genericTypeT: Type = HistoryAnswerObjectType().type
                val xrq = xRequest()
                val token = userStore.token

                // Round-tripping through JSON turns the typed params into a plain UTSJSONObject.
                // Null params send an empty object.
                val jsonData: UTSJSONObject = if (customData != null) {
                    JSON.parseObject(JSON.stringify(customData)) as UTSJSONObject
                } else {
                    _uO()
                };

                // 设置baseUrl
                xRequest.setHostUrl("https://learning.example/");

                // 判断是否需要使用oauth2客户端凭证
                val isOauth2 = url.includes("oauth2");

                // 获取用户语言设置并设置相应的语言代码
                var currentLocale = "zh" // 默认语言代码
                // Only "zh-CN" and "en-US" are mapped, and any other locale keeps "zh". The !!
                // throws if i18n__1 is null, and the cast throws if locale is not a String.
                val setLocal = i18n__1!!.global.locale.value as String;
                if (setLocal == "zh-CN") {
                    currentLocale = "zh"
                } else if (setLocal == "en-US") {
                    currentLocale = "en"
                }

                // 执行请求
                val promise = UTSPromise<Any?>(fun(resolve: (Any?) -> Unit, reject: (Any?) -> Unit) {
                    val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
                    xrq.options = options
                    xrq.request().then(fun(res: xRequestResult) {
                        // Only exactly 200 passes. Any other status that reaches here, such as
                        // 204, shows a modal and rejects with null, which carries no message.
                        val isOk = numberEquals(res.statusCode, 200)
                        if (!isOk) {// 状态错误
                            uni_showModal(
                                ShowModalOptions(title = "系统错误", content = ("错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
                            )
                            reject(null)
                            return
                        }
                        val isString = UTSAndroid.`typeof`(res.data) == "string"

                        // 处理JSON字符串或对象
                        var responseData: UTSJSONObject? = null
                        // The flag exists because calling reject does not stop this function.
                        // Without the early return, the null responseData would be cast below and
                        // throw.
                        var hasParseError = false

                        if (isString) {
                            try {
                                responseData = JSON.parseObject(res.data as String)
                            } catch (e: Throwable) {
                                reject(_uO("message" to "JSON解析失败"))
                                hasParseError = true
                            }
                        } else if (UTSAndroid.`typeof`(res.data) == "object") {
                            responseData = res.data as UTSJSONObject
                        } else {
                            reject(_uO("message" to "无效的响应数据类型"))
                            hasParseError = true
                        }

                        // 检查解析结果
                        if (hasParseError) {
                            return
                        }

                        val response = responseData as UTSJSONObject

                        // 检查API响应格式 - 检查是否包含success字段来判断是否为API响应
                        if (UTSAndroid.`typeof`(response["success"]) != "undefined" && response["success"] != null) {
                            // Only boolean true counts as success, so a string "true" or the
                            // number 1 is treated as a business error.
                            if (response["success"] != true) {
                                // API业务错误，提取错误信息并展示
                                val errorMsg = if (response["errorMessage"] != null && UTSAndroid.`typeof`(response["errorMessage"]) == "string") {
                                    response["errorMessage"].toString()
                                } else {
                                    "业务处理失败"
                                };

                                // 如果配置了显示错误，则显示错误信息
                                if (showInfoToast == true) {
                                    showErrorMessage(errorMsg);
                                }

                                // 以错误信息拒绝
                                reject(UTSError(errorMsg));
                            } else {
                                // 直接返回业务数据
                                val dataJson = JSON.stringify(response["data"])!!
                                var parsedData: Any? = null
                                if ("String" == Any::class.java.simpleName) {
                                    parsedData = dataJson as Any
                                } else {
                                    // A Gson failure is stored in globalError under the current
                                    // thread name instead of being thrown. The promise then
                                    // resolves with null.
                                    globalError[Thread.currentThread().name] = null
                                    try {
                                        parsedData = JSON.getCacheParseGson().fromJson<Any?>(dataJson, HistoryAnswerResponseObjectType().type)
                                    } catch (e: Exception) {
                                        globalError[Thread.currentThread().name] = e
                                    }
                                }
                                resolve(parsedData)
                            }
                        } else {
                            // 响应不是标准API格式，转换原始响应后返回
                            resolve(UTSObject.toGenericType(response, genericTypeT));
                        }
                    }).`catch`(fun(e: Any?) {
                        console.error("请求失败:", e)

                        // 处理401认证错误
                        var errorMessage: String = "请求失败"
                        // A non-object error, such as a string or null, skips all status handling
                        // and rejects with the generic message.
                        if (e != null && UTSAndroid.`typeof`(e) == "object") {
                            val errorObj = JSON.parse(JSON.stringify(e)) as UTSJSONObject
                            // A missing statusCode becomes 0. It then matches no branch and keeps
                            // the generic "请求失败" message.
                            val statusCode: Number = (errorObj["statusCode"] as Number?) ?: 0

                            // 401错误且未跳过token刷新时
                            if (numberEquals(statusCode, 401) && skipTokenRefresh != true) {
                                // 检查是否为oauth2请求，如果是则直接返回错误
                                if (isOauth2) {
                                    // oauth2请求的401错误，直接返回错误信息
                                    val errorData = getResponseErrorData(errorObj)
                                    val errorMessage = if (errorData != null) {
                                        if (errorData["error_description"] != null && UTSAndroid.`typeof`(errorData["error_description"]) == "string") {
                                            errorData["error_description"].toString()
                                        } else if (errorData["errorMessage"] != null && UTSAndroid.`typeof`(errorData["errorMessage"]) == "string") {
                                            errorData["errorMessage"].toString()
                                        } else {
                                            "登录失败"
                                        }
                                    } else {
                                        "登录失败"
                                    }

                                    // 显示错误信息
                                    showErrorMessage(errorMessage)
                                    reject(errorObj)
                                    return
                                } else {
                                    // 普通请求的401错误交由handle401Error处理
                                    handle401Error(url, method, customData, resolve, reject)
                                    return
                                }
                            }

                            // 如果是刷新请求失败的401错误，直接返回错误
                            if (numberEquals(statusCode, 401) && skipTokenRefresh == true) {
                                console.error("refresh_token已过期，需要重新登录");
                                showErrorMessage("登录已过期，请重新登录");
                                loginOut();
                                reject(UTSError("refresh_token已过期"))
                                return
                            }

                            // 403错误时检查VIP状态
                            if (numberEquals(statusCode, 403)) {
                                // 检查是否在pte-exam路径页面
                                val currentPathValue = uni_getStorageSync("currentPath")
                                // A stored path that is not a string is ignored, so only the
                                // errorMessage check can flag a VIP error.
                                val currentPath: String? = if (currentPathValue != null && UTSAndroid.`typeof`(currentPathValue) == "string") {
                                    currentPathValue as String
                                } else {
                                    null
                                }

                                // 检查响应错误信息
                                val errorData = getResponseErrorData(errorObj)

                                // 如果错误信息为"Not VIP"或者在pte-exam路径下，可能是VIP权限问题
                                val isVIPError = (errorData != null && errorData["errorMessage"] == "Not VIP") ||
                                                 (currentPath != null && currentPath.includes("pte-exam"));

                                // Either an exact "Not VIP" errorMessage or a current path
                                // containing "pte-exam" counts as a VIP error. It rejects with a
                                // distinct message so callers can tell it apart from other 403s.
                                if (isVIPError) {
                                    // 显示VIP升级弹窗
                                    showVIPUpgradeDialog(currentPath);
                                    // 不显示默认错误信息，返回特殊错误对象
                                    reject(UTSError("需要VIP权限"));
                                    return
                                } else {
                                    // 显示错误信息
                                    showErrorMessage("没有访问权限")
                                    reject(errorObj)
                                    return
                                }
                            } else if (statusCode > 0) {
                                errorMessage = getErrorMessageByCode(statusCode)
                            }

                            // 显示错误信息
                            if (showInfoToast == true) {
                                showErrorMessage(errorMessage)
                            }
                            reject(errorObj);
                        } else {
                            reject(UTSError(errorMessage));
                        }
                    })
                })

                val result = await(promise)
                // The untyped result is serialised again and re-parsed so it becomes
                // UTSArray<HistoryAnswer>. A failure leaves parsed as null, with the exception
                // kept in globalError for this thread.
                val resultJson = JSON.stringify(result)
                if ("String" == UTSArray::class.java.simpleName) {
                    return@w resultJson as UTSArray<HistoryAnswer>
                }
                globalError[Thread.currentThread().name] = null
                var parsed: UTSArray<HistoryAnswer>? = null
                try {
                    parsed = JSON.getCacheParseGson().fromJson<UTSArray<HistoryAnswer>>(resultJson, HistoryAnswerParseType().type)
                } catch (e: Exception) {
                    globalError[Thread.currentThread().name] = e
                }
                return@w parsed
            })
        }
    }
}
