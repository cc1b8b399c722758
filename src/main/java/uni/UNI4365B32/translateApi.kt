/*
 * Wraps the word book and mastered-word server calls as static functions that each return a
 * UTSPromise. Two of them, reqSetMasterStatus and reqAddTranslateList, build a POST request
 * inline. They serialize the parameters to a JSON object, read the token, set the xRequest host
 * and pick a header language from the i18n locale. They then create request options, run xRequest
 * and settle the promise from the status code and the shape of the body. Most others hand off to
 * package-level functions of the same name, and three adapt their arguments before calling sibling
 * functions.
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
import io.dcloud.uts._uA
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
 * Word book calls: translations, word books and their words, mastered words.
 */
open class translateApi {
	/**
	 * Members here are called on the class itself, and each wraps a suspend block in
	 * wrapUTSPromise so callers get a UTSPromise.
	 */
	companion object {
        /**
         * Posts the params to the word master endpoint; the inner promise settles through the
         * then/catch chain below, and the awaited value is cast to String before it resolves the
         * outer promise.
         */
        fun reqSetMasterStatus(data: MasterStatusParams?): UTSPromise<String> {
            return wrapUTSPromise(suspend w@{
                var url = "/service-pte/vocabulary-book/word/master"
                val method = "POST"
                // These flags are fixed: no loading toast, no cache, business and status errors
                // are not shown as toasts (they only reject), and a 401 goes through the refresh
                // path rather than forcing logout.
                val showLoadToast = false
                val useCache = false
                val showInfoToast = false
                val skipTokenRefresh = false
                val customData = data
                // The TypeToken<Any> Type is used only when the body has no success field and is
                // converted as a whole.
                val genericTypeT = object : TypeToken<Any>() {}.type
                val xrq = xRequest()
                val token = userStore.getToken()
                // A stringify/parse round trip turns the params into a plain UTSJSONObject body;
                // null params send an empty object.
                val jsonData = if (data != null) JSON.parseObject(JSON.stringify(data)) as UTSJSONObject else _uO()
                // The host is set on the xRequest class before options are built, so this request
                // resolves its path against it.
                xRequest.setHostUrl("https://api.example/")
                // 判断是否是oauth2接口
                val isOauth2 = url.includes("oauth2")
                // 获取当前语言
                var currentLocale = "zh"
                // 使用 i18n 获取当前语言
                val locale = i18n!!.global.locale.value
                // Only zh-CN and en-US are mapped; any other locale leaves the header language at
                // "zh".
                if (locale == "zh-CN") {
                    currentLocale = "zh"
                } else if (locale == "en-US") {
                    currentLocale = "en"
                }
                // 调用统一的请求方法，传递所有需要的参数
                return@w UTSPromise<Any?> { resolve, reject ->
                    // 创建请求选项
                    val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
                    // 设置请求选项
                    xrq.options = options
                    // then receives a response carrying statusCode and data; catch receives
                    // failures whose optional statusCode drives the 401/403 handling below.
                    xrq.request()
                        .then({ res ->
                            // 处理 HTTP 状态码 200 的响应
                            if (!numberEquals(res.statusCode, 200)) {
                                // 非200状态码
                                showModal(ShowModalOptions(
                                    title = "系统错误",
                                    content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"
                                ))
                                // A non-200 response shows the system error modal and rejects with
                                // null, so callers get no reason object; return@then ends the
                                // handler.
                                reject(null)
                                return@then
                            }
                            // 处理响应数据
                            var result: UTSJSONObject? = null
                            // The flag lets each failing branch reject and then fall through to a
                            // single early exit below.
                            var hasParseError = false
                            // 确保 res.data 是 UTSJSONObject 类型
                            if (UTSAndroid.`typeof`(res.data) == "string") {
                                try {
                                    // A string body is parsed here; malformed JSON rejects with a
                                    // message object instead of throwing.
                                    result = JSON.parseObject(res.data as String)
                                } catch (e: Throwable) {
                                    reject(_uO("message" to "JSON解析失败"))
                                    hasParseError = true
                                }
                            } else if (UTSAndroid.`typeof`(res.data) == "object") {
                                // An object body is already parsed and is used as is.
                                result = res.data as UTSJSONObject
                            } else {
                                reject(_uO("message" to "无效的响应数据类型"))
                                hasParseError = true
                            }
                            // 如果有解析错误，提前退出
                            if (hasParseError) {
                                return@then
                            }
                            // 现在可以安全地访问 UTSJSONObject 的属性
                            if (UTSAndroid.`typeof`(result!!["success"]) != "undefined" && result["success"] != null) {
                                val isSuccess = result["success"]
                                // Only the Boolean true passes; a truthy value such as 1 or "true"
                                // goes to the business-error branch.
                                if (isSuccess == true) {
                                    // The data field is re-serialized and parsed so the caller
                                    // gets plain parsed values.
                                    resolve(JSON.parse<Any>(JSON.stringify(result["data"])!!))
                                } else {
                                    // 业务错误
                                    val errorMessage = (result["errorMessage"] as? String) ?: "业务处理失败"
                                    if (showInfoToast) {
                                        showErrorMessage(errorMessage)
                                    }
                                    reject(UTSError(errorMessage))
                                }
                            } else {
                                // A body with no success field is converted whole to the generic
                                // type.
                                resolve(UTSObject.toGenericType(result, genericTypeT!!))
                            }
                        })
                        .`catch`({ error ->
                            console.error("请求失败:", error)
                            var errorMessage = "请求失败"
                            // 确保 error 是 UTSJSONObject 类型
                            if (error != null && UTSAndroid.`typeof`(error) == "object") {
                                // The round trip turns any object-like error into a UTSJSONObject
                                // so its fields can be read by key.
                                val errorObj = JSON.parse(JSON.stringify(error)) as UTSJSONObject
                                // A missing statusCode becomes 0, which matches no specific branch
                                // and keeps the default message.
                                val statusCode = errorObj["statusCode"] as Number? ?: 0
                                // 根据状态码获取错误信息
                                when {
                                    // This path's URL has no "oauth2", so a 401 here goes to
                                    // handle401Error with the URL, method, original params and
                                    // this promise's resolve/reject, letting the refresh flow
                                    // settle it.
                                    numberEquals(statusCode, 401) && !skipTokenRefresh -> {
                                        // 401错误且未跳过token刷新，执行token刷新流程
                                        if (isOauth2) {
                                            // oauth2接口的401错误直接提示
                                            val errorData = getResponseErrorData(errorObj)
                                            // The oauth2 message prefers error_description, then
                                            // errorMessage, then the default.
                                            errorMessage = if (errorData != null) {
                                                (errorData["error_description"] as? String) ?: (errorData["errorMessage"] as? String) ?: "登录失败"
                                            } else {
                                                "登录失败"
                                            }
                                            showErrorMessage(errorMessage)
                                            reject(errorObj)
                                        } else {
                                            // 非oauth2接口的401错误，尝试刷新token
                                            handle401Error(url, method, customData, resolve, reject)
                                        }
                                    }
                                    // With refresh skipped, a 401 ends the session through
                                    // loginOut and rejects with an expiry error.
                                    numberEquals(statusCode, 401) && skipTokenRefresh -> {
                                        // 已经跳过token刷新，直接处理错误
                                        console.error("refresh_token已过期，需要重新登录")
                                        showErrorMessage("登录已过期，请重新登录")
                                        loginOut()
                                        reject(UTSError("refresh_token已过期"))
                                    }
                                    // A 403 opens the VIP dialog when the server says "Not VIP" or
                                    // the stored currentPath contains "pte-exam"; otherwise it
                                    // shows a generic no-access message.
                                    numberEquals(statusCode, 403) -> {
                                        // A stored value that is not a String becomes null, which
                                        // skips the path check.
                                        val currentPath = getStorageSync("currentPath") as? String
                                        val errorData = getResponseErrorData(errorObj)

                                        // 检查是否是VIP权限问题
                                        if ((errorData != null && errorData["errorMessage"] == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))) {
                                            // 使用通用方法显示VIP升级对话框
                                            showVIPUpgradeDialog(currentPath)
                                            reject(UTSError("需要VIP权限"))
                                        } else {
                                            // 权限不足，直接提示
                                            showErrorMessage("没有访问权限")
                                            reject(errorObj)
                                        }
                                    }
                                    else -> {
                                        // 其他错误，使用统一的状态码映射
                                        if (statusCode > 0) {
                                            // A positive status code is mapped to a message, but
                                            // with showInfoToast false that message is never
                                            // shown, and the caller receives errorObj.
                                            errorMessage = getErrorMessageByCode(statusCode)
                                        }
                                        // 显示错误信息
                                        if (showInfoToast) {
                                            showErrorMessage(errorMessage)
                                        }
                                        reject(errorObj)
                                    }
                                }
                            } else {
                                // Errors that are not objects, such as strings, reject with a
                                // generic UTSError.
                                reject(UTSError("请求失败"))
                            }
                        })
                }.await() as String
            })
        }
		/**
		 * The fully qualified name calls the package-level function; without it, the call would
		 * resolve to this same companion member and recurse.
		 */
		fun reqTranslateList(data: ListPrams): UTSPromise<WordData?> {
			return wrapUTSPromise(suspend { uni.UNI4365B32.reqTranslateList(data) })
		}
		fun reqJoinTranslateList(data: Word): UTSPromise<UTSArray<WordbookList>?> {
			return wrapUTSPromise(suspend { uni.UNI4365B32.reqJoinTranslateList(data) })
		}
		/**
		 * Runs the same request pipeline as reqSetMasterStatus against another host, but exits
		 * with early returns and decodes a successful data field with Gson.
		 */
		fun reqAddTranslateList(data: addbookList): UTSPromise<String> {
			return wrapUTSPromise(suspend w@{
				val url = "/service-pte/vocabulary-book/add"
				val method = "POST"
				val genericTypeT: Type = object : TypeToken<Any>() {}.type
				val xRequestObj = xRequest()
				val sessionToken = getUserStore().getToken()
				// The parameters are serialized into a UTSJSONObject request body.
				val requestData: UTSJSONObject = if (data != null) {
					JSON.parseObject(JSON.stringify(data)) as UTSJSONObject
				} else {
					_uO()
				}
				xRequest.setHostUrl("https://vocab-api.example/")
				val isOauth2 = url.includes("oauth2")
				var headerLanguage = "zh"
				// Locale is read from i18n__1 here and mapped the same way, defaulting to "zh".
				val locale = i18n__1!!.global.locale.value
				if (locale == "zh-CN") {
					headerLanguage = "zh"
				} else if (locale == "en-US") {
					headerLanguage = "en"
				}
				val showInfoToast = false
				val skipTokenRefresh = false
				val result = UTSPromise<Any?> { resolve, reject ->
					val options = createRequestOptions(url, method, requestData, sessionToken, isOauth2, headerLanguage, false, false)
					xRequestObj.setOptions(options)
					// Anonymous functions are used so that a plain return leaves only the current
					// handler.
					xRequestObj.request().then(fun(res: xRequestResult) {
						if (!numberEquals(res.statusCode, 200)) {
							showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
							reject(null)
							return
						}
						// Each failing branch rejects and returns, so after this expression
						// parsedData holds a parsed object.
						val parsedData: UTSJSONObject? = if (UTSAndroid.`typeof`(res.data) == "string") {
							try {
								JSON.parseObject(res.data as String)
							} catch (e: Throwable) {
								reject(_uO("message" to "JSON解析失败"))
								return
							}
						} else if (UTSAndroid.`typeof`(res.data) == "object") {
							res.data as UTSJSONObject
						} else {
							reject(_uO("message" to "无效的响应数据类型"))
							return
						}
						val responseData = parsedData as UTSJSONObject
						val dataType = UTSAndroid.`typeof`(responseData.get("success"))
						if (dataType != "undefined" && responseData.get("success") != null) {
							// Any value other than Boolean true, including false or the string
							// "true", is treated as a business failure.
							if (responseData.get("success") != true) {
								val errorMessageValue = responseData.get("errorMessage")
								// Only a string errorMessage is used; anything else gives the
								// default text.
								val errorMessage: String = if (errorMessageValue != null && UTSAndroid.`typeof`(errorMessageValue) == "string") {
									errorMessageValue as String
								} else {
									"业务处理失败"
								}
								if (showInfoToast) {
									showErrorMessage(errorMessage)
								}
								reject(UTSError(errorMessage))
							} else {
								// 业务成功，解析 data 字段
								val dataJson = JSON.stringify(responseData.get("data"))!!
								var extractedData: Any? = null
								// Any::class.java has the simple name "Object", so this comparison
								// is false and the Gson branch runs.
								if ("String" == Any::class.java.simpleName) {
									extractedData = dataJson as Any
								} else {
									// The thread's globalError entry is cleared before parsing and
									// set to the exception if parsing fails; in that case null is
									// resolved and the error stays recorded under the thread name.
									globalError.put(Thread.currentThread().name, null)
									try {
										extractedData = JSON.getCacheParseGson().fromJson<Any>(dataJson, object : TypeToken<Any>() {}.type)
									} catch (e: Exception) {
										globalError.put(Thread.currentThread().name, e)
									}
								}
								resolve(extractedData)
							}
						} else {
							// 没有 success 字段时整体转换为目标类型
							resolve(UTSObject.toGenericType(responseData, genericTypeT))
						}
					})
						.`catch`(fun(error: Any?) {
						console.error("请求失败:", error)
						var errorMessage = "请求失败"
						if (error != null && UTSAndroid.`typeof`(error) == "object") {
							val errorData = JSON.parse(JSON.stringify(error)) as UTSJSONObject
							val statusCodeValue = errorData.get("statusCode")
							// A missing statusCode becomes 0 and falls through to the generic
							// rejection.
							val errorCode: Number = if (statusCodeValue != null) {
								statusCodeValue as Number
							} else {
								0
							}
							// For a non-oauth2 URL, a 401 hands the original params and this
							// promise's resolve/reject to handle401Error, and the handler returns
							// so nothing else settles it.
							if (numberEquals(errorCode, 401) && !skipTokenRefresh) {
								if (isOauth2) {
									val responseErrorData = getResponseErrorData(errorData)
									val loginErrorMessage: String
									if (responseErrorData != null) {
										val description = responseErrorData.get("error_description")
										if (description != null && UTSAndroid.`typeof`(description) == "string") {
											loginErrorMessage = description as String
										} else {
											val serverMessage = responseErrorData.get("errorMessage")
											if (serverMessage != null && UTSAndroid.`typeof`(serverMessage) == "string") {
												loginErrorMessage = serverMessage as String
											} else {
												loginErrorMessage = "登录失败"
											}
										}
									} else {
										loginErrorMessage = "登录失败"
									}
									showErrorMessage(loginErrorMessage)
									reject(errorData)
									return
								}
								// 尝试刷新令牌后重发请求
								handle401Error(url, method, data, resolve, reject)
								return
							}
							if (numberEquals(errorCode, 401) && skipTokenRefresh) {
								// refresh_token已过期，清除所有数据，重新登录
								console.error("refresh_token已过期，需要重新登录")
								showErrorMessage("登录已过期，请重新登录")
								loginOut()
								reject(UTSError("refresh_token已过期"))
								return
							}
							// 处理403权限错误
							if (numberEquals(errorCode, 403)) {
								// A stored currentPath that is not a string is treated as absent.
								val currentPathValue = getStorageSync("currentPath")
								val currentPathStorage: String? = if (currentPathValue != null && UTSAndroid.`typeof`(currentPathValue) == "string") {
									currentPathValue as String
								} else {
									null
								}
								val responseErrorData = getResponseErrorData(errorData)
								// The same VIP rule as above: a "Not VIP" server message or a
								// stored path containing "pte-exam".
								if ((responseErrorData != null && responseErrorData.get("errorMessage") == "Not VIP") || (currentPathStorage != null && currentPathStorage.includes("pte-exam"))) {
									showVIPUpgradeDialog(currentPathStorage)
									reject(UTSError("需要VIP权限"))
									return
								}
								// 其他403情况，显示没有访问权限
								showErrorMessage("没有访问权限")
								reject(errorData)
								return
							}
							// Codes of 0 or less keep the default message, which is shown only
							// when showInfoToast is set.
							if (errorCode > 0) {
								errorMessage = getErrorMessageByCode(errorCode)
							}
							if (showInfoToast) {
								showErrorMessage(errorMessage)
							}
							reject(errorData)
							return
						}
						// Errors that are not objects reach this point and reject with a generic
						// UTSError.
						reject(UTSError("请求失败"))
					})
				}
				// The settled value is cast to String to match the declared return type.
				return@w await(result) as String
			})
		}
		/**
		 * This and the next two functions hand off to package-level functions of the same name,
		 * qualified to avoid self-recursion.
		 */
		fun reqWordbookDetail(data: String): UTSPromise<WordListResponse?> {
			return wrapUTSPromise(suspend { uni.UNI4365B32.reqWordbookDetail(data) })
		}
		fun reqDelTranslateList(data: DelFavoriteId): UTSPromise<String> {
			return wrapUTSPromise(suspend { uni.UNI4365B32.reqDelTranslateList(data) })
		}
		fun reqDelFavorite(data: FavoriteIdList): UTSPromise<FavoriteResponse?> {
			return wrapUTSPromise(suspend { uni.UNI4365B32.reqDelFavorite(data) })
		}
		/**
		 * Deletes one word book (the word list page's form of reqDelFavorite).
		 */
		fun reqDelFavoriteid(data: DelFavoriteId): UTSPromise<FavoriteResponse?> {
			// The single favoriteId is wrapped in a one-element array so the batch delete removes
			// just this book.
			return reqDelFavorite(FavoriteIdList(_uA(data.favoriteId)))
		}
		/**
		 * Creates a word book: a favorites folder of the word type (2).
		 */
		fun reqCreateTranslate(data: WordbookType): UTSPromise<Any?> {
			// The word book name is sent as the folder's catalogueName.
			return favoritesApi.reqAddFavorites(AddParams(catalogueName = data.favoriteName, favoriteType = 2))
		}
		/**
		 * Marks a word as mastered ("1") or not ("0").
		 */
		fun reqSetTranslateMaster(word: String, isMaster: String): UTSPromise<String> {
			// The parameters are passed to MasterStatusParams by name, so their order in this
			// signature does not matter.
			return reqSetMasterStatus(MasterStatusParams(isMaster = isMaster, word = word))
		}
	}
}
