/*
 * Sends the review-related requests and turns each reply into a promise for the caller. The three
 * methods that make a request themselves each follow the same path: build a JSON body, set the
 * xRequest host, map the app locale to a language code, pass everything through
 * createRequestOptions to a fresh xRequest, then sort the reply into resolve or reject, showing a
 * toast, a modal or the VIP dialog on the way. The other methods either wrap package-level
 * functions of the same name in promises or reuse deleteReview. Each promise comes from
 * wrapUTSPromise around a suspend block that awaits an inner UTSPromise.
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
 * Review calls: submitting and cancelling reviews of practice answers, and the review lists.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
public open class reviewApi {
  /**
   * The members live on the companion, so they are called on reviewApi itself, and the companion
   * keeps no fields of its own.
   */
  companion object
  {
    // Posts a comment and, on success, resolves with the whole reply converted to an untyped
    // value, not only its data field. Unlike deleteReview and addReview, it does not check the
    // HTTP status on the success path; it rejects there only when the reply converts to null or
    // its body carries success false.
    public fun reqSubmitComment(data: SubmitReviewParams?): UTSPromise<Any?> {
      return wrapUTSPromise(suspend w@{
        val params = data
        val url = "/service-pte/answer/submit-comment"
        val method = "POST"
        val showLoadToast = false
        val useCache = false
        val showInfoToast = true
        val skipTokenRefresh = false
        // The target type is Any?, so the reply is converted with no model class behind it.
        val genericTypeT = object : TypeToken<Any?>() {}.type
        // A new xRequest is made for each call; its options are set inside the promise just before
        // request().
        var xrq = xRequest()
        // The token is read once, when the call starts, and goes into the request options.
        var token = userStore.getToken()
        // The request body falls back to an empty object when no params are given
        var jsonData: UTSJSONObject
        if (params != null) {
          // The stringify-then-parse round trip turns the typed params into a UTSJSONObject with
          // the same fields.
          jsonData = JSON.parseObject(JSON.stringify(params)) as UTSJSONObject
        } else {
          jsonData = _uO()
        }
        // The host is set on the xRequest class, not on xrq, so it is shared by every request.
        // Each request-making method here sets its own host just before building its options, and
        // the three methods use different hosts.
        xRequest.setHostUrl("https://service.example/")
        // Only a url containing oauth2 counts as a login call. This url does not, so the flag is
        // false and a 401 below goes to handle401Error.
        val isOauth2 = url.includes("oauth2")
        // Map the app locale to the language code expected by the server
        var currentLocale = "zh"
        // i18n__1 must be set up before any call, or the !! throws before a request is made.
        // Example: zh-CN gives zh, en-US gives en, and any other value, such as fr-FR, keeps the
        // zh default.
        val locale = i18n__1!!.global.locale.value
        if (locale == "zh-CN") {
          currentLocale = "zh"
        } else if (locale == "en-US") {
          currentLocale = "en"
        }
        // The callback-style xRequest is wrapped in a UTSPromise so the suspend block can await
        // it. Each branch below either settles it or hands resolve and reject to handle401Error.
        val promise = UTSPromise<Any?>(fun(resolve, reject) {
          val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
          xrq.setOptions(options)
          xrq.request().then(fun(res: Any?) {
            // The reply is round-tripped through JSON into genericTypeT. This converted value is
            // what resolve receives on success.
            val result = JSON.parse<Any>(JSON.stringify(res), genericTypeT)
            // A reply that converts to null rejects with the generic failure text before the
            // success flag is looked at.
            if (result == null) {
              reject(UTSError("\u8bf7\u6c42\u5931\u8d25"))
              return
            }
            // A refused request (success false in the body) rejects with the server's message.
            val body = (res as? xRequestResult)?.data
            // The body may arrive as a JSON string or as an object. Anything else gives null,
            // which skips the success check, so the call resolves.
            val bodyObj = if (body is String) JSON.parseObject(body) else body as? UTSJSONObject
            // Only a literal false counts as a refusal. A missing success field, null or true all
            // fall through to resolve.
            if (bodyObj != null && bodyObj["success"] == false) {
              // The fixed failure text is used when errorMessage is missing or not a string.
              val message = bodyObj["errorMessage"] as? String ?: "\u8bf7\u6c42\u5931\u8d25"
              showErrorMessage(message)
              reject(UTSError(message))
              return
            }
            resolve(result)
          }).`catch`(fun(err: Any?) {
            console.error("\u8bf7\u6c42\u5931\u8d25:", err)
            var errMsg = "\u8bf7\u6c42\u5931\u8d25"
            // Only object errors are inspected. Any other error, null included, rejects at the end
            // with the generic text and shows no toast.
            if (err != null && UTSAndroid.`typeof`(err) == "object") {
              val errObj = JSON.parse(JSON.stringify(err)) as UTSJSONObject
              val statusCode = (errObj["statusCode"] ?: 0) as Number
              // skipTokenRefresh is false in this method, so every 401 takes this branch.
              if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                if (isOauth2) {
                  // For an oauth2 call the message prefers error_description, then errorMessage,
                  // then a fixed login-failure text. Each field is used only if it is a string.
                  val errorData = getResponseErrorData(errObj)
                  val message: String
                  if (errorData != null) {
                    val description = errorData["error_description"]
                    if (description != null && UTSAndroid.`typeof`(description) == "string") {
                      message = description as String
                    } else {
                      val errorMessage = errorData["errorMessage"]
                      if (errorMessage != null && UTSAndroid.`typeof`(errorMessage) == "string") {
                        message = errorMessage as String
                      } else {
                        message = "\u767b\u5f55\u5931\u8d25"
                      }
                    }
                  } else {
                    message = "\u767b\u5f55\u5931\u8d25"
                  }
                  showErrorMessage(message)
                  reject(errObj)
                  return
                }
                // handle401Error receives this promise's resolve and reject along with the
                // original params (not jsonData), so it decides how the call settles. Nothing in
                // this method settles the promise after this call.
                handle401Error(url, method, params, resolve, reject)
                return
              }
              if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                console.error("refresh_token\u5df2\u8fc7\u671f\uff0c\u9700\u8981\u91cd\u65b0\u767b\u5f55")
                showErrorMessage("\u767b\u5f55\u5df2\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55")
                loginOut()
                reject(UTSError("refresh_token\u5df2\u8fc7\u671f"))
                return
              }
              if (numberEquals(statusCode, 403)) {
                // The stored currentPath counts only if it is a string; any other stored value
                // becomes null.
                val storedPath = getStorageSync("currentPath")
                val currentPath: String?
                if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
                  currentPath = storedPath as String
                } else {
                  currentPath = null
                }
                val errorData = getResponseErrorData(errObj)
                // Any 403 while currentPath contains pte-exam opens the VIP dialog, whatever the
                // server says. Elsewhere, only an errorMessage of exactly Not VIP does. Example: a
                // 403 with errorMessage Forbidden while currentPath is /pages/pte-exam/list still
                // shows the dialog.
                if ((errorData != null && errorData["errorMessage"] == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))) {
                  showVIPUpgradeDialog(currentPath)
                  reject(UTSError("\u9700\u8981VIP\u6743\u9650"))
                  return
                }
                showErrorMessage("\u6ca1\u6709\u8bbf\u95ee\u6743\u9650")
                reject(errObj)
                return
              }
              // A status above 0, such as 500, is mapped by getErrorMessageByCode. Status 0, which
              // comes from a missing statusCode, keeps the generic text.
              if (statusCode > 0) {
                errMsg = getErrorMessageByCode(statusCode)
              }
              if (showInfoToast) {
                showErrorMessage(errMsg)
              }
              // The rejection reason is the parsed error object, so callers can read statusCode
              // from it.
              reject(errObj)
              return
            }
            reject(UTSError("\u8bf7\u6c42\u5931\u8d25"))
          })
        })
        // Awaiting here makes the outer promise from wrapUTSPromise settle with the same value or
        // reason.
        return@w await(promise)
      })
    }
		// Posts a cancel for one mark id. Unlike reqSubmitComment, it checks the HTTP status
		// itself and resolves with only the data field of a successful reply. A reply without a
		// success field resolves with the whole object converted to genericTypeT.
		fun deleteReview(markId: String): UTSPromise<Any?> {
			return wrapUTSPromise(suspend {
				// The body comes from CancelPrams wrapping the mark id, and this same object is
				// what handle401Error receives on a 401.
				val prams = CancelPrams(markId)
				val genericTypeT: Type? = object : TypeToken<Any>() {}.type
				val xrq = xRequest()
				// The token is read from userStore.token directly, while the other two
				// request-making methods call userStore.getToken().
				val token = userStore.token
				val jsonData = JSON.parseObject(JSON.stringify(prams)) as UTSJSONObject
				// This is a different host from reqSubmitComment's. Because the host is
				// class-wide, it must be set here before the options are built.
				xRequest.hostUrl = "https://edu-service.example/"
				val url: String = "/service-pte/practice-mark/cancel"
				val method: String = "POST"
				val isOauth2 = url.includes("oauth2")
				val showLoadToast = false
				val useCache = false
				val showInfoToast = true
				val skipTokenRefresh = false
				var currentLocale: String = "zh"
				val localeValue = i18n__1!!.global.locale.value
				if (localeValue == "zh-CN") { currentLocale = "zh" } else { if (localeValue == "en-US") { currentLocale = "en" } }
				UTSPromise<Any?>(fun(resolve: (Any?) -> Unit, reject: (Any?) -> Unit) {
					val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
					xrq.setOptions(options)
					xrq.request().then(fun (res: xRequestResult) {
						// Any status other than 200 shows a modal with the code and rejects with
						// null, so callers get no error object. Example: a 502 reply shows a modal
						// whose content contains 502.
						if (!numberEquals(res.statusCode, 200)) {
							showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + "," + "发生了系统错误,请重试")
							)
							reject(null);
							return;
						}
						var result: Any? = null
						var jsonObj: UTSJSONObject? = null
						// A string body is parsed and an object body is used as it is. Any other
						// type, or a string that fails to parse, rejects with a plain message
						// object rather than a UTSError.
						if (UTSAndroid.`typeof`(res.data) == "string") {

							try {
								jsonObj = JSON.parseObject(res.data as String)
							} catch (err: Throwable) {
								reject(_uO("message" to "JSON解析失败"))
								return;
							}
						} else if (UTSAndroid.`typeof`(res.data) == "object") {
							jsonObj = (res.data as UTSJSONObject)
						} else {
							reject(_uO("message" to "无效的响应数据类型"))
							return;
						}
						val responseObj = jsonObj as UTSJSONObject
						// A success field that is present and not null decides the outcome.
						// Otherwise the reply is treated as a plain object and resolved whole.
						if (UTSAndroid.`typeof`(responseObj.get("success")) != "undefined" && responseObj.get("success") != null) {
							// Anything but boolean true fails, so a success of 1 or of the string
							// true is still rejected.
							if (responseObj["success"] != true) {
								var errorMessage = "业务处理失败"
								if (responseObj["errorMessage"] != null && UTSAndroid.`typeof`(responseObj["errorMessage"]) == "string") {
									errorMessage = responseObj["errorMessage"] as String
								};
								if (showInfoToast) {
									showErrorMessage(errorMessage);
								};
								reject(UTSError(errorMessage));
							}
							else {
								val dataJson: String = JSON.stringify(responseObj["data"])!!
								// 目标类型为字符串时直接返回，否则按类型解析
								if (Any::class.java.simpleName == "String") {
									result = dataJson as Any
								} else {
									// The current thread's entry in globalError is cleared before
									// the Gson parse and set to the exception if the parse fails.
									// In that case result stays null and the promise still
									// resolves, with null.
									globalError.put(Thread.currentThread().name, null)
									try {
										result = JSON.cacheParseGson.fromJson<Any>(dataJson, object : TypeToken<Any>() {}.type)
									} catch (e: Exception) {
										globalError.put(Thread.currentThread().name, e)
									}
								};
								resolve(result)
							};
						} else {
							// Without a success field, the whole reply object is converted to
							// genericTypeT and resolved; addReview handles this case the same way.
							resolve(UTSObject.toGenericType(responseObj, genericTypeT!!))
						};
					}).catch(fun (err: Any?) {
						// This error branch follows reqSubmitComment's: a 401 leads to a refresh,
						// a 403 to the VIP dialog or an access message, other codes are mapped by
						// getErrorMessageByCode, and non-object errors get a generic rejection.
						console.error("请求失败:", err);

						var errorMessage: String = "请求失败";
						if (err != null && UTSAndroid.`typeof`(err) == "object") {
							val errorObj = JSON.parse(JSON.stringify(err)) as UTSJSONObject;
							val statusCode: Number = if (errorObj["statusCode"] != null) errorObj["statusCode"] as Number else 0;
							// 处理401未授权
							if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
								if (isOauth2) {
									// 对于oauth/token接口的401，表示用户名密码错误
									val errorData = getResponseErrorData(errorObj)
									if (errorData != null) {
										val errorDescription = errorData["error_description"]
										if (errorDescription != null && UTSAndroid.`typeof`(errorDescription) == "string") {
											errorMessage = errorDescription as String
										} else {
											val errorMsg = errorData["errorMessage"]
											if (errorMsg != null && UTSAndroid.`typeof`(errorMsg) == "string") {
												errorMessage = errorMsg as String
											} else {
												errorMessage = "登录失败"
											}
										};
									} else {
										errorMessage = "登录失败"
									};
									showErrorMessage(errorMessage);
									reject(errorObj);
									return;
								} else {
									// The refresh receives prams, the CancelPrams object, together
									// with this promise's resolve and reject.
									handle401Error(url, method, prams, resolve, reject);
									return;
								}
							} else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
								console.error("refresh_token已过期，需要重新登录")
								showErrorMessage("登录已过期，请重新登录")
								loginOut()
								reject(UTSError("refresh_token已过期"))
								return;
							} else if (numberEquals(statusCode, 403)) {
								val currentPath = getStorageSync("currentPath")
								val path: String? = if (currentPath != null && UTSAndroid.`typeof`(currentPath) == "string") currentPath as String else null
								val errorMsg = getResponseErrorData(errorObj)
								//exam时，全都视为要VIP
								if ((errorMsg != null && errorMsg["errorMessage"] == "Not VIP") || (path != null && path.includes("pte-exam"))) {
									showVIPUpgradeDialog(path)
									reject(UTSError("需要VIP权限"));
									return;
								} else {
									showErrorMessage("没有访问权限");
									reject(errorObj);
									return;
								}
							} else if (statusCode > 0) {
								errorMessage = getErrorMessageByCode(statusCode);
							};
							if (showInfoToast) {
								showErrorMessage(errorMessage);
							};
							reject(errorObj);
						} else {
							reject(UTSError("请求失败"));
						};
					})
				}).await()
			})
		}
        // This calls the package-level function of the same name. The full qualifier is needed
        // because, inside the companion, the bare name would resolve to this member and call
        // itself. A null result becomes an empty array.
        fun reqGetTeacherList(): UTSPromise<UTSArray<TeacherInfo>> {
            return wrapUTSPromise(suspend {
                uni.UNI4365B32.reqGetTeacherList() ?: _uA<TeacherInfo>()
            })
        }
        // The qualified name reaches the package-level reqCancelComment, and its result is
        // returned unchanged.
        fun reqCancelComment(data: CancelPrams): UTSPromise<Any?> {
            return wrapUTSPromise(suspend {
                uni.UNI4365B32.reqCancelComment(data)
            })
        }
        /**
         * The practice records waiting for this reviewer (a teacher's list).
         */
        fun getRecentPractice(data: Page__2): UTSPromise<PageResult__3<PracticeRecord>> {
            return wrapUTSPromise(suspend {
                // The package function's result is passed through parseType to become a
                // PageResult__3 of PracticeRecord.
                parseType<PageResult__3<PracticeRecord>>(uni.UNI4365B32.getRecentPractice(data))
            })
        }
        /**
         * The user's own practice records sent for review.
         */
        fun getReviewList(data: Page__2): UTSPromise<PageResult__3<PracticeRecord>> {
            return wrapUTSPromise(suspend {
                // No parseType step here, so the package function's result must already have the
                // PageResult__3 type for this to compile.
                uni.UNI4365B32.getReviewList(data)
            })
        }
        /**
         * The review list's delete: cancels the review of one practice record (its mark id).
         */
        fun deletePractice(data: PrompType): UTSPromise<Any?> {
            // This returns deleteReview's own promise, so deleteReview's toasts, modal and
            // rejections apply unchanged; only the record's id is sent.
            return deleteReview(data.id)
        }
        // Posts a new post and, when success is true, resolves with the reply's data field. Its
        // error branch differs from deleteReview's in two ways: every 401 goes to the refresh
        // path, since there is no skip flag, and the error toast is always shown.
        fun addReview(data: PostParams__1): UTSPromise<Any> {
            return wrapUTSPromise(suspend {
                val apiUrl = "/service-content/post/add"
                val method = "POST"
                val genericType = object : TypeToken<Any>() {}.type
                var xrq = xRequest()
                val token = userStore.getToken()
                var jsonData = _uO()
                if (data != null) {
                    jsonData = JSON.parseObject(JSON.stringify(data)) as UTSJSONObject
                }
                // This method has its own host, set class-wide before its options are built.
                xRequest.setHostUrl("https://app.example/")
                // 自动判断是否是认证接口
                val isAuthApi = apiUrl.includes("oauth2")
                var currentLocale = "zh";
                // 从 i18n 实例获取当前的语言设置
                val currentLocaleFromMate = i18n__1!!.global.locale.value
                if (currentLocaleFromMate == "zh-CN") {
                    currentLocale = "zh"
                } else if (currentLocaleFromMate == "en-US") {
                    currentLocale = "en"
                }
                val promise = UTSPromise<Any?>(fun(resolve, reject) {
                    // --- 配置一个完整的请求选项对象 ---
                    val requestOptions = createRequestOptions(apiUrl, method, jsonData, token, isAuthApi, currentLocale, false, false)
                    xrq.setOptions(requestOptions)
                    xrq.request().then(fun (res: xRequestResult) {
                        // A status other than 200 shows the error modal and rejects with null, as
                        // in deleteReview.
                        if (!numberEquals(res.statusCode, 200)) {
                            // 处理错误
                            uni_showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + (res.statusCode).toString(10) + ",发生了系统错误,请重试"))
                            reject(null)
                            return
                        }
                        // 安全地解析响应数据
                        var resultObject: UTSJSONObject? = null
                        // parseError lets both reject branches reach a single return, so nothing
                        // after them runs once the promise is rejected.
                        var parseError = false
                        if (UTSAndroid.`typeof`(res.data) == "string") {
                            try {
                                resultObject = JSON.parseObject(res.data as String)
                            }
                             catch (error: Throwable) {
                                reject(_uO("message" to "JSON解析失败"))
                                parseError = true
                            }
                        } else if (UTSAndroid.`typeof`(res.data) == "object") {
                            resultObject = res.data as UTSJSONObject
                        } else {
                            reject(_uO("message" to "无效的响应数据类型"))
                            parseError = true
                        }
                        if (parseError) {
                            return
                        }
                        // Past the parseError check resultObject is set. This cast lets the code
                        // below use it as non-null, which is why the errorMessage lookup needs no
                        // safe call.
                        resultObject as UTSJSONObject
                        // 检查业务逻辑是否成功
                        if (UTSAndroid.`typeof`(resultObject?.get("success")) != "undefined" && resultObject?.get("success") != null) {
                            if (resultObject?.get("success") == true) {
                                // Only the data field is resolved, after a stringify-then-parse
                                // round trip with no target type.
                                resolve(JSON.parse<Any>(JSON.stringify(resultObject.get("data"))!!))
                            } else {
                                // 业务逻辑失败，提示并拒绝Promise
                                val errorMessage = if (UTSAndroid.`typeof`(resultObject?.get("errorMessage")) == "string") {
                                    resultObject["errorMessage"] as String
                                } else {
                                    "业务处理失败"
                                }
                                showErrorMessage(errorMessage)
                                reject(UTSError(errorMessage))
                            }
                        } else {
                            // 如果返回格式不是标准的 {success: boolean, data: ...}, 
                            // 则认为是特殊成功情况
                            resolve(UTSObject.toGenericType(resultObject, genericType))
                        }
                    }).`catch`(fun (error: Any?) {
                        // 处理错误
                        console.error("请求失败:", error)
                        // 使用错误码映射获取错误提示
                        var errorMessage = "请求失败"
                        if (error != null && UTSAndroid.`typeof`(error) == "object") {
                            val err = JSON.parse(JSON.stringify(error)) as UTSJSONObject
                            // 安全地获取状态码
                            val statusCode = (err.get("statusCode") ?: 0) as Number
                            // This method has no skip flag, so every 401 lands here. apiUrl
                            // contains no oauth2, so the call goes on to handle401Error with the
                            // original data.
                            if (numberEquals(statusCode, 401)) {
                                if (isAuthApi) {
                                    // 认证接口本身返回401，提示登录失败
                                    val responseData = getResponseErrorData(err)
                                    val errorDescription = if (responseData != null) {
                                        // 尝试从不同字段获取错误信息
                                        val errorDesc = if (UTSAndroid.`typeof`(responseData?.get("error_description")) == "string") {
                                            responseData["error_description"] as String
                                        } else {
                                            val errorMsg = if (UTSAndroid.`typeof`(responseData?.get("errorMessage")) == "string") {
                                                responseData["errorMessage"] as String
                                            } else {
                                                "登录失败"
                                            }
                                            errorMsg
                                        }
                                        errorDesc
                                    } else {
                                        "登录失败"
                                    }
                                    showErrorMessage(errorDescription ?: "登录失败")
                                    reject(err)
                                    return
                                }
                                handle401Error(apiUrl, method, data, resolve, reject)
                                return
                            }
                            // refresh_token过期的特殊处理
                            if (numberEquals(statusCode, 401) && false) {
                                console.error("refresh_token已过期，需要重新登录")
                                showErrorMessage("登录已过期，请重新登录")
                                loginOut()
                                reject(UTSError("refresh_token已过期"))
                                return
                            }
                            // 如果是权限错误
                            if (numberEquals(statusCode, 403)) {
                                // as? String turns a missing or non-string stored path into null.
                                val currentPath = uni_getStorageSync("currentPath") as? String
                                val responseData = getResponseErrorData(err)
                                val errorMessage = responseData?.get("errorMessage")
                                val isPteExamPath = currentPath != null && (currentPath?.includes("pte-exam") ?: false)
                                // The same rule as the other methods applies: a pte-exam path or
                                // an exact Not VIP message opens the VIP dialog.
                                if (errorMessage == "Not VIP" || isPteExamPath) {
                                    showVIPUpgradeDialog(currentPath)
                                    reject(UTSError("需要VIP权限"))
                                    return
                                } else {
                                    showErrorMessage("没有访问权限")
                                    reject(err)
                                    return
                                }
                            }
                            // 使用错误码映射获取提示信息
                            if (statusCode.compareTo(0) > 0) {
                                errorMessage = getErrorMessageByCode(statusCode)
                            }
                            // 在最外层请求捕获端显示相关提示信息
                            showErrorMessage(errorMessage)
                            reject(err)
                            return
                        }
                        // An error that is not an object rejects with the generic text and no
                        // toast.
                        reject(UTSError("请求失败"))
                    })
                })
                // The awaited value becomes the suspend block's result, which the outer promise
                // then resolves with.
                await(promise)
            } as suspend () -> Any)
        }
  }
}
