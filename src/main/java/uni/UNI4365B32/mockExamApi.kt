/*
 * Wraps the exam service's HTTP endpoints as UTSPromise-returning companion functions that callers
 * use without an instance. Each request method builds a JSON body, sets the host on the xRequest
 * class, maps the i18n locale to "zh" or "en", and runs an xRequest inside a UTSPromise. That
 * promise is awaited, and the payload is re-serialized and parsed into the declared type. Every
 * response goes through the same steps. A non-200 status shows a modal and rejects. A body with a
 * "success" field resolves its data or rejects with errorMessage, and a body without one is
 * converted whole. A failed request routes 401s to handle401Error or an OAuth2 message, 403s to a
 * VIP dialog or a denial message, and other codes to a generic rejection. The shorter functions
 * only delegate to package-level suspend functions of the same or similar name.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.showModal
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
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

/**
 * Mock exam calls: papers, examinations, saving and submitting answers, scores and records.
 */
open class mockExamApi {
    /**
     * Everything is declared here, so calls look like mockExamApi.reqSubmit(...). No instance
     * state exists; the only shared setting these methods touch directly is xRequest's class-level
     * host.
     */
    companion object {
        /**
         * 获取考试试卷列表
         * 
         * @returns 返回包含考试试卷信息的数组
         * 
         * @example
         * reqAttendExamPaper().then((res) => {
         *     // 处理考试试卷数据   
         * })
         */



        open fun reqAttendExamPaper(): UTSPromise<UTSArray<AttendExam>?> {
            // The suspend block runs inside wrapUTSPromise, and its return value becomes the value
            // of the returned promise. Here that value is the attended-paper array parsed at the
            // end.
            return wrapUTSPromise(suspend w@{
         
            // This type is used only when the response has no "success" field; the whole body is
            // then converted with UTSObject.toGenericType.
            val returnType = object : TypeToken<Any>() {}.getType()
            val xrq = xRequest()
            // The token is read once, before the request. The 401 path receives the url and method
            // rather than this token.
            val token = userStore.getToken()
            // This endpoint posts an empty JSON object as its body.
            val jsonData = _uO()

            // 使用专用主机地址
            xRequest.setHostUrl("https://api.example/")

            val url = "/service-pte/query/exam-paper/attend"
            // This is false for this path. It decides whether a 401 is shown as a login error or
            // handed to handle401Error.
            val isOauth2 = url.includes("oauth2")
            val locale = i18n__1!!.global.locale.value
            var localeSuffix = "zh" // 默认中文
            // Only the two listed locales are mapped; any other value, such as "ja-JP", keeps the
            // default "zh".
            when (locale) {
                "zh-CN" -> localeSuffix = "zh" 
                "en-US" -> localeSuffix = "en"
            }

            // 请求选项
            val showLoadToast = false
            val useCache = false
            val showInfoToast = false
            val skipTokenRefresh = false
            // customData is what handle401Error receives as the request payload; here it is null
            // because the body is empty.
            val customData: Any? = null
            
            // This adapts xrq's result into a promise that resolves with the payload or rejects
            // with an error object or UTSError. It is awaited below.
            val result = UTSPromise<Any?> { resolve, reject ->
                val options = createRequestOptions(
                    url,
                    "POST",
                    jsonData,
                    token,
                    isOauth2,
                    localeSuffix,
                    showLoadToast,
                    useCache
                )
                
                // Options must be set on xrq before request() is called, because request() takes
                // no arguments.
                xrq.setOptions(options)
                
                xrq.request().then(fun(res: xRequestResult) {

                    // Any status other than 200, for example 500, shows a system-error modal
                    // containing the code and rejects with null, so the caller gets no error
                    // object.
                    if (!numberEquals(res.statusCode, 200)) {
                        val modalOptions: ShowModalOptions = ShowModalOptions(
                            title = "系统错误",
                            content = ("错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试")

                        )
                        showModal(modalOptions)
                        reject(null)
                        return
                    }
                
                    var data: UTSJSONObject? = null
                    // Calling reject does not leave this callback. parseError records that a
                    // rejection already happened, so the envelope checks below never run on null
                    // data.
                    var parseError = false
                    // res.data can be raw JSON text or an already-parsed object; typeof chooses
                    // how to obtain a UTSJSONObject.
                    if (UTSAndroid.`typeof`(res.data) == "string") {
                        
                        try {
                            data = JSON.parseObject(res.data as String)
                        } catch(e: Throwable) {
                            parseError = true
                            // JSON解析失败
                            reject(_uO("message" to "JSON解析失败"))
                        }
                    } else if (UTSAndroid.`typeof`(res.data) == "object") {
                        data = res.data as UTSJSONObject
                    } else {
                        // Any other type, for example a number or undefined, is rejected as an
                        // invalid response type.
                        parseError = true
                        reject(_uO("message" to "无效的响应数据类型"))
                    }
                    if (parseError === false) {
                        val jsonData = data as UTSJSONObject
                        val isSuccess = jsonData["success"]
                        // A present, non-null "success" marks the standard envelope; otherwise the
                        // whole object is the result.
                        if (UTSAndroid.`typeof`(isSuccess) != "undefined" && isSuccess != null) {
                            // Any value other than boolean true counts as a business failure,
                            // including false or the string "true". The message falls back to a
                            // default when errorMessage is missing or not a string.
                            if (jsonData["success"] != true) {
                                // 获取错误信息
                                val errorMessage = (jsonData["errorMessage"]
                                    ?.takeIf { UTSAndroid.`typeof`(it) == "string" } as String?) ?: "业务处理失败"
                                if (showInfoToast) {
                                    showErrorMessage(errorMessage)
                                }
                                reject(UTSError(errorMessage))
                            } else {
                                // Only the "data" field is resolved. It is stringified and parsed
                                // back into plain values, which the final step re-parses into
                                // AttendExam items.
                                resolve(JSON.parseType<Any>(JSON.stringify(jsonData["data"])!!))
                            }
                        } else {
                            resolve(UTSObject.toGenericType(jsonData, returnType!!))
                        }
                    }
                    
                }).`catch`(fun(error: Any?) {
                    // The catch receives the request failure. Only object-shaped errors are
                    // inspected for a statusCode.
                    console.error("请求失败:", error)
                    var errorMessage = "请求失败"
                    
                    if (error != null && UTSAndroid.`typeof`(error) == "object") {
                        // A stringify/parse round trip turns the arbitrary error into a
                        // UTSJSONObject so its fields can be read by key.
                        val errorObj = JSON.parse(JSON.stringify(error)) as UTSJSONObject
                        // A missing statusCode becomes 0. Then none of the 401/403 branches match,
                        // and the positive-code lookup is skipped.
                        val statusCode = errorObj["statusCode"] as Number? ?: 0
                        
                        // 检查是否为401未授权错误
                        if (numberEquals(statusCode, 401) && skipTokenRefresh === false) {
                            // OAuth2 requests are not refreshed. The backend's error_description
                            // is shown first, then errorMessage, then a default login-failure
                            // text, and the promise rejects with errorObj.
                            if (isOauth2) {
                                val errorData = getResponseErrorData(errorObj)
                                // 优先使用 error_description 字段
                                var errorMsg = "登录失败"
                                if (errorData != null) {
                                    val errorDescription = errorData["error_description"]
                                    if (errorDescription != null && UTSAndroid.`typeof`(errorDescription) == "string") {
                                        errorMsg = errorDescription as String
                                    } else {
                                        val errorMessageField = errorData["errorMessage"]
                                        if (errorMessageField != null && UTSAndroid.`typeof`(errorMessageField) == "string") {
                                            errorMsg = errorMessageField as String
                                        }
                                    }
                                }
                                
                                // 显示后端返回的错误信息
                                showErrorMessage(errorMsg)
                                reject(errorObj)
                                return
                            }
                                // 处理401错误
                            handle401Error(
                                url,
                                "POST",
                                customData,
                                resolve,
                                reject)
                                // This promise's resolve and reject were passed to handle401Error,
                                // so settling is left to it. Returning here keeps the later
                                // branches from rejecting a second time.
                                return
                            }
                            
                        
                            
                        // 如果是401错误但skipTokenRefresh为true，说明refresh_token也过期了
                        if (numberEquals(statusCode, 401) && skipTokenRefresh == true) {
                            // This branch logs, shows a login-expired message, calls loginOut and
                            // rejects with a UTSError.
                            console.error("refresh_token已过期，需要重新登录")
                            // 显示提示弹窗
                            showErrorMessage("登录已过期，请重新登录")
                            // 退出登录
                            loginOut()
                            // 返回错误，让调用方知道请求失败
                            reject(UTSError("refresh_token已过期"))
                            return
                        }
                        
                        // 检查是否为403权限错误
                        if (numberEquals(statusCode, 403)) {
                            // 检查是否是VIP权限问题
                            val currentPath = getStorageSync("currentPath")
                            // The stored "currentPath" is used only when it is a string; anything
                            // else becomes null.
                            val currentPagePath = if (currentPath != null && UTSAndroid.`typeof`(currentPath) == "string") {
                                currentPath as String
                            } else null
                            val errorData = getResponseErrorData(errorObj)
                            // The match on "Not VIP" is exact. A different message, or missing
                            // error data, gives false.
                            val isNotVip = errorData != null && errorData["errorMessage"] == "Not VIP"
                            val isPteExamPage = currentPagePath != null && currentPagePath.includes("pte-exam")
                            // VIP权限不足或位于pte-exam页面时显示升级弹窗
                            if (isNotVip || isPteExamPage) {
                                // Either condition is enough: a "Not VIP" error, or a page path
                                // containing "pte-exam", shows the upgrade dialog with the path
                                // (possibly null) and rejects with a UTSError.
                                showVIPUpgradeDialog(currentPagePath)
                                reject(UTSError("需要VIP权限"))
                            } else {
                                showErrorMessage("没有访问权限")
                                reject(errorObj)
                            }
                            return
                        }
                        
                        // A positive code such as 500 is mapped with getErrorMessageByCode. The
                        // rejection still carries errorObj, so errorMessage only affects the
                        // optional toast.
                        if (statusCode > 0) {
                            // 使用 getErrorMessageByCode 方法获取用户友好的错误信息
                            errorMessage = getErrorMessageByCode(statusCode)
                        }
                        
                        // 按需显示弹窗提示
                        if (showInfoToast) {
                            showErrorMessage(errorMessage)
                        }
                        
                        reject(errorObj)
                    } else {
                        // Null or non-object errors reject with a UTSError carrying the generic
                        // message.
                        reject(UTSError(errorMessage))
                    }
                })
            }

            // 使用 await 等待结果并解析返回
            val result2 = await(result)
            // The awaited value is serialized and parsed as UTSArray<AttendExam>; a rejection
            // inside the promise surfaces through await instead.
            return@w JSON.parseType<UTSArray<AttendExam>>(JSON.stringify(result2))
            })
        }
         
		// 路由路径 /service-pte/query/exam-paper/list/query-exampaer
		// 请求方式：POST
		// 请求参数类型： FilterPaperlistPrams
		fun reqFilterExamPaperList(data: FilterPaperlistPrams?): UTSPromise<UTSArray<FilterExamPaper>?> {
			// This method follows the same response and error handling as reqAttendExamPaper, but
			// posts a filter body and parses FilterExamPaper items.
			return wrapUTSPromise(suspend w@{
				val type = object : TypeToken<Any>() {}.getType();
				var xrq = xRequest();
				var token: String = userStore.getToken();
				var jsonData: UTSJSONObject;
				// The typed params are serialized and parsed back so they become a UTSJSONObject
				// body; null params send an empty object.
				if (data != null) {
					jsonData = JSON.parseObject(JSON.stringify(data)) as UTSJSONObject;
				} else {
					jsonData = _uO();
				}
				val method = "POST";
				val url = "/service-pte/query/exam-paper/list/query-exampaer";
				// The class-level host is replaced here before options are built, just as in the
				// other methods.
				xRequest.setHostUrl("https://service.example/");
				val isOauth2 = url.includes("oauth2");
				val showLoadToast = false;
				val useCache = false;
				val showInfoToast = false;
				val skipTokenRefresh = false;
				var currentLocale: String = "zh";
				val language = i18n__1!!.global.locale.value;
				if (language == "zh-CN") {
					currentLocale = "zh";
				} else if (language == "en-US") {
					currentLocale = "en";
				}
				// The promise is awaited inline; its settled value becomes re, which is converted
				// after the callbacks finish.
				val re = await(UTSPromise<Any?>(fun(resolve, reject){
					val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache);
					xrq.setOptions(options);
					xrq.request().then(fun(res: xRequestResult){
						// An empty branch lets status 200 fall through to body parsing; every
						// other status shows the modal and rejects with null.
						if (numberEquals(res.statusCode, 200)) {
						} else {
							uni_showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"));
							reject(null);
							return;
						}
						// Each branch either assigns responseData or rejects and returns, so the
						// cast below sees a parsed object.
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
						// The envelope test matches the other methods: a present, non-null
						// "success" selects success/failure handling, and otherwise the whole
						// object is converted.
						if (UTSAndroid.`typeof`((responseData as UTSJSONObject)["success"]) != "undefined" && responseData["success"] != null) {
							if (responseData["success"] == true) {
								val dataString = JSON.stringify(responseData["data"])!!;
								var parsedData: Any? = null;
								// 字符串类型直接返回，其他类型用 Gson 解析
								if ("String" == Any::class.java.simpleName) {
									parsedData = dataString as Any;
								} else {
									// The globalError entry for this thread's name is cleared
									// before the Gson parse. If the parse throws, the exception is
									// stored there and parsedData stays null, and that null is
									// resolved.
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
							// Without an envelope, the entire response object is converted using
							// the TypeToken<Any> type captured at the start.
							resolve(UTSObject.toGenericType<Any>(responseData, type!!));
						}
					}
					).`catch`(fun(err: Any?){
						console.error("请求失败:", err);
						var errorMessage = "请求失败";
						if (err != null && UTSAndroid.`typeof`(err) == "object") {
							val uniError = JSON.parse(JSON.stringify(err));
							val errorData = uniError as UTSJSONObject;
							// A missing statusCode defaults to 0 before the cast to Number, so the
							// positive-code branch below is skipped.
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
									// The original data parameter, possibly null, is passed to
									// handle401Error rather than the serialized jsonData.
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
								// && binds tighter than ||, so this reads as (error data says "Not
								// VIP") or (path contains "pte-exam").
								if (responseError != null && responseError["errorMessage"] == "Not VIP" || currentPath != null && currentPath.includes("pte-exam")) {
									showVIPUpgradeDialog(currentPath);
									reject(UTSError("需要VIP权限"));
								} else {
									val error403 = "没有访问权限";
									showErrorMessage(error403);
									reject(errorData);
								}
							} else {
								// A positive code is translated for the toast only; the rejection
								// value is still errorData.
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
				var parsedData: UTSArray<FilterExamPaper>? = null;
				// The payload from the promise is serialized again so Gson can build the concrete
				// FilterExamPaper list from JSON text.
				val dataString = JSON.stringify(re);
				if ("String" == UTSArray::class.java.simpleName) {
					return@w dataString as UTSArray<FilterExamPaper>;
				} else {
					// The same globalError protocol applies: the entry is cleared, then set on
					// failure. A Gson failure makes this function return null rather than throw.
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
		// 开始考试
		@JvmName("reqStartExaminationBlock")
		suspend fun reqStartExaminationBlock(examPaperId: String): Examination? {
			// examPaperId goes into the query string, so the POST body stays an empty object.
			val url: String = "/service-pte/examination/start?examPaperId=" + examPaperId;
			val genericTypeT = object : TypeToken<Any>() {}.type;
			val xrq = xRequest();
			val token = userStore.getToken();
			val jsonData = _uO();
			// The host is assigned through the property rather than setHostUrl; either way it is
			// class-level state on xRequest.
			xRequest.hostUrl = "https://app.example/";
			val isOauth2 = url.includes("oauth2");
			var appLanguageKey = "zh"; // 默认中文
			val locale = i18n!!.global.locale.value;
			if (locale == "zh-CN") {
				appLanguageKey = "zh"; // 中文
			} else if (locale == "en-US") {
				appLanguageKey = "en"; // 英文
			}
			// This call passes true as the loading flag to createRequestOptions, unlike the list
			// queries, which pass false.
			val showLoading = true;
			val useCache = false;
			val showInfoToast = false;
			val skipTokenRefresh = false;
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
					// data!! holds here because each branch that could leave data null has already
					// rejected and returned.
					if (UTSAndroid.`typeof`(data!!["success"]) != "undefined" && data["success"] != null) {
						if (data["success"] == true) {
							// 成功返回数据部分
							val parsedData = JSON.stringify(data["data"]);
							resolve(JSON.parseType<Any>(parsedData));
						} else {
							// 业务错误处理
							val errorMsg = when (true) {
								(UTSAndroid.`typeof`(data["errorMessage"]) == "string") -> data["errorMessage"] as String
								else -> "业务处理失败"
							};
							if (showInfoToast) {
								showErrorMessage(errorMsg);
							}
							reject(UTSError(errorMsg));
						}
						// This return stops envelope responses from also reaching the non-envelope
						// resolve below.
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
						// A missing statusCode becomes 0, so none of the specific branches match
						// and the code lookup is skipped.
						val statusCode: Number = (errObj["statusCode"] as Number?) ?: 0;
						// 401 Token过期处理
						if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
							if (isOauth2) {
								// OAuth2请求的401错误，直接显示错误信息
								val logoutErrorData = getResponseErrorData(errObj);
								var loginErrorMsg = "登录失败";
								if (logoutErrorData != null) {
									// when(true) takes the first condition that holds:
									// error_description if it is a string, otherwise errorMessage,
									// otherwise the default.
									loginErrorMsg = when (true) {
										(UTSAndroid.`typeof`(logoutErrorData["error_description"]) == "string") -> logoutErrorData["error_description"] as String
										(UTSAndroid.`typeof`(logoutErrorData["errorMessage"]) == "string") -> logoutErrorData["errorMessage"] as String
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
							// The safe call yields null when there is no error data, and null
							// never equals "Not VIP"; the page-path check still applies.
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
			// The awaited result is round-tripped through JSON into an Examination.
			return JSON.parseType<Examination>(JSON.stringify(result));
		}
        /**
         * This is an expression body. wrapUTSPromise turns the block's return value, the parsed
         * ExamRecord array, into the promise result.
         */
        fun reqExamPaperRecordList(params: ExamPaperParams?): UTSPromise<UTSArray<ExamRecord>?> = wrapUTSPromise(suspend wrapper@{
            val genericTypeResult = object : TypeToken<Any>() {}.type
            val xrq: xRequest = xRequest()
            // The token is read through the userStore.token property here, while other methods
            // call getToken().
            val token = userStore.token

            // JSON 参数准备
            val jsonData = if (params != null) {
                // The non-null assertion relies on stringify of a non-null params object giving
                // text that parseObject accepts; null params send an empty object.
                JSON.parseObject(JSON.stringify(params))!!
            } else {
                _uO()
            }

            // The oauth2 check runs on the literal path before url is declared; both use the same
            // string.
            val isOauth2 = "/service-pte/query/exam-paper/user-exampaer/list".includes("oauth2")

            xRequest.setHostUrl("https://service.example/")
            // 执行请求
            // 获取当前语言环境
            var currentLocale = "zh" // 默认中文
            val i18n = i18n__1!!
            val locale = i18n.global.locale.value as String
            when (locale) {
                "zh-CN" -> currentLocale = "zh"
                "en-US" -> currentLocale = "en"
            }

            val url = "/service-pte/query/exam-paper/user-exampaer/list"
            val method = "POST"
            val showInfoToast = false
            val skipTokenRefresh = false

            // The promise is built here and awaited further down, after its callbacks are
            // attached.
            val promise = UTSPromise<Any?>(fun(resolve, reject) {
                val options = createRequestOptions(
                    url,
                    method,
                    jsonData,
                    token,
                    isOauth2,
                    currentLocale,
                    false,
                    false
                )
                xrq.setOptions(options)
                xrq.request().then(fun(res: xRequestResult) {
                    // 处理HTTP状态码
                    if (!numberEquals(res.statusCode, 200)) {
                        showModal(ShowModalOptions(
                            title = "系统错误",
                            content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"
                        ))
                        reject(null)
                        return
                    }

                    val responseData: UTSJSONObject?

                    // 确保响应数据是字符串然后解析
                    if (UTSAndroid.`typeof`(res.data) == "string") {
                        try {
                            responseData = JSON.parseObject(res.data as String)
                        } catch (e: Throwable) {
                            reject(_uO("message" to "JSON解析失败"))
                            return
                        }
                    } else if (UTSAndroid.`typeof`(res.data) == "object") {
                        responseData = res.data as UTSJSONObject
                    } else {
                        reject(_uO("message" to "无效的响应数据类型"))
                        return
                    }

                    // Every branch above either assigned responseData or returned, so the
                    // assertion holds.
                    val response = responseData!!
                    // 没有 success 字段时，整个响应按泛型类型返回
                    if (UTSAndroid.`typeof`(response["success"]) == "undefined" || response["success"] == null) {
                        resolve(UTSObject.toGenericType(response, genericTypeResult))
                        return
                    }

                    // Any value other than boolean true is treated as failure and rejects with
                    // errorMessage or the default text.
                    if (response["success"] != true) {
                        // 业务错误，但有错误消息
                        val errorMessageValue = response["errorMessage"]
                        val errorMessage = if (errorMessageValue != null && UTSAndroid.`typeof`(errorMessageValue) == "string") {
                            errorMessageValue as String
                        } else {
                            "业务处理失败"
                        }

                        if (showInfoToast) {
                            showErrorMessage(errorMessage)
                        }

                        reject(UTSError(errorMessage))
                        return
                    }

                    // The "data" field is turned back into JSON text so Gson can parse it.
                    val jsonString = JSON.stringify(response["data"])!!
                    // 返回结果给Promise
                    globalError.put(Thread.currentThread().name, null)
                    var result: Any? = null
                    try {
                        result = JSON.cacheParseGson.fromJson<Any>(jsonString, object : TypeToken<Any>() {}.type)
                    } catch (e: Exception) {
                        globalError.put(Thread.currentThread().name, e)
                    }

                    resolve(result)
                }
                ).`catch`(fun(error: Any?) {
                    console.error("请求失败:", error)

                    var errorMsg = "请求失败"

                    // 处理错误数据
                    if (error != null && UTSAndroid.`typeof`(error) == "object") {
                        val errorData = JSON.parse(JSON.stringify(error)) as UTSJSONObject
                        val statusCode: Number = (errorData["statusCode"] ?: 0) as Number

                        // 处理401未授权错误
                        if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                            // OAuth2相关请求直接拒绝，不尝试刷新token
                            if (isOauth2) {
                                val responseErrorData = getResponseErrorData(errorData)
                                val loginErrorMsg: String
                                if (responseErrorData != null) {
                                    val description = responseErrorData["error_description"]
                                    if (description != null && UTSAndroid.`typeof`(description) == "string") {
                                        loginErrorMsg = description as String
                                    } else {
                                        val message = responseErrorData["errorMessage"]
                                        loginErrorMsg = if (message != null && UTSAndroid.`typeof`(message) == "string") {
                                            message as String
                                        } else {
                                            "登录失败"
                                        }
                                    }
                                } else {
                                    loginErrorMsg = "登录失败"
                                }
                                showErrorMessage(loginErrorMsg)
                                reject(errorData)
                                return
                            }

                            // The original params, possibly null, go to handle401Error together
                            // with this promise's callbacks. The return prevents any further
                            // handling.
                            handle401Error(url, method, params, resolve, reject)
                            return
                        } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                            // refresh_token不应该再刷新
                            console.error("refresh_token已过期，需要重新登录")

                            // 显示登录过期提示
                            showErrorMessage("登录已过期，请重新登录")

                            loginOut()

                            // 拒绝请求
                            reject(UTSError(
                                "refresh_token已过期"
                            ))
                            return
                        }

                        // 处理403权限问题
                        if (numberEquals(statusCode, 403)) {
                            val storedPath = getStorageSync("currentPath")
                            val currentPath: String? = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
                                storedPath as String
                            } else {
                                null
                            }

                            val responseErrorData = getResponseErrorData(errorData)
                            // Either a "Not VIP" error or a page path containing "pte-exam"
                            // triggers the upgrade dialog and a UTSError rejection.
                            if ((responseErrorData != null && responseErrorData["errorMessage"] == "Not VIP")
                                || (currentPath != null && currentPath.includes("pte-exam"))) {
                                // 显示VIP升级提示弹窗
                                showVIPUpgradeDialog(currentPath)
                                reject(UTSError("需要VIP权限"))
                                return
                            }

                            showErrorMessage("没有访问权限")
                            reject(errorData)
                            return
                        }

                        // 提取错误消息
                        if (statusCode > 0) {
                            errorMsg = getErrorMessageByCode(statusCode)
                        }

                        if (showInfoToast) {
                            showErrorMessage(errorMsg)
                        }
                        reject(errorData)
                    } else {
                        reject(UTSError("请求失败"))
                    }
                })
            })

            // The awaited payload is serialized and parsed as UTSArray<ExamRecord>. A Gson failure
            // leaves parsed null and records the exception in globalError under the thread name.
            val result = await(promise)
            val jsonString = JSON.stringify(result)
            globalError.put(Thread.currentThread().name, null)
            var parsed: UTSArray<ExamRecord>? = null
            try {
                parsed = JSON.cacheParseGson.fromJson<UTSArray<ExamRecord>>(jsonString, object : TypeToken<UTSArray<ExamRecord>>() {}.type)
            } catch (e: Exception) {
                globalError.put(Thread.currentThread().name, e)
            }
            return@wrapper parsed
        })
        /**
         * 提交考试结果的方法
         * @param data - 提交参数
         */
        fun reqSubmit(data: SubmitParams?): UTSPromise<Any?> {
            // The block's last expression, the awaited request result, becomes the value of the
            // returned promise.
            return wrapUTSPromise {
                val genericTypeT = object : TypeToken<Any>() {}.type
                val xrq = xRequest()
                val token = userStore.token
                
                // A non-null SubmitParams is serialized to a UTSJSONObject body; null sends an
                // empty object.
                val jsonData = if (data != null) {
                    JSON.parseObject(JSON.stringify(data)) as UTSJSONObject
                } else {
                    _uO()
                }
                
                // 设置URL
                xRequest.setHostUrl("https://exam-service.example/")
                // 检查是否包含oauth2接口
                val isOauth2 = "/service-pte/examination/submit".includes("oauth2")
                // 获取当前locale
                // 将i18n的locale转换为后台API支持的格式
                var currentLocale = "zh"
                // The let block assigns the language key: "zh-CN" maps to "zh", "en-US" to "en",
                // and anything else to "zh".
                i18n!!
                    .global
                    .locale
                    .value
                    .let({
                        currentLocale = if ((it == "zh-CN")) {
                            "zh"
                        } else if ((it == "en-US")) {
                            "en"
                        } else "zh"
                    })
                
                // Response handling is delegated to SubmitRequestInvoker, which receives the
                // request settings, xrq, the generic type, several flags and the original data as
                // the promise executor.
                await(UTSPromise<Any?>(
                    SubmitRequestInvoker(
                        "/service-pte/examination/submit",
                        "POST",
                        jsonData,
                        token,
                        isOauth2,
                        currentLocale,
                        true,
                        false,
                        xrq,
                        genericTypeT,
                        false,
                        false,
                        data
                    )
                ))
            }
        }
		/**
		 * The following functions only wrap package-level suspend functions in wrapUTSPromise, so
		 * results and failures come from those functions.
		 */
		fun reqExamPaperType(): UTSPromise<UTSArray<ExamPaperType>?> {
			return wrapUTSPromise(suspend { requestExamPaperType() })
		}

		/**
		 * The call uses the fully qualified name because an unqualified reqExamPaperList(String)
		 * here would resolve to this member itself and recurse.
		 */
		fun reqExamPaperList(examPaperType: String): UTSPromise<UTSArray<ExamPaper>?> {
			return wrapUTSPromise(suspend { uni.UNI4365B32.reqExamPaperList(examPaperType) })
		}

		/**
		 * This reuses reqStartExaminationBlock above, so it gets that method's status, envelope
		 * and error handling.
		 */
		fun reqStartExamination(examPaperId: String): UTSPromise<Examination?> {
			return wrapUTSPromise(suspend { reqStartExaminationBlock(examPaperId) })
		}

		fun reqContinueExamination(examinationId: String): UTSPromise<Examination?> {
			return wrapUTSPromise(suspend { continueExaminationRequest(examinationId) })
		}
		fun reqQuestionDetail(id: String): UTSPromise<QuestionDetail?> {
			return wrapUTSPromise(suspend { requestQuestionDetail(id) })
		}
		/**
		 * The qualified name reaches the package-level reqQuestionSave rather than this member
		 * with the same signature.
		 */
		fun reqQuestionSave(data: ExamSaveParams): UTSPromise<Any?> {
			return wrapUTSPromise(suspend { uni.UNI4365B32.reqQuestionSave(data) })
		}
		/**
		 * The qualified name selects the package-level reqCancelExamPaper instead of calling this
		 * member again.
		 */
		fun reqCancelExamPaper(examinationId: String): UTSPromise<Any?> {
			return wrapUTSPromise(suspend { uni.UNI4365B32.reqCancelExamPaper(examinationId) })
		}
		fun reqExamPaper(examinationId: String): UTSPromise<ExamPaperScore?> {
			return wrapUTSPromise(suspend { fetchExamPaper(examinationId) })
		}
		
		/**
		 * AI评分 - 独立实现,使用xRequest
		 */
		fun reqAiScore(examinationId: String): UTSPromise<Any?> {
			// The request is built the same way as the other inline methods, but the body comes
			// from AiScoreParams__1 wrapping the examination id.
			return wrapUTSPromise(suspend {
				// AI评分接口参数
				val params = AiScoreParams__1(examinationId)
				// This type is used only for responses without a "success" field.
				val genericTypeT: Type = object : TypeToken<Any>() {}.type
				val xrq = xRequest()
				
				// 构造请求配置
				val requestParams = JSON.parseObject(JSON.stringify(params)) as UTSJSONObject
				val url = "/service-pte/answer/exam-paper/subjective/score"
				val method = "POST"
				// The class-level host is set by property assignment before the options are
				// created inside the promise.
				xRequest.hostUrl = "https://api.example/"
				
				// 获取token配置
				val token = userStore.getToken()
				val isOauth2 = url.includes("oauth2")
				val showLoadToast = false // 不显示加载提示
				val useCache = false // 不使用缓存
				val showInfoToast = false // 不显示错误提示
				val skipTokenRefresh = false
				
				// 处理国际化语言转换
				var currentLocale = "zh"
				val locale = i18n__1!!.global.locale.value
				if (locale == "zh-CN") {
					currentLocale = "zh"
				} else if (locale == "en-US") {
					currentLocale = "en"
				}
				
				// Options are assigned to xrq.options directly rather than through setOptions, and
				// then the request is issued.
				val promise = UTSPromise<Any?>(fun(resolve, reject) {
					// 创建请求配置
					// 设置请求选项
					xrq.options = createRequestOptions(url, method, requestParams, token, isOauth2, currentLocale, showLoadToast, useCache)
					
					// 发起请求
					xrq.request().then(fun(res: xRequestResult) {
						// 检查 HTTP 状态码
						if (!numberEquals(res.statusCode, 200)) {
							showModal(ShowModalOptions(
								title = "系统错误",
								content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"
							))
							reject(null)
							return
						}
						
						// 确保响应数据是对象类型
						var responseObj: UTSJSONObject? = null
						if (UTSAndroid.`typeof`(res.data) == "string") {
							try {
								responseObj = JSON.parseObject(res.data as String)
							} catch (e: Throwable) {
								reject(_uO("message" to "JSON解析失败"))
								return
							}
						} else if (UTSAndroid.`typeof`(res.data) == "object") {
							responseObj = res.data as UTSJSONObject
						} else {
							reject(_uO("message" to "无效的响应数据类型"))
							return
						}
						
						// 检查响应
						val responseData = responseObj as UTSJSONObject
						// A non-true "success" rejects with errorMessage or the default text. A
						// true value resolves the data field, and a missing field resolves the
						// whole object.
						if (UTSAndroid.`typeof`(responseData.get("success")) != "undefined" && responseData.get("success") != null) {
							if (responseData.get("success") != true) {
								// 业务错误
								val errorMsg = responseData.get("errorMessage")
								val msg = if (errorMsg != null && UTSAndroid.`typeof`(errorMsg) == "string") errorMsg as String else "业务处理失败"
								
								if (showInfoToast) {
									showErrorMessage(msg)
								}
								reject(UTSError(msg))
								return
							} else {
								// 成功响应
								val data = JSON.stringify(responseData.get("data"))
								val result: Any? = if ("String" == Any::class.java.simpleName) {
									data as Any
								} else {
									// The data field, already stringified above, is parsed back
									// into plain values and resolved.
									JSON.parse<Any>(data)
								}
								resolve(result)
								return
							}
						} else {
							// 直接返回数据
							resolve(UTSObject.toGenericType(responseData, genericTypeT))
							return
						}
					}).`catch`(fun(error: Any?) {
						console.error("请求失败:", error)
						
						var errorMessage = "请求失败"
						if (error != null && UTSAndroid.`typeof`(error) == "object") {
							val errObj = JSON.parse(JSON.stringify(error)) as UTSJSONObject
							// A missing statusCode defaults to 0, so only the generic rejection
							// with errObj applies.
							val errStatusCode: Number = (errObj.get("statusCode") ?: 0) as Number
							
							// 处理特定错误码
							if (numberEquals(errStatusCode, 401) && !skipTokenRefresh) {
								// 401错误处理
								if (isOauth2) {
									// oauth2接口不刷新
									val errorData = getResponseErrorData(errObj)
									val message: String
									if (errorData != null) {
										val description = errorData.get("error_description")
										val errorDataMessage = errorData.get("errorMessage")
										message = if (description != null && UTSAndroid.`typeof`(description) == "string") {
											description as String
										} else if (errorDataMessage != null && UTSAndroid.`typeof`(errorDataMessage) == "string") {
											errorDataMessage as String
										} else {
											"登录失败"
										}
									} else {
										message = "登录失败"
									}
									showErrorMessage(message)
									reject(errObj)
									return
								}
								// handle401Error receives the AiScoreParams__1 object, not the
								// JSON body built from it.
								handle401Error(url, method, params, resolve, reject)
								return
							} else if (numberEquals(errStatusCode, 401) && skipTokenRefresh) {
								// refresh_token 失效时退出登录
								console.error("refresh_token已过期，需要重新登录")
								showErrorMessage("登录已过期，请重新登录")
								loginOut()
								reject(UTSError("refresh_token已过期"))
								return
							} else if (numberEquals(errStatusCode, 403)) {
								// 403错误处理
								var currentPath: String? = null
								val storageValue = getStorageSync("currentPath")
								if (storageValue != null && UTSAndroid.`typeof`(storageValue) == "string") {
									currentPath = storageValue as String
								}
								val errorData2 = getResponseErrorData(errObj)
								if ((errorData2 != null && errorData2.get("errorMessage") == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))) {
									showVIPUpgradeDialog(currentPath)
									reject(UTSError("需要VIP权限"))
									return
								} else {
									showErrorMessage("没有访问权限")
									reject(errObj)
									return
								}
							} else if (errStatusCode.compareTo(0) > 0) {
								errorMessage = getErrorMessageByCode(errStatusCode)
							}
							
							// 显示错误信息
							if (showInfoToast) {
								showErrorMessage(errorMessage)
							}
							reject(errObj)
							return
						} else {
							reject(UTSError("请求失败"))
							return
						}
					})
				})
				// The awaited value becomes the promise's result; a rejection inside surfaces
				// through await.
				await(promise)
			})
		}
		
		/**
		 * 查询AI评分状态
		 */
		fun reqAiScoreStatus(examinationId: String): UTSPromise<AiScoreStatus?> {
			// This delegates to the package-level function of the same name; qualifying it avoids
			// calling this member recursively.
			return wrapUTSPromise(suspend { uni.UNI4365B32.reqAiScoreStatus(examinationId) })
		}
    }
}
