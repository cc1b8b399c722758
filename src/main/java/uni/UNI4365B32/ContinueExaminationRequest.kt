/*
 * Sends a POST that resumes an examination by id and turns the reply into an Examination. A
 * UTSPromise wraps the xRequest call. A non-200 status shows a modal and rejects. A body whose
 * success flag is false rejects with its errorMessage, a true flag resolves with the data field,
 * and a body without the flag resolves whole. Failed requests are sorted by status code into 401
 * handling, 403 VIP prompts or generic messages. After the await, the resolved value is serialized
 * again and parsed with Gson.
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
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

suspend fun continueExaminationRequest(examinationId: String): Examination? {
	val url = "/service-pte/examination/continue/examinationId?examinationId=${examinationId}";
	val expectedType = object : TypeToken<Any>() {}.type
	// 初始化xRequest
	val xrq = xRequest();
	// 获取token、构造数据、判断oauth
	
	// 获取用户token
	val token = userStore.token;
	
	// The examination id goes in the query string, so the POST body stays an empty object.
	var data = _uO();
	xRequest.setHostUrl("https://edu-api.example/")

	// The fixed path has no oauth2 segment, so isOauth is false unless the id itself contains that
	// text.
	val isOauth = url.includes("oauth2");
	var lang: String = "zh";
	val i18n = i18n__1
	val currentLocale = i18n!!.global.locale.value;
	// Only zh-CN and en-US are recognised; any other locale, such as fr-FR, falls back to zh.
	if (currentLocale == "zh-CN") {
		lang = "zh"; // 简体中文
	} else if (currentLocale == "en-US") {
		lang = "en"; // 英语
	} else {
		lang = "zh"; // 简体中文
	}

	// 配置请求参数
	val showLoadToast = false; // 不显示加载提示
	val useCache = false;// 是否使用缓存
	val showInfoToast = false; // 默认不显示错误
	// Because skipTokenRefresh is false, a 401 goes to handle401Error rather than the logout
	// branch; showInfoToast being false keeps generic errors silent.
	val skipTokenRefresh = false; // 默认正常刷新


	val customData: Any? = null;
	val result = UTSPromise<Any?>({ resolve, reject ->
		// 创建请求选项
		val requestOptions = createRequestOptions(
			url,
			"POST",
			data,
			token,
			isOauth,
			lang,
			showLoadToast,
			useCache
		);

		// 发起请求
		xrq.setOptions(requestOptions);
		xrq.request().then { res ->
			// 成功回调

			// 新系统错误
			if (!numberEquals(res.statusCode, 200)) {
				showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
				reject(null)
			} else {
				var parsedData: UTSJSONObject? = null;
				var parseError = false;

				// The body may arrive as raw text or as an already parsed object; any other type
				// rejects with an invalid-type message.
				if (UTSAndroid.`typeof`(res.data) == "string") {
					try {
						parsedData = JSON.parseObject((res.data as String));
					} catch (parseErr: Throwable) {
						reject(_uO("message" to "JSON解析失败"))
						parsedData = null;
						parseError = true;
					}
				} else if (UTSAndroid.`typeof`(res.data) == "object") {
					parsedData = (res.data as UTSJSONObject)
				} else {
					reject(_uO("message" to "无效的响应数据类型"))
					parsedData = null;
					parseError = true;
				}
				if (!parseError) {
					// If the success field is missing or null, the body is treated as unwrapped
					// and resolved as a whole.
					if (UTSAndroid.`typeof`(parsedData!!["success"]) != "undefined" && parsedData["success"] != null) {
						if (parsedData["success"] != true) {
							val errorMessage = parsedData["errorMessage"]
							var errMsg: String
							if (errorMessage != null && UTSAndroid.`typeof`(errorMessage) == "string") {
								errMsg = errorMessage as String;
							} else {
								errMsg = "业务处理失败"
							}
							if (showInfoToast) {
								showErrorMessage(errMsg)
							}

							reject(UTSError(errMsg))


						} else {
							// Only the data field is passed on; it is stringified so Gson can
							// rebuild it as a generic value.
							val parsedStr: String = JSON.stringify(parsedData["data"])!!;

							var parsedJsonObj: Any? = null
							// The simple name of Any is Object, never String, so the Gson branch
							// always runs.
							if ("String" == Any::class.java.simpleName) {
								parsedJsonObj = parsedStr as Any
							} else {
								// globalError is cleared first so an error left by an earlier call
								// on this thread isn't read as this one's; if Gson fails, null is
								// still resolved.
								globalError[Thread.currentThread().name] = null
								try {
									parsedJsonObj = JSON.getCacheParseGson().fromJson<Any>(parsedStr, object : TypeToken<Any>() {}.type)
								} catch (e: Exception) {
									globalError[Thread.currentThread().name] = e
								}
							}
							resolve(parsedJsonObj)

						}
					} else {
						resolve(UTSObject.toGenericType(parsedData, expectedType!!))

					}
				}
			}

		}.`catch` { err ->

			console.error("请求失败:", err)

			var errMessage: String = "请求失败";
			if (err != null && UTSAndroid.`typeof`(err) == "object") {

				// Round-tripping through JSON gives a UTSJSONObject whose statusCode can be read;
				// a missing code becomes 0.
				val errOjc = JSON.parse(JSON.stringify(err)) as UTSJSONObject;
				val statusCodeNumber: Number = (errOjc["statusCode"] as Number?
					?: 0);
				if (numberEquals(statusCodeNumber, 401) && !skipTokenRefresh) {

					if (isOauth) {
						val rep1 = getResponseErrorData(errOjc);

						errMessage = if (rep1 != null) (
							if (rep1["error_description"] != null && UTSAndroid.`typeof`(rep1["error_description"]) == "string") { rep1["error_description"] as String }
							else if (rep1["errorMessage"] != null && UTSAndroid.`typeof`(rep1["errorMessage"]) == "string") { rep1["errorMessage"] as String  }
							else "登录失败"
							) else "登录失败";
						showErrorMessage(errMessage);
						reject(errOjc)
						return@`catch`
					}
					// handle401Error receives resolve and reject so it can settle this promise
					// itself.
					handle401Error(url, "POST", customData, resolve, reject);
					return@`catch`
				} else if (numberEquals(statusCodeNumber, 401) && skipTokenRefresh) {

					console.error("refresh_token已过期，需要重新登录");
					showErrorMessage("登录已过期，请重新登录");
					loginOut();
					reject(UTSError("refresh_token已过期"))
					return@`catch`

				} else if (numberEquals(statusCodeNumber, 403)) {


					val currentPath = getStorageSync("currentPath")
					var path: String? = null;
					if (currentPath != null && UTSAndroid.`typeof`(currentPath) == "string") {

						path = currentPath as String
					}
					// On a 403, an errorMessage of Not VIP or a stored path containing pte-exam
					// opens the upgrade dialog; otherwise a plain no-permission message is shown.
					val rep1 = getResponseErrorData(errOjc);
					// 如果是vip错误或者是考试页面的错误都提示升级vip
					if ((rep1 != null && rep1["errorMessage"] == "Not VIP") || (path != null && path.includes("pte-exam"))) {
						showVIPUpgradeDialog(path);
						reject(UTSError("需要VIP权限"))
						return@`catch`
					}

					showErrorMessage("没有访问权限");
					reject(errOjc)
					return@`catch`
				} else {


					// A code of 0, as when the error carried no statusCode, keeps the default
					// message.
					if (statusCodeNumber > 0) {
						errMessage = getErrorMessageByCode(statusCodeNumber);

					}

					if (showInfoToast) {
						showErrorMessage(errMessage);
					}
					reject(errOjc)
				}
			} else {



				// Errors that are null or not objects carry no status, so they reject with a
				// generic error.
				reject(UTSError("请求失败"))

			}



		}

	}).await();

	val resultStr = JSON.stringify(result)
	// The simple name of Examination isn't String, so this early return is never taken.
	if ("String" == Examination::class.java.simpleName) {
		return resultStr as Examination
	}
	// If Gson fails, the exception stays in globalError for this thread and null is returned.
	globalError[Thread.currentThread().name] = null
	var examination: Examination? = null
	try {
		examination = JSON.getCacheParseGson().fromJson<Examination>(resultStr, object : TypeToken<Examination>() {}.type)
	} catch (e: Exception) {
		globalError[Thread.currentThread().name] = e
	}
	return examination
}
