/*
 * Wraps VIP payment and coupon backend calls as UTSPromise functions on the companion object.
 * Three methods build their request inline. Each one sets the host, maps the app locale to "zh" or
 * "en", and sends a POST with the user token through an xRequest. It then unwraps a reply that may
 * carry a success/data/errorMessage envelope. Failed requests go through a catch chain that sorts
 * by status code: 401 leads to an OAuth message, handle401Error or logout; 403 leads to a VIP
 * dialog or an access message; other codes go to getErrorMessageByCode. The remaining methods
 * delegate to package-level functions of the same name.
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
import io.dcloud.uts.wrapUTSPromise
import java.lang.reflect.Type
import uni.UNI4365B32.reqReceiveCoupon as receiveCouponRequest
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

/**
 * VIP calls: products, orders and their payment checks, coupons.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class vipApi {
    /**
     * Members here are called on the class itself, as vipApi.reqCancelOrder(...), and each returns
     * a UTSPromise built by wrapUTSPromise from a suspend block.
     */
    companion object {

  // 查询用户可用优惠券列表
  fun reqQueryUserAvailableCoupons(): UTSPromise<UTSArray<UserAvailableCouponResponse>> {
    // The promise settles with the value of the block's last expression, which is the await below,
    // so callers get the parsed coupon array or the rejection raised inside.
    return wrapUTSPromise(suspend {
    // This type is only used when the reply has no success field and the whole object is converted
    // into the array type.
    val currentType = object : TypeToken<UTSArray<UserAvailableCouponResponse>>() {}.type
    val rxResult = xRequest();
    // 获取Token
    var currentToken = userStore.token;
    // This is true only if the request path contains "oauth2". It decides whether a 401 is
    // reported as a credential error or handed to handle401Error for a retry.
    val isOauth2 = "/service-pay/coupon/user/available/coupons".includes("oauth2");
    // 准备请求数据
    val data = _uO();
    val showLoadToast = true;
    val useCache = false;
    val showInfoToast = false;
    val skipTokenRefresh = false;
    val customData: Any? = null;
    // The host is set through the class rather than through rxResult. It is set before the options
    // are built, and the other request methods here set their own hosts the same way.
    xRequest.setHostUrl("https://api.example/");
    // 根据当前语言设置请求语言
    var currentLocale = "zh";
    val locale = i18n__1!!.global.locale.value;
    if (locale == "zh-CN") {
      currentLocale = "zh";
    } else if (locale == "en-US") {
      currentLocale = "en";
    }
    // Each branch of the then and catch callbacks ends in exactly one resolve or reject. A branch
    // that called neither would leave this await suspended.
    await(UTSPromise<UTSArray<UserAvailableCouponResponse>> { resolve, reject ->
      rxResult.setOptions(
        createRequestOptions(
          "/service-pay/coupon/user/available/coupons",
                  "POST",
                  data,
                  currentToken,
                  isOauth2,
                  currentLocale,
                  showLoadToast,
                  useCache //false = 强制刷新，不使用缓存
        )
      );
      // 发起请求
      rxResult.request().then(fun(it: xRequestResult) {
        val it_statusCode = it.statusCode;
        val `it` = it.data
        // A resolved request with any status other than 200, such as 500, shows a modal with the
        // code and rejects with null, so callers get no error object in this case.
        if (!numberEquals(it_statusCode, 200)) {
          // 弹出可预见的错误码
          showModal(
            ShowModalOptions(
              title = "系统错误",
              content = "错误码:" + it_statusCode.toString(10) + ",发生了系统错误,请重试"
            )
          );
          reject(null);
          return;
        }
        // The flag replaces an early return, so that a parse failure or an unexpected data type
        // stops the envelope handling below after reject has been called.
        var returnError = false;
        var data: UTSJSONObject? = null;
        // The body may arrive as raw text or as an already-parsed object, and both are normalised
        // to a UTSJSONObject.
        if (UTSAndroid.`typeof`(`it`) == "string") {
          try {
            data = JSON.parseObject(`it` as String);
          } catch (error: Throwable) {
            // 响应数据无法解析，通过 reject 返回
            reject(_uO("message" to "JSON解析失败"));
            returnError = true;
          }
        } else if (UTSAndroid.`typeof`(`it`) == "object") {
          data = `it` as UTSJSONObject;
        } else {
          // 响应数据类型无效，通过 reject 返回
          reject(_uO("message" to "无效的响应数据类型"));
          returnError = true;
        }
        if (!returnError) {
          // 检查是否是统一响应格式（有success字段）
          if (UTSAndroid.`typeof`(data!!["success"]) == "undefined" || data!!["success"] == null) {
            // 非统一响应格式，直接转换为目标类型
            var coercedResponse = data!!;
            resolve(UTSObject.toGenericType<UTSArray<UserAvailableCouponResponse>>(coercedResponse, currentType!!));
          } else {
            // 统一响应格式，根据success字段判断
            if (data!!["success"] == true) {
              val stringData = JSON.stringify(data!!["data"])!!;
              // UTSArray's simple class name is "UTSArray", not "String", so the Gson branch below
              // is the one that produces the result.
              val sresultString = if ("String" == UTSArray::class.java.simpleName) {
                stringData as Any as UTSArray<UserAvailableCouponResponse>
              } else {
                // The per-thread error slot is cleared before parsing and set to the exception on
                // failure. A failed parse therefore resolves with null while the cause stays
                // recorded under the thread's name.
                globalError.put(Thread.currentThread().name, null);
                var parseResult: UTSArray<UserAvailableCouponResponse>? = null;
                try {
                  val json = JSON;
                  parseResult = JSON.cacheParseGson.fromJson<UTSArray<UserAvailableCouponResponse>>(stringData, object : TypeToken<UTSArray<UserAvailableCouponResponse>>() {}.type);
                }
                catch(e: Exception) {
                  globalError.put(Thread.currentThread().name, e);
                };
                parseResult
              };
              // 解析失败时结果为 null，原样传递
              (resolve as (UTSArray<UserAvailableCouponResponse>?) -> Unit)(sresultString);
            } else {
              // A success value other than true counts as failure. The server's errorMessage is
              // used when it is a string, otherwise the fixed message is used.
              var errorMessage = data!!["errorMessage"];
              if (errorMessage != null && UTSAndroid.`typeof`(errorMessage) == "string") {
                if (showInfoToast) {
                  showErrorMessage(errorMessage as String);
                }
                reject(UTSError(errorMessage as String));
              } else {
                var coercedErrorMessage = "业务处理失败";
                if (showInfoToast) {
                  showErrorMessage(coercedErrorMessage);
                }
                reject(UTSError(coercedErrorMessage));
              }
            }
          }
        }
      }
      ).`catch`(fun(error: Any?){
        console.error("请求失败:", error);
              var errorMessage = "请求失败";
              if (error != null && UTSAndroid.`typeof`(error) == "object") {
                // The stringify/parse round trip turns whatever the request rejected with into a
                // UTSJSONObject, so that statusCode and the response fields can be read by key.
                var errorData = JSON.parse(JSON.stringify(error)) as UTSJSONObject;
                // A missing statusCode becomes 0. That skips every code-specific branch and the
                // getErrorMessageByCode lookup, and leaves the generic "请求失败" message.
                val statusCode = errorData["statusCode"] as Number? ?: 0;
                // For an OAuth path, a 401 means bad credentials rather than an expired token. The
                // message prefers error_description, then errorMessage, then "登录失败".
                if (numberEquals(statusCode, 401) && skipTokenRefresh != true && isOauth2 == true) {
                  // 专门处理获取 access token 的 401 错误（凭证错误）
                  val responseData = getResponseErrorData(errorData);
                  val error_description = responseData?.get("error_description");
                  if (error_description != null && UTSAndroid.`typeof`(error_description) == "string") {
                    errorMessage = error_description as String;
                  } else {
                    val errorMessageStr = responseData?.get("errorMessage");
                    if (errorMessageStr != null && UTSAndroid.`typeof`(errorMessageStr) == "string") {
                      errorMessage = errorMessageStr as String;
                    } else {
                      errorMessage = "登录失败";
                    }
                  }
                  showErrorMessage(errorMessage);
                  reject(errorData);
                  return;
                }
                // 逻辑：token 过期和 refresh_token 过期分开看
                if (numberEquals(statusCode, 401) && skipTokenRefresh != true) {
                  // token 过期复杂一点，传递了原始请求参数，需要重新发起请求
                  handle401Error(
                    "/service-pay/coupon/user/available/coupons",
                            "POST",
                                 customData,
                    resolve,
                    reject
                  )
                  return;
                } else if (numberEquals(statusCode, 401) && skipTokenRefresh == true) {
                  // refresh_token已过期，退出登录
                  console.error("refresh_token已过期，需要重新登录");
                  showErrorMessage("登录已过期，请重新登录");
                  // 退出登录
                  loginOut()
                  reject(UTSError("refresh_token已过期"));
                  return;
                } else if (numberEquals(statusCode, 403)) {
                  // 检查是否是VIP权限不足错误
                  val currentPath = getStorageSync("currentPath");
                  val currentPathString = if (currentPath != null && UTSAndroid.`typeof`(currentPath) == "string") currentPath as String else null;
                  // 检查是否有VIP权限错误的详细信息
                  val responseData = getResponseErrorData(errorData);
                  // The VIP dialog is chosen when the server says "Not VIP" or the stored path
                  // contains "pte-exam". For example, any 403 while on "pages/pte-exam/list" opens
                  // the upgrade dialog.
                  val hasVipPermissionError = responseData != null && responseData["errorMessage"] == "Not VIP"
                  val isVIPRequired = hasVipPermissionError || (currentPathString != null
                    && currentPathString.includes("pte-exam")); // pte-exam模块需要VIP权限或者明确提示需要VIP
                  if (isVIPRequired == true) {
                    // 显示VIP升级弹窗
                    showVIPUpgradeDialog(currentPathString);
                    reject(UTSError("需要VIP权限"));
                    return;
                  } else {
                    // 其他403错误（权限不足）
                    showErrorMessage("没有访问权限");
                    reject(errorData);
                    return;
                  }
                } else if (statusCode > 0) {
                  errorMessage = getErrorMessageByCode(statusCode);
                }
                if (showInfoToast == true) {
                  showErrorMessage(errorMessage);
                }
                reject(errorData);
                return;
              }
              // An error that is null or not an object, such as a plain string, is rejected with a
              // generic UTSError.
              reject(UTSError("请求失败"));
      })
    })
    })
  }

		/**
		 * Cancels an order by POSTing the serialized body. The body is also what a 401 retry sends
		 * again, and the envelope rules are the same as for the coupon query.
		 */
		fun reqCancelOrder(body: quxiaoOrderdeqingqiu): UTSPromise<Any> {
			return wrapUTSPromise(suspend {
				val TypeToken_ReqCancelOrder: Type = object : TypeToken<Any>() {}.getType()
				var xrq: xRequest = xRequest()
				val token = userStore.token
				// 序列化body
				val jsonData: UTSJSONObject = if (body != null) JSON.parseObject(JSON.stringify(body)) as UTSJSONObject else _uO()
				xRequest.setHostUrl("https://edu-service.example/")
				// 判断是否需要认证
				val isOauth2 = "/service-pay/order/cancel".includes("oauth2")
				// 获取当前语言
				var currentLocale = "zh" // 默认中文
				val locale = i18n__1!!.global.locale.value as String
				if (locale == "zh-CN") {
					currentLocale = "zh"
				} else if (locale == "en-US") {
					currentLocale = "en"
				}
				// 保存必要参数用于401错误时重试
				val url = "/service-pay/order/cancel"
				val method = "POST"
				val skipTokenRefresh = false // 初始为false，允许401错误时触发刷新
				val showInfoToast = false // 默认不显示toast
				await(UTSPromise<Any>(fun(resolve, reject){
					// The last two arguments turn the loading indicator on and caching off, the
					// same as showLoadToast and useCache in the coupon query.
					val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, true, false)
					xrq.setOptions(options)
					xrq.request().then(fun(res: xRequestResult){
						// 检查HTTP状态码
						if (!numberEquals(res.statusCode, 200)) {
							showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) +",发生了系统错误,请重试"))
							reject(null)
							return
						}
						var parsedRes: UTSJSONObject? = null
						// 解析JSON响应
						if (UTSAndroid.`typeof`(res.data) == "string") {
							try {
								parsedRes = JSON.parseObject(res.data as String)
							}
							catch(jsonError: Throwable){
								reject(_uO(
									"message" to "JSON解析失败"
								))
								return
							}
						} else if (UTSAndroid.`typeof`(res.data) == "object") {
							parsedRes = res.data as UTSJSONObject
						} else {
							reject(_uO(
								"message" to "无效的响应数据类型"
							))
							return
						}
						// parsedRes is non-null here, because every branch that leaves it null has
						// already rejected and returned.
						val responseObj = parsedRes as UTSJSONObject
						if (UTSAndroid.`typeof`(responseObj["success"]) != "undefined" && responseObj["success"] != null) {
							if (responseObj["success"] != true) {
								val errorMessage = if (responseObj["errorMessage"] != null && UTSAndroid.`typeof`(responseObj["errorMessage"]) == "string") responseObj["errorMessage"] as String else "业务处理失败"
								if (showInfoToast) {
									showErrorMessage(errorMessage)
								}
								reject(UTSError(errorMessage))
								return
							}
							val data = JSON.stringify(responseObj["data"])!!
							var result: Any? = null
							// Any maps to java.lang.Object, whose simple name is "Object", so the
							// reply data is parsed with Gson rather than passed through as a
							// string.
							if ("String" == Any::class.java.simpleName) {
								result = data
							} else {
								globalError.put(Thread.currentThread().getName(), null)
								try {
									result = JSON.cacheParseGson.fromJson(data, object : TypeToken<Any>() {}.getType())
								} catch (e: Exception) {
									globalError.put(Thread.currentThread().getName(), e)
								}
							}
							// If Gson threw, result is still null and the promise resolves with
							// null. The exception is kept in globalError for the current thread.
							resolve(result)
						} else {
							// 非JSend格式，直接返回整个对象
							resolve(UTSObject.toGenericType(parsedRes as UTSJSONObject, TypeToken_ReqCancelOrder))
						}
					}).`catch`(fun(err: Any?){
						console.error("请求失败:", err)
						var errorMessage = "请求失败"
						// 检查是否为错误对象
						if (err != null && UTSAndroid.`typeof`(err) == "object") {
							val errObj = JSON.parse(JSON.stringify(err)) as UTSJSONObject
							val statusCode = errObj["statusCode"] as Number? ?: 0
							// 处理401未授权错误
							if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
								if (isOauth2) {
									var oauthError = getResponseErrorData(errObj)
									var errorMsg = "登录失败"
									if (oauthError != null) {
										errorMsg = (if (oauthError["error_description"] != null && UTSAndroid.`typeof`(oauthError["error_description"]) == "string") oauthError["error_description"] as String else if (oauthError["errorMessage"] != null && UTSAndroid.`typeof`(oauthError["errorMessage"]) == "string") oauthError["errorMessage"] as String else "登录失败") as String
									}
									showErrorMessage(errorMsg)
									// 返回原始错误对象
									reject(errObj)
								} else {
									// Unlike the coupon query, the request body is passed to
									// handle401Error, so the retry can repeat the same
									// cancellation.
									handle401Error(url, method, body, resolve, reject)
								}
								return
							} else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
								console.error("refresh_token已过期，需要重新登录")
								showErrorMessage("登录已过期，请重新登录")
								loginOut()
								reject(UTSError("refresh_token已过期"))
								return
							} else if (numberEquals(statusCode, 403)) {
								// 处理403权限不足错误，特别是VIP权限
								val storedPath = getStorageSync("currentPath")
								val currentPath = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null
								// 检查是否是PTE考试相关页面的VIP权限错误
								val errorData = getResponseErrorData(errObj)
								val hasVipError = errorData != null && errorData["errorMessage"] == "Not VIP"
								// The rule matches the coupon query: a "Not VIP" error message or
								// a "pte-exam" path opens the upgrade dialog. Any other 403 shows
								// an access message and rejects with the error object.
								if (hasVipError || (currentPath != null && currentPath.includes("pte-exam"))) {
									showVIPUpgradeDialog(currentPath)
									reject(UTSError("需要VIP权限"))
									return
								}
								showErrorMessage("没有访问权限")
								reject(errObj)
								return
							}
							// 尝试获取错误信息
							if (statusCode > 0) {
								errorMessage = getErrorMessageByCode(statusCode)
							}
							if (showInfoToast) {
								showErrorMessage(errorMessage)
							}
							reject(errObj)
							return
						}
						reject(UTSError("请求失败"))
					})
				}))
			})
		}
        // 查询用户可领取的优惠券
        fun reqQueryUserClaimableCoupons(): UTSPromise<UTSArray<UserClaimableCoupon>?> = wrapUTSPromise(suspend {
            // The package qualifier is needed because, inside the companion, an unqualified call
            // would resolve to this same member and call itself.
            uni.UNI4365B32.reqQueryUserClaimableCoupons()
        })
        // 领取优惠券
        fun reqReceiveCoupon(schemaId: String): UTSPromise<UTSArray<String>?> = wrapUTSPromise(suspend {
            // The import alias keeps the call apart from this member's own name, so the call does
            // not resolve back to this method.
            vipApi.receiveCouponRequest(schemaId)
        })
        // 检查订单是否完成
        fun reqCheckOrderComplete(params: checkOrderCompleteParams): UTSPromise<CheckOrderCompleteResponse?> = wrapUTSPromise(suspend {
            uni.UNI4365B32.reqCheckOrderComplete(params)
        })
        // 创建订单
        fun reqCreateOrder(body: CreateOrderRequest): UTSPromise<PaymentResponse?> = wrapUTSPromise(suspend {
            uni.UNI4365B32.reqCreateOrder(body)
        })
        // 查询全部订单
        fun reqQueryAllOrder(query: UTSJSONObject): UTSPromise<PageResult__1<OrderParm>?> = wrapUTSPromise(suspend {
            uni.UNI4365B32.reqQueryAllOrder(query)
        })
        // 用户可购买的产品
        fun reqProductListByUser(): UTSPromise<UTSArray<ValidProductResponse>?> = wrapUTSPromise(suspend {
            fetchProductListByUser()
        })
        // 检查vip凭证
        fun reqAppleCertificate(data: AppleCertificateParams): UTSPromise<Any?> {
            // The w label lets return@w hand the awaited value back as the suspend block's result,
            // which becomes the promise's value.
            return wrapUTSPromise(suspend w@{
                val url = "/service-pay/order/apple/check"
                val method = "POST"
                val customData = data
                val showLoadToast = true
                val useCache = false
                val showInfoToast = false
                val skipTokenRefresh = false
                val genericTypeT = object : TypeToken<Any>() {}.type
                var xrq = xRequest()
                var token = userStore.token
                var jsonData: UTSJSONObject
                if (customData != null) {
                    jsonData = JSON.parseObject(JSON.stringify(customData)) as UTSJSONObject
                } else {
                    jsonData = _uO()
                }
                // The host is assigned through the hostUrl property here, where the other two
                // request methods call setHostUrl; each method points at a different host.
                xRequest.hostUrl = "https://service.example/"
                val isOauth2 = url.includes("oauth2")
                var currentLocale = "zh"
                val locale = i18n__1!!.global.locale.value as String
                if (locale == "zh-CN") {
                    currentLocale = "zh"
                } else if (locale == "en-US") {
                    currentLocale = "en"
                }
                return@w await(UTSPromise<Any?> { resolve, reject ->
                    val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
                    xrq.options = options
                    xrq.request().then(fun(res: xRequestResult) {
                        if (!numberEquals(res.statusCode, 200)) {
                            showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
                            reject(null)
                            return
                        }
                        var responseData: UTSJSONObject?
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
                        val result = responseData as UTSJSONObject
                        // 响应中带有 success 字段时按业务结果处理，否则整体转换为目标类型
                        if (UTSAndroid.`typeof`(result["success"]) != "undefined" && result["success"] != null) {
                            if (result["success"] != true) {
                                val errorMessage = result["errorMessage"]
                                val message: String = if (errorMessage != null && UTSAndroid.`typeof`(errorMessage) == "string") {
                                    errorMessage as String
                                } else {
                                    "业务处理失败"
                                }
                                if (showInfoToast) {
                                    showErrorMessage(message)
                                }
                                reject(UTSError(message))
                            } else {
                                // The data field is stringified and parsed again, so the caller
                                // gets generic JSON values rather than a typed model.
                                resolve(JSON.parse<Any>(JSON.stringify(result["data"])!!))
                            }
                        } else {
                            resolve(UTSObject.toGenericType(result, genericTypeT!!))
                        }
                    }).`catch`(fun(err: Any?) {
                        console.error("请求失败:", err)
                        var errorMessage = "请求失败"
                        if (err != null && UTSAndroid.`typeof`(err) == "object") {
                            val errObj = JSON.parse(JSON.stringify(err)) as UTSJSONObject
                            // A missing statusCode falls back to 0 before the cast to Number. That
                            // value skips every code-specific branch, as in the other two methods.
                            val statusCode = (errObj["statusCode"] ?: 0) as Number
                            if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                                if (isOauth2) {
                                    val errorData = getResponseErrorData(errObj)
                                    var loginMessage: String
                                    if (errorData != null) {
                                        val description = errorData["error_description"]
                                        if (description != null && UTSAndroid.`typeof`(description) == "string") {
                                            loginMessage = description as String
                                        } else {
                                            val dataMessage = errorData["errorMessage"]
                                            if (dataMessage != null && UTSAndroid.`typeof`(dataMessage) == "string") {
                                                loginMessage = dataMessage as String
                                            } else {
                                                loginMessage = "登录失败"
                                            }
                                        }
                                    } else {
                                        loginMessage = "登录失败"
                                    }
                                    showErrorMessage(loginMessage)
                                    reject(errObj)
                                    return
                                }
                                // The receipt data is passed as customData, so a token refresh
                                // retries the same verification request.
                                handle401Error(url, method, customData, resolve, reject)
                                return
                            }
                            if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                                console.error("refresh_token已过期，需要重新登录")
                                showErrorMessage("登录已过期，请重新登录")
                                loginOut()
                                reject(UTSError("refresh_token已过期"))
                                return
                            }
                            if (numberEquals(statusCode, 403)) {
                                val currentPathValue = getStorageSync("currentPath")
                                val currentPath: String? = if (currentPathValue != null && UTSAndroid.`typeof`(currentPathValue) == "string") {
                                    currentPathValue as String
                                } else {
                                    null
                                }
                                val errorData = getResponseErrorData(errObj)
                                // VIP detection here matches the other methods: a "Not VIP" error
                                // message or a stored path containing "pte-exam".
                                if ((errorData != null && errorData["errorMessage"] == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))) {
                                    showVIPUpgradeDialog(currentPath)
                                    reject(UTSError("需要VIP权限"))
                                    return
                                }
                                showErrorMessage("没有访问权限")
                                reject(errObj)
                                return
                            }
                            if (statusCode > 0) {
                                errorMessage = getErrorMessageByCode(statusCode)
                            }
                            if (showInfoToast) {
                                showErrorMessage(errorMessage)
                            }
                            reject(errObj)
                            return
                        }
                        reject(UTSError("请求失败"))
                    })
                })
            })
        }
        // 谷歌的
        fun reqGoogleCertificate(data: GoogleCertificateParams): UTSPromise<Any?> {
            // Delegates to the package-level function of the same name, qualified for the same
            // reason as the other wrappers.
            return wrapUTSPromise(suspend {
                uni.UNI4365B32.reqGoogleCertificate(data)
            })
        }
    }
}
