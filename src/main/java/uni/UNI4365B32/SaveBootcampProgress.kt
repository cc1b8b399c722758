/*
 * Saves progress for one bootcamp task and question by posting an empty JSON body with the stored
 * token and a short locale code, then suspends until the request's promise settles. The xrq
 * callbacks decide the outcome. A 200 body is turned into a JSON object: a success flag of true
 * resolves with its data field, any other flag rejects with the server message, and a body without
 * the flag is resolved whole. Failed requests are sorted by status code into 401 handling, 403
 * permission or VIP prompts, and plain rejects.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.showModal as uni_showModal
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

suspend fun reqSaveBootcampProgress(taskId : String, questionId : String) : Any? {
	val url = "/service-pte/bootcamp/save-progress/" + taskId + "/" + questionId;
	// Type token for Any, used only when the body has no success flag and the whole object is
	// converted.
	val genericTypeT = object : TypeToken<Any>() {}.type
	val xrq = `xRequest`()
	var `token` = userStore.token
	val `jsonData` = _uO()
	// Called on the class rather than on the xrq instance, before the options are built.
	xRequest.setHostUrl("https://api.example/")
	// The fixed parts of the path lack this text, so it is true only when taskId or questionId
	// contains it.
	val `isOauth2` = `url`.includes("oauth2")
	var `currentLocale` = "zh"
	// Any locale other than zh-CN or en-US keeps the zh default, so ja-JP gives zh.
	val `value` = i18n__1!!.global.locale.value
	if (value == "zh-CN") {
		`currentLocale` = "zh";
	} else if (value == "en-US") {
		`currentLocale` = "en";
	}
	val `method` = "POST"
	val `showLoadToast` = false
	val `useCache` = false
	val `showInfoToast` = false
	val `skipTokenRefresh` = false
	val customData : Any? = null
	return UTSPromise<Any?>(fun(resolve, reject){
		val `options` = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache);
		xrq.setOptions(options)
		xrq.request().then(fun(res : xRequestResult){
			// Non-200 codes reaching this callback show a modal and reject with null, so callers
			// get no error object.
			if (!numberEquals(res.statusCode, 200)) {
				val `statusCode` = res.statusCode
				uni_showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + statusCode.toString(10) + ",发生了系统错误,请重试"))
				reject(null)
				return
			}
			var hasError = false
			var responseData : UTSJSONObject? = null
			// The body may be a raw string or an already parsed object. A string that fails to
			// parse rejects and sets hasError, so the code below is skipped.
			if (UTSAndroid.`typeof`(res.data) == "string") {
				try {
					responseData = JSON.parseObject(res.data as String)
				} catch (e : Throwable) {
					hasError = true
					reject(_uO("message" to "JSON解析失败"))
					responseData = null
				}
			} else if (UTSAndroid.`typeof`(res.data) == "object") {
				responseData = res.data as UTSJSONObject
			} else {
				hasError = true
				reject(_uO("message" to "无效的响应数据类型"))
				responseData = null
			}
			if (hasError) {
				return
			}
			val `dataObj` = responseData as UTSJSONObject
			// A present, non-null success flag marks the standard envelope, and any value but true
			// counts as failure.
			if (UTSAndroid.`typeof`(`dataObj`["success"]) != "undefined" && dataObj["success"] != null) {
				if (dataObj["success"] == true) {
					// 业务成功
					resolve(JSON.parse<Any>(JSON.stringify(`dataObj`["data"])!!))
				} else {
					// 业务失败
					var errorMsg = "业务处理失败"
					if (dataObj["errorMessage"] != null && UTSAndroid.`typeof`(dataObj["errorMessage"]) == "string") {
						errorMsg = dataObj["errorMessage"] as String
					}
					if (showInfoToast) {
						showErrorMessage(errorMsg)
					}
					reject(UTSError(errorMsg));
				}
			} else {
				// 非标准格式数据，直接返回
				resolve(UTSObject.toGenericType<Any>(dataObj, genericTypeT!!))
			}
		}).`catch`(fun(err : Any?){
			console.error("请求失败:", err);
			// Only object errors are kept, copied through JSON text. Anything else, null included,
			// rejects with a generic UTSError.
			val errorObj : UTSJSONObject? = if (err != null && UTSAndroid.`typeof`(err) == "object") {
				JSON.parse(JSON.stringify(err)) as UTSJSONObject
			} else {
				null
			}
			if (errorObj != null) {
				// A missing statusCode becomes 0, which later skips the code-to-message lookup.
				val statusCode = errorObj["statusCode"] as Number? ?: 0
				// 401错误处理
				if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
					// On OAuth2 paths a 401 is a login failure. The message prefers
					// error_description, then errorMessage, then the default.
					if (isOauth2) {
						val errorData = getResponseErrorData(errorObj)
						var errmsg = "登录失败"
						if (errorData != null) {
							if (errorData["error_description"] != null && UTSAndroid.`typeof`(errorData["error_description"]) == "string") {
								errmsg = errorData["error_description"] as String
							} else if (errorData["errorMessage"] != null && UTSAndroid.`typeof`(errorData["errorMessage"]) == "string") {
								errmsg = errorData["errorMessage"] as String
							}
						}
						showErrorMessage(errmsg)
						reject(errorObj)
						return
					}
					// Gets this promise's resolve and reject; this function does not settle the
					// promise on this path.
					handle401Error(url, method, customData, resolve, reject)
					return
				}
				if (numberEquals(statusCode, 401) && skipTokenRefresh) {
					// 如果已经跳过token刷新，说明refresh_token也过期了
					console.error("refresh_token已过期，需要重新登录");
					showErrorMessage("登录已过期，请重新登录");
					loginOut();
					reject(UTSError("refresh_token已过期"));
					return
				}
				// 403错误处理
				if (numberEquals(statusCode, 403)) {
					// A stored current path feeds the VIP check, and non-string values are
					// ignored.
					val pathValue = getStorageSync("currentPath")
					var `currentPath` : String? = null
					if (pathValue != null && UTSAndroid.`typeof`(pathValue) == "string") {
						currentPath = pathValue as String
					}
					val errorData = getResponseErrorData(errorObj)
					// A path containing pte-exam triggers the upgrade dialog whatever the server
					// message says.
					val isVIPError = (errorData != null && errorData["errorMessage"] == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))
					if (isVIPError) {
						showVIPUpgradeDialog(currentPath)
						reject(UTSError("需要VIP权限"))
						return
					}
					// 其他403错误
					showErrorMessage("没有访问权限")
					reject(errorObj)
					return
				}
				// 其他业务错误
				var errorMsg = "请求失败"
				// Positive codes get a mapped message, while a missing code (0) keeps the default.
				if (statusCode > 0) {
					errorMsg = getErrorMessageByCode(statusCode)
				}
				if (showInfoToast) {
					showErrorMessage(errorMsg)
				}
				reject(errorObj)
			} else {
				reject(UTSError("请求失败"))
			}
		})
	}).await()
}
