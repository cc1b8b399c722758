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
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

open class translateApi {
    companion object {
        /**
         * Posts the master-status data and resolves with the awaited result cast to String. A
         * non-string resolved value fails that cast.
         */
        fun reqSetMasterStatus(data: MasterStatusParams?): UTSPromise<String> {
            return wrapUTSPromise(suspend w@{
                var url = "/service-pte/vocabulary-book/word/master"
                val method = "POST"
                val showLoadToast = false
                val useCache = false
                val showInfoToast = false
                val skipTokenRefresh = false
                val customData = data
                val genericTypeT = object : TypeToken<Any>() {}.type
                val xrq = xRequest()
                val token = userStore.getToken()
                // Round-tripping through JSON turns the typed params into a UTSJSONObject. Null
                // params send an empty object.
                val jsonData = if (data != null) JSON.parseObject(JSON.stringify(data)) as UTSJSONObject else _uO()
                xRequest.setHostUrl("https://api.example/")
                // 判断是否是oauth2接口
                val isOauth2 = url.includes("oauth2")
                // 获取当前语言
                var currentLocale = "zh"
                // 使用 i18n 获取当前语言
                val locale = i18n!!.global.locale.value as String
                // Any locale other than zh-CN or en-US keeps the "zh" default.
                if (locale == "zh-CN") {
                    currentLocale = "zh"
                } else if (locale == "en-US") {
                    currentLocale = "en"
                }
                // 调用统一的请求方法，传递所有需要的参数
                return@w UTSPromise<Any?> { resolve, reject ->
                    // 创建请求选项
                    val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
                    // 设置请求选项
                    xrq.options = options
                    xrq.request()
                        .then({ res ->
                            // 处理 HTTP 状态码 200 的响应
                            if (!numberEquals(res.statusCode, 200)) {
                                // 非200状态码
                                showModal(ShowModalOptions(
                                    title = "系统错误",
                                    content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"
                                ))
                                // A non-200 status shows the modal and rejects with null, so
                                // callers get no error object here.
                                reject(null)
                                return@then
                            }
                            // 处理响应数据
                            var result: UTSJSONObject? = null
                            // reject() does not stop this callback, so this flag is what keeps
                            // execution from reaching the result!! access after a parse failure or
                            // an unsupported data type.
                            var hasParseError = false
                            // 确保 res.data 是 UTSJSONObject 类型
                            if (UTSAndroid.`typeof`(res.data) == "string") {
                                try {
                                    result = JSON.parseObject(res.data as String)
                                } catch (e: Throwable) {
                                    reject(_uO("message" to "JSON解析失败"))
                                    hasParseError = true
                                }
                            } else if (UTSAndroid.`typeof`(res.data) == "object") {
                                result = res.data as UTSJSONObject
                            } else {
                                reject(_uO("message" to "无效的响应数据类型"))
                                hasParseError = true
                            }
                            // 如果有解析错误，提前退出
                            if (hasParseError) {
                                return@then
                            }
                            // 现在可以安全地访问 UTSJSONObject 的属性
                            if (UTSAndroid.`typeof`(result!!["success"]) != "undefined" && result["success"] != null) {
                                val isSuccess = result["success"]
                                // Only a boolean true counts as success. Any other non-null value,
                                // such as 1 or "true", goes to the business-error branch.
                                if (isSuccess == true) {
                                    // Only "data" is resolved. It is re-serialized so the caller
                                    // gets a plain parsed value.
                                    resolve(JSON.parse<Any>(JSON.stringify(result["data"])!!))
                                } else {
                                    // 业务错误
                                    val errorMessage = (result["errorMessage"] as? String) ?: "业务处理失败"
                                    // showInfoToast is false here, so business errors only reject
                                    // and show nothing.
                                    if (showInfoToast) {
                                        showErrorMessage(errorMessage)
                                    }
                                    reject(UTSError(errorMessage))
                                }
                            } else {
                                // A body without a usable "success" field is resolved whole, not
                                // just its "data" member.
                                resolve(UTSObject.toGenericType(result, genericTypeT!!))
                            }
                        })
                        .`catch`({ error ->
                            console.error("请求失败:", error)
                            var errorMessage = "请求失败"
                            // 确保 error 是 UTSJSONObject 类型
                            if (error != null && UTSAndroid.`typeof`(error) == "object") {
                                // Re-serializing normalizes the error to a UTSJSONObject whatever
                                // its concrete type, so fields can be read by key.
                                val errorObj = JSON.parse(JSON.stringify(error)) as UTSJSONObject
                                // A missing statusCode becomes 0, which skips the code-to-message
                                // mapping below and leaves the message as "请求失败".
                                val statusCode = errorObj["statusCode"] as Number? ?: 0
                                // 根据状态码获取错误信息
                                when {
                                    numberEquals(statusCode, 401) && !skipTokenRefresh -> {
                                        // 401错误且未跳过token刷新，执行token刷新流程
                                        if (isOauth2) {
                                            // oauth2接口的401错误直接提示
                                            val errorData = getResponseErrorData(errorObj)
                                            errorMessage = if (errorData != null) {
                                                (errorData["error_description"] as? String) ?: (errorData["errorMessage"] as? String) ?: "登录失败"
                                            } else {
                                                "登录失败"
                                            }
                                            showErrorMessage(errorMessage)
                                            reject(errorObj)
                                        } else {
                                            // 非oauth2接口的401错误，尝试刷新token
                                            handle401Error(url, method, customData, resolve, reject)
                                        }
                                    }
                                    numberEquals(statusCode, 401) && skipTokenRefresh -> {
                                        // 已经跳过token刷新，直接处理错误
                                        console.error("refresh_token已过期，需要重新登录")
                                        showErrorMessage("登录已过期，请重新登录")
                                        loginOut()
                                        reject(UTSError("refresh_token已过期"))
                                    }
                                    numberEquals(statusCode, 403) -> {
                                        val currentPath = getStorageSync("currentPath") as? String
                                        val errorData = getResponseErrorData(errorObj)

                                        // 检查是否是VIP权限问题
                                        if ((errorData != null && errorData["errorMessage"] == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))) {
                                            // 使用通用方法显示VIP升级对话框
                                            showVIPUpgradeDialog(currentPath)
                                            reject(UTSError("需要VIP权限"))
                                        } else {
                                            // 权限不足，直接提示
                                            showErrorMessage("没有访问权限")
                                            reject(errorObj)
                                        }
                                    }
                                    else -> {
                                        // 其他错误，使用统一的状态码映射
                                        if (statusCode > 0) {
                                            errorMessage = getErrorMessageByCode(statusCode)
                                        }
                                        // 显示错误信息
                                        if (showInfoToast) {
                                            showErrorMessage(errorMessage)
                                        }
                                        reject(errorObj)
                                    }
                                }
                            } else {
                                // Null or non-object errors are rejected with a generic error and
                                // show no message.
                                reject(UTSError("请求失败"))
                            }
                        })
                }.await() as String
            })
        }
    }
}
