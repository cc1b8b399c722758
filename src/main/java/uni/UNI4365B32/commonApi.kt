/*
 * Asks the service's MinIO endpoint for a presigned URL for one bucket and file name, and resolves
 * with the result as a string. It builds request options from the user's token and a locale mapped
 * from i18n, runs an xRequest, and wraps the outcome in a promise that the suspend block awaits. A
 * resolved response is parsed into a JSON object, and its success field decides whether the whole
 * body, the serialized data field, or a UTSError comes back. A failed request is sorted by status
 * code: 401 goes to handle401Error or, for oauth2 paths, to a login-failure message; 403 may open
 * the VIP dialog; other codes map through getErrorMessageByCode.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.any
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.number
import io.dcloud.uts.numberEquals
import io.dcloud.uts.string
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

class commonApi {
    companion object {
        /**
         * bucket and fileName become path segments and contentType a query parameter, inserted
         * into the path exactly as given.
         */
        fun reqGeneratePresignedUrl(bucket: string, fileName: string, contentType: string): UTSPromise<string> {
            return wrapUTSPromise(suspend w@{
                val url = "/service-base/common/file/minio/generatePresignedUrl/${bucket}/${fileName}?contentType=${contentType}"
                val method = "GET"
                // No body is sent because jsonData stays empty; this null is only handed on to
                // handle401Error.
                val customData: Any? = null
                val showLoadToast: Boolean = false
                val useCache: Boolean = false
                val showInfoToast: Boolean = false
                val skipTokenRefresh: Boolean = false
                // This type is used only when the body has no usable success field and the whole
                // object is converted.
                val genericTypeT: Type? = object : TypeToken<string>() {}.type
                val xrq = xRequest()
                val token: string = userStore.getToken()
                val jsonData: UTSJSONObject = _uO()
                // The host is stored on the xRequest companion, so every other request that reads
                // hostUrl sees it too.
                xRequest.hostUrl = "https://api.example/"
                // A 401 on a path containing oauth2 is reported as a login failure instead of
                // being passed to the token-refresh handling.
                val isOauth2 = url.includes("oauth2")
                val i18n = i18n__1!!.global.locale.value
                // For example, "en-US" becomes "en", and any unlisted locale such as "ja-JP" keeps
                // "zh".
                var currentLocale: string = "zh"  // 默认值
                when (i18n) {
                    "zh-CN" -> currentLocale = "zh"
                    "en-US" -> currentLocale = "en"
                }
                // Each branch below returns right after calling resolve or reject, so the promise
                // settles once.
                val promise4 = UTSPromise<string>(fun(resolve, reject){
                    val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
                    xrq.options = options
                    xrq.request().then(fun(res: xRequestResult){
                        // Any status other than 200 opens a modal showing the code in base 10 and
                        // rejects with null, so the caller gets no error object.
                        if (!numberEquals(res.statusCode, 200)) {
                            uni_showModal(ShowModalOptions(title = "系统错误", content = "错误码:${res.statusCode.toString(10)},发生了系统错误,请重试"))
                            reject(null)
                            return
                        }
                        val data: UTSJSONObject?
                        // 解析响应数据
                        if (UTSAndroid.`typeof`(res.data) == "string") {
                            try {
                                data = JSON.parseObject(res.data as string)
                            }
                            catch (e: Throwable) {
                                reject(_uO("message" to "JSON解析失败"))
                                return
                            }
                        } else if (UTSAndroid.`typeof`(res.data) == "object") {
                            data = res.data as UTSJSONObject
                        } else {
                            reject(_uO("message" to "无效的响应数据类型"))
                            return
                        }

                        // 业务编号判断 - 支持两种API响应格式
                        // 没有success字段时，整个响应按目标类型返回
                        if (UTSAndroid.`typeof`(data!!.get("success")) == "undefined" || data.get("success") == null) {
                            resolve(UTSObject.toGenericType<string>(data, genericTypeT!!))
                            return
                        }
                        if (data.get("success") == true) {
                            // 返回data字段的内容
                            val data_ = JSON.stringify(data.get("data"))
                            if ("String" == string::class.java.simpleName) {
                                resolve(data_)
                            } else {
                                // Gson parse errors are stored in globalError under the current
                                // thread's name, and the parse then yields null.
                                val _a = (fun(): string?{
                                    globalError[Thread.currentThread().name] = null
                                    try {
                                        return JSON.cacheParseGson.fromJson<string>(data_, object : TypeToken<string>() {}.type)
                                    }
                                    catch (err: Exception) {
                                        globalError[Thread.currentThread().name] = err
                                    }
                                    return null
                                })()
                                resolve((_a as string))
                            }
                        } else {
                            // 业务处理失败，获取错误信息
                            val errorMsg = when {
                                // errorMessage is used only when it is a non-null string;
                                // otherwise a generic failure text is used.
                                data.get("errorMessage") != null && UTSAndroid.`typeof`(data.get("errorMessage")) == "string" -> data.get("errorMessage") as string
                                else -> "业务处理失败"
                            }

                            // 根据showInfoToast参数决定是否显示消息
                            if (showInfoToast == true) {
                                showErrorMessage(errorMsg)
                            }

                            // 返回包含实际错误信息的Error对象
                            reject(UTSError(errorMsg))
                        }
                        return
                    }).`catch`(fun(error: any?){
                        // Rejections from xRequest land here. An object error is serialized and
                        // parsed back into a UTSJSONObject so that its statusCode can be read.
                        console.error("请求失败:", error)
                        if (error != null && UTSAndroid.`typeof`(error) == "object") {
                            val errorData = JSON.parse(JSON.stringify(error)) as UTSJSONObject
                            // A missing statusCode becomes 0. Such an error skips the 401 and 403
                            // branches and also the code lookup, because 0 > 0 is false, so it
                            // keeps the generic text.
                            val statusCode: number = (errorData.get("statusCode") ?: 0) as number
                            // 检查是否是401错误
                            if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                                // 检查是否为oauth2接口的401错误（登录接口、刷新token接口等）
                                if (isOauth2) {
                                    // oauth2接口的401错误不需要刷新token，直接返回错误
                                    val oauth2Error = "登录失败"
                                    // 从接口返回数据中获取错误信息
                                    val responseData = getResponseErrorData(errorData)
                                    // 优先获取 error_description，然后是 errorMessage
                                    val errorMessage = when {
                                        // error_description is preferred, then errorMessage, and
                                        // each is used only if it is a string; otherwise the fixed
                                        // login-failure text is shown.
                                        responseData != null && responseData.get("error_description") != null && UTSAndroid.`typeof`(responseData.get("error_description")) == "string" -> responseData.get("error_description") as string
                                        (responseData != null && responseData.get("errorMessage") != null && UTSAndroid.`typeof`(responseData.get("errorMessage")) == "string") -> responseData.get("errorMessage") as string
                                        else -> oauth2Error
                                    }
                                    // 统一显示错误信息
                                    showErrorMessage(errorMessage)
                                    reject(errorData)
                                    return
                                } else {
                                    // handle401Error处理401，直接返回结果
                                    handle401Error(url, method, customData, resolve, reject)
                                    return
                                }
                            } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                                // refresh_token接口本身返回401，说明已过期，需要重新登录
                                console.error("refresh_token已过期，需要重新登录")
                                // 复用统一的错误消息展示方式
                                showErrorMessage("登录已过期，请重新登录")
                                // The user is logged out before the rejection reaches the caller.
                                loginOut()
                                reject(UTSError("refresh_token已过期"))
                                return
                            }

                            // 其他HTTP错误处理
                            var errorMsg = "请求失败"
                            if (numberEquals(statusCode, 403)) {
                                // 403权限不足错误处理
                                val currentPath_ = (uni_getStorageSync("currentPath") ?: null)
                                val currentPath = when {
                                    currentPath_ != null && UTSAndroid.`typeof`(currentPath_) == "string" -> currentPath_ as string
                                    else -> null
                                }

                                // 检查是否为VIP限制错误
                                val responseData = getResponseErrorData(errorData)
                                // Either condition is enough: the server's errorMessage is exactly
                                // "Not VIP", or the current path contains "pte-exam".
                                val isVipError = (responseData != null && responseData.get("errorMessage") == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))

                                // 显示VIP升级对话框
                                if (isVipError) {
                                    showVIPUpgradeDialog(currentPath)
                                    reject(UTSError("需要VIP权限"))
                                    return
                                }

                                // A 403 that is not about VIP always shows its message, whether or
                                // not showInfoToast is set.
                                errorMsg = "没有访问权限"
                                showErrorMessage(errorMsg)
                                reject(errorData)
                                return
                            } else if (statusCode > 0) {
                                // A positive code such as 500 is mapped to text, but that text is
                                // shown only when showInfoToast is true.
                                errorMsg = getErrorMessageByCode(statusCode)
                            }

                            if (showInfoToast) {
                                showErrorMessage(errorMsg)
                            }

                            // 返回完整的错误信息对象
                            reject(errorData)
                        } else {
                            // A null or non-object error cannot be inspected, so it is rejected
                            // with a generic UTSError.
                            reject(UTSError("请求失败"))
                        }
                    })
                })
                // Awaiting inside wrapUTSPromise lets the returned promise settle with the same
                // value or rejection.
                return@w await(promise4)
            })
        }
    }
}
