/*
 * Sends a POST that cancels an exam by its id and turns the callback-based xRequest into a suspend
 * result by awaiting a UTSPromise. The request carries the user store's token and a language code
 * taken from the i18n locale. On a 200 reply the body is parsed from a string or taken as an
 * object, then either unwrapped from a success/data envelope or converted whole to the generic
 * type. Every failure path rejects: non-200 replies show a modal, and request errors branch on
 * status 401, 403 or other codes.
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
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

/**
 * 撤销试卷
 * @param examinationId 考试ID
 * @returns 返回撤销结果
 */
@Suppress("USELESS_CAST", "UNUSED_PARAMETER", "UNUSED_EXPRESSION")
suspend fun reqCancelExamPaper(examinationId: String): Any? {
	val path = "/service-pte/examination/cancel?examinationId=" + examinationId
	val method = "POST"
	val showLoadToast = true
	val useCache = false
	val showInfoToast = false
	val skipTokenRefresh = false
	val customData: Any? = null
	// Any-typed token used at the end of the success path to convert bodies that have no success
	// field.
	val genericTypeT = object : TypeToken<Any>() {}.type
	var xrq = xRequest()
	var token = userStore.token
	var jsonData = _uO()
	xRequest.hostUrl = "https://exam-host.example/"
	// The cancel path has no "oauth2" in it, so here this is false and a 401 goes to
	// handle401Error instead of the login-message branch.
	val isOauth2 = path.includes("oauth2")
	// 根据当前语言设置请求的语言参数
	var currentLocale = "zh"
	// Any locale other than zh-CN or en-US keeps the default "zh".
	val locale = i18n__1!!.global.locale.value
	if (locale == "zh-CN") {
		currentLocale = "zh"
	} else if (locale == "en-US") {
		currentLocale = "en"
	}
	return await(UTSPromise<Any?>(fun(resolve, reject) {
		val options = createRequestOptions(path, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
		xrq.options = options
		xrq.request().then(fun(res: xRequestResult) {
			// A non-200 status shows the code in a modal and rejects with null, so callers get no
			// error object.
			if (!numberEquals(res.statusCode, 200)) {
				showModal(ShowModalOptions(
					title = "系统错误",
					content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"
				))
				reject(null)
				return
			}
			var result: UTSJSONObject? = null
			// String bodies must be parsed first; a parse failure rejects with a message object
			// instead of throwing out of the callback.
			if (UTSAndroid.`typeof`(res.data) == "string") {
				try {
					result = JSON.parseObject(res.data as String)
				} catch (e: Throwable) {
					reject(_uO("message" to "JSON解析失败"))
					return
				}
			} else if (UTSAndroid.`typeof`(res.data) == "object") {
				result = res.data as UTSJSONObject
			} else {
				reject(_uO("message" to "无效的响应数据类型"))
				return
			}
			val body = result as UTSJSONObject
			// 带有 success 字段的业务响应
			if (UTSAndroid.`typeof`(body["success"]) != "undefined" && body["success"] != null) {
				// Any value other than exactly true counts as failure, so a string "true" or the
				// number 1 is rejected.
				if (body["success"] != true) {
					val errorMessage = body["errorMessage"]
					val message: String
					if (errorMessage != null && UTSAndroid.`typeof`(errorMessage) == "string") {
						message = errorMessage as String
					} else {
						message = "业务处理失败"
					}
					if (showInfoToast) {
						showErrorMessage(message)
					}
					reject(UTSError(message))
				} else {
					// Only the data field is returned, round-tripped through JSON into plain
					// values.
					resolve(JSON.parse<Any>(JSON.stringify(body["data"])!!))
				}
			} else {
				resolve(UTSObject.toGenericType(body, genericTypeT!!))
			}
		}).catch(fun(err: Any?) {
			console.error("请求失败:", err)
			var errorMsg = "请求失败"
			if (err != null && UTSAndroid.`typeof`(err) == "object") {
				val errorObj = JSON.parse(JSON.stringify(err)) as UTSJSONObject
				// A missing statusCode becomes 0, which later skips the code-based message lookup.
				val statusCode = (errorObj["statusCode"] ?: 0) as Number
				if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
					if (isOauth2) {
						val errorData = getResponseErrorData(errorObj)
						val loginMsg: String
						if (errorData != null) {
							val description = errorData["error_description"]
							if (description != null && UTSAndroid.`typeof`(description) == "string") {
								loginMsg = description as String
							} else {
								val errorMessage = errorData["errorMessage"]
								if (errorMessage != null && UTSAndroid.`typeof`(errorMessage) == "string") {
									loginMsg = errorMessage as String
								} else {
									loginMsg = "登录失败"
								}
							}
						} else {
							loginMsg = "登录失败"
						}
						showErrorMessage(loginMsg)
						reject(errorObj)
						return
					}
					// resolve and reject are passed on so that the refresh and retry can settle
					// this same promise.
					handle401Error(path, method, customData, resolve, reject)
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
					val storedPath = getStorageSync("currentPath")
					val currentPath: String?
					if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
						currentPath = storedPath as String
					} else {
						currentPath = null
					}
					val errorData = getResponseErrorData(errorObj)
					// The VIP dialog opens if the server says "Not VIP" or the stored page path
					// contains "pte-exam"; otherwise a generic no-access message is shown.
					if ((errorData != null && errorData["errorMessage"] == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))) {
						showVIPUpgradeDialog(currentPath)
						reject(UTSError("需要VIP权限"))
						return
					}
					showErrorMessage("没有访问权限")
					reject(errorObj)
					return
				}
				if (statusCode > 0) {
					errorMsg = getErrorMessageByCode(statusCode)
				}
				if (showInfoToast) {
					showErrorMessage(errorMsg)
				}
				reject(errorObj)
				return
			}
			// Null or non-object errors end here with a generic error.
			reject(UTSError("请求失败"))
		})
	}))
}
