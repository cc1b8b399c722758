/*
 * Companion functions on trainingCampApi expose bootcamp-plan service calls as promises or suspend
 * calls. The plan-list and sign-up calls build their own request: they read the token from
 * userStore, set the static host on xRequest, map the i18n locale to a language header, run
 * xRequest, and turn the response or error into a settled promise. Both map errors the same way:
 * 401 goes to an OAuth message or handle401Error, 403 to the VIP dialog or an access-denied
 * message, and other codes to getErrorMessageByCode. The detail, sign-down and progress calls only
 * delegate to rq, signDownBootcampRequest and a top-level reqSaveBootcampProgress.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSType
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

/**
 * 训练营计划接口
 */
open class trainingCampApi {
    companion object {
		/**
		 * 获取指定类型的训练营计划
		 */
		@Suppress("USELESS_CAST")
		suspend fun reqGetBootcampPlansBlock(typeId: String): UTSArray<BootcampPlanListItemType>? {
			val url = "/service-pte/bootcamp/plans?typeId=" + typeId
			val method = "GET"
			val type = object : TypeToken<Any>() {
			}.type
			var xrq = xRequest()
			// 从用户存储中获取 token
			val token = userStore.token
			val data = _uO()
			val customData: Any? = null
			val showLoadToast = false
			val showInfoToast = false
			val skipTokenRefresh = false
			// The host is stored on xRequest itself rather than on xrq, so it must be set before
			// request() is called inside the promise below.
			xRequest.hostUrl = "https://service.example/"
			val isOauth2 = url.includes("oauth2")
			// 获取当前语言
			var langHead = "zh"
			val locale = i18n!!.global.locale.value
			if (locale == "zh-CN") {
				langHead = "zh"
			} else if (locale == "en-US") {
				langHead = "en"
			}
			val result = await(UTSPromise<Any?>{ RESOLVE, REJECT ->
				val requestOptions = createRequestOptions(url, method, data, token, isOauth2, langHead, showLoadToast, false)
				xrq.options = requestOptions
				xrq.request().then(fun(res: xRequestResult) {
					if (numberEquals(res.statusCode, 200)) {
						var resData: UTSJSONObject? = null
						var hasError = false
						// The body can arrive as raw JSON text or as an already parsed object;
						// text that fails to parse rejects with a message object instead of
						// throwing.
						if (UTSAndroid.`typeof`(res.data) == "string") {
							try {
								resData = JSON.parseObject(res.data as String)
							}
							catch (e: Throwable) {
								REJECT(_uO("message" to "JSON解析失败"))
								hasError = true
							}
						} else if (UTSAndroid.`typeof`(res.data) == "object") {
							resData = res.data as UTSJSONObject
						} else {
							REJECT(_uO("message" to "无效的响应数据类型"))
							hasError = true
						}
						// REJECT does not stop execution, so this flag keeps resData!! from being
						// reached after a rejection, when resData may still be null.
						if (!hasError) {
							// A body with a success field is treated as an envelope: true resolves
							// with its data field copied through stringify and parse, false
							// rejects with errorMessage or a default text. A body without that
							// field is converted whole via the TypeToken.
							if (UTSAndroid.`typeof`(resData!!["success"]) != "undefined" && resData["success"] != null) {
								if (resData["success"] == true) {
									var gtResult: Any? = null;
									var dataStr = JSON.stringify(resData["data"])
									gtResult = JSON.parse<Any>(dataStr)
									RESOLVE(gtResult)
								} else {
									var errorMsg: String = "业务处理失败"
									val customError = resData["errorMessage"]
									if (customError != null && UTSAndroid.`typeof`(customError) == "string") {
										errorMsg = customError as String
									}
									if (showInfoToast) {
										showErrorMessage(errorMsg)
									}
									REJECT(UTSError(errorMsg))
								}
							} else {
								RESOLVE(UTSObject.toGenericType(resData, type))
							}
						}
					} else {
						// A completed request whose status is not 200, for example 404, shows a
						// modal with the code in base 10 and rejects with null.
						showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
						REJECT(null)
					}
				}).`catch`(fun(error: Any?) {
					console.error("请求失败:", error)
					var errorCode: Number = 0
					var errorMessage: String = "请求失败"
					if (error != null && UTSAndroid.`typeof`(error) == "object") {
						// The error is copied through JSON to read it as a UTSJSONObject; when it
						// has no statusCode, errorCode stays 0 and the request falls through to
						// the generic branch.
						var errorObj = JSON.parse(JSON.stringify(error)) as UTSJSONObject
						if (errorObj["statusCode"] != null) {
							errorCode = errorObj["statusCode"] as Number
						}
						// For a 401 on a non-OAuth URL, handle401Error receives RESOLVE and
						// REJECT, so it settles this promise itself.
						if (numberEquals(errorCode, 401)) {
							if (!skipTokenRefresh) {
								if (isOauth2) {
									// On an OAuth 401, error_description is preferred over
									// errorMessage, and "登录失败" is used when neither is a string.
									var errorData = getResponseErrorData(errorObj)
									var errDesc: String = "登录失败"
									if (errorData != null) {
										var errDescVal = errorData["error_description"]
										if (errDescVal != null && UTSAndroid.`typeof`(errDescVal) == "string") {
											errDesc = errDescVal as String
										} else {
											var errMsgVal = errorData["errorMessage"]
											if (errMsgVal != null && UTSAndroid.`typeof`(errMsgVal) == "string") {
												errDesc = errMsgVal as String
											}
										}
									}
									showErrorMessage(errDesc)
									REJECT(errorObj)
								} else {
									handle401Error(url, method, customData, RESOLVE, REJECT)
								}
							} else {
								console.error("refresh_token已过期，需要重新登录")
								showErrorMessage("登录已过期，请重新登录")
								loginOut()
								REJECT(UTSError("refresh_token已过期"))
							}
						} else if (numberEquals(errorCode, 403)) {
							// On a 403, the stored current path decides the result together with
							// the body. A path such as "/pages/pte-exam/index" opens the VIP
							// dialog even when errorMessage is not "Not VIP".
							var path = uni_getStorageSync("currentPath")
							var currentPath: String? = null
							var onPTE = false
							if (path != null && UTSAndroid.`typeof`(path) == "string") {
								currentPath = path as String
								onPTE = currentPath.includes("pte-exam")
							}
							var errorData = getResponseErrorData(errorObj)
							if ((errorData != null && errorData["errorMessage"] == "Not VIP") || (onPTE)) {
								showVIPUpgradeDialog(currentPath)
								REJECT(UTSError("需要VIP权限"))
							} else {
								showErrorMessage("没有访问权限")
								REJECT(errorObj)
							}
						} else {
							// A positive code, such as 500, is mapped by getErrorMessageByCode;
							// the text is shown only when showInfoToast is set.
							if (errorCode > 0) {
								errorMessage = getErrorMessageByCode(errorCode)
							}
							if (showInfoToast) {
								showErrorMessage(errorMessage)
							}
							REJECT(errorObj)
						}
					} else {
						REJECT(UTSError("请求失败"))
					}
				})
			})
			// 将响应结果转换为计划列表
			return JSON.parseType<UTSArray<BootcampPlanListItemType>>(JSON.stringify(result))
		}
		/**
		 * Posts a sign-up for the given bootcamp id and follows the same request and error flow as
		 * the plan list, but passes resolution of 2xx responses to SignUpBootcampSuccessHandler.
		 */
		fun reqSignUpBootcamp(id: String): UTSPromise<Any?> {
			return wrapUTSPromise(suspend w@{
				val customPath: String = "/service-pte/bootcamp/sign-up/" + id
				val requestMethod: String = "POST"
				val requestData: Any? = null;
				val returnType: Type = object : UTSType<Any?>() {}.getType()
				val requestObject = xRequest()
				val authToken: String? = userStore.getToken()
				val headers = _uO()
				val baseUrl: String = "https://service.example/"
				xRequest.setHostUrl(baseUrl)
				val isOAuthRequest: Boolean = customPath.includes("oauth2")
				val skipToken: Boolean = false;
				val success: Boolean = false;
				var showToast: Boolean = false;
				var needLogin: Boolean = false;
				var lang: String = "zh"
				val i18n = i18n__1!!
				val localeValue = i18n.global.locale.value
				if (localeValue == "zh-CN") {
					lang = "zh";
				} else if (localeValue == "en-US") {
					lang = "en";
				}

				return@w await(UTSPromise<Any?>(fun(
					resolve: (value: Any?) -> Unit,
					reject: (reason: Any?) -> Unit
				) {
					val options = createRequestOptions(customPath, requestMethod, headers, authToken, isOAuthRequest, lang, success, needLogin)
					requestObject.setOptions(options)
					// The success handler receives reject, resolve, the target type and the toast
					// flag, so it settles the promise for completed responses.
					requestObject.request()
						.then<Any?, Unit>(SignUpBootcampSuccessHandler(reject, resolve, returnType, showToast))
						.`catch`(fun(error: Any?) {
							// 请求失败时的错误处理
							console.error("请求失败:", error)
							var errorMessage: String = "请求失败"

							// 检查是否是UTS环境中的错误对象
							if (error != null && UTSAndroid.`typeof`(error) == "object") {
								val jsonError = JSON.parse(JSON.stringify(error)) as UTSJSONObject
								// A missing statusCode becomes 0, which skips the 401 and 403
								// branches.
								val statusCode = (jsonError.get("statusCode") as Number?) ?: 0

								// Each handled 401 and 403 branch returns early, so the shared
								// reject at the end runs only for other codes.
								if (numberEquals(statusCode, 401) && !skipToken) {
									if (isOAuthRequest) {
										val errorDataOAuth = getResponseErrorData(jsonError)
										var errorMsg: String = "登录失败"
										if (errorDataOAuth != null) {
											val error_description = errorDataOAuth.get("error_description")
											if (error_description != null && UTSAndroid.`typeof`(error_description) == "string") {
												errorMsg = error_description as String
											} else {
												val errorMessageFromData = errorDataOAuth.get("errorMessage")
												if (errorMessageFromData != null && UTSAndroid.`typeof`(errorMessageFromData) == "string") {
													errorMsg = errorMessageFromData as String
												}
											}
										}
										showErrorMessage(errorMsg)
										reject(jsonError)
										return
									} else {
										handle401Error(customPath, requestMethod,requestData, resolve, reject)
										return
									}
								} else if (numberEquals(statusCode, 401) && skipToken) {
									console.error("refresh_token已过期，需要重新登录")
									showErrorMessage("登录已过期，请重新登录")
									loginOut()
									reject(UTSError("refresh_token已过期"))
									return
								} else if (numberEquals(statusCode, 403)) {
									val storedPath = getStorageSync("currentPath")
									var currentPath: String? = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
										storedPath as String
									} else {
										null
									}
									val errorData = getResponseErrorData(jsonError)
									// This matches the VIP rule of the plan-list call, with the
									// pte-exam check done only when a string path was stored.
									if ((errorData != null && errorData.get("errorMessage") == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))) {
										showVIPUpgradeDialog(currentPath)
										reject(UTSError("需要VIP权限"))
										return
									} else {
										showErrorMessage("没有访问权限")
										reject(jsonError)
										return
									}
								} else {
									if (statusCode > 0) {
										errorMessage = getErrorMessageByCode(statusCode)
									}
								}
								if(showToast){
									showErrorMessage(errorMessage)
								}
								reject(jsonError)
							} else {
								reject(UTSError(errorMessage))
							}
						})
				}))
			})
		}
        /**
         * 获取训练营列表
         * @param typeId 训练营类型，默认 "all"
         */
        public fun reqGetBootcampPlans(typeId: String = "all"): UTSPromise<UTSArray<BootcampPlanListItemType>?> {
            // The default "all" goes into the query string as "?typeId=all".
            return wrapUTSPromise(suspend w@{
                return@w reqGetBootcampPlansBlock(typeId);
            }
            );
        }

        /**
         * 获取单个训练营详情
         * @param id 训练营ID
         * @returns 训练营详情
         */
        public fun reqGetBootcampDetail(id: String): UTSPromise<BootcampPlanType> {
            return wrapUTSPromise(suspend w@{
                // rq returns an untyped response, which parseType converts into BootcampPlanType.
                val res = await(rq<Any>("/service-pte/bootcamp/detail/" + id, "GET"));
                return@w parseType<BootcampPlanType>(res);
            }
            );
        }

        /**
         * 取消报名训练营
         * @param id 训练营ID
         * @returns 取消报名结果
         */
        public fun reqSignDownBootcamp(id: String): UTSPromise<Any?> {
            return wrapUTSPromise(suspend w@{
                return@w signDownBootcampRequest(id);
            }
            );
        }

        /**
         * 保存训练营任务进度
         * @param taskId 任务ID
         * @param questionId 题目ID
         * @returns 保存进度结果
         */
        public fun reqSaveBootcampProgress(taskId: String, questionId: String): UTSPromise<Any?> {
            return wrapUTSPromise(suspend w@{
                // The package-qualified name calls the top-level function; an unqualified call
                // here would resolve to this companion method and recurse.
                return@w uni.UNI4365B32.reqSaveBootcampProgress(taskId, questionId);
            }
            );
        }
    }
}
