package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.showModal as uni_showModal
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
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

open class mockExamApi {
	companion object {
		// 路由路径 /service-pte/query/exam-paper/list/query-exampaer
		// 请求方式：POST
		// 请求参数类型： FilterPaperlistPrams
		fun reqFilterExamPaperList(data: FilterPaperlistPrams?): UTSPromise<UTSArray<FilterExamPaper>?> {
			// The suspend block runs as a promise. Both unwrapped responses and rejections from
			// the inner promise surface through this await.
			return wrapUTSPromise(suspend w@{
				val type = object : TypeToken<Any>() {}.getType();
				var xrq = xRequest();
				var token: String = userStore.getToken();
				var jsonData: UTSJSONObject;
				if (data != null) {
					// The JSON round trip turns the typed params into a plain UTSJSONObject. A
					// null argument sends an empty object instead.
					jsonData = JSON.parseObject(JSON.stringify(data)) as UTSJSONObject;
				} else {
					jsonData = _uO();
				}
				val method = "POST";
				val url = "/service-pte/query/exam-paper/list/query-exampaer";
				// This is called on xRequest itself, not on xrq, and must run before the request
				// is built.
				xRequest.setHostUrl("https://service.example/");
				// This is true only when the URL contains "oauth2". It decides how a 401 is
				// handled below.
				val isOauth2 = url.includes("oauth2");
				val showLoadToast = false;
				val useCache = false;
				val showInfoToast = false;
				val skipTokenRefresh = false;
				// Only "zh-CN" maps to "zh" and "en-US" to "en". Any other locale keeps the "zh"
				// default.
				var currentLocale: String = "zh";
				val language = i18n__1!!.global.locale.value;
				if (language == "zh-CN") {
					currentLocale = "zh";
				} else if (language == "en-US") {
					currentLocale = "en";
				}
				val re = await(UTSPromise<Any?>(fun(resolve, reject){
					val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache);
					xrq.setOptions(options);
					xrq.request().then(fun(res: xRequestResult){
						// Only an exact 200 continues. Any other status shows a modal and rejects
						// with null, not an error object.
						if (numberEquals(res.statusCode, 200)) {
						} else {
							uni_showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"));
							reject(null);
							return;
						}
						var responseData: UTSJSONObject?;
						if (UTSAndroid.`typeof`(res.data) == "string") {
							try {
								responseData = JSON.parseObject(res.data as String);
							} catch (err: Throwable) {
								reject(_uO("message" to "JSON解析失败"));
								return;
							}
						} else if (UTSAndroid.`typeof`(res.data) == "object") {
							responseData = res.data as UTSJSONObject;
						} else {
							reject(_uO("message" to "无效的响应数据类型"));
							return;
						}
						// A non-null "success" field marks the wrapped envelope. Without it, the
						// whole body is converted through `type` and resolved as is.
						if (UTSAndroid.`typeof`((responseData as UTSJSONObject)["success"]) != "undefined" && responseData["success"] != null) {
							// Only a literal true counts as success. False or any other value
							// takes the error-message path.
							if (responseData["success"] == true) {
								val dataString = JSON.stringify(responseData["data"])!!;
								var parsedData: Any? = null;
								// 字符串类型直接返回，其他类型用 Gson 解析
								if ("String" == Any::class.java.simpleName) {
									parsedData = dataString as Any;
								} else {
									// Gson failures do not reject. parsedData stays null and is
									// resolved, and the exception is left in globalError under
									// this thread's name.
									globalError.put(Thread.currentThread().name, null);
									try {
										parsedData = JSON.cacheParseGson.fromJson<Any>(dataString, object : TypeToken<Any>() {}.getType());
									} catch (err: Exception) {
										globalError.put(Thread.currentThread().name, err);
									}
								}
								resolve(parsedData);
							} else {
								val errorMessageValue = responseData["errorMessage"];
								val errorMsg: String;
								if (errorMessageValue != null && UTSAndroid.`typeof`(errorMessageValue) == "string") {
									errorMsg = errorMessageValue as String;
								} else {
									errorMsg = "业务处理失败";
								}
								if (showInfoToast) {
									showErrorMessage(errorMsg);
								}
								reject(UTSError(errorMsg));
							}
						} else {
							resolve(UTSObject.toGenericType<Any>(responseData, type!!));
						}
					}
					).`catch`(fun(err: Any?){
						console.error("请求失败:", err);
						var errorMessage = "请求失败";
						if (err != null && UTSAndroid.`typeof`(err) == "object") {
							val uniError = JSON.parse(JSON.stringify(err));
							val errorData = uniError as UTSJSONObject;
							// A missing statusCode becomes 0. That skips the 401 and 403 paths,
							// and the generic message is kept.
							val errorCode = (errorData["statusCode"] ?: 0) as Number;
							if (numberEquals(errorCode, 401) && !skipTokenRefresh) {
								if (isOauth2) {
									val responseError = getResponseErrorData(errorData);
									if (responseError != null) {
										val errorDescription = responseError["error_description"];
										if (errorDescription != null && UTSAndroid.`typeof`(errorDescription) == "string") {
											errorMessage = errorDescription as String;
										} else {
											val errorMessageTemp = responseError["errorMessage"];
											if (errorMessageTemp != null && UTSAndroid.`typeof`(errorMessageTemp) == "string") {
												errorMessage = errorMessageTemp as String;
											} else {
												errorMessage = "登录失败";
											}
										}
									} else {
										errorMessage = "登录失败";
									}
									showErrorMessage(errorMessage);
									reject(errorData);
								} else {
									// The original params and this promise's resolve/reject are
									// handed over, so the 401 handling settles this call.
									handle401Error(url, method, data, resolve, reject);
								}
							} else if (numberEquals(errorCode, 401) && skipTokenRefresh) {
								console.error("refresh_token已过期，需要重新登录");
								showErrorMessage("登录已过期，请重新登录");
								loginOut();
								reject(UTSError("refresh_token已过期"));
							} else if (numberEquals(errorCode, 403)) {
								val currentPage = uni_getStorageSync("currentPath");
								var currentPath: String? = null;
								if (currentPage != null && UTSAndroid.`typeof`(currentPage) == "string") {
									currentPath = currentPage as String;
								}
								val responseError = getResponseErrorData(errorData);
								// && binds tighter than ||. The VIP dialog shows for "Not VIP", or
								// whenever the stored path contains "pte-exam", whatever the
								// message.
								if (responseError != null && responseError["errorMessage"] == "Not VIP" || currentPath != null && currentPath.includes("pte-exam")) {
									showVIPUpgradeDialog(currentPath);
									reject(UTSError("需要VIP权限"));
								} else {
									val error403 = "没有访问权限";
									showErrorMessage(error403);
									reject(errorData);
								}
							} else {
								if (errorCode > 0) {
									errorMessage = getErrorMessageByCode(errorCode);
								}
								if (showInfoToast) {
									showErrorMessage(errorMessage);
								}
								reject(errorData);
							}
						} else {
							reject(UTSError("请求失败"));
						}
					}
					);
				}
				));
				// The untyped result is serialized again and parsed as the typed list. On failure
				// this returns null, with the error in globalError.
				var parsedData: UTSArray<FilterExamPaper>? = null;
				val dataString = JSON.stringify(re);
				if ("String" == UTSArray::class.java.simpleName) {
					return@w dataString as UTSArray<FilterExamPaper>;
				} else {
					globalError.put(Thread.currentThread().name, null);
					try {
						parsedData = JSON.cacheParseGson.fromJson<UTSArray<FilterExamPaper>>(dataString, object : TypeToken<UTSArray<FilterExamPaper>>() {}.getType());
					} catch (err: Exception) {
						globalError.put(Thread.currentThread().name, err);
					}
				}
				return@w parsedData;
			});
		}
	}
}
