package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSType
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.wrapUTSPromise

import java.lang.reflect.Type

public open class trainingCampApi {
	companion object {
		fun reqSignUpBootcamp(id: String): UTSPromise<Any?> {
			return wrapUTSPromise(suspend w@{
				val customPath: String = "/service-pte/bootcamp/sign-up/" + id
				val requestMethod: String = "POST"
				val requestData: Any? = null;
				val returnType: Type = object : UTSType<Any?>() {}.getType()
				val requestObject = xRequest()
				val authToken: String? = userStore.getToken()
				val headers = _uO()
				val baseUrl: String = "https://service.example/"
				// The host is set on xRequest itself, not on requestObject.
				xRequest.setHostUrl(baseUrl)
				val isOAuthRequest: Boolean = customPath.includes("oauth2")
				val skipToken: Boolean = false;
				val success: Boolean = false;
				var showToast: Boolean = false;
				var needLogin: Boolean = false;
				var lang: String = "zh"
				val i18n = i18n__1!!
				val localeValue = i18n.global.locale.value as String
				// Any other locale keeps the "zh" default.
				if (localeValue == "zh-CN") {
					lang = "zh";
				} else if (localeValue == "en-US") {
					lang = "en";
				}

				return@w await(UTSPromise<Any?>(fun(
					resolve: (value: Any?) -> Unit,
					reject: (reason: Any?) -> Unit
				) {
					val options = createRequestOptions(customPath, requestMethod, headers, authToken, isOAuthRequest, lang, success, needLogin)
					requestObject.setOptions(options)
					requestObject.request()
						.then<Any?, Unit>(handleSuccess(reject, resolve, returnType, showToast))
						.`catch`(fun(error: Any?) {
							// 请求失败时的错误处理
							console.error("请求失败:", error)
							var errorMessage: String = "请求失败"

							// 检查是否是UTS环境中的错误对象
							if (error != null && UTSAndroid.`typeof`(error) == "object") {
								// Round-tripping through JSON turns any error object into a
								// UTSJSONObject so fields can be read by key; a missing statusCode
								// becomes 0.
								val jsonError = JSON.parse(JSON.stringify(error)) as UTSJSONObject
								val statusCode = (jsonError.get("statusCode") as Number?) ?: 0

								if (numberEquals(statusCode, 401) && !skipToken) {
									if (isOAuthRequest) {
										val errorDataOAuth = getResponseErrorData(jsonError)
										var errorMsg: String = "登录失败"
										if (errorDataOAuth != null) {
											val error_description = errorDataOAuth.get("error_description")
											// error_description wins over errorMessage; each is
											// used only when it is a string, otherwise the generic
											// login failure text stays.
											if (error_description != null && UTSAndroid.`typeof`(error_description) == "string") {
												errorMsg = error_description as String
											} else {
												val errorMessageFromData = errorDataOAuth.get("errorMessage")
												if (errorMessageFromData != null && UTSAndroid.`typeof`(errorMessageFromData) == "string") {
													errorMsg = errorMessageFromData as String
												}
											}
										}
										showErrorMessage(errorMsg)
										reject(jsonError)
										return
									} else {
										// handle401Error gets resolve and reject and settles the
										// promise itself, so return here to avoid settling it
										// twice.
										handle401Error(customPath, requestMethod,requestData, resolve, reject)
										return
									}
								} else if (numberEquals(statusCode, 401) && skipToken) {
									console.error("refresh_token已过期，需要重新登录")
									showErrorMessage("登录已过期，请重新登录")
									loginOut()
									reject(UTSError("refresh_token已过期"))
									return
								} else if (numberEquals(statusCode, 403)) {
									val storedPath = getStorageSync("currentPath")
									var currentPath: String? = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
										storedPath as String
									} else {
										null
									}
									val errorData = getResponseErrorData(jsonError)
									// The VIP dialog shows for a "Not VIP" server message or
									// whenever the stored path contains "pte-exam", whatever the
									// message says.
									if ((errorData != null && errorData.get("errorMessage") == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))) {
										showVIPUpgradeDialog(currentPath)
										reject(UTSError("需要VIP权限"))
										return
									} else {
										showErrorMessage("没有访问权限")
										reject(jsonError)
										return
									}
								} else {
									// Status 0 means no status was found, so the generic "请求失败"
									// text is kept.
									if (statusCode > 0) {
										errorMessage = getErrorMessageByCode(statusCode)
									}
								}
								if(showToast){
									showErrorMessage(errorMessage)
								}
								reject(jsonError)
							} else {
								// Null or non-object errors carry no status and are rejected with
								// the generic message.
								reject(UTSError(errorMessage))
							}
						})
				}))
			})
		}
	}
}
