/*
 * Fetches a list by POST, wrapping the callback-style request of xRequest in a promise and turning
 * the response into a typed UTSArray<ListItem>. The parameters are serialized to a JSON object,
 * the UI locale is mapped to a request language, and the options, built with the token read from
 * userStore, are sent once. A successful reply is parsed from a string or used as an object, then
 * checked for a success flag. A failed request branches on its status code: 401 goes to login
 * handling or a token refresh, 403 to a VIP check, and any other code to a generic rejection.
 */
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
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uO
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

open class favoritesApi {
	companion object {
		//获取收藏列表
		fun reqFavoritesList(data: FavoritesListPrams): UTSPromise<UTSArray<ListItem>> {
			// The label w lets the awaited result of the inner promise be returned from the
			// suspend block; a rejection there fails the returned promise.
			return wrapUTSPromise(suspend w@{
				val url = "/service-pte/favorites/list"
				val method = "POST"
				val showLoadToast = true
				val useCache = false
				val showInfoToast = false
				val skipTokenRefresh = false
				val params: Any? = data
				// The TypeToken keeps the generic element type, which erasure would lose, so that
				// a reply without a success field can still be converted to UTSArray<ListItem>.
				val genericTypeT: Type? = object : TypeToken<UTSArray<ListItem>>() {}.type
				var xrq = xRequest()
				// The token is read once here, so a change to userStore after this point does not
				// reach this request.
				var token = userStore.token
				// 请求数据统一转为JSON对象
				var jsonData: UTSJSONObject
				if (params != null) {
					// The round trip through JSON turns the typed params into a plain
					// UTSJSONObject; null params become an empty object.
					jsonData = JSON.parseObject(JSON.stringify(params)) as UTSJSONObject
				} else {
					jsonData = _uO()
				}
				xRequest.setHostUrl("https://app.example/")
				val isOauth2 = url.includes("oauth2")
				// 根据当前语言设置请求语言
				var currentLocale = "zh"
				// This throws if i18nInstance is null. For example, "en-US" becomes "en", while
				// any other locale such as "fr-FR" keeps the default "zh".
				val locale = i18nInstance!!.global.locale.value as String
				if (locale == "zh-CN") {
					currentLocale = "zh"
				} else if (locale == "en-US") {
					currentLocale = "en"
				}
				return@w await(UTSPromise<Any?>(fun(resolve, reject) {
					val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
					xrq.setOptions(options)
					xrq.request().then(fun(res: xRequestResult) {
						// Any status other than 200, for example 204, shows a modal and rejects
						// with null without reading the body.
						if (!numberEquals(res.statusCode, 200)) {
							showModal(ShowModalOptions("系统错误", "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
							reject(null)
							return
						}
						// 判断res.data的数据类型
						var data: UTSJSONObject? = null
						
						if (UTSAndroid.`typeof`(res.data) == "string") {
							// 如果是字符串类型,使用JSON解析
							try {
								data = JSON.parseObject(res.data as String)
							} catch (e: Throwable) {
								reject(_uO("message" to "JSON解析失败"))
								return
							}
						} else if (UTSAndroid.`typeof`(res.data) == "object") {
							// 如果是对象类型,直接使用
							data = res.data as UTSJSONObject
						} else {
							// 其他类型,返回错误
							reject(_uO("message" to "无效的响应数据类型"))
							return
						}
						// By this point data is non-null, because every other branch above has
						// returned.
						val result = data as UTSJSONObject
						
						// 如果存在success字段
						if (UTSAndroid.`typeof`(result["success"]) != "undefined" && result["success"] != null) {
							// A success value that is present but not exactly true, such as false
							// or the string "true", is treated as a business failure.
							if (result["success"] != true) {
								// 1. 尝试提取msg，确保是string类型
								var errorMessage = "业务处理失败"
								val dataItem = result["errorMessage"]
								if (dataItem != null && UTSAndroid.`typeof`(dataItem) == "string") {
									errorMessage = dataItem as String
								}
								// 2. 显示错误信息
								if (showInfoToast) {
									showErrorMessage(errorMessage)
								}
								// 3. 返回错误（如果调用方需要处理）
								reject(UTSError(errorMessage))
							} else {
								// Only the data field is converted; the !! throws if stringify
								// yields null.
								resolve(JSON.parse<UTSArray<ListItem>>(JSON.stringify(result["data"])!!))
							}
						} else {
							// 如果没有success字段，直接返回data
							resolve(UTSObject.toGenericType(result, genericTypeT!!))
						}
					}).`catch`(fun(err: Any?) {
						console.error("请求失败:", err)
						var errorMessage = "请求失败"
						if (err != null && UTSAndroid.`typeof`(err) == "object") {
							val errorData = JSON.parse(JSON.stringify(err)) as UTSJSONObject
							// A missing statusCode counts as 0, which skips every status branch
							// below and keeps the default message.
							val statusCode = (errorData["statusCode"] ?: 0) as Number
							// 401：OAuth2请求提示登录失败，其它请求尝试刷新token
							if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
								if (isOauth2) {
									val responseErrorData = getResponseErrorData(errorData)
									var loginErrorMessage = "登录失败"
									if (responseErrorData != null) {
										val description = responseErrorData["error_description"]
										if (description != null && UTSAndroid.`typeof`(description) == "string") {
											loginErrorMessage = description as String
										} else {
											val message = responseErrorData["errorMessage"]
											if (message != null && UTSAndroid.`typeof`(message) == "string") {
												loginErrorMessage = message as String
											}
										}
									}
									showErrorMessage(loginErrorMessage)
									reject(errorData)
									return
								}
								// The resolve and reject callbacks are handed to handle401Error,
								// so this promise is settled there after the refresh.
								handle401Error(url, method, params, resolve, reject)
								return
							}
							// refresh_token也已失效，退出登录
							if (numberEquals(statusCode, 401) && skipTokenRefresh) {
								console.error("refresh_token已过期，需要重新登录")
								showErrorMessage("登录已过期，请重新登录")
								loginOut()
								reject(UTSError("refresh_token已过期"))
								return
							}
							// 403：判断是否需要VIP权限
							if (numberEquals(statusCode, 403)) {
								val storedPath = getStorageSync("currentPath")
								val currentPath: String? = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null
								val responseErrorData = getResponseErrorData(errorData)
								// The VIP dialog appears when the server says "Not VIP" or when
								// the stored path contains "pte-exam".
								if ((responseErrorData != null && responseErrorData["errorMessage"] == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))) {
									showVIPUpgradeDialog(currentPath)
									reject(UTSError("需要VIP权限"))
									return
								}
								showErrorMessage("没有访问权限")
								reject(errorData)
								return
							}
							// A code such as 500 replaces the default text with the message from
							// getErrorMessageByCode.
							if (statusCode > 0) {
								errorMessage = getErrorMessageByCode(statusCode)
							}
							if (showInfoToast) {
								showErrorMessage(errorMessage)
							}
							reject(errorData)
							return
						}
						// Errors that are null or not objects end here with a generic UTSError.
						reject(UTSError("请求失败"))
					})
				})) as UTSArray<ListItem>
			})
		}
		
		
		
	}
}
