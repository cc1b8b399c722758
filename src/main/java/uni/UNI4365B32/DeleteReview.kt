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
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

open class reviewApi {
	companion object {
		/**
		 * Posts a cancel for markId. Resolves with the parsed data, or with the whole body when it
		 * has no success flag; rejects on any error.
		 */
		fun deleteReview(markId: String): UTSPromise<Any?> {
			return wrapUTSPromise(suspend {
				val prams = CancelPrams(markId)
				val genericTypeT: Type? = object : TypeToken<Any>() {}.type
				val xrq = xRequest()
				val token = userStore.token
				val jsonData = JSON.parseObject(JSON.stringify(prams)) as UTSJSONObject
				xRequest.hostUrl = "https://edu-service.example/"
				val url: String = "/service-pte/practice-mark/cancel"
				val method: String = "POST"
				// False for this URL, so a 401 here goes to handle401Error rather than the
				// login-failure branch.
				val isOauth2 = url.includes("oauth2")
				val showLoadToast = false
				val useCache = false
				val showInfoToast = true
				val skipTokenRefresh = false
				var currentLocale: String = "zh"
				val localeValue = i18n__1!!.global.locale.value
				// Only zh-CN and en-US are mapped; any other locale keeps "zh".
				if (localeValue == "zh-CN") { currentLocale = "zh" } else { if (localeValue == "en-US") { currentLocale = "en" } }
				UTSPromise<Any?>(fun(resolve: (Any?) -> Unit, reject: (Any?) -> Unit) {
					val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
					xrq.setOptions(options)
					xrq.request().then(fun (res: xRequestResult) {
						// A non-200 status always shows the modal, even though showInfoToast is
						// ignored here, and rejects with null, so callers get no error object.
						if (!numberEquals(res.statusCode, 200)) {
							showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + "," + "发生了系统错误,请重试")
							)
							reject(null);
							return;
						}
						var result: Any? = null
						var jsonObj: UTSJSONObject? = null
						// The body may arrive as raw text or as an already parsed object; any
						// other type rejects.
						if (UTSAndroid.`typeof`(res.data) == "string") {

							try {
								jsonObj = JSON.parseObject(res.data as String)
							} catch (err: Throwable) {
								reject(_uO("message" to "JSON解析失败"))
								return;
							}
						} else if (UTSAndroid.`typeof`(res.data) == "object") {
							jsonObj = (res.data as UTSJSONObject)
						} else {
							reject(_uO("message" to "无效的响应数据类型"))
							return;
						}
						val responseObj = jsonObj as UTSJSONObject
						// The success flag is checked only when present and non-null.
						if (UTSAndroid.`typeof`(responseObj.get("success")) != "undefined" && responseObj.get("success") != null) {
							// Anything but boolean true counts as failure, including the string
							// "true".
							if (responseObj["success"] != true) {
								var errorMessage = "业务处理失败"
								if (responseObj["errorMessage"] != null && UTSAndroid.`typeof`(responseObj["errorMessage"]) == "string") {
									errorMessage = responseObj["errorMessage"] as String
								};
								if (showInfoToast) {
									showErrorMessage(errorMessage);
								};
								reject(UTSError(errorMessage));
							}
							else {
								val dataJson: String = JSON.stringify(responseObj["data"])!!
								// 目标类型为字符串时直接返回，否则按类型解析
								if (Any::class.java.simpleName == "String") {
									result = dataJson as Any
								} else {
									// The entry for this thread is cleared first so an earlier
									// parse error is not read as this one. On failure the
									// exception is stored and null is still resolved.
									globalError.put(Thread.currentThread().name, null)
									try {
										result = JSON.cacheParseGson.fromJson<Any>(dataJson, object : TypeToken<Any>() {}.type)
									} catch (e: Exception) {
										globalError.put(Thread.currentThread().name, e)
									}
								};
								resolve(result)
							};
						} else {
							resolve(UTSObject.toGenericType(responseObj, genericTypeT!!))
						};
					}).catch(fun (err: Any?) {
						console.error("请求失败:", err);

						var errorMessage: String = "请求失败";
						if (err != null && UTSAndroid.`typeof`(err) == "object") {
							// Going through JSON lets fields be read from an error of unknown
							// shape.
							val errorObj = JSON.parse(JSON.stringify(err)) as UTSJSONObject;
							// A missing statusCode becomes 0. That skips every status branch and
							// keeps "请求失败".
							val statusCode: Number = if (errorObj["statusCode"] != null) errorObj["statusCode"] as Number else 0;
							// 处理401未授权
							if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
								if (isOauth2) {
									// 对于oauth/token接口的401，表示用户名密码错误
									val errorData = getResponseErrorData(errorObj)
									if (errorData != null) {
										val errorDescription = errorData["error_description"]
										if (errorDescription != null && UTSAndroid.`typeof`(errorDescription) == "string") {
											errorMessage = errorDescription as String
										} else {
											val errorMsg = errorData["errorMessage"]
											if (errorMsg != null && UTSAndroid.`typeof`(errorMsg) == "string") {
												errorMessage = errorMsg as String
											} else {
												errorMessage = "登录失败"
											}
										};
									} else {
										errorMessage = "登录失败"
									};
									showErrorMessage(errorMessage);
									reject(errorObj);
									return;
								} else {
									handle401Error(url, method, prams, resolve, reject);
									return;
								}
							} else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
								console.error("refresh_token已过期，需要重新登录")
								showErrorMessage("登录已过期，请重新登录")
								loginOut()
								reject(UTSError("refresh_token已过期"))
								return;
							} else if (numberEquals(statusCode, 403)) {
								val currentPath = getStorageSync("currentPath")
								val path: String? = if (currentPath != null && UTSAndroid.`typeof`(currentPath) == "string") currentPath as String else null
								val errorMsg = getResponseErrorData(errorObj)
								//exam时，全都视为要VIP
								if ((errorMsg != null && errorMsg["errorMessage"] == "Not VIP") || (path != null && path.includes("pte-exam"))) {
									showVIPUpgradeDialog(path)
									reject(UTSError("需要VIP权限"));
									return;
								} else {
									showErrorMessage("没有访问权限");
									reject(errorObj);
									return;
								}
							} else if (statusCode > 0) {
								errorMessage = getErrorMessageByCode(statusCode);
							};
							if (showInfoToast) {
								showErrorMessage(errorMessage);
							};
							reject(errorObj);
						} else {
							reject(UTSError("请求失败"));
						};
					})
				}).await()
			})
		}
	}
}
