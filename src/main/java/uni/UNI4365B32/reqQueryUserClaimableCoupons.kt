/*
 * Fetches the coupons the current user can claim by posting an empty body with the stored token
 * and a locale code, and returns them as a typed list. A UTSPromise wraps one xRequest call. Its
 * then-handler requires HTTP 200, turns the body into a UTSJSONObject and, when the success flag
 * is true, parses the data field through Gson with the captured type. Its catch-handler sorts
 * failures by status code into token refresh, logout, a VIP dialog or a plain rejection. The
 * suspend function awaits that promise, so it yields whatever list, possibly null, the promise
 * resolved with.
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
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

/**
 * 查询用户可领取的优惠券列表
 * 对应 API: POST /service-pay/coupon/user/claimable/coupons
 */
suspend fun reqQueryUserClaimableCoupons(): UTSArray<UserClaimableCoupon>? {
    // The anonymous TypeToken subclass keeps the generic element type at runtime; the same type
    // drives both toGenericType and the Gson parse further down.
    val type =
            object : TypeToken<UTSArray<UserClaimableCoupon>>() {}.getType() // 指明解析后的 req 类型，type 用于类型映射，使响应数据能够映射为正确的类型
    // ==================== 请求配置 ====================

    val showLoadToast = false // 配置是否显示 loading 提示框
    // Passed to createRequestOptions together with the loading flag.
    val useCache = false // 是否使用缓存

    // Because this is false, business failures and generic request errors reject without showing a
    // message.
    val showInfoToast = false // 配置是否显示失败提示框

    // With false, a 401 on a non-oauth2 path goes to handle401Error instead of forcing a logout.
    val skipTokenRefresh =
            false // 是否跳过token自动刷新机制，为true时跳过自动刷新机制，并且token过期时直接返回错误

    // Only used as an argument to handle401Error.
    val customData = null // 自定义的Data对象

    // ==================== 请求配置 ====================

    val url = "/service-pay/coupon/user/claimable/coupons" // 请求路径
    // Passed unchanged to createRequestOptions and handle401Error.
    val method = "POST" // 定义请求方式:GET,POST,PUT,DELETE

    // A fresh instance per call, so options set below do not leak into other requests.
    val xrq = xRequest() // 类的实例化
    // The token is read once here, before the promise starts, so the request carries the token as
    // it was at call time.
    val token = userStore.getToken() // 读取token
    // An empty object, so the POST sends no fields.
    val jsonData = _uO() // 请求的数据
    // Called on the class rather than on xrq, so it sets the host shared by requests before this
    // call's options are built.
    xRequest.setHostUrl("https://api.example/") // 设置 xRequest 类的公共请求域名URL
    // The path is a constant without "oauth2", so this is false here and a 401 takes the refresh
    // branch.
    val isOauth2 = url.includes("oauth2") // 判断是否是登录操作
    var currentLocale = "zh" // 默认中文
    // The `!!` throws if i18n__1 is null; only "zh-CN" and "en-US" are mapped, and any other
    // locale keeps the default "zh".
    when (i18n__1!!.global.locale.value) {
        "zh-CN" -> {
            currentLocale = "zh"
        }
        "en-US" -> {
            currentLocale = "en"
        }
    }

    // 使用 Promise
    val promise = UTSPromise<UTSArray<UserClaimableCoupon>?>(fun(_resolve: (result: UTSArray<UserClaimableCoupon>?) -> Unit, reject: (error: Any?) -> Unit) {
        // Options are built inside the executor, so they are created when the promise runs, right
        // before the request is sent.
        val options =
                createRequestOptions(
                        url,
                        method,
                        jsonData,
                        token,
                        isOauth2,
                        currentLocale,
                        showLoadToast,
                        useCache
                )
        xrq.setOptions(options)

        xrq
                .request()
                .then(fun(res: xRequestResult){
                    // 检查HTTP状态码
                    val isOk = numberEquals(res.statusCode, 200)
                    // Only exactly 200 passes; for example a 500 shows "错误码:500,发生了系统错误,请重试" and
                    // rejects with null.
                    if (!isOk) {
                        showModal(ShowModalOptions(
                                title = "系统错误",
                                content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试",
                        ))
                        reject(null)
                        // Returning here stops body parsing after the promise is already rejected.
                        return
                    }

                    // 解析响应数据
                    var outerResponseObj = null as UTSJSONObject? // 解析出来第一层的响应数据json对象
                    var hasError = false

                    // 首先获取响应数据
                    if (UTSAndroid.`typeof`(res.data) == "string") {
                        try {
                            // A body that is not a JSON object throws; the catch rejects and sets
                            // hasError so nothing below runs.
                            outerResponseObj = JSON.parseObject(res.data as String)
                        } catch (parseError: Throwable) {
                            reject(_uO("message" to "JSON解析失败"))
                            hasError = true
                        }
                    } else if(UTSAndroid.`typeof`(res.data) == "object")  {
                        // An already parsed body is cast directly, with no copy.
                        outerResponseObj = res.data as UTSJSONObject
                    }else{
                        // Any other data type, such as a number, rejects before business checks.
                        reject(_uO("message" to "无效的响应数据类型"))
                        hasError = true
                    }

                    // 如果获取响应数据成功，进一步处理业务逻辑
                    if (hasError == false) {
                        // 检查业务逻辑错误
                        if (outerResponseObj!!["success"] == null || UTSAndroid.`typeof`(outerResponseObj["success"]) == "undefined") {
                            // With no success flag, the whole response object, not its data field,
                            // is converted to the list type.
                            _resolve(UTSObject.toGenericType(outerResponseObj, type))
                        } else {
                            // Anything other than boolean true, such as false or the string
                            // "true", counts as failure.
                            if (outerResponseObj["success"] != true) {
                                val errorMessage =
                                        outerResponseObj["errorMessage"]?.let {
                                            if (UTSAndroid.`typeof`(it) == "string") {
                                                it as String
                                            } else {
                                                "业务处理失败"
                                            }
                                        }
                                                ?: "业务处理失败"

                                // 根据 showInfoToast 参数决定是否显示错误提示
                                if (showInfoToast == true) showErrorMessage(errorMessage)
                                // The rejection carries a UTSError so callers receive the message
                                // text.
                                reject(UTSError(errorMessage))
                            } else {
                                // 检查业务逻辑成功
                                val jsonString = JSON.stringify(outerResponseObj["data"])

                                var data: UTSArray<UserClaimableCoupon>? = null
                                // The data field is stringified first, so Gson receives JSON text
                                // whatever the field held; the class-name comparison decides
                                // between a direct cast and that Gson parse.
                                if ("String" == UTSArray::class.java.simpleName) {
                                    data = jsonString as UTSArray<UserClaimableCoupon>
                                } else {
                                    // The thread's globalError entry is cleared first, so a value
                                    // left there afterwards belongs to this parse only.
                                    globalError[Thread.currentThread().name] = null
                                    try {
                                        data = JSON.cacheParseGson.fromJson(jsonString, type)
                                    } catch (e: Exception) {
                                        // On a parse failure the exception is stored under the
                                        // thread name and data stays null.
                                        globalError[Thread.currentThread().name] = e
                                    }
                                }

                                // Resolves even when parsing failed, so callers can receive null
                                // instead of a rejection.
                                _resolve(data)
                            }
                        }
                    }
                })
                .catch(fun(err: Any?){
                    // 捕获请求过程中的异常
                    console.error("请求失败:", err)

                    // 检查错误对象
                    if (err != null && UTSAndroid.`typeof`(err) == "object") {
                        // Round-tripping through JSON turns any error object into a UTSJSONObject
                        // whose fields can be read by key.
                        var errorObj = JSON.parse(JSON.stringify(err)) as UTSJSONObject

                        // A missing or non-numeric statusCode becomes 0, which skips every status
                        // branch and keeps the default message.
                        val statusCode = errorObj["statusCode"] as Number? ?: 0

                        // 处理oauth2接口的401错误 - oauth2接口的token过期是正常的，需要特殊处理
                        if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                            // oauth2 paths show error_description, then errorMessage, then "登录失败",
                            // and reject instead of refreshing.
                            if(isOauth2) {
                                // 是oauth2接口，显示错误信息
                                val errorData = getResponseErrorData(errorObj)

                                // 获取错误信息
                                val oauth2ErrorMessage = if (errorData != null) {
                                    val errorDescription = errorData["error_description"]
                                    if (errorDescription != null && UTSAndroid.`typeof`(errorDescription) == "string") {
                                        errorDescription as String
                                    } else {
                                        // 尝试获取errorMessage字段
                                        val errorDataMessage = errorData["errorMessage"]
                                        if (errorDataMessage != null && UTSAndroid.`typeof`(errorDataMessage) == "string") {
                                            errorDataMessage as String
                                        } else {
                                            "登录失败"
                                        }
                                    }
                                } else {
                                    "登录失败"
                                }

                                // 显示错误信息
                                showErrorMessage(oauth2ErrorMessage)

                                // 返回401错误
                                reject(errorObj)
                                return
                            } else {
                                // 非oauth2接口，尝试刷新token
                                handle401Error(url, method, customData, _resolve, reject)
                                return
                            }
                        }

                        // 处理401错误 - 如果skipTokenRefresh为true，则不自动刷新token
                        if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                            // Reached only when skipTokenRefresh is true: the 401 is treated as an
                            // expired session, logged out and rejected.
                            console.error("refresh_token已过期，需要重新登录")
                            showErrorMessage("登录已过期，请重新登录")
                            loginOut()
                            reject(UTSError("refresh_token已过期"))
                            return
                        }

                        // 处理403错误
                        if (numberEquals(statusCode, 403)) {
                            // The stored path counts only if it is a string; anything else becomes
                            // null and cannot trigger the VIP check.
                            var currentPath = getStorageSync("currentPath").let {
                                if (it != null && UTSAndroid.`typeof`(it) == "string") it as String else null
                            }

                            // 获取错误信息以判断是否需要VIP
                            val errorData = getResponseErrorData(errorObj)

                            // 判断是否需要VIP权限
                            val needVIP = if (errorData != null) {
                                // 检查错误信息
                                val errorMessage = errorData["errorMessage"]
                                // 或者根据当前页面判断
                                errorMessage == "Not VIP" || (currentPath != null && currentPath.includes("pte-exam"))
                            } else {
                                // 默认情况下，如果当前页面是pte-exam，则显示VIP升级对话框
                                currentPath != null && currentPath.includes("pte-exam")
                            }

                            // 显示VIP升级对话框
                            if (needVIP) {
                                // 显示VIP升级对话框
                                showVIPUpgradeDialog(currentPath)
                                // 返回VIP错误
                                reject(UTSError("需要VIP权限"))
                                return
                            }

                            // 显示权限不足消息
                            showErrorMessage("没有访问权限")
                            // A 403 that needs no VIP shows "没有访问权限" and rejects with the raw
                            // error object.
                            reject(errorObj)
                            return
                        }

                        // Replaced only when statusCode is positive; a statusCode of 0 keeps
                        // "请求失败".
                        var errorMessage = "请求失败" // 默认错误信息

                        // 如果statusCode有效，使用getErrorMessageByCode获取错误信息
                        if (statusCode > 0) {
                            errorMessage = getErrorMessageByCode(statusCode)
                        }

                        // 根据 showInfoToast 参数决定是否显示错误提示
                        if (showInfoToast == true) {
                            showErrorMessage(errorMessage)
                        }

                        // Other status codes reject with the converted error object so callers can
                        // read statusCode themselves.
                        reject(errorObj)
                    } else {
                        // 其他类型的错误
                        reject(UTSError("请求失败"))
                    }
                })
    })
    // Suspends until one of the handlers settles the promise and returns the resolved list.
    return await(promise)
}
