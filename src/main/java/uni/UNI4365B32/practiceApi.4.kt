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
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import java.lang.reflect.Type

/**
 * Wraps question-type requests in a promise; every HTTP, parse, business or transport failure
 * rejects it.
 */
class practiceApi {
    companion object {
        /**
         * Resolves with the response's data field parsed as a QuestionType array; categoryId is
         * appended to the path unencoded.
         */
        fun reqPracticeType(categoryId: String): UTSPromise<UTSArray<QuestionType>?> {
            return wrapUTSPromise(suspend w@{
            val url = "/service-pte/query/question-type/list/" + categoryId

            val type = AnyTypeToken().type
            
            val xrq = xRequest()
            val token = userStore.token
            val jsonData = _uO()

                    
            // Called on the class rather than on xrq, before the options are built inside the
            // promise.
            xRequest.setHostUrl("https://api.example/")

            // The check covers the appended categoryId too, so an id containing "oauth2" sends a
            // 401 down the login-failure branch.
            val isOauth2 = url.includes("oauth2")

            var currentLocale = "zh" // 默认中文

            // 获取国际化实例
            val i18n = uni.UNI4365B32.i18n!!
            val locale = i18n.global.locale.value

            // 根据当前语言设置请求语言
            if (locale == "zh-CN") {
                // Any other locale, for example "ja-JP", keeps the "zh" default.
                currentLocale = "zh"
            } else if (locale == "en-US") {
                currentLocale = "en"
            }

            // 默认配置
            val showInfoToast = false
            // With this false, a non-OAuth2 401 always goes to handle401Error, which receives this
            // promise's resolve and reject.
            val skipTokenRefresh = false
            val customData: Any? = null

            // TypeToken 对象用于泛型解析
            val genericTypeT: Type = type

            val method = "GET"

            val promise = UTSPromise<Any?>{resolve, reject ->
                val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, false, false)
                xrq.setOptions(options)

                xrq.request().then { res ->
                    // 首先检查HTTP状态码
                    if (!numberEquals(res.statusCode, 200)) {
                        showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
                        // The modal is shown first; callers then receive a null rejection reason
                        // with no message.
                        reject(null)
                        return@then
                    }

                    // 解析响应数据
                    var responseObject: UTSJSONObject? = null
                    // reject does not leave the when block, so this flag lets the handler stop
                    // afterwards.
                    var parseError = false

                    when (UTSAndroid.`typeof`(res.data)) {
                        "string" -> {
                            try {
                                responseObject = JSON.parseObject(res.data as String)
                            } catch (e: Throwable) {
                                reject(_uO("message" to "JSON解析失败"))
                                parseError = true
                            }
                        }
                        "object" -> {
                            responseObject = res.data as UTSJSONObject
                        }
                        else -> {
                            reject(_uO("message" to "无效的响应数据类型"))
                            parseError = true
                        }
                    }

                    if (parseError) {
                        return@then
                    }

                    // 解析成功后的响应对象
                    val responseObj = responseObject as UTSJSONObject

                    // 如果数据中有 success 字段，说明是标准格式
                    if (UTSAndroid.`typeof`(responseObj["success"]) != "undefined" && responseObj["success"] != null) {
                        // 标准格式：检查 success 字段
                        if (responseObj["success"] == true) {
                            // 成功，提取 data 字段
                            val dataJsonString = JSON.stringify(responseObj["data"])!!
                            // The data field goes through JSON text so it is resolved as a plain
                            // parsed value.
                            val parsedData = JSON.parseType<Any>(dataJsonString)
                            resolve(parsedData)
                        } else {
                            // 失败，显示错误信息
                            val errorMessage = if (responseObj["errorMessage"] != null && UTSAndroid.`typeof`(responseObj["errorMessage"]) == "string") {
                                responseObj["errorMessage"] as String
                            } else {
                                "业务处理失败"
                            }

                            // 业务失败时执行提示逻辑
                            if (showInfoToast) {
                                showErrorMessage(errorMessage)
                            }

                            reject(UTSError(errorMessage))
                        }
                    } else {
                        // 兼容非标准格式，直接解析整个响应对象
                        val parsedData = UTSObject.toGenericType(responseObj, genericTypeT)
                        resolve(parsedData)
                    }

                }.`catch` fail@{ data ->
                    console.error("请求失败:", data)

                    // 错误处理
                    var errorMessage = "请求失败"

                    // 尝试提取错误信息
                    if (data != null && UTSAndroid.`typeof`(data) == "object") {
                        // Round-tripping through JSON gives a UTSJSONObject whatever the error's
                        // own class is.
                        val errorData = JSON.parse(JSON.stringify(data)) as UTSJSONObject
                        // A missing statusCode becomes 0, which matches no branch below, so the
                        // errorData itself is the rejection reason.
                        val errorCode: Number = errorData["statusCode"] as Number? ?: 0

                        // 401错误 (Token认证失败) - 需要refresh_token
                        if (numberEquals(errorCode, 401) && !skipTokenRefresh) {
                            // OAuth2 请求直接提示登录失败
                            if (isOauth2) {
                                val responseErrorData = getResponseErrorData(errorData)
                                val loginErrorMessage = if (responseErrorData != null) {
                                    val description = responseErrorData["error_description"]
                                    if (description != null && UTSAndroid.`typeof`(description) == "string") {
                                        description as String
                                    } else {
                                        val message = responseErrorData["errorMessage"]
                                        if (message != null && UTSAndroid.`typeof`(message) == "string") {
                                            message as String
                                        } else {
                                            "登录失败"
                                        }
                                    }
                                } else {
                                    "登录失败"
                                }
                                showErrorMessage(loginErrorMessage)
                                reject(errorData)
                                return@fail
                            }
                            handle401Error(url, method, customData, resolve, reject)
                            return@fail
                        } else if (numberEquals(errorCode, 401) && skipTokenRefresh) {
                            // refresh_token也过期了，显示重新登录提示
                            console.error("refresh_token已过期，需要重新登录")
                            showErrorMessage("登录已过期，请重新登录")
                            loginOut()
                            reject(UTSError("refresh_token已过期"))
                            return@fail
                        } else if (numberEquals(errorCode, 403)) {
                            // 403可能是 Not VIP
                            val storedPath = getStorageSync("currentPath")
                            val currentPath = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
                                storedPath as String
                            } else {
                                null
                            }
                            val responseErrorData = getResponseErrorData(errorData)
                            if ((responseErrorData != null && responseErrorData["errorMessage"] == "Not VIP") ||
                                (currentPath != null && currentPath.includes("pte-exam"))) {
                                showVIPUpgradeDialog(currentPath)
                                reject(UTSError("需要VIP权限"))
                            } else {
                                showErrorMessage("没有访问权限")
                                reject(errorData)
                            }
                            return@fail
                        } else if (errorCode > 0) {
                            // 使用错误码映射表
                            errorMessage = getErrorMessageByCode(errorCode)
                        }
                        // 错误码处理时执行提示逻辑
                        if (showInfoToast) {
                            showErrorMessage(errorMessage)
                        }
                        reject(errorData)
                        return@fail
                    }
                    // A null or non-object failure is rejected with the generic message only.
                    reject(UTSError("请求失败"))
                }

            }
            // await rethrows a rejection, so the outer promise rejects too; on success the value
            // is re-serialised and parsed into QuestionType items.
            return@w JSON.parseType<UTSArray<QuestionType>>(JSON.stringify(promise.await()))
            })
        }
    }
}
