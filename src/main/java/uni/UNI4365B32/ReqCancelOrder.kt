package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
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

open class vipApi {
	companion object {
		fun reqCancelOrder(body: quxiaoOrderdeqingqiu): UTSPromise<Any> {
			return wrapUTSPromise(suspend {
				val TypeToken_ReqCancelOrder: Type = object : TypeToken<Any>() {}.getType()
				var xrq: xRequest = xRequest()
				val token = userStore.token
				// 序列化body
				val jsonData: UTSJSONObject = if (body != null) JSON.parseObject(JSON.stringify(body)) as UTSJSONObject else _uO()
				xRequest.setHostUrl("https://edu-service.example/")
				// 判断是否需要认证
				val isOauth2 = "/service-pay/order/cancel".includes("oauth2")
				// 获取当前语言
				var currentLocale = "zh" // 默认中文
				// Only "zh-CN" and "en-US" are mapped; any other locale keeps "zh".
				val locale = i18n__1!!.global.locale.value as String
				if (locale == "zh-CN") {
					currentLocale = "zh"
				} else if (locale == "en-US") {
					currentLocale = "en"
				}
				// 保存必要参数用于401错误时重试
				val url = "/service-pay/order/cancel"
				val method = "POST"
				val skipTokenRefresh = false // 初始为false，允许401错误时触发刷新
				// With this false, a business failure or HTTP error rejects without showing a
				// toast.
				val showInfoToast = false // 默认不显示toast
				await(UTSPromise<Any>(fun(resolve, reject){
					val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, true, false)
					xrq.setOptions(options)
					xrq.request().then(fun(res: xRequestResult){
						// 检查HTTP状态码
						if (!numberEquals(res.statusCode, 200)) {
							showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) +",发生了系统错误,请重试"))
							// A non-200 status rejects with null after the modal, not with an
							// error object.
							reject(null)
							return
						}
						var parsedRes: UTSJSONObject? = null
						// 解析JSON响应
						if (UTSAndroid.`typeof`(res.data) == "string") {
							try {
								parsedRes = JSON.parseObject(res.data as String)
							}
							catch(jsonError: Throwable){
								reject(_uO(
									"message" to "JSON解析失败"
								))
								return
							}
						} else if (UTSAndroid.`typeof`(res.data) == "object") {
							parsedRes = res.data as UTSJSONObject
						} else {
							reject(_uO(
								"message" to "无效的响应数据类型"
							))
							return
						}
						val responseObj = parsedRes as UTSJSONObject
						// The JSend checks apply only when "success" is present and not null;
						// otherwise the whole body is resolved.
						if (UTSAndroid.`typeof`(responseObj["success"]) != "undefined" && responseObj["success"] != null) {
							// Only a boolean true passes; "true" or 1 counts as failure.
							if (responseObj["success"] != true) {
								val errorMessage = if (responseObj["errorMessage"] != null && UTSAndroid.`typeof`(responseObj["errorMessage"]) == "string") responseObj["errorMessage"] as String else "业务处理失败"
								if (showInfoToast) {
									showErrorMessage(errorMessage)
								}
								reject(UTSError(errorMessage))
								return
							}
							val data = JSON.stringify(responseObj["data"])!!
							var result: Any? = null
							// Any::class.java is java.lang.Object, so this test does not match and
							// data always goes through Gson.
							if ("String" == Any::class.java.simpleName) {
								result = data
							} else {
								// The per-thread error slot is cleared first. A parse failure
								// stores the exception there and resolves null.
								globalError.put(Thread.currentThread().getName(), null)
								try {
									result = JSON.cacheParseGson.fromJson(data, object : TypeToken<Any>() {}.getType())
								} catch (e: Exception) {
									globalError.put(Thread.currentThread().getName(), e)
								}
							}
							resolve(result)
						} else {
							// 非JSend格式，直接返回整个对象
							resolve(UTSObject.toGenericType(parsedRes as UTSJSONObject, TypeToken_ReqCancelOrder))
						}
					}).`catch`(fun(err: Any?){
						console.error("请求失败:", err)
						var errorMessage = "请求失败"
						// 检查是否为错误对象
						if (err != null && UTSAndroid.`typeof`(err) == "object") {
							// The stringify and parse round trip turns any error object into a
							// plain UTSJSONObject.
							val errObj = JSON.parse(JSON.stringify(err)) as UTSJSONObject
							// A missing statusCode becomes 0, which skips the code-based message
							// below.
							val statusCode = errObj["statusCode"] as Number? ?: 0
							// 处理401未授权错误
							if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
								if (isOauth2) {
									var oauthError = getResponseErrorData(errObj)
									var errorMsg = "登录失败"
									if (oauthError != null) {
										errorMsg = (if (oauthError["error_description"] != null && UTSAndroid.`typeof`(oauthError["error_description"]) == "string") oauthError["error_description"] as String else if (oauthError["errorMessage"] != null && UTSAndroid.`typeof`(oauthError["errorMessage"]) == "string") oauthError["errorMessage"] as String else "登录失败") as String
									}
									showErrorMessage(errorMsg)
									// 返回原始错误对象
									reject(errObj)
								} else {
									// The original body and this promise's resolve and reject are
									// passed on, so the retry's outcome settles this call.
									handle401Error(url, method, body, resolve, reject)
								}
								return
							} else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
								console.error("refresh_token已过期，需要重新登录")
								showErrorMessage("登录已过期，请重新登录")
								loginOut()
								reject(UTSError("refresh_token已过期"))
								return
							} else if (numberEquals(statusCode, 403)) {
								// 处理403权限不足错误，特别是VIP权限
								val storedPath = getStorageSync("currentPath")
								val currentPath = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null
								// 检查是否是PTE考试相关页面的VIP权限错误
								val errorData = getResponseErrorData(errObj)
								val hasVipError = errorData != null && errorData["errorMessage"] == "Not VIP"
								// The upgrade dialog shows on a "Not VIP" message, or on any 403
								// while the stored path contains "pte-exam".
								if (hasVipError || (currentPath != null && currentPath.includes("pte-exam"))) {
									showVIPUpgradeDialog(currentPath)
									reject(UTSError("需要VIP权限"))
									return
								}
								showErrorMessage("没有访问权限")
								reject(errObj)
								return
							}
							// 尝试获取错误信息
							if (statusCode > 0) {
								errorMessage = getErrorMessageByCode(statusCode)
							}
							if (showInfoToast) {
								showErrorMessage(errorMessage)
							}
							reject(errObj)
							return
						}
						// Null or non-object errors end here with a generic error.
						reject(UTSError("请求失败"))
					})
				}))
			})
		}
	}
}
