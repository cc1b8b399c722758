package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.compareTo
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts._uO
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts.gson.reflect.TypeToken
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

class practiceApi {
	companion object {
		// 查询练习题目流
		fun reqStreamPracticeRecords(data: StreamPracticeScoreParams?): UTSPromise<UTSArray<AnswerListItem>?> {
			return wrapUTSPromise(suspend w@{
				val params = data
				val genericTypeT = object : TypeToken<Any>() {}.type
				val xrq = xRequest()
				val token = userStore.token
				// Null params send an empty object as the request body.
				val jsonData: UTSJSONObject = if (params != null) { 
					JSON.parseObject(JSON.stringify(params)) as UTSJSONObject
				} else { 
					_uO()
				}
				// Sets the host on the xRequest class, not on this instance, so later requests use
				// it too.
				xRequest.hostUrl = "https://service.example/"
				val url = "/service-pte/question/query/stream"
				val method = "POST"
				val showInfoToast = false
				val skipTokenRefresh = false
				val showLoadToast = false
				val useCache = false
				val isOauth2 = "$url".includes("oauth2")
				var lang = "zh"
				// 如果是zh-CN，就是zh，如果是en-US，就是en
				val locale = i18n!!.global.locale.value
				// Any other locale keeps the default "zh".
				if (locale == "zh-CN") {
					lang = "zh"
				} else if (locale == "en-US") {
					lang = "en"
				} 
				val promise = UTSPromise<Any>(fun(resolve, reject) {
					xrq.options = createRequestOptions(
						url, method, jsonData, token, isOauth2, lang, showLoadToast, useCache
					)
					xrq.request().then(fun(res: xRequestResult) {
						if (!numberEquals(res.statusCode, 200)) {
							showModal(ShowModalOptions(
								title = "系统错误",
								content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"
							))
							// Rejects with null, so callers get no message; the modal is the only
							// error shown.
							reject(null)
							return
						}

						// 解析响应数据
						var responseData: UTSJSONObject? = null
						// 处理响应数据
						when (UTSAndroid.`typeof`(res.data)) {
							"string" -> {
								try {
									responseData = JSON.parseObject(res.data as String)
								} catch (parseError: Throwable) {
									reject(_uO("message" to "JSON解析失败"))
									return
								}
							}
							"object" -> {
								responseData = res.data as UTSJSONObject
							}
							else -> {
								reject(_uO("message" to "无效的响应数据类型"))
								return
							}
						}
						// Not null here, because every branch that leaves it unset has already
						// returned.
						val response = responseData as UTSJSONObject

						// 处理业务响应
						if (UTSAndroid.`typeof`(response["success"]) != "undefined" && response["success"] != null) {
							// 处理有success字段的响应
							if (response["success"] == true) {
								resolve(JSON.parse<Any>(JSON.stringify(response["data"])!!))
							} else {
								val errorMsg = response["errorMessage"]
								val defaultMsg = if (errorMsg != null && UTSAndroid.`typeof`(errorMsg) == "string") errorMsg as String else "业务处理失败"
								if (showInfoToast) {
									showErrorMessage(defaultMsg)
								}
								reject(UTSError(defaultMsg))
							}
						} else {
							// 处理直接返回数据的情况
							resolve(UTSObject.toGenericType(response, genericTypeT!!))
						}

					}).`catch`(fun(err: Any?) {
						console.error("请求失败:", err)
						var errorMessage = "请求失败"
						if (err != null && UTSAndroid.`typeof`(err) == "object") {
							val errorObject = JSON.parse(JSON.stringify(err)) as UTSJSONObject
							// A missing statusCode counts as 0, which keeps the generic "请求失败"
							// message below.
							val statusCode = errorObject["statusCode"] as Number? ?: 0
							
							if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
								if (isOauth2) {
									// oauth2请求直接报错
									val errorData = getResponseErrorData(errorObject)
									val errorDescription = errorData?.get("error_description")
									errorMessage = if (errorDescription != null && UTSAndroid.`typeof`(errorDescription) == "string") {
										errorDescription as String
									} else {
										val dataMessage = errorData?.get("errorMessage")
										if (dataMessage != null && UTSAndroid.`typeof`(dataMessage) == "string") dataMessage as String else "登录失败"
									}
									showErrorMessage(errorMessage)
									reject(errorObject)
								} else {
									// A non-OAuth2 401 hands resolve and reject to handle401Error,
									// so that call alone settles this promise.
									handle401Error(url, method, params, resolve, reject)
								}
							} else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
								// refresh_token 已过期，需要重新登录
								console.error("refresh_token已过期，需要重新登录")
								
								errorMessage = "登录已过期，请重新登录"
								showErrorMessage(errorMessage)
								
								loginOut()
								
								reject(UTSError("refresh_token已过期"))
							} else if (numberEquals(statusCode, 403)) {
								// 处理403权限错误 - 根据错误信息显示相应的升级对话框
								val currentPath = getStorageSync("currentPath") as? String
								val errorData = getResponseErrorData(errorObject)
								
								// 根据currentPath或错误信息判断是否需要升级对话框
								if (errorData?.get("errorMessage") == "Not VIP" || (currentPath != null && currentPath.includes("pte-exam"))) {
									// 显示VIP会员升级对话框
									showVIPUpgradeDialog(currentPath)
									reject(UTSError("需要VIP权限"))
								} else {
									// 其他403错误
									errorMessage = "没有访问权限"
									showErrorMessage(errorMessage)
									reject(errorObject)
								}
							} else {
								// 处理其他HTTP错误
								if (statusCode > 0) {
									errorMessage = getErrorMessageByCode(statusCode)
								}
								if (showInfoToast) {
									showErrorMessage(errorMessage)
								}
								reject(errorObject)
							}
						} else {
							// Non-object errors lose their detail and reject with the generic
							// message.
							val error = UTSError(errorMessage)
							reject(error)
						}
					})
				})
				val res = await(promise)
				// Whatever was resolved is round-tripped through JSON into an AnswerListItem
				// array. Any rejection surfaces here as the failure of the returned promise.
				return@w JSON.parseType<UTSArray<AnswerListItem>>(JSON.stringify(res))
			})
			
		}
	}
}
