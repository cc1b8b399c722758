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
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

open class practiceApi {
    companion object {
        fun reqQuestionInit(
            params: QuestionInitParams?
        ): UTSPromise<UTSArray<QuestionDetail>?> {
            return wrapUTSPromise(suspend w@{
                // 无success字段时响应转换的目标类型
                val genericTypeT = object : TypeToken<Any>() {}.type

                // 创建xRequest实例
                val xrq = xRequest()

                // 获取当前登录令牌
                val token = userStore.token

                val jsonData = if (params != null) {
                    // params are copied through JSON into a UTSJSONObject for the request body;
                    // null params send an empty object.
                    JSON.parseObject(JSON.stringify(params)) as UTSJSONObject
                } else {
                    _uO()
                }
                // The host is assigned through the xRequest class, not through the instance xrq.
                val url = "https://service.example/"
                val apiPath = "/service-pte/question/init"

                // 设置请求的主机地址
                xRequest.hostUrl = url

                // 路径包含oauth2时按OAuth2请求处理
                val isOauth2Api = apiPath.includes("oauth2")

                // 获取当前语言并转换为服务器需要的格式
                var currentLocale = "zh"
                val localeValue = i18n!!.global.locale.value
                // Only zh-CN and en-US are mapped; any other locale keeps "zh".
                currentLocale = if (localeValue == "zh-CN") {
                    "zh"
                } else if (localeValue == "en-US") {
                    "en"
                } else {
                    currentLocale
                }

                // 默认不显示提示信息
                val showInfoToast = false
                // Fixed to false, so a 401 never takes the refresh-token-expired logout branch in
                // this call.
                val skipTokenRefresh = false

                // Typed as Any because it resolves either the data field or the whole converted
                // body.
                val promise = UTSPromise<Any> { resolve, reject ->
                    // 创建请求选项
                    val requestOptions = createRequestOptions(apiPath, "POST", jsonData, token, isOauth2Api, currentLocale, false, false)

                    // 更新当前xRequest实例的选项
                    xrq.options = requestOptions

                    // 发送请求并处理响应
                    xrq.request()
                        .then(fun(res: xRequestResult) {
                            // 检查状态码是否为200
                            if (!numberEquals(res.statusCode, 200)) {
                                // 显示系统错误弹窗
                                showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
                                // A non-200 status rejects with null after the modal, so the
                                // caller gets no error object.
                                reject(null)
                                return
                            }
                            // 解析响应数据
                            var parsedData: UTSJSONObject? = null
                            // A string body is parsed, an object body is used as it is, and any
                            // other type rejects the request.
                            if (UTSAndroid.`typeof`(res.data) == "string") {
                                try {
                                    parsedData = JSON.parseObject(res.data as String)
                                } catch (e: Throwable) {
                                    reject(_uO(
                                        "message" to "JSON解析失败"
                                    ))
                                    // Return after reject so the code below never reads an
                                    // unparsed body.
                                    return
                                }
                            } else if (UTSAndroid.`typeof`(res.data) == "object") {
                                parsedData = res.data as UTSJSONObject
                            } else {
                                reject(_uO(
                                    "message" to "无效的响应数据类型"
                                ))
                                return
                            }

                            // 解析结果为null时在此抛出异常
                            parsedData as UTSJSONObject

                            // 检查是否存在success字段
                            if (UTSAndroid.`typeof`(parsedData["success"]) != "undefined" && parsedData["success"] != null) {
                                // 检查success字段是否为true
                                if (parsedData["success"] == true) {
                                    // 提取data字段并转换
                                    resolve(JSON.parse<Any>(JSON.stringify(parsedData["data"])!!))
                                } else {
                                    // 当success为false时，提取errorMessage
                                    val errorMessageValue = parsedData["errorMessage"]
                                    // A missing or non-string errorMessage falls back to the
                                    // generic business failure text.
                                    val errorMsg = if (errorMessageValue != null && UTSAndroid.`typeof`(errorMessageValue) == "string") {
                                        errorMessageValue as String
                                    } else {
                                        "业务处理失败"
                                    }

                                    // 显示错误提示
                                    if (showInfoToast == true) {
                                        showErrorMessage(errorMsg)
                                    }
                                    reject(UTSError(errorMsg))
                                }
                            } else {
                                // 没有success字段，按原始响应转换后返回
                                resolve(UTSObject.toGenericType(parsedData, genericTypeT!!))
                            }
                        })
                        .catch(fun(error: Any?) {
                            console.error("请求失败:", error)
                            // 错误码
                            var statusCode: Number = 0
                            // 判断error是否为对象
                            if (error != null && UTSAndroid.`typeof`(error) == "object") {
                                // The error is copied through JSON so its fields can be read as a
                                // UTSJSONObject; a missing statusCode becomes 0.
                                val errorObj = JSON.parse(JSON.stringify(error)) as UTSJSONObject
                                statusCode = (errorObj["statusCode"] ?: 0) as Number

                                // Because apiPath does not contain "oauth2" and skipTokenRefresh
                                // is false, a 401 goes to handle401Error, which receives the
                                // original params with resolve and reject and so decides how this
                                // promise settles.
                                if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                                    // 根据请求类型处理401错误
                                    if (isOauth2Api) {
                                        // 检查响应数据中的错误详情
                                        val errorData = getResponseErrorData(errorObj)

                                        // 尝试从响应中提取详细的错误信息
                                        val detailedError = if (errorData != null) {
                                            // 优先使用error_description，然后是errorMessage
                                            val errorDesc = errorData["error_description"]
                                            // error_description takes precedence over
                                            // errorMessage, and only string values are used.
                                            if (errorDesc != null && UTSAndroid.`typeof`(errorDesc) == "string") {
                                                errorDesc as String
                                            } else {
                                                val errorMsg = errorData["errorMessage"]
                                                if (errorMsg != null && UTSAndroid.`typeof`(errorMsg) == "string") {
                                                    errorMsg as String
                                                } else {
                                                    "登录失败"
                                                }
                                            }
                                        } else {
                                            "登录失败"
                                        }

                                        // 显示401错误的特定提示
                                        showErrorMessage(detailedError)
                                        reject(errorObj)
                                    } else {
                                        // 处理非OAuth2的401错误
                                        handle401Error(apiPath, "POST", params, resolve, reject)
                                    }
                                } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                                    console.error("refresh_token已过期，需要重新登录")
                                    showErrorMessage("登录已过期，请重新登录")
                                    loginOut()
                                    reject(UTSError("refresh_token已过期"))
                                } else if (numberEquals(statusCode, 403)) {
                                    // 读取当前页面路由
                                    val currentPath = getStorageSync("currentPath")
                                    // A stored route that is missing or not a string is treated as
                                    // no route.
                                    val currentPathValue = if (currentPath != null && UTSAndroid.`typeof`(currentPath) == "string") {
                                        currentPath as String
                                    } else {
                                        null
                                    }
                                    val errorData = getResponseErrorData(errorObj)

                                    // 如果页面路由中包含pte-exam或者后端返回错误信息为Not VIP,显示VIP提示弹窗
                                    if ((errorData != null && errorData["errorMessage"] == "Not VIP") || (currentPathValue != null && currentPathValue.includes("pte-exam"))) {
                                        // The VIP dialog is shown either when the server answers
                                        // "Not VIP" or when the stored route contains "pte-exam",
                                        // even if the server gives another message.
                                        showVIPUpgradeDialog(currentPathValue)
                                        reject(UTSError("需要VIP权限"))
                                    } else {
                                        // 显示403错误的特定提示
                                        showErrorMessage("没有访问权限")
                                        reject(errorObj)
                                    }
                                } else {
                                    // 显示其他错误
                                    var errorMessage = "请求失败"
                                    // A statusCode of 0 means the error carried no code, so the
                                    // generic message is kept and only positive codes are mapped.
                                    if (statusCode > 0) {
                                        errorMessage = getErrorMessageByCode(statusCode)
                                    }

                                    // 只在需要时显示提示
                                    if (showInfoToast == true) {
                                        showErrorMessage(errorMessage)
                                    }

                                    // 返回完整的错误对象，包含statusCode和响应数据
                                    reject(errorObj)
                                }
                            } else {
                                // Null and non-object errors (for example a plain string) carry no
                                // status code, so they all end in the same generic UTSError.
                                reject(UTSError("请求失败"))
                            }
                        })
                }
                val res = await(promise)
                // The resolved value is untyped (the unwrapped data field or the whole body), so
                // it is converted to an array of QuestionDetail by a JSON round trip; a rejection
                // of the inner promise surfaces here and fails the returned promise instead.
                return@w JSON.parse<UTSArray<QuestionDetail>>(JSON.stringify(res))
            })
        }
    }
}
