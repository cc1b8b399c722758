/*
 * Fetches the teacher list by POSTing an empty JSON body to the teachers endpoint and returns it
 * as UTSArray<TeacherInfo>, or null. The callback-based xRequest call is wrapped in a UTSPromise
 * and awaited, so the suspend function resumes only when one of its handlers resolves or rejects.
 * The then handler checks the HTTP status and the body's success flag, and the catch handler
 * branches on 401, 403 and other status codes. The resolved value is then serialized and re-parsed
 * with Gson into the list type. Parse failures are recorded in globalError under the current
 * thread name instead of being thrown.
 */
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
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

/**
 * 获取教师列表
 * 接口: POST /service-base/auth/authuser/getTeachers
 *
 * @returns 教师列表
 */
suspend fun reqGetTeacherList(): UTSArray<TeacherInfo>? {
	// 接口配置
	val url = "/service-base/auth/authuser/getTeachers"
	val method = "POST"

	// 使用默认值
	val showLoadToast = false
	val useCache = false
	val showInfoToast = false
	val skipTokenRefresh = false
	val customData = null

	// 判断是否是oauth2相关路径
	val isOauth2 = url.includes("oauth2")

	// Type for Any, used only when the body has no success field, to convert the whole body with
	// toGenericType.
	val type = object : TypeToken<Any>() {}.type

	val xrq = xRequest()
	val token = userStore.token;

	val jsonData_ = _uO()
	xRequest.setHostUrl("https://service.example/");

	// 获取当前语言设置
	val i18n = i18n__1!!.global.locale.value;
	// Only the listed tags map explicitly: "en-US" gives "en", while "zh-CN" and any other value,
	// such as "zh-TW", give "zh".
	var currentLocale = "zh"
	when (i18n) {
		"zh-CN" -> currentLocale = "zh"
		"en-US" -> currentLocale = "en"
		else -> currentLocale = "zh"
	}

	return (UTSPromise<Any?> { resolve, reject ->
		// 创建请求选项
		val options = createRequestOptions(
			url = url,
			method = method,
			jsonData = jsonData_,
			token = token,
			isOauth2 = isOauth2,
			currentLocale = currentLocale,
			showLoadToast = showLoadToast,
			useCache = useCache
		)

		xrq.setOptions(options)

		xrq.request().then(fun(res: xRequestResult) {
			// Only status 200 reaches body parsing; any other status arriving here shows a modal
			// with the code, e.g. "错误码:500", and rejects with null.
			if (numberEquals(res.statusCode, 200)) {
				var resData: UTSJSONObject? = null;
				// A string body must parse as a JSON object, and an object body is used as is; any
				// other type rejects, and the early returns stop the handler right after reject.
				if (UTSAndroid.`typeof`(res.data) == "string") {
					try {
						resData = JSON.parseObject(res.data as String)
					} catch (e: Throwable) {
						reject(_uO("message" to "JSON解析失败"))
						return
					}
				} else if (UTSAndroid.`typeof`(res.data) == "object") {
					resData = res.data as UTSJSONObject
				} else {
					reject(_uO("message" to "无效的响应数据类型"))
					return
				}
				// The flag counts only when it is present and non-null; a body without it resolves
				// as a whole.
				if (UTSAndroid.`typeof`((resData as UTSJSONObject).get("success")) != "undefined" && resData.get("success") != null) {
					// The flag is compared with true, so a string "true" or the number 1 falls to
					// the failure branch.
					if (resData.get("success") == true) {
						// 成功响应处理
						var data = resData.get("data");
						val typeDataStr = JSON.stringify(data)!!
						// 检测泛型T是否是string，如果是则返回文本，否则解析JSON
						var data2: Any? = null
						if ("String" == Any::class.java.getSimpleName()) {
							data2 = typeDataStr as Any
						} else {
							// The slot for this thread is cleared first, so no stale error is
							// left; on a Gson failure data2 stays null and the promise resolves
							// with null.
							globalError.put(Thread.currentThread().name, null)
							try {
								data2 = JSON.cacheParseGson.fromJson<Any>(typeDataStr, object : TypeToken<Any>() {}.type)
							} catch (e: Exception) {
								globalError.put(Thread.currentThread().name, e)
							}
						}
						resolve(data2)
					} else {
						// 获取错误消息
						val errorMessage = if (resData.get("errorMessage") != null && UTSAndroid.`typeof`(resData.get("errorMessage")) == "string") {
							resData.get("errorMessage") as String
						} else {
							"业务处理失败"
						}
						// 业务失败统一处理
						if (showInfoToast) {
							showErrorMessage(errorMessage)
						}
						// 使用UTSError包装错误，便于调用者捕获和处理
						reject(UTSError(errorMessage))
					}
				} else {
					// 没有success字段时，按泛型类型转换整个响应数据
					resolve(UTSObject.toGenericType(resData, type))
				}
			} else {
				// HTTP 状态码错误处理
				showModal(
					ShowModalOptions(
						title = "系统错误",
						content = ("错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试")
					)
				);
				reject(null)
			}
		}).`catch`(fun(error: Any?) {
			// 记录错误日志
			console.error("请求失败:", error);

			// 检查是否是HTTP错误
			if (error != null && UTSAndroid.`typeof`(error) == "object") {
				// Round-tripping through JSON turns any object error into a UTSJSONObject, so
				// statusCode can be read by key.
				val errorData = JSON.parse(JSON.stringify(error)) as UTSJSONObject
				// A missing statusCode becomes 0, which skips the 401 and 403 branches and keeps
				// the default message "请求失败".
				val statusCodeNumber: Number = (errorData.get("statusCode") as Number?) ?: 0

				// 默认错误消息，有错误码时按错误码生成
				var errorMessage = "请求失败"

				if (numberEquals(statusCodeNumber, 401) && !skipTokenRefresh) {
					// 检查是否是oauth2相关请求
					if (isOauth2) {
						val errorResponseData = getResponseErrorData(errorData)
						var errorDescription = "登录失败"
						if (errorResponseData != null) {
							// 按照标准OAuth2格式，优先使用error_description字段
							if (errorResponseData.get("error_description") != null && UTSAndroid.`typeof`(errorResponseData.get("error_description")) == "string") {
								errorDescription = errorResponseData.get("error_description") as String
							}
							// 备用：使用errorMessage字段
							else if (errorResponseData.get("errorMessage") != null && UTSAndroid.`typeof`(errorResponseData.get("errorMessage")) == "string") {
								errorDescription = errorResponseData.get("errorMessage") as String
							}
						}

						showErrorMessage(errorDescription)
						reject(errorData)
					} else {
						// access_token过期，交由handle401Error处理
						handle401Error(url, method, customData, resolve, reject)
					}
				} else if (numberEquals(statusCodeNumber, 401) && skipTokenRefresh) {
					// refresh_token过期，无法刷新token，需要重新登录
					console.error("refresh_token已过期，需要重新登录")
					showErrorMessage("登录已过期，请重新登录")
					// 退出登录
					loginOut()
					reject(UTSError("refresh_token已过期"))
				} else if (numberEquals(statusCodeNumber, 403)) {
					// 无访问权限处理（403 Forbidden）
					var isVipError = false

					// 从本地存储获取当前路径（用于判断是否在PTE考试页面）
					val storedPath = getStorageSync("currentPath")
					// Any non-string stored value counts as no path.
					val currentPath: String? = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
						storedPath as String
					} else {
						null
					}

					// 判断是否是VIP权限错误
					// 1. 检查错误数据中的 errorMessage 是否为 "Not VIP"
					val errorResponseData = getResponseErrorData(errorData)
					// Either condition alone marks a VIP error: the exact "Not VIP" message, or a
					// current path containing "pte-exam" even when the message is something else.
					if (errorResponseData != null && errorResponseData.get("errorMessage") == "Not VIP") {
						isVipError = true
					}
					// 2. 或者检查当前路径是否是PTE考试相关页面
					else if (currentPath != null && currentPath.includes("pte-exam")) {
						isVipError = true
					}

					if (isVipError) {
						// VIP权限不足，显示VIP提示框
						showVIPUpgradeDialog(currentPath)
						reject(UTSError("需要VIP权限"))
					} else {
						// 其他403错误（如普通权限不足）
						showErrorMessage("没有访问权限")
						reject(errorData)
					}
				} else {
					// 其他HTTP错误
					if (statusCodeNumber > 0) {
						errorMessage = getErrorMessageByCode(statusCodeNumber)
					}
					if (showInfoToast) {
						showErrorMessage(errorMessage)
					}
					reject(errorData)
				}
			} else {
				// 非对象类型的错误
				reject(UTSError("请求失败"))
			}
		})

	}).await()?.let { value ->
		val str = JSON.stringify(value)
		// 检测泛型T是否是string，如果是则返回文本，否则解析JSON
		if ("String" == UTSArray::class.java.getSimpleName()) {
			return@let str as UTSArray<TeacherInfo>;
		} else {
			// If Gson fails, parsed stays null and the function returns null, leaving the
			// exception in globalError for this thread.
			globalError.put(Thread.currentThread().name, null)
			var parsed: UTSArray<TeacherInfo>? = null
			try {
				parsed = JSON.cacheParseGson.fromJson<UTSArray<TeacherInfo>>(str, object : TypeToken<UTSArray<TeacherInfo>>() {}.type)
			} catch (e: Exception) {
				globalError.put(Thread.currentThread().name, e)
			}
			return@let parsed
		}
	}
}
