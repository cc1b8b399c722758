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
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

open class translateApi {
	companion object {
		fun reqTranslateList(data: ListPrams): UTSPromise<WordData> {
			return wrapUTSPromise(reqTranslateList1(data))
		}
		fun reqJoinTranslateList(data: Word): UTSPromise<UTSArray<WordbookList>> {
			return wrapUTSPromise(reqJoinTranslateList1(data))
		}
		fun reqAddTranslateList(data: addbookList): UTSPromise<String> {
			return wrapUTSPromise(suspend w@{
				val url = "/service-pte/vocabulary-book/add"
				val method = "POST"
				val genericTypeT: Type = object : TypeToken<Any>() {}.type
				val xRequestObj = xRequest()
				val sessionToken = getUserStore().getToken()
				val requestData: UTSJSONObject = if (data != null) {
					JSON.parseObject(JSON.stringify(data)) as UTSJSONObject
				} else {
					_uO()
				}
				xRequest.setHostUrl("https://vocab-api.example/")
				val isOauth2 = url.includes("oauth2")
				// Locales other than zh-CN and en-US fall back to "zh".
				var headerLanguage = "zh"
				val locale = i18n__1!!.global.locale.value as String
				if (locale == "zh-CN") {
					headerLanguage = "zh"
				} else if (locale == "en-US") {
					headerLanguage = "en"
				}
				val showInfoToast = false
				val skipTokenRefresh = false
				val result = UTSPromise<Any?> { resolve, reject ->
					val options = createRequestOptions(url, method, requestData, sessionToken, isOauth2, headerLanguage, false, false)
					xRequestObj.setOptions(options)
					xRequestObj.request().then(fun(res: xRequestResult) {
						// Any status other than 200 shows a modal and rejects with null, before
						// the body is parsed.
						if (!numberEquals(res.statusCode, 200)) {
							showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
							reject(null)
							return
						}
						val parsedData: UTSJSONObject? = if (UTSAndroid.`typeof`(res.data) == "string") {
							try {
								JSON.parseObject(res.data as String)
							} catch (e: Throwable) {
								reject(_uO("message" to "JSON解析失败"))
								return
							}
						} else if (UTSAndroid.`typeof`(res.data) == "object") {
							res.data as UTSJSONObject
						} else {
							reject(_uO("message" to "无效的响应数据类型"))
							return
						}
						val responseData = parsedData as UTSJSONObject
						val dataType = UTSAndroid.`typeof`(responseData.get("success"))
						// A body without a success field, or with success null, is converted whole
						// instead of unwrapping data.
						if (dataType != "undefined" && responseData.get("success") != null) {
							if (responseData.get("success") != true) {
								val errorMessageValue = responseData.get("errorMessage")
								val errorMessage: String = if (errorMessageValue != null && UTSAndroid.`typeof`(errorMessageValue) == "string") {
									errorMessageValue as String
								} else {
									"业务处理失败"
								}
								if (showInfoToast) {
									showErrorMessage(errorMessage)
								}
								reject(UTSError(errorMessage))
							} else {
								// 业务成功，解析 data 字段
								val dataJson = JSON.stringify(responseData.get("data"))!!
								var extractedData: Any? = null
								// With Any as the target type this check is false, so the data
								// field always goes through Gson rather than being passed on as
								// raw JSON text.
								if ("String" == Any::class.java.simpleName) {
									extractedData = dataJson as Any
								} else {
									// The per-thread error slot is cleared before parsing. A Gson
									// failure is recorded there instead of thrown, leaving
									// extractedData null, and the promise still resolves with
									// null.
									globalError.put(Thread.currentThread().name, null)
									try {
										extractedData = JSON.getCacheParseGson().fromJson<Any>(dataJson, object : TypeToken<Any>() {}.type)
									} catch (e: Exception) {
										globalError.put(Thread.currentThread().name, e)
									}
								}
								resolve(extractedData)
							}
						} else {
							// 没有 success 字段时整体转换为目标类型
							resolve(UTSObject.toGenericType(responseData, genericTypeT))
						}
					})
						.`catch`(fun(error: Any?) {
						console.error("请求失败:", error)
						var errorMessage = "请求失败"
						if (error != null && UTSAndroid.`typeof`(error) == "object") {
							// The error is round-tripped through JSON so its fields can be read
							// with get().
							val errorData = JSON.parse(JSON.stringify(error)) as UTSJSONObject
							val statusCodeValue = errorData.get("statusCode")
							// A missing statusCode becomes 0, which skips every code branch and
							// the code-to-message lookup.
							val errorCode: Number = if (statusCodeValue != null) {
								statusCodeValue as Number
							} else {
								0
							}
							if (numberEquals(errorCode, 401) && !skipTokenRefresh) {
								// On oauth2 URLs a 401 is a login failure, not an expired token.
								// The message prefers error_description, then errorMessage, then a
								// fixed fallback.
								if (isOauth2) {
									val responseErrorData = getResponseErrorData(errorData)
									val loginErrorMessage: String
									if (responseErrorData != null) {
										val description = responseErrorData.get("error_description")
										if (description != null && UTSAndroid.`typeof`(description) == "string") {
											loginErrorMessage = description as String
										} else {
											val serverMessage = responseErrorData.get("errorMessage")
											if (serverMessage != null && UTSAndroid.`typeof`(serverMessage) == "string") {
												loginErrorMessage = serverMessage as String
											} else {
												loginErrorMessage = "登录失败"
											}
										}
									} else {
										loginErrorMessage = "登录失败"
									}
									showErrorMessage(loginErrorMessage)
									reject(errorData)
									return
								}
								// 尝试刷新令牌后重发请求
								handle401Error(url, method, data, resolve, reject)
								return
							}
							if (numberEquals(errorCode, 401) && skipTokenRefresh) {
								// refresh_token已过期，清除所有数据，重新登录
								console.error("refresh_token已过期，需要重新登录")
								showErrorMessage("登录已过期，请重新登录")
								loginOut()
								reject(UTSError("refresh_token已过期"))
								return
							}
							// 处理403权限错误
							if (numberEquals(errorCode, 403)) {
								val currentPathValue = getStorageSync("currentPath")
								val currentPathStorage: String? = if (currentPathValue != null && UTSAndroid.`typeof`(currentPathValue) == "string") {
									currentPathValue as String
								} else {
									null
								}
								val responseErrorData = getResponseErrorData(errorData)
								// The VIP dialog shows either when the server says "Not VIP" or
								// when the stored page path contains "pte-exam", whatever the
								// message.
								if ((responseErrorData != null && responseErrorData.get("errorMessage") == "Not VIP") || (currentPathStorage != null && currentPathStorage.includes("pte-exam"))) {
									showVIPUpgradeDialog(currentPathStorage)
									reject(UTSError("需要VIP权限"))
									return
								}
								// 其他403情况，显示没有访问权限
								showErrorMessage("没有访问权限")
								reject(errorData)
								return
							}
							if (errorCode > 0) {
								errorMessage = getErrorMessageByCode(errorCode)
							}
							if (showInfoToast) {
								showErrorMessage(errorMessage)
							}
							reject(errorData)
							return
						}
						// Errors that are null or not objects reject with a generic message.
						reject(UTSError("请求失败"))
					})
				}
				// The resolved value is cast to String, so a null, number or object result makes
				// this await throw instead of returning.
				return@w await(result) as String
			})
		}
		fun reqWordbookDetail(data: String): UTSPromise<WordListResponse> {
			return wrapUTSPromise(reqWordbookDetail1(data))
		}
		fun reqDelTranslateList(data: DelFavoriteId): UTSPromise<String> {
			return wrapUTSPromise(reqDelTranslateList1(data))
		}
		fun reqDelFavorite(data: FavoriteIdList): UTSPromise<FavoriteResponse> {
			return wrapUTSPromise(reqDelFavorite1(data))
		}
		fun reqSetMasterStatus(data: MasterStatusParams): UTSPromise<String> {
			return wrapUTSPromise(reqSetMasterStatus1(data))
		}
	}
}
