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
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.compareTo
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

import java.lang.reflect.Type

open class postApi constructor() {
    companion object {
        /**
         * 添加评论
         */
        fun reqAddComment(data: CommentParams): UTSPromise<CommentItem> {
            // The suspend block waits for the inner promise, so the returned promise settles only
            // after the request has been parsed and classified below.
            return wrapUTSPromise(suspend w@{
                val url: String = "/service-content/comment/submit"
                val method: String = "POST"
                val showLoadToast = true
                val useCache = false
                val showInfoToast = false
                val skipTokenRefresh = false
                // The target type is Any, so a response without a success field comes back as an
                // untyped value, not a typed model.
                val type: Type? = object : TypeToken<Any>() {}.type
                var xrq = xRequest()
                var token = userStore.token
                // A JSON round trip turns the params into a plain JSON object for the request
                // body. Null params become an empty object.
                var jsonData: UTSJSONObject = if (data != null) {
                    JSON.parseObject(JSON.stringify(data)) as UTSJSONObject
                } else {
                    _uO()
                }
                // The host is set on the shared xRequest class on every call, before the options
                // are built, so this request goes to this host whatever an earlier call set.
                xRequest.setHostUrl("https://app.example/")
                val isOauth2 = url.includes("oauth2")
                // 根据当前语言设置请求语言
                var currentLocale: String = "zh"
                // Only the exact values zh-CN and en-US are mapped. Any other locale, such as
                // fr-FR, keeps the default zh.
                val localeValue = i18n__1!!.global.locale.value
                if (localeValue == "zh-CN") {
                    currentLocale = "zh"
                } else if (localeValue == "en-US") {
                    currentLocale = "en"
                }
                // 创建Promise
                var promise: UTSPromise<Any?> = UTSPromise<Any?>(fun(resolve, reject){
                    // 使用统一的请求参数加工函数
                    var requestOptions = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
                    // The options must be set before request() is called, because the request is
                    // built from them.
                    xrq.setOptions(requestOptions)
                    xrq.request().then(fun(res: xRequestResult){
                        // 检查HTTP状态码
                        if (!numberEquals(res.statusCode, 200)) {
                            uni_showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
                            reject(null)
                            return
                        }
                        // 解析响应数据
                        var jsonResponse: UTSJSONObject? = null
                        // The body may arrive as a raw string or as an already parsed object. Any
                        // other type rejects the promise.
                        if (UTSAndroid.`typeof`(res.data) == "string") {
                            try {
                                jsonResponse = JSON.parseObject(res.data as String)
                            }
                             catch (e: Throwable) {
                                reject(_uO(
                                    "message" to "JSON解析失败"
                                ))
                                return
                            }
                        } else if (UTSAndroid.`typeof`(res.data) == "object") {
                            jsonResponse = res.data as UTSJSONObject
                        } else {
                            reject(_uO(
                                "message" to "无效的响应数据类型"
                            ))
                            return
                        }
                        // 检查是否有success字段来判断是否是包装格式的响应
                        if (UTSAndroid.`typeof`(jsonResponse!!.get("success")) == "undefined" || jsonResponse!!.get("success") == null) {
                            // 如果不是包装格式，按目标类型直接返回数据
                            resolve(UTSObject.toGenericType(jsonResponse!!, type!!))
                            return
                        }
                        // Only the boolean true counts as business success. The string "true", 1,
                        // or false all take the failure branch.
                        var isSuccess = jsonResponse!!.get("success")
                        // 根据业务状态码判断请求是否成功
                        if (isSuccess != true) {
                            var errorMessageValue = jsonResponse!!.get("errorMessage")
                            // A non-string errorMessage, such as an object or a number, falls back
                            // to 业务处理失败.
                            var errorMessage: String = if (errorMessageValue != null && UTSAndroid.`typeof`(errorMessageValue) == "string") errorMessageValue as String else "业务处理失败"
                            if (showInfoToast) {
                                // 业务失败时显示错误提示
                                showErrorMessage(errorMessage)
                            }
                            reject(UTSError(errorMessage))
                        } else {
                            // 业务成功，返回包装对象中的 data 字段
                            resolve(JSON.parseType<Any>(JSON.stringify(jsonResponse!!.get("data"))!!))
                        }
                    }).`catch`(fun(err: Any?){
                        console.error("请求失败:", err)
                        var errorMessage = "请求失败"
                        // Errors that are null or not objects carry no status code, so they reject
                        // with a generic error.
                        if (err == null || UTSAndroid.`typeof`(err) != "object") {
                            reject(UTSError("请求失败"))
                            return
                        }
                        // The error is copied through JSON into a plain object, so statusCode and
                        // response fields can be read by key.
                        var errorObj = JSON.parse(JSON.stringify(err)) as UTSJSONObject
                        var statusCodeValue = errorObj.get("statusCode")
                        // A missing statusCode becomes 0. That value skips every status branch
                        // and, because of the > 0 check below, keeps the message 请求失败.
                        var statusCode: Number = if (statusCodeValue != null) statusCodeValue as Number else 0
                        // 特殊处理401错误
                        if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                            // 特殊处理oauth2请求的401错误
                            if (isOauth2) {
                                var responseData = getResponseErrorData(errorObj)
                                var errorMsg = "登录失败"
                                if (responseData != null) {
                                    // The message is chosen in this order: error_description, then
                                    // errorMessage, then 登录失败. A field is used only when it is a
                                    // string.
                                    errorMsg = if (responseData!!["error_description"] != null && UTSAndroid.`typeof`(responseData!!["error_description"]) == "string") responseData!!["error_description"] as String else if (responseData!!["errorMessage"] != null && UTSAndroid.`typeof`(responseData!!["errorMessage"]) == "string") responseData!!["errorMessage"] as String else "登录失败"
                                }
                                // 直接显示登录失败的错误信息
                                showErrorMessage(errorMsg)
                                // 对于登录接口，不要执行handle401Error，直接拒绝Promise
                                reject(errorObj)
                                return
                            }
                            // 对于其他请求的401错误，调用handle401Error
                            handle401Error(url, method, data, resolve, reject)
                            // resolve and reject are passed to handle401Error, so this promise is
                            // settled by that call and not here.
                            return
                        } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                            // 跳过token刷新的请求遇到401时的处理
                            console.error("refresh_token已过期，需要重新登录")
                            // 显示登录已过期提示
                            showErrorMessage("登录已过期，请重新登录")
                            // The logout runs before the rejection, so the session is already
                            // cleared when callers see the error.
                            loginOut()
                            // 直接拒绝，不执行handle401Error
                            reject(UTSError("refresh_token已过期"))
                            return
                        } else if (numberEquals(statusCode, 403)) {
                            // 处理403权限不足错误
                            var currentPathValue = uni_getStorageSync("currentPath")
                            // Only a string value from storage is used as the current path.
                            // Anything else is treated as no path.
                            var currentPath: String? = if (currentPathValue != null && UTSAndroid.`typeof`(currentPathValue) == "string") currentPathValue as String else null
                            // 检查是否是VIP相关错误
                            var responseData = getResponseErrorData(errorObj)
                            // && binds tighter than ||, so the VIP dialog opens either when the
                            // server says Not VIP or when the stored path contains pte-exam,
                            // whatever the server message is.
                            if (responseData != null && responseData["errorMessage"] == "Not VIP" || currentPath != null && currentPath!!.includes("pte-exam")) {
                                // 如果是pte-exam路径，直接显示VIP提示
                                showVIPUpgradeDialog(currentPath)
                                // The VIP case rejects with its own error instead of the raw error
                                // object, so callers can tell it apart from other 403s.
                                reject(UTSError("需要VIP权限"))
                                return
                            }
                            // 其他403错误显示权限不足提示
                            showErrorMessage("没有访问权限")
                            reject(errorObj)
                            return
                        } else {
                            // 其他错误
                            if (statusCode > 0) {
                                // 使用公共函数获取错误信息
                                errorMessage = getErrorMessageByCode(statusCode)
                            }
                            // 根据配置决定是否显示错误提示
                            if (showInfoToast) {
                                showErrorMessage(errorMessage)
                            }
                            // Callers receive the plain JSON copy of the error, including its
                            // statusCode.
                            reject(errorObj)
                            return
                        }
                    })
                })
                // A rejected inner promise makes await throw, so the promise returned to the
                // caller is rejected with the same outcome.
                var res = await(promise)
                // The untyped result is sent through JSON again to build a CommentItem. Both the
                // unwrapped data field and a response without a wrapper go through this step.
                return@w JSON.parseType<CommentItem>(JSON.stringify(res)!!) as CommentItem
            })
        }

        /**
         * 添加帖子
         */
        fun reqAddPost(data: PostParams?): UTSPromise<Any?> {
            // The suspend block waits for the inner promise, so the returned promise settles only
            // after the request has been parsed and classified below.
            return wrapUTSPromise(suspend w@{
                val url: String = "/service-content/post/add"
                val method: String = "POST"
                val showLoadToast = true
                val useCache = false
                val showInfoToast = false
                val skipTokenRefresh = false
                val type: Type? = object : TypeToken<Any>() {}.type
                var xrq = xRequest()
                var token = userStore.token
                var jsonData: UTSJSONObject = if (data != null) {
                    JSON.parseObject(JSON.stringify(data)) as UTSJSONObject
                } else {
                    _uO()
                }
                xRequest.setHostUrl("https://app.example/")
                val isOauth2 = url.includes("oauth2")
                // 根据当前语言设置请求语言
                var currentLocale: String = "zh"
                // Only the exact values zh-CN and en-US are mapped. Any other locale keeps the
                // default zh.
                val localeValue = i18n__1!!.global.locale.value
                if (localeValue == "zh-CN") {
                    currentLocale = "zh"
                } else if (localeValue == "en-US") {
                    currentLocale = "en"
                }
                // 创建Promise
                var promise: UTSPromise<Any?> = UTSPromise<Any?>(fun(resolve, reject){
                    // 使用统一的请求参数加工函数
                    var requestOptions = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
                    xrq.setOptions(requestOptions)
                    xrq.request().then(fun(res: xRequestResult){
                        // 检查HTTP状态码
                        if (!numberEquals(res.statusCode, 200)) {
                            uni_showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
                            reject(null)
                            return
                        }
                        // 解析响应数据
                        var jsonResponse: UTSJSONObject? = null
                        if (UTSAndroid.`typeof`(res.data) == "string") {
                            try {
                                jsonResponse = JSON.parseObject(res.data as String)
                            }
                             catch (e: Throwable) {
                                reject(_uO(
                                    "message" to "JSON解析失败"
                                ))
                                return
                            }
                        } else if (UTSAndroid.`typeof`(res.data) == "object") {
                            jsonResponse = res.data as UTSJSONObject
                        } else {
                            reject(_uO(
                                "message" to "无效的响应数据类型"
                            ))
                            return
                        }
                        // 检查是否有success字段来判断是否是包装格式的响应
                        if (UTSAndroid.`typeof`(jsonResponse!!.get("success")) == "undefined" || jsonResponse!!.get("success") == null) {
                            // 如果不是包装格式，按目标类型直接返回数据
                            resolve(UTSObject.toGenericType(jsonResponse!!, type!!))
                            return
                        }
                        // Only the boolean true counts as business success. The string "true" or
                        // the number 1 is treated as a failure.
                        var isSuccess = jsonResponse!!.get("success")
                        // 根据业务状态码判断请求是否成功
                        if (isSuccess != true) {
                            var errorMessageValue = jsonResponse!!.get("errorMessage")
                            var errorMessage: String = if (errorMessageValue != null && UTSAndroid.`typeof`(errorMessageValue) == "string") errorMessageValue as String else "业务处理失败"
                            if (showInfoToast) {
                                // 业务失败时显示错误提示
                                showErrorMessage(errorMessage)
                            }
                            reject(UTSError(errorMessage))
                        } else {
                            // 业务成功，返回包装对象中的 data 字段
                            resolve(JSON.parseType<Any>(JSON.stringify(jsonResponse!!.get("data"))!!))
                        }
                    }).`catch`(fun(err: Any?){
                        console.error("请求失败:", err)
                        var errorMessage = "请求失败"
                        if (err == null || UTSAndroid.`typeof`(err) != "object") {
                            reject(UTSError("请求失败"))
                            return
                        }
                        var errorObj = JSON.parse(JSON.stringify(err)) as UTSJSONObject
                        var statusCodeValue = errorObj.get("statusCode")
                        // A missing statusCode becomes 0. That value falls through to the last
                        // branch, where the > 0 check keeps the message 请求失败.
                        var statusCode: Number = if (statusCodeValue != null) statusCodeValue as Number else 0
                        // 特殊处理401错误
                        if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                            // 特殊处理oauth2请求的401错误
                            if (isOauth2) {
                                var responseData = getResponseErrorData(errorObj)
                                var errorMsg = "登录失败"
                                if (responseData != null) {
                                    errorMsg = if (responseData!!["error_description"] != null && UTSAndroid.`typeof`(responseData!!["error_description"]) == "string") responseData!!["error_description"] as String else if (responseData!!["errorMessage"] != null && UTSAndroid.`typeof`(responseData!!["errorMessage"]) == "string") responseData!!["errorMessage"] as String else "登录失败"
                                }
                                // 直接显示登录失败的错误信息
                                showErrorMessage(errorMsg)
                                // 对于登录接口，不要执行handle401Error，直接拒绝Promise
                                reject(errorObj)
                                return
                            }
                            // 对于其他请求的401错误，调用handle401Error
                            handle401Error(url, method, data, resolve, reject)
                            // resolve and reject are passed to handle401Error, so this promise is
                            // settled by that call and not here.
                            return
                        } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                            // 跳过token刷新的请求遇到401时的处理
                            console.error("refresh_token已过期，需要重新登录")
                            // 显示登录已过期提示
                            showErrorMessage("登录已过期，请重新登录")
                            loginOut()
                            // 直接拒绝，不执行handle401Error
                            reject(UTSError("refresh_token已过期"))
                            return
                        } else if (numberEquals(statusCode, 403)) {
                            // 处理403权限不足错误
                            var currentPathValue = uni_getStorageSync("currentPath")
                            var currentPath: String? = if (currentPathValue != null && UTSAndroid.`typeof`(currentPathValue) == "string") currentPathValue as String else null
                            // 检查是否是VIP相关错误
                            var responseData = getResponseErrorData(errorObj)
                            // && binds tighter than ||, so either a Not VIP message from the
                            // server or a stored path containing pte-exam is enough to open the
                            // VIP dialog.
                            if (responseData != null && responseData["errorMessage"] == "Not VIP" || currentPath != null && currentPath!!.includes("pte-exam")) {
                                // 如果是pte-exam路径，直接显示VIP提示
                                showVIPUpgradeDialog(currentPath)
                                reject(UTSError("需要VIP权限"))
                                return
                            }
                            // 其他403错误显示权限不足提示
                            showErrorMessage("没有访问权限")
                            reject(errorObj)
                            return
                        } else {
                            // 其他错误
                            if (statusCode > 0) {
                                // 使用公共函数获取错误信息
                                errorMessage = getErrorMessageByCode(statusCode)
                            }
                            // 根据配置决定是否显示错误提示
                            if (showInfoToast) {
                                showErrorMessage(errorMessage)
                            }
                            reject(errorObj)
                            return
                        }
                    })
                })
                var res = await(promise)
                // The result is returned without a type, as the data field or as the whole
                // response when there is no success field.
                return@w res
            })
        }
    }
}
