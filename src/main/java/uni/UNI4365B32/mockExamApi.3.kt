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

open class mockExamApi {
	companion object {
		// 开始考试
		@JvmName("reqStartExamination")
		suspend fun reqStartExamination(examPaperId: String): Examination? {
			val url: String = "/service-pte/examination/start?examPaperId=" + examPaperId;
			val genericTypeT = object : TypeToken<Any>() {}.type;
			val xrq = xRequest<UTSJSONObject>();
			val token = userStore.getToken();
			val jsonData = _uO();
			xRequest.hostUrl = "https://app.example/";
			val isOauth2 = url.includes("oauth2");
			var appLanguageKey = "zh"; // 默认中文
			// Any locale other than zh-CN or en-US keeps the default "zh" key.
			val locale = i18n!!.global.locale.value as String;
			if (locale == "zh-CN") {
				appLanguageKey = "zh"; // 中文
			} else if (locale == "en-US") {
				appLanguageKey = "en"; // 英文
			}
			val showLoading = true;
			val useCache = false;
			val showInfoToast = false;
			val skipTokenRefresh = false;
			// Callback-style request bridged into a promise so the caller can await it; every path
			// must call resolve or reject exactly once.
			val result = await(UTSPromise<Any?>(fun(resolve, reject) {
				val requestOptions = createRequestOptions(
					url,
					"POST",
					jsonData,
					token,
					isOauth2,
					appLanguageKey,
					showLoading,
					useCache,
				);
				xrq.setOptions(requestOptions);
				// 发起请求
				xrq.request().then(fun(res) {
					// Non-200 responses delivered to the success handler show a modal and reject
					// with null, so the await throws.
					if (!numberEquals(res.statusCode, 200)) {
						showModal(ShowModalOptions(
							title = "系统错误",
							content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试",
						));
						reject(null);
						return;
					}
					// response.data 可能是字符串，也可能是对象
					var data: UTSJSONObject? = null;
					// The body may arrive as raw JSON text or an already parsed object; any other
					// type is rejected.
					if (UTSAndroid.`typeof`(res.data) == ("string")) {
						try {
							data = JSON.parseObject(res.data as String);
						}
						catch (e: Throwable) {
							reject(_uO("message" to "JSON解析失败"));
							return;
						}
					} else if (UTSAndroid.`typeof`(res.data) == ("object")) {
						data = (res.data as UTSJSONObject);
					} else {
						reject(_uO("message" to "无效的响应数据类型"));
						return;
					}
					// Only bodies with a non-null "success" field are treated as the standard
					// envelope; anything else is returned whole.
					if (UTSAndroid.`typeof`(data!!["success"]) != "undefined" && data["success"] != null) {
						if (data["success"] == true) {
							// 成功返回数据部分
							val parsedData = JSON.stringify(data["data"]);
							resolve(JSON.parseType<Any>(parsedData));
						} else {
							// 业务错误处理
							val errorMsg = when (true) {
								UTSAndroid.`typeof`(data["errorMessage"]) == "string" -> data["errorMessage"] as String
								else -> "业务处理失败"
							};
							if (showInfoToast) {
								showErrorMessage(errorMsg);
							}
							reject(UTSError(errorMsg));
						}
						return;
					}
					// 非标准格式直接返回
					resolve(UTSObject.toGenericType(data, genericTypeT));
				}).`catch`(fun(err) {
					// 统一错误处理
					console.error("请求失败:", err);
					var errorMessage = "请求失败";
					if (err != null && UTSAndroid.`typeof`(err) == "object") {
						// 将错误转换为UTSJSONObject以便安全访问
						val errObj = JSON.parse(JSON.stringify(err)) as UTSJSONObject;
						// A missing statusCode becomes 0, which skips the code-to-message lookup
						// below.
						val statusCode: Number = (errObj["statusCode"] as Number?) ?: 0;
						// 401 Token过期处理
						if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
							if (isOauth2) {
								// OAuth2请求的401错误，直接显示错误信息
								val logoutErrorData = getResponseErrorData(errObj);
								var loginErrorMsg = "登录失败";
								if (logoutErrorData != null) {
									loginErrorMsg = when (true) {
										UTSAndroid.`typeof`(logoutErrorData["error_description"]) == "string" -> logoutErrorData["error_description"] as String
										UTSAndroid.`typeof`(logoutErrorData["errorMessage"]) == "string" -> logoutErrorData["errorMessage"] as String
										else -> "登录失败"
									};
								}
								showErrorMessage(loginErrorMsg);
								reject(errObj);
							} else {
								// 其他业务请求的401错误，交给401处理流程
								handle401Error(url, "POST", null, resolve, reject);
							}
						} else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
							// refresh_token也过期了，需要重新登录
							console.error("refresh_token已过期，需要重新登录");
							showErrorMessage("登录已过期，请重新登录");
							loginOut();
							reject(UTSError("refresh_token已过期"));
						} else if (numberEquals(statusCode, 403)) {
							// 403访问被拒绝
							val currentPath = getStorageSync("currentPath"); // 获取当前页面路径
							val roterPath: String? = if (currentPath != null && UTSAndroid.`typeof`(currentPath) == "string") currentPath as String else null;
							// Either the server's "Not VIP" message or being on a pte-exam page
							// triggers the upgrade dialog.
							if (getResponseErrorData(errObj)?.get("errorMessage") == "Not VIP" || roterPath != null && roterPath.includes("pte-exam")) {
								showVIPUpgradeDialog(roterPath);
								reject(UTSError("需要VIP权限"));
							} else {
								// 其他403错误
								showErrorMessage("没有访问权限");
								reject(errObj);
							}
						} else {
							// 其他错误码处理
							if (statusCode.compareTo(0) > 0) {
								errorMessage = getErrorMessageByCode(statusCode);
							}
							if (showInfoToast) {
								showErrorMessage(errorMessage);
							}
							reject(errObj);
						}
					} else {
						// 非对象类型错误
						reject(UTSError("请求失败"));
					}
				});
			}));
			// The untyped result is serialized and parsed again to map it onto Examination.
			return JSON.parseType<Examination>(JSON.stringify(result));
		}
	}
}
