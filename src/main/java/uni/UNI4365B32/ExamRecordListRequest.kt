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

open class mockExamApi {
    companion object {
        fun reqExamPaperRecordList(params: ExamPaperParams?): UTSPromise<UTSArray<ExamRecord>?> = wrapUTSPromise(suspend wrapper@{
            val genericTypeResult = object : TypeToken<Any>() {}.type
            val xrq: xRequest = xRequest()
            // The token is read once when the call starts.
            val token = userStore.token

            // JSON 参数准备
            val jsonData = if (params != null) {
                // params is copied to a plain JSON object. Null params send an empty object.
                JSON.parseObject(JSON.stringify(params))!!
            } else {
                _uO()
            }

            // True only when the path contains "oauth2". This decides whether a 401 skips the
            // token refresh.
            val isOauth2 = "/service-pte/query/exam-paper/user-exampaer/list".includes("oauth2")

            // Must run before xrq.request() below.
            xRequest.setHostUrl("https://service.example/")
            // 执行请求
            // 获取当前语言环境
            var currentLocale = "zh" // 默认中文
            val i18n = i18n__1!!
            // The cast throws if locale is not a string. Only zh-CN and en-US are mapped, and
            // every other locale falls back to "zh".
            val locale = i18n.global.locale.value as String
            when (locale) {
                "zh-CN" -> currentLocale = "zh"
                "en-US" -> currentLocale = "en"
            }

            val url = "/service-pte/query/exam-paper/user-exampaer/list"
            val method = "POST"
            val showInfoToast = false
            val skipTokenRefresh = false

            val promise = UTSPromise<Any?>(fun(resolve, reject) {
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
                xrq.request().then(fun(res: xRequestResult) {
                    // 处理HTTP状态码
                    if (!numberEquals(res.statusCode, 200)) {
                        showModal(ShowModalOptions(
                            title = "系统错误",
                            content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"
                        ))
                        // Callers receive null as the rejection reason here, unlike the other
                        // branches. Any status other than 200, such as 201, takes this path.
                        reject(null)
                        return
                    }

                    val responseData: UTSJSONObject?

                    // 确保响应数据是字符串然后解析
                    if (UTSAndroid.`typeof`(res.data) == "string") {
                        try {
                            responseData = JSON.parseObject(res.data as String)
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

                    // Every branch above either assigns responseData or returns, so this assertion
                    // fails only when parsing yielded null.
                    val response = responseData!!
                    // 没有 success 字段时，整个响应按泛型类型返回
                    if (UTSAndroid.`typeof`(response["success"]) == "undefined" || response["success"] == null) {
                        resolve(UTSObject.toGenericType(response, genericTypeResult))
                        return
                    }

                    // Anything other than boolean true counts as failure, including the string
                    // "true".
                    if (response["success"] != true) {
                        // 业务错误，但有错误消息
                        val errorMessageValue = response["errorMessage"]
                        val errorMessage = if (errorMessageValue != null && UTSAndroid.`typeof`(errorMessageValue) == "string") {
                            errorMessageValue as String
                        } else {
                            "业务处理失败"
                        }

                        if (showInfoToast) {
                            showErrorMessage(errorMessage)
                        }

                        reject(UTSError(errorMessage))
                        return
                    }

                    // The data field is re-serialized and parsed to an untyped value here. The
                    // typed conversion to ExamRecord happens only after await, below.
                    val jsonString = JSON.stringify(response["data"])!!
                    // 返回结果给Promise
                    globalError.put(Thread.currentThread().name, null)
                    var result: Any? = null
                    try {
                        result = JSON.cacheParseGson.fromJson<Any>(jsonString, object : TypeToken<Any>() {}.type)
                    } catch (e: Exception) {
                        // A parse failure does not reject. The error is stored under the thread
                        // name and the promise resolves with null.
                        globalError.put(Thread.currentThread().name, e)
                    }

                    resolve(result)
                }
                ).`catch`(fun(error: Any?) {
                    console.error("请求失败:", error)

                    var errorMsg = "请求失败"

                    // 处理错误数据
                    if (error != null && UTSAndroid.`typeof`(error) == "object") {
                        // Round-trips the error through JSON into a plain object. A missing
                        // statusCode becomes 0.
                        val errorData = JSON.parse(JSON.stringify(error)) as UTSJSONObject
                        val statusCode: Number = (errorData["statusCode"] ?: 0) as Number

                        // 处理401未授权错误
                        if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                            // OAuth2相关请求直接拒绝，不尝试刷新token
                            if (isOauth2) {
                                val responseErrorData = getResponseErrorData(errorData)
                                val loginErrorMsg: String
                                if (responseErrorData != null) {
                                    val description = responseErrorData["error_description"]
                                    if (description != null && UTSAndroid.`typeof`(description) == "string") {
                                        loginErrorMsg = description as String
                                    } else {
                                        val message = responseErrorData["errorMessage"]
                                        loginErrorMsg = if (message != null && UTSAndroid.`typeof`(message) == "string") {
                                            message as String
                                        } else {
                                            "登录失败"
                                        }
                                    }
                                } else {
                                    loginErrorMsg = "登录失败"
                                }
                                showErrorMessage(loginErrorMsg)
                                reject(errorData)
                                return
                            }

                            // handle401Error receives resolve and reject and is then responsible
                            // for settling this promise.
                            handle401Error(url, method, params, resolve, reject)
                            return
                        } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                            // refresh_token不应该再刷新
                            console.error("refresh_token已过期，需要重新登录")

                            // 显示登录过期提示
                            showErrorMessage("登录已过期，请重新登录")

                            loginOut()

                            // 拒绝请求
                            reject(UTSError(
                                "refresh_token已过期"
                            ))
                            return
                        }

                        // 处理403权限问题
                        if (numberEquals(statusCode, 403)) {
                            // currentPath is null when nothing is stored or the stored value is
                            // not a string.
                            val storedPath = getStorageSync("currentPath")
                            val currentPath: String? = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
                                storedPath as String
                            } else {
                                null
                            }

                            val responseErrorData = getResponseErrorData(errorData)
                            // The VIP dialog is shown when the server reports "Not VIP" or the
                            // current page path contains "pte-exam". Any other 403 gets the
                            // generic permission message.
                            if ((responseErrorData != null && responseErrorData["errorMessage"] == "Not VIP")
                                || (currentPath != null && currentPath.includes("pte-exam"))) {
                                // 显示VIP升级提示弹窗
                                showVIPUpgradeDialog(currentPath)
                                reject(UTSError("需要VIP权限"))
                                return
                            }

                            showErrorMessage("没有访问权限")
                            reject(errorData)
                            return
                        }

                        // 提取错误消息
                        if (statusCode > 0) {
                            // Only positive codes get a code-specific message. With 0, errorMsg
                            // stays at the default.
                            errorMsg = getErrorMessageByCode(statusCode)
                        }

                        if (showInfoToast) {
                            showErrorMessage(errorMsg)
                        }
                        reject(errorData)
                    } else {
                        // Null or non-object errors (for example a string) are collapsed into one
                        // generic error.
                        reject(UTSError("请求失败"))
                    }
                })
            })

            // A rejection from any branch above propagates out of the wrapped promise. Only
            // resolved values reach the conversion below.
            val result = await(promise)
            val jsonString = JSON.stringify(result)
            globalError.put(Thread.currentThread().name, null)
            var parsed: UTSArray<ExamRecord>? = null
            try {
                // A failed conversion also leaves parsed as null and records the exception in
                // globalError, so callers cannot tell it apart from a null body without checking
                // globalError.
                parsed = JSON.cacheParseGson.fromJson<UTSArray<ExamRecord>>(jsonString, object : TypeToken<UTSArray<ExamRecord>>() {}.type)
            } catch (e: Exception) {
                globalError.put(Thread.currentThread().name, e)
            }
            return@wrapper parsed
        })
    }
}
