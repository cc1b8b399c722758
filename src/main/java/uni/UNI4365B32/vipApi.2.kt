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
import io.dcloud.uts.gson.reflect.TypeToken
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
open class vipApi {
    companion object {
        // 查询用户可用的优惠券
        fun reqQueryUserAvailableCoupons(): UTSPromise<UTSArray<UserAvailableCouponResponse>> = wrapUTSPromise(suspend {
            // Turns the callback API into a promise: the success value resolves it, and any error
            // reaches the caller as the rejection reason unchanged.
            await(UTSPromise<UTSArray<UserAvailableCouponResponse>> { resolve, reject ->
                queryUserAvailableCoupons((fun(rect: UTSArray<UserAvailableCouponResponse>){
                    return resolve(rect)
                }), (fun(error: Any?) {
                    return reject(error)
                }))
            })
        })
        // 查询用户可领取的优惠券
        fun reqQueryUserClaimableCoupons(): UTSPromise<UTSArray<UserClaimableCoupon>> = wrapUTSPromise(suspend {
            await(UTSPromise<UTSArray<UserClaimableCoupon>> { resolve, reject ->
                queryUserClaimableCoupons((fun(rect: UTSArray<UserClaimableCoupon>){
                    return resolve(rect)
                }), (fun(error: Any?) {
                    return reject(error)
                }))
            })
        })
        // 领取优惠券
        fun reqReceiveCoupon(schemaId: String): UTSPromise<UTSArray<String>> = wrapUTSPromise(suspend {
            await(UTSPromise<UTSArray<String>> { resolve, reject ->
                receiveCoupon(schemaId, (fun(rect: UTSArray<String>){
                    return resolve(rect)
                }), (fun(error: Any?) {
                    return reject(error)
                }))
            })
        })
        // 取消订单
        fun reqCancelOrder(body: quxiaoOrderdeqingqiu): UTSPromise<Any?> = wrapUTSPromise(suspend {
            await(UTSPromise<Any?> { resolve, reject ->
                cancelOrder(body, (fun(rect: Any?){
                    return resolve(rect)
                }), (fun(error: Any?) {
                    return reject(error)
                }))
            })
        })
        // 获取订单完成情况
        fun reqCheckOrderComplete(params: checkOrderCompleteParams): UTSPromise<CheckOrderCompleteResponse> = wrapUTSPromise(suspend {
            await(UTSPromise<CheckOrderCompleteResponse> { resolve, reject ->
                checkOrderComplete(params, (fun(rect: CheckOrderCompleteResponse){
                    return resolve(rect)
                }), (fun(error: Any?) {
                    return reject(error)
                }))
            })
        })
        // 创建订单
        fun reqCreateOrder(body: CreateOrderRequest): UTSPromise<PaymentResponse> = wrapUTSPromise(suspend {
            await(UTSPromise<PaymentResponse> { resolve, reject ->
                createOrder(body, (fun(rect: PaymentResponse){
                    return resolve(rect)
                }), (fun(error: Any?) {
                    return reject(error)
                }))
            })
        })
        // 获取所有订单
        fun reqQueryAllOrder(query: UTSJSONObject): UTSPromise<PageResult__1<OrderParm>> = wrapUTSPromise(suspend {
            await(UTSPromise<PageResult__1<OrderParm>> { resolve, reject ->
                queryAllOrder(query, (fun(rect: PageResult__1<OrderParm>){
                    return resolve(rect)
                }), (fun(error: Any?) {
                    return reject(error)
                }))
            })
        })
        //获取当前用户的 VIP 产品列表信息
        fun reqProductListByUser(): UTSPromise<UTSArray<ValidProductResponse>> = wrapUTSPromise(suspend {
            await(UTSPromise<UTSArray<ValidProductResponse>> { resolve, reject ->
                productListByUser((fun(rect: UTSArray<ValidProductResponse>){
                    return resolve(rect)
                }), (fun(error: Any?) {
                    return reject(error)
                }))
            })
        })
        // 检查vip凭证
        fun reqAppleCertificate(data: AppleCertificateParams): UTSPromise<Any?> {
            return wrapUTSPromise(suspend {
                val url = "/service-pay/order/apple/check"
                val method = "POST"
                val customData = data
                // These flags are fixed for this call: the loading indicator shows, the cache is
                // bypassed, business errors raise no toast, and a 401 may trigger a token refresh.
                val showLoadToast = true
                val useCache = false
                val showInfoToast = false
                val skipTokenRefresh = false
                // The runtime type is captured through a TypeToken because Kotlin erases generic
                // types; the body is converted to it when no success field is present.
                val genericTypeT = object : TypeToken<Any>() {}.type
                var xrq = xRequest()
                // The token is read once, when the call starts, and is the one placed in the
                // request options.
                var token = userStore.token
                var jsonData: UTSJSONObject
                if (customData != null) {
                    // Converts the typed params into a plain JSON object so the request options
                    // get a UTSJSONObject body.
                    jsonData = JSON.parseObject(JSON.stringify(customData)) as UTSJSONObject
                } else {
                    jsonData = _uO()
                }
                // This is assigned on the xRequest class, not on xrq, before the options are
                // built.
                xRequest.hostUrl = "https://service.example/"
                val isOauth2 = url.includes("oauth2")
                var currentLocale = "zh"
                // The !! throws if i18n__1 is null. Only "zh-CN" and "en-US" are mapped, and any
                // other locale falls back to "zh".
                val locale = i18n__1!!.global.locale.value as String
                if (locale == "zh-CN") {
                    currentLocale = "zh"
                } else if (locale == "en-US") {
                    currentLocale = "en"
                }
                return@suspend await(UTSPromise<Any?> { resolve, reject ->
                    val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
                    xrq.options = options
                    xrq.request().then(fun(res: xRequestResult) {
                        // A transport status other than 200 shows a modal and rejects with null,
                        // so callers get no error object in this case.
                        if (!numberEquals(res.statusCode, 200)) {
                            showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
                            reject(null)
                            return
                        }
                        var responseData: UTSJSONObject?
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
                        val result = responseData as UTSJSONObject
                        // 响应中带有 success 字段时按业务结果处理，否则整体转换为目标类型
                        if (UTSAndroid.`typeof`(result["success"]) != "undefined" && result["success"] != null) {
                            // Success must be exactly true. Any other non-null value is a business
                            // failure, reported with errorMessage when it is a string, otherwise
                            // with a fixed fallback.
                            if (result["success"] != true) {
                                val errorMessage = result["errorMessage"]
                                val message: String = if (errorMessage != null && UTSAndroid.`typeof`(errorMessage) == "string") {
                                    errorMessage as String
                                } else {
                                    "业务处理失败"
                                }
                                if (showInfoToast) {
                                    showErrorMessage(message)
                                }
                                reject(UTSError(message))
                            } else {
                                // Only the data field is resolved, copied through a JSON round
                                // trip.
                                resolve(JSON.parse<Any>(JSON.stringify(result["data"])!!))
                            }
                        } else {
                            resolve(UTSObject.toGenericType(result, genericTypeT!!))
                        }
                    }).`catch`(fun(err: Any?) {
                        console.error("请求失败:", err)
                        var errorMessage = "请求失败"
                        if (err != null && UTSAndroid.`typeof`(err) == "object") {
                            val errObj = JSON.parse(JSON.stringify(err)) as UTSJSONObject
                            // A missing statusCode becomes 0. That skips every status-specific
                            // branch and the code-to-message lookup, leaving the generic message.
                            val statusCode = (errObj["statusCode"] ?: 0) as Number
                            if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                                // OAuth2 URLs report the login failure directly, with no refresh.
                                // The message comes from error_description, then errorMessage,
                                // then the fallback.
                                if (isOauth2) {
                                    val errorData = getResponseErrorData(errObj)
                                    var loginMessage: String
                                    if (errorData != null) {
                                        val description = errorData["error_description"]
                                        if (description != null && UTSAndroid.`typeof`(description) == "string") {
                                            loginMessage = description as String
                                        } else {
                                            val dataMessage = errorData["errorMessage"]
                                            if (dataMessage != null && UTSAndroid.`typeof`(dataMessage) == "string") {
                                                loginMessage = dataMessage as String
                                            } else {
                                                loginMessage = "登录失败"
                                            }
                                        }
                                    } else {
                                        loginMessage = "登录失败"
                                    }
                                    showErrorMessage(loginMessage)
                                    reject(errObj)
                                    return
                                }
                                // The original customData is passed so the request can be rebuilt
                                // with the same body, and this promise's resolve and reject are
                                // handed over.
                                handle401Error(url, method, customData, resolve, reject)
                                return
                            }
                            if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                                console.error("refresh_token已过期，需要重新登录")
                                showErrorMessage("登录已过期，请重新登录")
                                loginOut()
                                reject(UTSError("refresh_token已过期"))
                                return
                            }
                            if (numberEquals(statusCode, 403)) {
                                val currentPathValue = getStorageSync("currentPath")
                                val currentPath: String? = if (currentPathValue != null && UTSAndroid.`typeof`(currentPathValue) == "string") {
                                    currentPathValue as String
                                } else {
                                    null
                                }
                                val errorData = getResponseErrorData(errObj)
                                // The upgrade dialog shows either when the server reports "Not
                                // VIP" or when the stored current path contains "pte-exam". Any
                                // other 403 is a plain permission error.
                                if ((errorData != null && errorData["errorMessage"] == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))) {
                                    showVIPUpgradeDialog(currentPath)
                                    reject(UTSError("需要VIP权限"))
                                    return
                                }
                                showErrorMessage("没有访问权限")
                                reject(errObj)
                                return
                            }
                            if (statusCode > 0) {
                                errorMessage = getErrorMessageByCode(statusCode)
                            }
                            // The mapped message is only shown when showInfoToast is set, but the
                            // error object is always rejected.
                            if (showInfoToast) {
                                showErrorMessage(errorMessage)
                            }
                            reject(errObj)
                            return
                        }
                        // Errors that are null or not objects, such as plain strings, all end here
                        // with one generic error.
                        reject(UTSError("请求失败"))
                    })
                })
            })
        }
        // 谷歌的
        fun reqGoogleCertificate(data: GoogleCertificateParams): UTSPromise<Any?> {
            return wrapUTSPromise(suspend {
                return@suspend rq<Any>("/service-pay/order/android/check", "POST", data)
            })
        }
    }
}
