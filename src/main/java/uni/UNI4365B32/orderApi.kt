/*
 * Fetches one page of orders by posting the page object as JSON to the order-list endpoint and
 * turning the reply into a PageResult__4. The request goes through xRequest with the stored token
 * and a language code taken from the i18n locale. Its promise is wrapped in a new UTSPromise so
 * the reply envelope can be unpacked before the result is awaited. A 200 reply resolves with its
 * data field when success is true, or with the whole body when there is no success field. Every
 * other outcome rejects, with 401, 403 and other codes each handled in their own way.
 */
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
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import java.lang.reflect.Type

open class orderApi {
	companion object {
		// 查询订单分页列表
		fun reqGetOrderList(data : Page__3) : UTSPromise<PageResult__4> {
			return wrapUTSPromise(suspend w@{
				val url = "/service-pay/order/list"
				val method = "POST"
				val Pagex : Page__3? = data
				val showLoadToast = true
				val useCache = false
				val showInfoToast = false
				val skipTokenRefresh = false
				// The token is for Any, so a body without a success flag is converted generically
				// and only shaped into PageResult__4 by the final stringify and parseType.
				val genericTypeT : Type? = object : TypeToken<Any>() {}.type
				val xrq = xRequest()
				val tokeninfo = userStore.getToken();
				// A null page sends an empty JSON object; otherwise the page is round-tripped
				// through JSON to get a UTSJSONObject body.
				val requestData : UTSJSONObject = if (Pagex != null) {
					JSON.parseObject(JSON.stringify(Pagex)) as UTSJSONObject
				} else {
					_uO()
				}
				xRequest.setHostUrl("https://api.example/")
				// The url is fixed and has no "oauth2", so this is false and a 401 later goes to
				// handle401Error.
				val isOauth2 = url.includes("oauth2")
				// 将界面语言映射为接口使用的语言代码，默认中文
				var currentLocale = "zh"
				val locale = i18n__1!!.global.locale.value
				// Any other locale keeps the default "zh".
				if (locale == "zh-CN") {
					currentLocale = "zh"
				} else if (locale == "en-US") {
					currentLocale = "en"
				}
				val res = await(UTSPromise<Any>(fun(resolve, reject) {
					xrq.setOptions(createRequestOptions(url, method, requestData, tokeninfo, isOauth2, currentLocale, showLoadToast, useCache))
					xrq.request().then(fun(res: xRequestResult){
						if (numberEquals(res.statusCode, 200)) {
							var jsonData: UTSJSONObject? = null;
							// A string body is parsed here, and a parse error rejects with a plain
							// message object rather than a UTSError.
							if (UTSAndroid.`typeof`(res.data) == "string") {
								try {
									jsonData = JSON.parseObject(res.data as String);
								} catch (error: Throwable) {
									reject(_uO("message" to "JSON解析失败"));
									return;
								}
							} else if (UTSAndroid.`typeof`(res.data) == "object") {
								jsonData = res.data as UTSJSONObject;
							} else {
								reject(_uO("message" to "无效的响应数据类型"));
								return;
							}
							// The flag is compared with == true, so any other non-null value, such
							// as the string "true", takes the failure branch.
							if (UTSAndroid.`typeof`((jsonData as UTSJSONObject)["success"]) != "undefined" && jsonData["success"] != null) {
								if (jsonData["success"] == true) {
									// Only the data field is passed on, re-serialised through
									// JSON.
									resolve(JSON.parseType<Any>(JSON.stringify(jsonData["data"])!!));
								} else {
									val errorMessageValue = jsonData["errorMessage"]
									val errorMessage = if (errorMessageValue != null && UTSAndroid.`typeof`(errorMessageValue) == "string") {
										errorMessageValue as String;
									} else {
										"业务处理失败";
									}
									if (showInfoToast) {
										showErrorMessage(errorMessage)
									}
									reject(UTSError(errorMessage));
								}
							} else {
								resolve(UTSObject.toGenericType(jsonData, genericTypeT!!));
							}
						} else {
							showModal(ShowModalOptions(title = "系统错误",content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试")) 
							reject(null)
						}
					}).`catch`(fun(error: Any?){
						console.error("请求失败:", error)
						var errorMessage = "请求失败";
						if (error != null && UTSAndroid.`typeof`(error) == "object") {
							// The error is round-tripped through JSON to read statusCode; a
							// missing code becomes 0, which skips every status branch and rejects
							// with the raw error.
							val jsonError = JSON.parse(JSON.stringify(error)) as UTSJSONObject;
							val statusCodeValue = jsonError["statusCode"]
							val statusCodeNum : Number = if (statusCodeValue != null) statusCodeValue as Number else 0;
							// skipTokenRefresh is false here, so a 401 hands the original page,
							// together with this promise's resolve and reject, to handle401Error
							// to settle it.
							if (numberEquals(statusCodeNum, 401) && !skipTokenRefresh) {
								if (isOauth2) {
									val responseData = getResponseErrorData(jsonError);
									errorMessage = if (responseData != null) {
										val errorDescription = responseData["error_description"]
										if (errorDescription != null && UTSAndroid.`typeof`(errorDescription) == "string") {
											errorDescription as String
										} else {
											val errorMessageValue = responseData["errorMessage"]
											if (errorMessageValue != null && UTSAndroid.`typeof`(errorMessageValue) == "string") {
												errorMessageValue as String
											} else {
												"登录失败"
											}
										}
									} else {
										"登录失败"
									}
									showErrorMessage(errorMessage)
									reject(jsonError)
									return
								}
								handle401Error(url, method, Pagex, resolve, reject)
								return
							}
							// This branch runs only when skipTokenRefresh is true; it logs the
							// user out instead of refreshing.
							if (numberEquals(statusCodeNum, 401) && skipTokenRefresh) {
								console.error("refresh_token已过期，需要重新登录")
								showErrorMessage("登录已过期，请重新登录")
								loginOut()
								reject(UTSError("refresh_token已过期"))
								return
							}
							if (numberEquals(statusCodeNum, 403)) {
								val currentPathValue = getStorageSync("currentPath");
								val currentPage : String? = if (currentPathValue != null && UTSAndroid.`typeof`(currentPathValue) == "string") {
									currentPathValue as String
								} else {
									null
								}
								val errorData = getResponseErrorData(jsonError);
								// Either the server's "Not VIP" message or a stored current path
								// containing "pte-exam" opens the upgrade dialog.
								if ((errorData != null && errorData["errorMessage"] == "Not VIP") || (currentPage != null && currentPage.includes("pte-exam"))) {
									showVIPUpgradeDialog(currentPage);
									reject(UTSError("需要VIP权限"));
									return;
								}
								showErrorMessage("没有访问权限");
								reject(jsonError)
								return
							}
							// For example, a 500 takes its message from getErrorMessageByCode, but
							// showInfoToast is false, so nothing is shown and the raw error is
							// rejected.
							if (statusCodeNum > 0) {
								errorMessage = getErrorMessageByCode(statusCodeNum)
							}
							if (showInfoToast) {
								showErrorMessage(errorMessage);
							}
							reject(jsonError)
						} else {
							// A null or non-object error rejects with a generic UTSError.
							reject(UTSError("请求失败"))
						}
					})
				}))
				// Whatever was resolved is serialised again and parsed as PageResult__4.
				return@w JSON.parseType<PageResult__4>(JSON.stringify(res)!!)
			})
		}
	}
}
