/*
 * Four companion-object calls post JSON to favorites endpoints: list folders, add a folder,
 * delete, and add an item to a folder. Each call turns its parameter object into a JSON object,
 * reads the user token, maps the i18n locale to "zh" or "en", sets the host on xRequest itself
 * rather than on the instance, then wraps one xRequest call in a UTSPromise that it awaits. A 200
 * response is parsed, and its `success` flag decides between resolving with `data` and rejecting
 * with `errorMessage`. Failed requests are routed by statusCode: 401 leads to a token refresh
 * through handle401Error, 403 to the VIP dialog or a no-access message, and other codes to a
 * code-based message. Only the list call converts its result to `UTSArray<ListItem>`; the others
 * resolve with untyped parsed data.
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
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

/**
 * Favorites calls: folders (word books are folders of type 2) and their questions.
 */
open class favoritesApi()  {
    /**
     * Holding the calls in the companion object lets callers use them as `favoritesApi.reqX(...)`
     * without creating an instance.
     */
    companion object {
/**
 * 列表请求
 * @param data 列表请求参数
 */
open fun reqFavoritesList(data: ListPrams__1?): UTSPromise<UTSArray<ListItem>?> {
// The suspend block awaits the raw request, then converts it to a typed list; if that conversion
// fails the promise resolves to null, not a rejection, and the exception is left in globalError.
return wrapUTSPromise(suspend w@{
    
val url = "/service-pte/favorites/list";
val method = "POST";
var customData = data;
// The flags are fixed for this call: no error toast, token refresh allowed, no loading toast and
// no cache, so business errors only reject and nothing is shown.
val showInfoToast = false;
val skipTokenRefresh = false;
val showLoadToast = false;
val useCache = false;
val genericTypeT: Type = object : TypeToken<Any>() {}.type
var xrq = xRequest()
// The token is read once, before the request; a token refreshed after a 401 only reaches the retry
// inside handle401Error.
val token = userStore.token;
// Serializing and re-parsing produces a plain JSON object of the parameter's fields; a null
// argument sends an empty object instead.
val jsonData = if (data != null) JSON.parseObject(JSON.stringify(data)) as UTSJSONObject else _uO();
// The host is set on the class before every call, because the other calls here set a different
// host.
xRequest.setHostUrl("https://service.example/");

var isOauth2 = url.includes("oauth2");
var currentLocale = "zh"; // zh, en
// The `!!` throws if the i18n instance is not set up yet, so i18n must be initialized before any
// request.
val i18n = i18n__1!!
// Only "zh-CN" and "en-US" are matched; any other locale, such as "fr-FR", keeps the default "zh".
if (i18n.global.locale.value == "zh-CN") {
  currentLocale = "zh";
} else if (i18n.global.locale.value == "en-US") {
  currentLocale = "en";
}

// 创建UTSPromise，使用Promise<any>类型
val promise = UTSPromise<Any?>(fun (resolve: (Any?) -> Unit, reject: (Any?) -> Unit) {
  val options = createRequestOptions(
    url,
    method,
    jsonData,
    token,
    isOauth2,
    currentLocale,
    showLoadToast,
    useCache
  );
  xrq.options = options;
  xrq.request().`then`(fun(res: xRequestResult) {
    // Any status other than 200, even 204, shows a modal and rejects with null, so callers get no
    // error object to inspect.
    if(!numberEquals(res.statusCode, 200)){
      showModal(ShowModalOptions(
        title="系统错误",
        content="错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"
      ));
      reject(null);
      return
    };
    
    // 解析JSON数据
    var responseData:UTSJSONObject? = null;
    // The body may arrive as a raw string or as an already-parsed object; a string that fails to
    // parse rejects with a message object, not an UTSError.
    if (UTSAndroid.`typeof`(res.data) == "string") {
      try {
        responseData = JSON.parseObject(res.data as String);
      } catch (error: Throwable) {
        reject(_uO("message" to "JSON解析失败"));
        return;
      }
    } else if(UTSAndroid.`typeof`(res.data) == "object"){
      responseData = res.data as UTSJSONObject;
    }else{
      reject(_uO("message" to "无效的响应数据类型"));
      return;
    }
    
    // 检查响应格式并处理
    if (UTSAndroid.`typeof`(responseData!!["success"]) != "undefined" && responseData!!["success"] != null){
      // Only boolean true counts as success; a string "true" or the number 1 goes to the
      // business-failure branch.
      if (responseData!!["success"] == true) {
        // 业务成功
        var genericData = responseData!!["data"];
        // The `data` node is serialized again so the cached Gson can rebuild it as generic values.
        val genericJson = JSON.stringify(genericData)!!
        var parsedData: Any? = null
        // The thread's globalError slot is cleared first, so a stale error from an earlier parse
        // is not read as this one's; on failure parsedData stays null and is still resolved.
        globalError.put(Thread.currentThread().name, null)
        try {
          parsedData = JSON.getCacheParseGson().fromJson<Any?>(genericJson, object : TypeToken<Any>() {}.type)
        } catch (e: Exception) {
          globalError.put(Thread.currentThread().name, e)
        }
        resolve(parsedData);
      } else {
        // 业务失败
        val errorMessage = if (responseData!!["errorMessage"] != null && 
          UTSAndroid.`typeof`(responseData!!["errorMessage"]) == "string"
        ) responseData!!["errorMessage"] as String else "业务处理失败";
        if (showInfoToast) {
          showErrorMessage(errorMessage);
        }
        
        // With showInfoToast false, the message only travels to the caller inside the UTSError.
        reject(UTSError(errorMessage))
      }
    }else{
      // 其他数据格式，直接返回
      resolve(UTSObject.toGenericType(responseData!!, genericTypeT));
    }
  }).`catch`(fun(errData:Any?) {
    // This handler receives rejections from xRequest.request(); the error is logged before it is
    // classified.
    console.error("请求失败:", errData);
    // 处理登录相关的错误
    var errorMsg = "请求失败";
    
    if (errData != null && UTSAndroid.`typeof`(errData) == "object") {
      // The JSON round trip turns any error object into a plain UTSJSONObject, so its fields can
      // be read by key.
      val errObj = JSON.parse(JSON.stringify(errData)) as UTSJSONObject;
      val statusCode = (errObj["statusCode"] ?: 0) as Number;
      if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
        if (isOauth2) {
          // 登录接口返回401，直接显示错误信息，不需要重新登录
          val responseData = getResponseErrorData(errObj);
          // The message is chosen in order: error_description, then errorMessage, then the
          // default, each used only if it is a string.
          val errorMsg = if (responseData == null) "登录失败"
            else if (responseData["error_description"] != null && UTSAndroid.`typeof`(responseData["error_description"]) == "string") responseData["error_description"] as String
            else if (responseData["errorMessage"] != null && UTSAndroid.`typeof`(responseData["errorMessage"]) == "string") responseData["errorMessage"] as String
            else "登录失败";
          showErrorMessage(errorMsg);
          reject(errObj);
          return;
        } else {
          // 处理401错误，刷新token后重试
          handle401Error(url, method, customData, resolve, reject);
          return;
        }
      } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
        // refresh_token过期，需要重新登录
        console.error("refresh_token已过期，需要重新登录")
        showErrorMessage("登录已过期，请重新登录")
        // The session is ended before rejecting, so callers see a logged-out state by the time
        // they handle the error.
        loginOut(); // token刷新已彻底失败
        reject(UTSError("refresh_token已过期"))
        return;
      } else if (numberEquals(statusCode, 403)) {
        // 获取当前页面路径
        val storedPath = getStorageSync("currentPath")
        // A non-string stored path is treated as absent.
        val currentPath = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null
        
        // 检查是否需要显示会员升级弹窗
        var errorData = getResponseErrorData(errObj);
        // The VIP dialog shows when the server says exactly "Not VIP", or whenever the stored path
        // contains "pte-exam", whatever the message is.
        if ((errorData != null && errorData["errorMessage"] == "Not VIP") ||
            (currentPath != null && currentPath.includes("pte-exam"))) {
          showVIPUpgradeDialog(currentPath);
          reject(UTSError("需要VIP权限"));
          return;
        } else {
          // 其他403错误（如权限不足）
          showErrorMessage("没有访问权限");
          reject(errObj);
          return;
        }
      }
      // For example, a 500 maps through getErrorMessageByCode(500); a status of 0 keeps "请求失败".
      if (statusCode > 0) {
        errorMsg = getErrorMessageByCode(statusCode);
      }
      // 普通错误提示
      if (showInfoToast) {
        showErrorMessage(errorMsg);
      } 

      // The copied error object is rejected whether or not a toast was shown.
      reject(errObj);
      return;
    }
    // Errors that are null or not objects, such as a plain string, become a generic UTSError.
    reject(UTSError("请求失败"))
  });
});
// If the inner promise rejects, the block stops here and never reaches the typed conversion.
val res = await(promise)
val resJson = JSON.stringify(res)!!
var result: UTSArray<ListItem>? = null
globalError.put(Thread.currentThread().name, null)
try {
  // The resolved value is serialized and read back as `UTSArray<ListItem>`; a shape mismatch
  // leaves result null and stores the exception under this thread's name.
  result = JSON.getCacheParseGson().fromJson<UTSArray<ListItem>>(resJson, object : TypeToken<UTSArray<ListItem>>() {}.type)
} catch (e: Exception) {
  globalError.put(Thread.currentThread().name, e)
}
return@w result
})
}
		
		//添加
		fun reqAddFavorites(data: AddParams): UTSPromise<Any?> {
			// The add call follows the same request pipeline as the list call, but shows a loading
			// toast, uses a different host, and resolves with untyped parsed data.
			return wrapUTSPromise(suspend w@{
				val url = "/service-pte/favorites/add"
				val method = "POST"
				val showLoadToast = true
				val useCache = false
				val showInfoToast = false
				val skipTokenRefresh = false
				val params: Any? = data
				val genericTypeT: Type? = object : TypeToken<Any>() {}.type
				var xrq = xRequest()
				var token = userStore.token
				// 请求数据统一转为JSON对象
				var jsonData: UTSJSONObject
				if (params != null) {
					jsonData = JSON.parseObject(JSON.stringify(params)) as UTSJSONObject
				} else {
					jsonData = _uO()
				}
				// This host differs from the one the list call sets; because it is stored on
				// xRequest, it is set again here before the options are built.
				xRequest.setHostUrl("https://app.example/")
				val isOauth2 = url.includes("oauth2")
				// 根据当前语言设置请求语言
				var currentLocale = "zh"
				// The locale comes from i18nInstance, not from the instance the list call reads,
				// and the `!!` throws if it is unset.
				val locale = i18nInstance!!.global.locale.value
				if (locale == "zh-CN") {
					currentLocale = "zh"
				} else if (locale == "en-US") {
					currentLocale = "en"
				}
				// The awaited value is returned directly, so whatever is passed to resolve becomes
				// this call's result.
				return@w await(UTSPromise<Any?>(fun(resolve, reject) {
					val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
					xrq.setOptions(options)
					xrq.request().then(fun(res: xRequestResult) {
						if (!numberEquals(res.statusCode, 200)) {
							// The positional ShowModalOptions arguments are the title and the
							// content, in that order.
							showModal(ShowModalOptions("系统错误", "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
							reject(null)
							return
						}
						// 判断res.data的数据类型
						var data: UTSJSONObject? = null
						
						if (UTSAndroid.`typeof`(res.data) == "string") {
							// 如果是字符串类型,使用JSON解析
							try {
								data = JSON.parseObject(res.data as String)
							} catch (e: Throwable) {
								reject(_uO("message" to "JSON解析失败"))
								return
							}
						} else if (UTSAndroid.`typeof`(res.data) == "object") {
							// 如果是对象类型,直接使用
							data = res.data as UTSJSONObject
						} else {
							// 其他类型,返回错误
							reject(_uO("message" to "无效的响应数据类型"))
							return
						}
						// The cast cannot fail here, because every branch that leaves data null
						// has already returned.
						val result = data as UTSJSONObject
						
						// 如果存在success字段
						if (UTSAndroid.`typeof`(result["success"]) != "undefined" && result["success"] != null) {
							// Any value other than boolean true, including false, 0 or "true",
							// rejects with the server message or the default.
							if (result["success"] != true) {
								// 1. 尝试提取msg，确保是string类型
								var errorMessage = "业务处理失败"
								val dataItem = result["errorMessage"]
								if (dataItem != null && UTSAndroid.`typeof`(dataItem) == "string") {
									errorMessage = dataItem as String
								}
								// 2. 显示错误信息
								if (showInfoToast) {
									showErrorMessage(errorMessage)
								}
								// 3. 返回错误（如果调用方需要处理）
								reject(UTSError(errorMessage))
							} else {
								// Round-tripping `data` through JSON hands the caller freshly
								// parsed values, not nodes of the response object.
								resolve(JSON.parse<Any>(JSON.stringify(result["data"])!!))
							}
						} else {
							// 如果没有success字段，直接返回data
							resolve(UTSObject.toGenericType(result, genericTypeT!!))
						}
					}).`catch`(fun(err: Any?) {
						console.error("请求失败:", err)
						var errorMessage = "请求失败"
						if (err != null && UTSAndroid.`typeof`(err) == "object") {
							val errorData = JSON.parse(JSON.stringify(err)) as UTSJSONObject
							// Missing statusCode becomes 0, so none of the branches below apply
							// and the default message is kept.
							val statusCode = (errorData["statusCode"] ?: 0) as Number
							// 401：OAuth2请求提示登录失败，其它请求尝试刷新token
							if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
								if (isOauth2) {
									// For an oauth2 url, a 401 means a login failure;
									// error_description is preferred over errorMessage.
									val responseErrorData = getResponseErrorData(errorData)
									var loginErrorMessage = "登录失败"
									if (responseErrorData != null) {
										val description = responseErrorData["error_description"]
										if (description != null && UTSAndroid.`typeof`(description) == "string") {
											loginErrorMessage = description as String
										} else {
											val message = responseErrorData["errorMessage"]
											if (message != null && UTSAndroid.`typeof`(message) == "string") {
												loginErrorMessage = message as String
											}
										}
									}
									showErrorMessage(loginErrorMessage)
									reject(errorData)
									return
								}
								// Non-oauth2 401s are handed to handle401Error with the original
								// params and this promise's resolve and reject, so the retry's
								// outcome is this call's outcome.
								handle401Error(url, method, params, resolve, reject)
								return
							}
							// refresh_token也已失效，退出登录
							if (numberEquals(statusCode, 401) && skipTokenRefresh) {
								console.error("refresh_token已过期，需要重新登录")
								showErrorMessage("登录已过期，请重新登录")
								loginOut()
								reject(UTSError("refresh_token已过期"))
								return
							}
							// 403：判断是否需要VIP权限
							if (numberEquals(statusCode, 403)) {
								// The stored page path is used as well as the server message to
								// decide whether the VIP dialog is shown.
								val storedPath = getStorageSync("currentPath")
								val currentPath: String? = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null
								val responseErrorData = getResponseErrorData(errorData)
								if ((responseErrorData != null && responseErrorData["errorMessage"] == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))) {
									showVIPUpgradeDialog(currentPath)
									reject(UTSError("需要VIP权限"))
									return
								}
								showErrorMessage("没有访问权限")
								reject(errorData)
								return
							}
							// Positive codes such as 404 get getErrorMessageByCode's text; it is
							// shown only when showInfoToast is true.
							if (statusCode > 0) {
								errorMessage = getErrorMessageByCode(statusCode)
							}
							if (showInfoToast) {
								showErrorMessage(errorMessage)
							}
							reject(errorData)
							return
						}
						// Null or non-object errors reject with a generic UTSError instead of the
						// raw value.
						reject(UTSError("请求失败"))
					})
				}))
			})
		}
		
		//删除
		fun reqDeleteFavorites(data: DeleteParams): UTSPromise<Any?> {
			// The delete call matches the add call step for step; only the url differs, so changes
			// to either should be mirrored in the other.
			return wrapUTSPromise(suspend w@{
				val url = "/service-pte/favorites/delete"
				val method = "POST"
				val showLoadToast = true
				val useCache = false
				val showInfoToast = false
				val skipTokenRefresh = false
				val params: Any? = data
				val genericTypeT: Type? = object : TypeToken<Any>() {}.type
				var xrq = xRequest()
				var token = userStore.token
				// 请求数据统一转为JSON对象
				var jsonData: UTSJSONObject
				if (params != null) {
					jsonData = JSON.parseObject(JSON.stringify(params)) as UTSJSONObject
				} else {
					jsonData = _uO()
				}
				// The host is set again here, because the list call may have switched it since.
				xRequest.setHostUrl("https://app.example/")
				val isOauth2 = url.includes("oauth2")
				// 根据当前语言设置请求语言
				var currentLocale = "zh"
				val locale = i18nInstance!!.global.locale.value
				if (locale == "zh-CN") {
					currentLocale = "zh"
				} else if (locale == "en-US") {
					currentLocale = "en"
				}
				return@w await(UTSPromise<Any?>(fun(resolve, reject) {
					val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
					xrq.setOptions(options)
					xrq.request().then(fun(res: xRequestResult) {
						if (!numberEquals(res.statusCode, 200)) {
							showModal(ShowModalOptions("系统错误", "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
							reject(null)
							return
						}
						// 判断res.data的数据类型
						var data: UTSJSONObject? = null
						
						if (UTSAndroid.`typeof`(res.data) == "string") {
							// 如果是字符串类型,使用JSON解析
							try {
								data = JSON.parseObject(res.data as String)
							} catch (e: Throwable) {
								reject(_uO("message" to "JSON解析失败"))
								return
							}
						} else if (UTSAndroid.`typeof`(res.data) == "object") {
							// 如果是对象类型,直接使用
							data = res.data as UTSJSONObject
						} else {
							// 其他类型,返回错误
							reject(_uO("message" to "无效的响应数据类型"))
							return
						}
						// The cast is safe at this point, because the only path left assigns a
						// parsed object to data.
						val result = data as UTSJSONObject
						
						// 如果存在success字段
						if (UTSAndroid.`typeof`(result["success"]) != "undefined" && result["success"] != null) {
							// Only boolean true is accepted as success; everything else rejects
							// with errorMessage or "业务处理失败".
							if (result["success"] != true) {
								// 1. 尝试提取msg，确保是string类型
								var errorMessage = "业务处理失败"
								val dataItem = result["errorMessage"]
								if (dataItem != null && UTSAndroid.`typeof`(dataItem) == "string") {
									errorMessage = dataItem as String
								}
								// 2. 显示错误信息
								if (showInfoToast) {
									showErrorMessage(errorMessage)
								}
								// 3. 返回错误（如果调用方需要处理）
								reject(UTSError(errorMessage))
							} else {
								// The `data` payload is re-parsed into plain values before it
								// resolves; the response object itself is not returned.
								resolve(JSON.parse<Any>(JSON.stringify(result["data"])!!))
							}
						} else {
							// 如果没有success字段，直接返回data
							resolve(UTSObject.toGenericType(result, genericTypeT!!))
						}
					}).`catch`(fun(err: Any?) {
						console.error("请求失败:", err)
						var errorMessage = "请求失败"
						if (err != null && UTSAndroid.`typeof`(err) == "object") {
							val errorData = JSON.parse(JSON.stringify(err)) as UTSJSONObject
							// Missing statusCode defaults to 0, which skips the 401, 403 and
							// code-message branches.
							val statusCode = (errorData["statusCode"] ?: 0) as Number
							// 401：OAuth2请求提示登录失败，其它请求尝试刷新token
							if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
								if (isOauth2) {
									val responseErrorData = getResponseErrorData(errorData)
									var loginErrorMessage = "登录失败"
									if (responseErrorData != null) {
										val description = responseErrorData["error_description"]
										if (description != null && UTSAndroid.`typeof`(description) == "string") {
											loginErrorMessage = description as String
										} else {
											val message = responseErrorData["errorMessage"]
											if (message != null && UTSAndroid.`typeof`(message) == "string") {
												loginErrorMessage = message as String
											}
										}
									}
									showErrorMessage(loginErrorMessage)
									reject(errorData)
									return
								}
								// The DeleteParams argument is resent by handle401Error after a
								// token refresh, settling this promise.
								handle401Error(url, method, params, resolve, reject)
								return
							}
							// refresh_token也已失效，退出登录
							if (numberEquals(statusCode, 401) && skipTokenRefresh) {
								console.error("refresh_token已过期，需要重新登录")
								showErrorMessage("登录已过期，请重新登录")
								loginOut()
								reject(UTSError("refresh_token已过期"))
								return
							}
							// 403：判断是否需要VIP权限
							if (numberEquals(statusCode, 403)) {
								// 403 handling is the same as in the other calls: "Not VIP" or a
								// "pte-exam" path opens the upgrade dialog, and other 403s show
								// no-access.
								val storedPath = getStorageSync("currentPath")
								val currentPath: String? = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null
								val responseErrorData = getResponseErrorData(errorData)
								if ((responseErrorData != null && responseErrorData["errorMessage"] == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))) {
									showVIPUpgradeDialog(currentPath)
									reject(UTSError("需要VIP权限"))
									return
								}
								showErrorMessage("没有访问权限")
								reject(errorData)
								return
							}
							if (statusCode > 0) {
								errorMessage = getErrorMessageByCode(statusCode)
							}
							if (showInfoToast) {
								showErrorMessage(errorMessage)
							}
							reject(errorData)
							return
						}
						// Non-object errors end in a generic "请求失败" UTSError.
						reject(UTSError("请求失败"))
					})
				}))
			})
		}
		
		//添加项目
		fun reqFavoritesAddItem(data: AddItemParams): UTSPromise<Any?> {
			// The add-item call uses the same pipeline as add and delete, posting AddItemParams to
			// the add-item endpoint.
			return wrapUTSPromise(suspend w@{
				val url = "/service-pte/favorites/add-item"
				val method = "POST"
				val showLoadToast = true
				val useCache = false
				val showInfoToast = false
				val skipTokenRefresh = false
				val params: Any? = data
				val genericTypeT: Type? = object : TypeToken<Any>() {}.type
				var xrq = xRequest()
				var token = userStore.token
				// 请求数据统一转为JSON对象
				var jsonData: UTSJSONObject
				if (params != null) {
					jsonData = JSON.parseObject(JSON.stringify(params)) as UTSJSONObject
				} else {
					jsonData = _uO()
				}
				// The host is stored statically on xRequest, so it is set per call, before the
				// options are built.
				xRequest.setHostUrl("https://app.example/")
				val isOauth2 = url.includes("oauth2")
				// 根据当前语言设置请求语言
				var currentLocale = "zh"
				val locale = i18nInstance!!.global.locale.value
				if (locale == "zh-CN") {
					currentLocale = "zh"
				} else if (locale == "en-US") {
					currentLocale = "en"
				}
				return@w await(UTSPromise<Any?>(fun(resolve, reject) {
					val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
					xrq.setOptions(options)
					xrq.request().then(fun(res: xRequestResult) {
						if (!numberEquals(res.statusCode, 200)) {
							showModal(ShowModalOptions("系统错误", "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
							reject(null)
							return
						}
						// 判断res.data的数据类型
						var data: UTSJSONObject? = null
						
						if (UTSAndroid.`typeof`(res.data) == "string") {
							// 如果是字符串类型,使用JSON解析
							try {
								data = JSON.parseObject(res.data as String)
							} catch (e: Throwable) {
								reject(_uO("message" to "JSON解析失败"))
								return
							}
						} else if (UTSAndroid.`typeof`(res.data) == "object") {
							// 如果是对象类型,直接使用
							data = res.data as UTSJSONObject
						} else {
							// 其他类型,返回错误
							reject(_uO("message" to "无效的响应数据类型"))
							return
						}
						// The value is non-null here, because the string and object branches are
						// the only ones that do not return.
						val result = data as UTSJSONObject
						
						// 如果存在success字段
						if (UTSAndroid.`typeof`(result["success"]) != "undefined" && result["success"] != null) {
							if (result["success"] != true) {
								// 1. 尝试提取msg，确保是string类型
								var errorMessage = "业务处理失败"
								val dataItem = result["errorMessage"]
								if (dataItem != null && UTSAndroid.`typeof`(dataItem) == "string") {
									errorMessage = dataItem as String
								}
								// 2. 显示错误信息
								if (showInfoToast) {
									showErrorMessage(errorMessage)
								}
								// 3. 返回错误（如果调用方需要处理）
								reject(UTSError(errorMessage))
							} else {
								// On success the caller receives the parsed `data` field, for
								// example an object, an array or a primitive, exactly as the
								// server sent it.
								resolve(JSON.parse<Any>(JSON.stringify(result["data"])!!))
							}
						} else {
							// 如果没有success字段，直接返回data
							resolve(UTSObject.toGenericType(result, genericTypeT!!))
						}
					}).`catch`(fun(err: Any?) {
						console.error("请求失败:", err)
						var errorMessage = "请求失败"
						if (err != null && UTSAndroid.`typeof`(err) == "object") {
							val errorData = JSON.parse(JSON.stringify(err)) as UTSJSONObject
							val statusCode = (errorData["statusCode"] ?: 0) as Number
							// 401：OAuth2请求提示登录失败，其它请求尝试刷新token
							if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
								if (isOauth2) {
									val responseErrorData = getResponseErrorData(errorData)
									var loginErrorMessage = "登录失败"
									if (responseErrorData != null) {
										val description = responseErrorData["error_description"]
										if (description != null && UTSAndroid.`typeof`(description) == "string") {
											loginErrorMessage = description as String
										} else {
											val message = responseErrorData["errorMessage"]
											if (message != null && UTSAndroid.`typeof`(message) == "string") {
												loginErrorMessage = message as String
											}
										}
									}
									showErrorMessage(loginErrorMessage)
									reject(errorData)
									return
								}
								// The original AddItemParams go to handle401Error, whose retry
								// resolves or rejects this same promise.
								handle401Error(url, method, params, resolve, reject)
								return
							}
							// refresh_token也已失效，退出登录
							if (numberEquals(statusCode, 401) && skipTokenRefresh) {
								console.error("refresh_token已过期，需要重新登录")
								showErrorMessage("登录已过期，请重新登录")
								loginOut()
								reject(UTSError("refresh_token已过期"))
								return
							}
							// 403：判断是否需要VIP权限
							if (numberEquals(statusCode, 403)) {
								val storedPath = getStorageSync("currentPath")
								val currentPath: String? = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null
								val responseErrorData = getResponseErrorData(errorData)
								if ((responseErrorData != null && responseErrorData["errorMessage"] == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))) {
									showVIPUpgradeDialog(currentPath)
									reject(UTSError("需要VIP权限"))
									return
								}
								showErrorMessage("没有访问权限")
								reject(errorData)
								return
							}
							if (statusCode > 0) {
								errorMessage = getErrorMessageByCode(statusCode)
							}
							if (showInfoToast) {
								showErrorMessage(errorMessage)
							}
							reject(errorData)
							return
						}
						// Any error that is null or not an object rejects with a generic UTSError.
						reject(UTSError("请求失败"))
					})
				}))
			})
		}
    }
}
