/*
 * Sends a POST to start a chat session and returns the parsed reply. The callback-based xRequest
 * call is wrapped in a UTSPromise. The function awaits that promise and converts the settled value
 * into SessionResponseType. Before the call it builds request options from the serialized params,
 * token, locale and fixed flags. A 200 reply is unwrapped from its success envelope. Error replies
 * are routed by status code: 401 goes to login handling or token refresh, 403 to the VIP dialog,
 * and any other code to a mapped message.
 */
package uni.UNI4365B32

import com.google.gson.reflect.TypeToken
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
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

suspend fun reqStartSession(params: StartSessionParams?): SessionResponseType? {
	val url = "/service-pte/situation-chat/session/start"
	val method = "POST"
	val showLoadToast = false
	val useCache = false
	val showInfoToast = false
	val skipTokenRefresh = false

	val type = object : TypeToken<Any>() {}.`type`

	val xrq = xRequest()

	val token = userStore.getToken();

	// A null params becomes an empty object; otherwise the JSON round-trip turns the typed params
	// into a plain UTSJSONObject for createRequestOptions.
	val jsonData = if (params != null) JSON.parseObject(JSON.stringify(params)) as UTSJSONObject else _uO();

	xRequest.setHostUrl("https://service.example/")

	// 检查是否为认证请求
	val isOauth2 = url.includes("oauth2");

	// 获取当前语言
	var locale = "zh"
	// Only zh-CN and en-US are mapped, so any other locale keeps the default "zh".
	when (i18n__1!!.global.locale.value) {
		"zh-CN" -> locale = "zh"
		"en-US" -> locale = "en"
	}
	var currentLocale = locale

	val promise = UTSPromise<Any?>(fun(resolve: (Any?) -> Unit, reject: (Any?) -> Unit) {
		var options = createRequestOptions(
			url,
			method,
			jsonData,
			token,
			isOauth2,
			currentLocale,
			showLoadToast,
			useCache
		);
		xrq.setOptions(options)
		xrq.request().then(fun(res: xRequestResult){

				// Only exactly 200 is handled as a reply here; any other status reaching this
				// callback shows a modal with the code and rejects with null.
				if (numberEquals(res.statusCode, 200)) {
					var body: UTSJSONObject? = null;
					var isDataTypeError = false;
					// The body may arrive as a raw string or an already-parsed object; a parse
					// failure or other type rejects and sets isDataTypeError, so body!! below is
					// never reached with a null body.
					if (UTSAndroid.`typeof`(res.data) == "string") {
						try{
							body = JSON.parseObject(res.data as String)
						}catch(__error:Throwable){
							reject(_uO("message" to "JSON解析失败"))
							isDataTypeError = true;
						}
					} else if (UTSAndroid.`typeof`(res.data) == "object") {
						body = res.data as UTSJSONObject
					} else {
						reject(_uO("message" to "无效的响应数据类型"))
						isDataTypeError = true;
					}
					// 确保body不为null
					if (!isDataTypeError) {
						val typedBody = body!!;
						// A non-null success flag marks an envelope: anything but true rejects
						// with errorMessage or a default text, while true resolves only the data
						// field; without the flag the whole body is resolved.
						if (UTSAndroid.`typeof`(typedBody["success"]) != "undefined" && typedBody["success"] != null) {
							if (typedBody["success"] != true) {
								val errorMessage = if (typedBody["errorMessage"] != null && UTSAndroid.`typeof`(typedBody["errorMessage"]) == "string") {
									typedBody["errorMessage"] as String;
								} else {
									"业务处理失败";
								}
								if (showInfoToast) {
									showErrorMessage(errorMessage)
								}
								reject(UTSError(errorMessage));
							} else {
								var resultData = JSON.stringify(typedBody["data"]);
								resolve(JSON.parse<Any>(resultData!!))
							}
						} else {
							resolve(UTSObject.toGenericType(typedBody, type))
						}
					}
				} else {
					showModal(ShowModalOptions("系统错误", "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
					reject(null)
				}

		}).`catch`(fun(err: Any?) {
			console.error("请求失败:", err)
			var errorMessage = "请求失败"
			if (err != null && UTSAndroid.`typeof`(err) == "object") {
				val errorObject = JSON.parse(JSON.stringify(err)) as UTSJSONObject
				// A missing statusCode becomes 0, which matches none of the code branches and
				// keeps the generic message.
				val statusCode = errorObject["statusCode"] as Number? ?: 0
				// 401: 认证请求直接提示登录失败，其余请求交给 handle401Error 处理
				if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
					// Login URLs take the message from error_description, then errorMessage, then
					// a default, and never try a token refresh.
					if (isOauth2) {
						val responseErrorData = getResponseErrorData(errorObject)
						val loginErrorMessage = if (responseErrorData != null) {
							val errorDescription = responseErrorData["error_description"]
							if (errorDescription != null && UTSAndroid.`typeof`(errorDescription) == "string") {
								errorDescription as String
							} else {
								val responseErrorMessage = responseErrorData["errorMessage"]
								if (responseErrorMessage != null && UTSAndroid.`typeof`(responseErrorMessage) == "string") {
									responseErrorMessage as String
								} else {
									"登录失败"
								}
							}
						} else {
							"登录失败"
						}
						showErrorMessage(loginErrorMessage)
						reject(errorObject)
						return
					}
					// handle401Error gets resolve and reject, so it settles this promise itself;
					// the return stops a second reject below.
					handle401Error(url, method, params, resolve, reject)
					return
				}
				if (numberEquals(statusCode, 401) && skipTokenRefresh) {
					console.error("refresh_token已过期，需要重新登录")
					showErrorMessage("登录已过期，请重新登录")
					loginOut()
					reject(UTSError("refresh_token已过期"))
					return
				}
				// 403: 非 VIP 或考试页面时提示升级
				if (numberEquals(statusCode, 403)) {
					val storedPath = getStorageSync("currentPath")
					val currentPath = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
						storedPath as String
					} else {
						null
					}
					val responseErrorData = getResponseErrorData(errorObject)
					// && binds tighter than ||, so the dialog opens when the server says Not VIP
					// or when the stored path contains pte-exam, either alone.
					if (responseErrorData != null && responseErrorData["errorMessage"] == "Not VIP" || currentPath != null && currentPath.includes("pte-exam")) {
						showVIPUpgradeDialog(currentPath)
						reject(UTSError("需要VIP权限"))
						return
					}
					showErrorMessage("没有访问权限")
					reject(errorObject)
					return
				}
				// For example, status 500 replaces the generic message with
				// getErrorMessageByCode(500), which is shown only when showInfoToast is true.
				if (statusCode > 0) {
					errorMessage = getErrorMessageByCode(statusCode)
				}
				if (showInfoToast) {
					showErrorMessage(errorMessage)
				}
				reject(errorObject)
				return
			}
			// Errors that are null or not objects reject with a generic error.
			reject(UTSError("请求失败"))
		});
	});

	val result = promise.await();
	// 首先将 result 转换为 String 类型
	val jsonString = JSON.stringify(result);
	// Stringifying and reparsing maps the resolved plain data onto the SessionResponseType fields.
	return JSON.parse<SessionResponseType>(jsonString);
}
