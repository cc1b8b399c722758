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
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class reviewApi {
    companion object {
        fun reqGetTeacherList(): UTSPromise<UTSArray<TeacherInfo>> {
            return wrapUTSPromise(suspend {
                await(rq<UTSArray<TeacherInfo>>("/review/teacher", "GET", null))
            })
        }
        fun reqSubmitComment(data: SubmitReviewParams): UTSPromise<Any> {
            return wrapUTSPromise(suspend {
                await(rq<Any>("/review/result", "POST", data))
            })
        }
        fun reqCancelComment(data: CancelPrams): UTSPromise<Any> {
            return wrapUTSPromise(suspend {
                await(rq<Any>("/review/cancel", "POST", data))
            })
        }
        /**
         * The Page__2 params go with a GET request. The result is a paged list of PracticeRecord.
         */
        fun getRecentPractice(data: Page__2): UTSPromise<PageResult__3<PracticeRecord>> {
            return wrapUTSPromise(suspend {
                await(rq<PageResult__3<PracticeRecord>>("/mark/paper", "GET", data))
            })
        }
        fun getReviewList(data: Page__2): UTSPromise<PageResult__3<PracticeRecord>> {
            return wrapUTSPromise(suspend {
                await(rq<PageResult__3<PracticeRecord>>("/mark/records", "GET", data))
            })
        }
        /**
         * Sends its own xRequest instead of rq. It resolves with the envelope's data, or with the
         * whole body when there is no success field.
         */
        fun addReview(data: PostParams__1): UTSPromise<Any> {
            return wrapUTSPromise(suspend {
                val apiUrl = "/service-content/post/add"
                val method = "POST"
                val genericType = object : TypeToken<Any>() {}.type
                var xrq = xRequest()
                val token = userStore.getToken()
                var jsonData = _uO()
                if (data != null) {
                    // The JSON round trip turns the typed params into a UTSJSONObject for
                    // createRequestOptions.
                    jsonData = JSON.parseObject(JSON.stringify(data)) as UTSJSONObject
                }
                xRequest.setHostUrl("https://app.example/")
                // 自动判断是否是认证接口
                val isAuthApi = apiUrl.includes("oauth2")
                // Any locale other than zh-CN or en-US keeps the "zh" default. For example,
                // "ja-JP" sends "zh".
                var currentLocale = "zh";
                // 从 i18n 实例获取当前的语言设置
                val currentLocaleFromMate = i18n__1!!.global.locale.value as String
                if (currentLocaleFromMate == "zh-CN") {
                    currentLocale = "zh"
                } else if (currentLocaleFromMate == "en-US") {
                    currentLocale = "en"
                }
                // Every branch below must call resolve or reject once and then return, because the
                // outer await waits on this promise.
                val promise = UTSPromise<Any?>(fun(resolve, reject) {
                    // --- 配置一个完整的请求选项对象 ---
                    val requestOptions = createRequestOptions(apiUrl, method, jsonData, token, isAuthApi, currentLocale, false, false)
                    xrq.setOptions(requestOptions)
                    xrq.request().then(fun (res: xRequestResult) {
                        // Any status other than 200 shows a modal and rejects with null, so catch
                        // handlers receive no error object.
                        if (!numberEquals(res.statusCode, 200)) {
                            // 处理错误
                            uni_showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + (res.statusCode).toString(10) + ",发生了系统错误,请重试"))
                            reject(null)
                            return
                        }
                        // 安全地解析响应数据
                        var resultObject: UTSJSONObject? = null
                        var parseError = false
                        if (UTSAndroid.`typeof`(res.data) == "string") {
                            try {
                                resultObject = JSON.parseObject(res.data as String)
                            }
                             catch (error: Throwable) {
                                // A body that cannot be parsed rejects with a message object and
                                // shows no dialog.
                                reject(_uO("message" to "JSON解析失败"))
                                parseError = true
                            }
                        } else if (UTSAndroid.`typeof`(res.data) == "object") {
                            resultObject = res.data as UTSJSONObject
                        } else {
                            reject(_uO("message" to "无效的响应数据类型"))
                            parseError = true
                        }
                        if (parseError) {
                            return
                        }
                        // Asserts a non-null result for the checks below. Every path that rejected
                        // during parsing has already returned.
                        resultObject as UTSJSONObject
                        // 检查业务逻辑是否成功
                        if (UTSAndroid.`typeof`(resultObject?.get("success")) != "undefined" && resultObject?.get("success") != null) {
                            if (resultObject?.get("success") == true) {
                                // Data is round-tripped through JSON, so the caller receives plain
                                // parsed values rather than the response object.
                                resolve(JSON.parse<Any>(JSON.stringify(resultObject.get("data"))!!))
                            } else {
                                // 业务逻辑失败，提示并拒绝Promise
                                val errorMessage = if (UTSAndroid.`typeof`(resultObject?.get("errorMessage")) == "string") {
                                    resultObject["errorMessage"] as String
                                } else {
                                    "业务处理失败"
                                }
                                showErrorMessage(errorMessage)
                                reject(UTSError(errorMessage))
                            }
                        } else {
                            // 如果返回格式不是标准的 {success: boolean, data: ...}, 
                            // 则认为是特殊成功情况
                            resolve(UTSObject.toGenericType(resultObject, genericType))
                        }
                    }).`catch`(fun (error: Any?) {
                        // 处理错误
                        console.error("请求失败:", error)
                        // 使用错误码映射获取错误提示
                        var errorMessage = "请求失败"
                        // Null or non-object errors reject with a plain UTSError and show no
                        // message.
                        if (error != null && UTSAndroid.`typeof`(error) == "object") {
                            val err = JSON.parse(JSON.stringify(error)) as UTSJSONObject
                            // 安全地获取状态码
                            val statusCode = (err.get("statusCode") ?: 0) as Number
                            if (numberEquals(statusCode, 401)) {
                                if (isAuthApi) {
                                    // 认证接口本身返回401，提示登录失败
                                    val responseData = getResponseErrorData(err)
                                    val errorDescription = if (responseData != null) {
                                        // 尝试从不同字段获取错误信息
                                        val errorDesc = if (UTSAndroid.`typeof`(responseData?.get("error_description")) == "string") {
                                            responseData["error_description"] as String
                                        } else {
                                            val errorMsg = if (UTSAndroid.`typeof`(responseData?.get("errorMessage")) == "string") {
                                                responseData["errorMessage"] as String
                                            } else {
                                                "登录失败"
                                            }
                                            errorMsg
                                        }
                                        errorDesc
                                    } else {
                                        "登录失败"
                                    }
                                    showErrorMessage(errorDescription ?: "登录失败")
                                    reject(err)
                                    return
                                }
                                // A 401 from a non-auth endpoint goes to handle401Error, which
                                // receives the original params plus this promise's resolve and
                                // reject. The return keeps this handler from settling the promise
                                // a second time.
                                handle401Error(apiUrl, method, data, resolve, reject)
                                return
                            }
                            // refresh_token过期的特殊处理
                            if (numberEquals(statusCode, 401) && false) {
                                console.error("refresh_token已过期，需要重新登录")
                                showErrorMessage("登录已过期，请重新登录")
                                loginOut()
                                reject(UTSError("refresh_token已过期"))
                                return
                            }
                            // 如果是权限错误
                            if (numberEquals(statusCode, 403)) {
                                val currentPath = uni_getStorageSync("currentPath") as? String
                                val responseData = getResponseErrorData(err)
                                val errorMessage = responseData?.get("errorMessage")
                                val isPteExamPath = currentPath != null && (currentPath?.includes("pte-exam") ?: false)
                                // A 403 opens the VIP dialog when the server says "Not VIP" or the
                                // stored page path contains "pte-exam". Any other 403 only shows a
                                // no-permission message.
                                if (errorMessage == "Not VIP" || isPteExamPath) {
                                    showVIPUpgradeDialog(currentPath)
                                    reject(UTSError("需要VIP权限"))
                                    return
                                } else {
                                    showErrorMessage("没有访问权限")
                                    reject(err)
                                    return
                                }
                            }
                            // 使用错误码映射获取提示信息
                            if (statusCode.compareTo(0) > 0) {
                                errorMessage = getErrorMessageByCode(statusCode as Number)
                            }
                            // 在最外层请求捕获端显示相关提示信息
                            showErrorMessage(errorMessage)
                            reject(err)
                            return
                        }
                        reject(UTSError("请求失败"))
                    })
                })
                await(promise)
            } as suspend () -> Any)
        }
        /**
         * markId becomes the final path segment, so "42" gives /mark/42.
         */
        fun deleteReview(markId: String): UTSPromise<Any> {
            return wrapUTSPromise(suspend {
                await(rq<Any>("/mark/" + markId, "DELETE", null))
            })
        }
    }
}
