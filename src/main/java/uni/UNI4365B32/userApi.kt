package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showModal as uni_showModal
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
import io.dcloud.uts.wrapUTSPromise
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

/**
 * Static entry points for the user and account calls.
 */
open class userApi {
  /**
   * Members sit in the companion object, so callers use userApi.reqLogin(...) and the like without
   * an instance; the class itself holds no fields.
   */
  companion object {
    // 用户相关API
    suspend fun reqForgotPwdBlock(data: ForgetPwdForm?): Boolean? {
      val form = data
      // Target type for the branch with no success field, where the whole body is converted with
      // toGenericType; the success branch uses ForgotPwdBooleanType instead.
      val type = ForgotPwdObjectType().type
      // A fresh xRequest per call, so the options set on it below belong to this request alone.
      var xrq = xRequest()
      // The stored token is read once here and placed into the request options; a token changed
      // later does not affect this request.
      var token = userStore.token
      // Round-tripping through JSON text turns the typed form into a UTSJSONObject body; a null
      // form sends an empty object instead.
      var jsonData = if (form != null) JSON.parseObject(JSON.stringify(form)) as UTSJSONObject else _uO()
      // setHostUrl is called on the xRequest class, not on xrq, so the host is shared state that
      // every method here sets again before building its options.
      xRequest.setHostUrl("https://service.example/")
      // The path contains no "oauth2", so this is false and a 401 below goes to handle401Error
      // rather than showing an OAuth2 login error.
      val isOauth2 = "/service-base/auth/authuser/forgot-pwd".includes("oauth2")
      // The request language defaults to "zh"; only "zh-CN" and "en-US" are mapped, so any other
      // locale, for example "ja", also sends "zh".
      var locale = "zh"
      if (i18n!!.global.locale.value == "zh-CN") {
        locale = "zh"
      } else if (i18n!!.global.locale.value == "en-US") {
        locale = "en"
      }
      // Both flags are fixed to false: a 401 may be handed to handle401Error, and business errors
      // are rejected without a toast.
      val skipTokenRefresh: Boolean = false
      val showInfoToast: Boolean = false
      // The original form, not jsonData, is what handle401Error receives on the 401 path.
      val customData: Any? = form
      return UTSPromise<Boolean?>(fun(resolve, reject){
        // The two flags after the locale are the loading indicator and the cache switch, here true
        // and false.
        var options = createRequestOptions("/service-base/auth/authuser/forgot-pwd", "POST", jsonData, token, isOauth2, locale, true, false)
        xrq.setOptions(options)
        xrq.request().then(fun(res){
          // Any status but 200 ends here: the modal shows the code in base 10, so 500 gives
          // 错误码:500, and the promise rejects with null, leaving callers no error object.
          if (!numberEquals(res.statusCode, 200)) {
            uni_showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
            reject(null)
            return
          }
          var actualData: UTSJSONObject?
          if (UTSAndroid.`typeof`(res.data) == "string") {
            try {
              actualData = JSON.parseObject(res.data as String)
            } catch (e: Throwable) {
              reject(_uO("message" to "JSON解析失败"))
              return
            }
          } else if (UTSAndroid.`typeof`(res.data) == "object") {
            actualData = res.data as UTSJSONObject
          } else {
            reject(_uO("message" to "无效的响应数据类型"))
            return
          }
          // The success flag counts only when it is present and non-null; without it the body is
          // not treated as a wrapped business reply.
          if (UTSAndroid.`typeof`((actualData as UTSJSONObject)["success"]) != "undefined" && actualData["success"] != null) {
            // Anything other than Boolean true rejects, so false and also the string "true" take
            // this branch; the message is the body's errorMessage when that is a string.
            if (actualData["success"] != true) {
              var errorMsg = if (actualData["errorMessage"] != null && UTSAndroid.`typeof`(actualData["errorMessage"]) == "string") actualData["errorMessage"] as String else "业务处理失败"
              if (showInfoToast) {
                showErrorMessage(errorMsg)
              }
              reject(UTSError(errorMsg))
            } else {
              // The data part is serialized back to text so Gson can read it into the target type;
              // for example data true becomes "true" and parses to Boolean true.
              val dataStr = JSON.stringify(actualData["data"])!!
              var parsed: Boolean? = null
              // The simpleName of Boolean is "Boolean", so this test is false and the Gson branch
              // runs.
              if ("String" == Boolean::class.javaObjectType.simpleName) {
                parsed = dataStr as Boolean
              } else {
                // Parse errors are recorded per thread instead of being thrown
                globalError.put(Thread.currentThread().name, null)
                try {
                  parsed = JSON.cacheParseGson.fromJson<Boolean>(dataStr, ForgotPwdBooleanType().type)
                } catch (e: Exception) {
                  globalError.put(Thread.currentThread().name, e)
                }
              }
              // When Gson failed, parsed is still null, so null resolves here and the exception is
              // found only in globalError.
              resolve(parsed)
            }
          } else {
            // A body without a success field is converted whole into the ForgotPwdObjectType type.
            resolve(UTSObject.toGenericType<Boolean>(actualData, type!!))
          }
        }).`catch`(fun(error: Any?){
          // The catch path decides by the HTTP status read from whatever the request layer
          // rejected with.
          console.error("请求失败:", error)
          var errMsg = "请求失败"
          if (error != null && UTSAndroid.`typeof`(error) == "object") {
            // Stringify then parse copies the rejection into a UTSJSONObject so its fields can be
            // read by key.
            val errObj = JSON.parse(JSON.stringify(error)) as UTSJSONObject
            // A missing statusCode counts as 0, which matches none of the 401 or 403 tests and
            // skips the code lookup below, leaving the generic 请求失败.
            var safeBooleanishStatusC = if (errObj["statusCode"] != null) errObj["statusCode"]!! as Number else 0
            // Because isOauth2 is false for this path, a 401 reaches handle401Error, which gets
            // the path, method, original form and this promise's resolve and reject; this method
            // settles nothing after handing them over.
            if (numberEquals(safeBooleanishStatusC, 401) && !skipTokenRefresh) {
              if (isOauth2) {
                var responseErrorData = getResponseErrorData(errObj)
                var errorMessage = if (responseErrorData != null) (if (responseErrorData["error_description"] != null && UTSAndroid.`typeof`(responseErrorData["error_description"]) == "string") responseErrorData["error_description"] as String else if (responseErrorData["errorMessage"] != null && UTSAndroid.`typeof`(responseErrorData["errorMessage"]) == "string") responseErrorData["errorMessage"] as String else "登录失败") else "登录失败"
                showErrorMessage(errorMessage)
                reject(errObj)
                return
              } else {
                handle401Error("/service-base/auth/authuser/forgot-pwd", "POST", customData, resolve, reject)
                return
              }
            } else if (numberEquals(safeBooleanishStatusC, 401) && skipTokenRefresh) {
              console.error("refresh_token已过期，需要重新登录")
              showErrorMessage("登录已过期，请重新登录")
              loginOut()
              reject(UTSError("refresh_token已过期"))
              return
            } else if (numberEquals(safeBooleanishStatusC, 403)) {
              // The last page path is read from storage and kept only when it is a string.
              val storedPath = getStorageSync("currentPath")
              var currentPath = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null
              var errorMessage = getResponseErrorData(errObj)
              // && binds tighter than ||, so the VIP dialog opens either when the server says "Not
              // VIP" or when the stored path contains "pte-exam".
              if (errorMessage != null && errorMessage["errorMessage"] == "Not VIP" || currentPath != null && currentPath.includes("pte-exam")) {
                showVIPUpgradeDialog(currentPath)
                reject(UTSError("需要VIP权限"))
                return
              } else {
                showErrorMessage("没有访问权限")
                reject(errObj)
                return
              }
            } else {
              // Only positive codes are mapped; 500 gives getErrorMessageByCode(500), while 0
              // keeps 请求失败. The toast stays off because showInfoToast is false, and errObj is
              // still rejected.
              if (safeBooleanishStatusC > 0) {
                errMsg = getErrorMessageByCode(safeBooleanishStatusC)
              }
              if (showInfoToast) {
                showErrorMessage(errMsg)
              }
              reject(errObj)
              return
            }
          } else {
            // A null or non-object rejection reason becomes a plain UTSError.
            reject(UTSError("请求失败"))
          }
        })
      }).await()
    }
    /**
     * Posts login data to the OAuth2 token path and resolves to a LoginResponse; the same call
     * serves a refresh-token grant, which changes how a 401 is handled.
     */
    fun reqLogin(loginData: LoginForm): UTSPromise<LoginResponse?> {
      return wrapUTSPromise(suspend w@{
        // 检查是否是 refresh_token 请求
        val isRefreshToken = loginData.grant_type == "refresh_token";
        val data = loginData;
        val params = data;
        // Used only when the body has no success field, to convert it whole into LoginResponse.
        val returnType = object: TypeToken<LoginResponse>() {
        
        }.type;
        val xrq = xRequest();
        // 设置token和请求参数
        val token = userStore.getToken();
        // 将data转换为UTSJSONObject
        var jsonData: UTSJSONObject;
        if (data != null) {
          jsonData = JSON.parseObject(JSON.stringify(data)) as UTSJSONObject;
        } else {
          jsonData = _uO();
        }
        // 设置服务器地址
        xRequest.setHostUrl("https://learning-service.example/");
        // 识别 OAuth2 请求（登录请求）
        val isOauth2Request = "/service-base/oauth2/token".includes("oauth2");
        var language = "zh";
        // 获取 i18n 的语言设置
        val i18n = i18n__1;
        // The !! throws if i18n__1 is null, before any request is made.
        val currentLocale = i18n!!.global.locale.value;
        if (currentLocale == "zh-CN") {
          language = "zh";
        } else if (currentLocale == "en-US") {
          language = "en";
        }
        val method = "POST";
        val showLoadToast = true;
        val useCache = false;
        val showInfoToast = false;
        val skipTokenRefresh = isRefreshToken;
        val requestData = params;
        // The inner promise is typed Any? because it may resolve to the Gson-parsed data part or
        // to the converted whole body; both are normalized after the await.
        val promise = UTSPromise<Any?>(fun(resolve: (Any?) -> Unit, reject: (Any?) -> Unit) {
          xrq.setOptions(createRequestOptions("/service-base/oauth2/token", method, jsonData, token, isOauth2Request, language, showLoadToast, useCache));
          xrq.request().then(fun(res: xRequestResult) {
            if (!numberEquals(res.statusCode, 200)) {
              uni_showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"));
              reject(null);
              return;
            }
            // 解析响应数据
            var responseData: UTSJSONObject? = null;
            // reject does not stop execution, so this flag makes the handler return before the
            // success check reads responseData.
            var parseError = false;
            if (UTSAndroid.`typeof`(res.data) == "string") {
              try {
                responseData = JSON.parseObject((res.data as String));
              }
               catch (e: Throwable) {
                reject(_uO("message" to "JSON解析失败"));
                parseError = true;
              }
            } else if (UTSAndroid.`typeof`(res.data) == "object") {
              responseData = (res.data as UTSJSONObject);
            } else {
              reject(_uO("message" to "无效的响应数据类型"));
              parseError = true;
            }
            if (parseError) {
              return;
            }
            // 检查是否是错误响应（有 success: false）
            if (responseData!!["success"] != null && UTSAndroid.`typeof`(responseData!!["success"]) != "undefined") {
              // Rejects with the server's errorMessage when it is a string, else 业务处理失败; no toast
              // appears since showInfoToast is false.
              if (responseData!!["success"] != true) {
                val errorMsg = if ((responseData!!["errorMessage"] != null && UTSAndroid.`typeof`(responseData!!["errorMessage"]) == "string")) (responseData!!["errorMessage"] as String) else "业务处理失败";
                if (showInfoToast) {
                  showErrorMessage(errorMsg);
                }
                reject(UTSError(errorMsg));
                return;
              }
              // success 为 true 的情况，提取 data 字段
              val dataValue = responseData!!["data"];
              val dataStr = JSON.stringify(dataValue);
              var finalResult: Any? = null;
              // Any::class.java.simpleName is "Object", so Gson parses the data into generic maps,
              // lists and values rather than a typed object.
              if ("String" == Any::class.java.simpleName) {
                finalResult = dataStr;
              }
               else {
                // 复杂类型反序列化
                globalError.put(Thread.currentThread().name, null);
                try {
                  finalResult = JSON.cacheParseGson.fromJson<Any>(dataStr, object: TypeToken<Any>() {
                  
                  }.type);
                }
                 catch (_e: Exception) {
                  // On a parse failure finalResult stays null, so the outer code ends with null
                  // while the exception sits in globalError.
                  globalError.put(Thread.currentThread().name, _e);
                }
              }
              resolve(finalResult);
            }
             else {
              // 没有 success 字段，直接返回数据（OAuth2 响应）
              resolve(UTSObject.toGenericType<LoginResponse>(responseData!!, returnType));
            }
          }
          ).`catch`(fun(error: Any?) {
            console.error("请求失败:", error);
            var errorMessage = "请求失败";
            if (error != null && UTSAndroid.`typeof`(error) == "object") {
              val errorObj = JSON.parse(JSON.stringify(error)) as UTSJSONObject;
              // A missing statusCode becomes 0 through the elvis operator.
              val statusCode = (errorObj["statusCode"] ?: 0) as Number;
              // 如果是 Token 失效状态码 401 且不是 refresh_token 请求，则进行处理
              if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                if (isOauth2Request) {
                  val errorData = getResponseErrorData(errorObj);
                  // The message prefers error_description, then errorMessage, each only when it is
                  // a string, and otherwise stays 登录失败.
                  var authError = "登录失败";
                  if (errorData != null) {
                    if (errorData!!["error_description"] != null && UTSAndroid.`typeof`(errorData!!["error_description"]) == "string") {
                      authError = errorData!!["error_description"] as String;
                    }
                     else if (errorData!!["errorMessage"] != null && UTSAndroid.`typeof`(errorData!!["errorMessage"]) == "string") {
                      authError = errorData!!["errorMessage"] as String;
                    }
                  }
                  showErrorMessage(authError);
                  reject(errorObj);
                  return;
                }
                // 非 OAuth2 请求且没有 refresh_token，需要刷新 token
                handle401Error("/service-base/oauth2/token", method, requestData, resolve, reject);
                return;
              }
              // 如果是 refresh_token 失效，清除登录信息并抛出错误
              if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                console.error("refresh_token已过期，需要重新登录");
                showErrorMessage("登录已过期，请重新登录");
                loginOut();
                reject(UTSError("refresh_token已过期"));
                return;
              }
              if (numberEquals(statusCode, 403)) {
                // 获取当前路径
                val storedPath = getStorageSync("currentPath");
                val currentPath = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") (storedPath as String) else null;
                // 检查是否需要VIP提示
                val errorData = getResponseErrorData(errorObj);
                // The VIP dialog receives the stored path, which is null when storage holds no
                // string.
                if (errorData != null && errorData!!["errorMessage"] == "Not VIP" || currentPath != null && currentPath!!.includes("pte-exam")) {
                  // 显示VIP升级提示
                  showVIPUpgradeDialog(currentPath);
                  reject(UTSError("需要VIP权限"));
                  return;
                }
                showErrorMessage("没有访问权限");
                reject(errorObj);
                return;
              }
              // Positive codes go through getErrorMessageByCode; the message only feeds the toast,
              // which is off here, and errorObj is what rejects.
              if (statusCode > 0) {
                errorMessage = getErrorMessageByCode(statusCode);
              }
              if (showInfoToast) {
                showErrorMessage(errorMessage);
              }
              reject(errorObj);
              return;
            }
            // Null or non-object failures reject with a plain UTSError.
            reject(UTSError("请求失败"));
          }
          );
        });
        val result = await(promise);
        // A resolved null, such as a success reply whose data is null (stringified to "null" and
        // parsed back to null), returns null without further parsing.
        if (result == null) {
          return@w null;
        }
        // The resolved value, generic Gson output or a converted body, is serialized and parsed
        // again so the caller gets a LoginResponse, or null.
        val resultStr = JSON.stringify(result);
        // Two different literals, so this test is false and the Gson step below runs.
        if ("String" == "LoginResponse") {
          return@w resultStr as LoginResponse;
        }
        // Same per-thread protocol as above: a parse failure returns null and leaves the exception
        // under this thread's name.
        globalError.put(Thread.currentThread().name, null);
        var loginResult: LoginResponse? = null;
        try {
          loginResult = JSON.cacheParseGson.fromJson<LoginResponse>(resultStr, object: TypeToken<LoginResponse>() {
          
          }.type);
        }
         catch (_e: Exception) {
          globalError.put(Thread.currentThread().name, _e);
        }
        return@w loginResult;
      });
    }
    /**
     * Sends a Google id_token to the Google app OAuth2 code path and resolves to a LoginResponse,
     * or null.
     */
    fun reqGoogleLogin(id_token: String): UTSPromise<LoginResponse?> {
      return wrapUTSPromise(suspend w@{
        // The id_token goes into the query string by concatenation; the POST body is the empty
        // object datx.
        val url = ("/service-base/login/oauth2/code/googleApp?code=googleApp&state=google&id_token=" + id_token + "&scope=email&state=google")
        val method = "POST"
        // data stays null; it is only what handle401Error would receive.
        val data: Any? = null
        val showLoading: Boolean = false
        val useCoreCache: Boolean = false
        val showErrorToast: Boolean = false
        // skipTokenRefresh is true, so any 401 on this call takes the expired-session branch:
        // loginOut, then reject, with no refresh attempt.
        val skipTokenRefresh: Boolean = true
        val genericTypeT: Type? = object : TypeToken<Any>() {}.type
        var xrq = xRequest()
        var token = userStore.getToken()
        var datx = _uO()
        xRequest.setHostUrl("https://app-host.example/")
        // The url contains "oauth2", so _isOauth2 is true.
        val _isOauth2 = url.includes("oauth2")
        var lang = "zh"
        // Locale mapping as elsewhere: zh-CN to zh, en-US to en, anything else stays zh.
        val currentLocale = i18n__1!!.global.locale.value
        if (currentLocale == "zh-CN") {
          lang = "zh"
        } else {
          if (currentLocale == "en-US") {
            lang = "en"
          }
        }
        // The awaited value is the data part parsed as Any or the whole body converted with
        // genericTypeT; it becomes a LoginResponse after the await.
        val res = await(UTSPromise<Any?>(fun(resolve: (Any?) -> Unit, reject: (Any?) -> Unit) {
          val opt = createRequestOptions(url, method, datx, token, _isOauth2, lang, showLoading, useCoreCache)
          xrq.setOptions(opt)
          xrq.request().then(fun(header: xRequestResult) {
            // Non-200 replies open a modal with the decimal code and reject with null.
            if (!numberEquals(header.statusCode, 200)) {
              showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + header.statusCode.toString(10) + ",发生了系统错误,请重试"))
              reject(null)
              return
            }
            var parsed: UTSJSONObject? = null
            // 尝试解析响应数据
            if (UTSAndroid.`typeof`(header.data) == "string") {
              try {
                parsed = JSON.parseObject(header.data as String)
              }
               catch (e: Throwable) {
                reject(_uO("message" to "JSON解析失败"))
                return
              }
            } else if (UTSAndroid.`typeof`(header.data) == "object") {
              parsed = header.data as UTSJSONObject
            } else {
              reject(_uO("message" to "无效的响应数据类型"))
              return
            }
            val json = parsed as UTSJSONObject
            // A present, non-null success flag marks a wrapped reply; only Boolean true continues
            // to the data part.
            if (UTSAndroid.`typeof`(json["success"]) != "undefined" && json["success"] != null) {
              if (json["success"] != true) {
                val errorMsg = (if (json["errorMessage"] != null && UTSAndroid.`typeof`(json["errorMessage"]) == "string") json["errorMessage"] as String else "业务处理失败")
                if (showErrorToast) {
                  showErrorMessage(errorMsg)
                }
                reject(UTSError(errorMsg))
                return
              } else {
                // 返回业务数据部分
                val dataText = JSON.stringify(json["data"])!!
                var value: Any? = null
                // Any::class.java.simpleName is "Object", so the Gson branch runs.
                if ("String" == Any::class.java.simpleName) {
                  value = dataText as Any
                } else {
                  // 通过 Gson 反序列化，失败时记录到当前线程的 globalError
                  globalError[Thread.currentThread().name] = null
                  try {
                    value = JSON.getCacheParseGson().fromJson<Any>(dataText, object : TypeToken<Any>() {}.type)
                  }
                   catch (e: Exception) {
                    globalError[Thread.currentThread().name] = e
                  }
                }
                // A Gson failure resolves null here, with the exception recorded under this
                // thread's name.
                resolve(value)
                return
              }
            } else {
            // 如果没有success字段，直接返回整个JSON
              resolve(UTSObject.toGenericType(json, genericTypeT!!))
            }
          }
          )
          .`catch`(fun(header: Any?) {
            console.error("请求失败:", header)
            // A null or non-object failure is rejected as a plain UTSError before any status code
            // is read.
            if (header == null) {
              reject(UTSError("请求失败"))
              return
            }
            if (UTSAndroid.`typeof`(header) != "object") {
              reject(UTSError("请求失败"))
              return
            }
            val errorData = JSON.parse(JSON.stringify(header)) as UTSJSONObject
            val statusCodeValue = errorData["statusCode"]
            // Without a statusCode the code is 0 and the failure falls through to the generic
            // branch.
            val statusCode = if (statusCodeValue != null) statusCodeValue as Number else 0 as Number

            // 检查是否为401错误，并且不是跳过刷新token的情况
            if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
              if (_isOauth2) {
                val responseErrorData = getResponseErrorData(errorData)
                var msg = "登录失败"
                if (responseErrorData != null) {
                  if (responseErrorData["error_description"] != null && UTSAndroid.`typeof`(responseErrorData["error_description"]) == "string") {
                    msg = responseErrorData["error_description"] as String
                  } else {
                    if (responseErrorData["errorMessage"] != null && UTSAndroid.`typeof`(responseErrorData["errorMessage"]) == "string") {
                      msg = responseErrorData["errorMessage"] as String
                    }
                  }
                }
                showErrorMessage(msg)
                reject(errorData)
              } else {
                handle401Error(url, method, data, resolve, reject)
              }
            } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
            // 如果是401且跳过了刷新token，说明refresh_token已过期
              console.error("refresh_token已过期，需要重新登录")
              showErrorMessage("登录已过期，请重新登录")
              loginOut()
              reject(UTSError("refresh_token已过期"))
            } else if (numberEquals(statusCode, 403)) {
              var pre = getStorageSync("currentPath")
              var preUrl: String? = null
              if (pre != null && UTSAndroid.`typeof`(pre) == "string") {
                preUrl = pre as String
              }
              var responseErrorData = getResponseErrorData(errorData)
              // The VIP dialog opens when the server says "Not VIP" or the stored page path
              // contains "pte-exam"; otherwise the no-permission message shows and errorData
              // rejects.
              if ((responseErrorData != null && responseErrorData["errorMessage"] == "Not VIP") || (preUrl != null && preUrl.includes("pte-exam"))) {
                showVIPUpgradeDialog(preUrl)
                reject(UTSError("需要VIP权限"))
              } else {
                showErrorMessage("没有访问权限")
                reject(errorData)
              }
            } else {
            // 处理其他错误，包括HTTP错误
              var errorMessage = "请求失败"
            // 如果有HTTP状态码，优先使用HTTP错误信息
              if (statusCode > 0) {
                // A 500, for example, maps through getErrorMessageByCode; the toast stays off
                // since showErrorToast is false, and errorData rejects unchanged.
                errorMessage = getErrorMessageByCode(statusCode)
              }
              if (showErrorToast) {
                showErrorMessage(errorMessage)
              }
              reject(errorData)
            }
          })
        }
        ))
        // A resolved null, such as a success reply with null data, returns null without a parse.
        if (res == null) {
          return@w null
        }
        // 将请求结果反序列化为 LoginResponse
        val text = JSON.stringify(res)
        // simpleName here is "LoginResponse", so this is false and Gson parses the text.
        if ("String" == LoginResponse::class.simpleName) {
          return@w text as LoginResponse
        }
        globalError[Thread.currentThread().name] = null
        var result: LoginResponse? = null
        try {
          result = JSON.getCacheParseGson().fromJson<LoginResponse>(text, object : TypeToken<LoginResponse>() {}.type)
        }
         catch (e: Exception) {
          // A parse failure leaves result null and stores the exception for this thread.
          globalError[Thread.currentThread().name] = e
        }
        return@w result
      })
    }
        /**
         * Exchanges a WeChat authorization code, passed as id_token, for a LoginResponse;
         * successful replies are handled by WriteLogResultHandler and failures by the inline catch
         * below.
         */
        suspend fun reqWechatLoginBlock(id_token: String): LoginResponse? {
            console.log("/service-base/login/oauth2/code/wechatApp?code=" + id_token + "&scope=snsapi_userinfo&state=wechat", "rawdd")
            val url = "/service-base/login/oauth2/code/wechatApp?code=${id_token}&scope=snsapi_userinfo&state=wechat"
            // Type handed to WriteLogResultHandler for converting successful replies.
            val genericTypeT = WriteLogTypeToken().type
            val xrq = xRequest()
            val xuser = userStore
            // The token is read from the store's token property once, at call time.
            val token = xuser.token
            // 创建 jsonData 对象
            val jsonData = _uO()
            xRequest.setHostUrl("https://api.example/")
            // The url contains "oauth2", so isFromOauth is true and a 401 shows the server's login
            // error.
            val isFromOauth = url.includes("oauth2")
            val showLoadToast = true
            val showInfoToast = false
            val skipTokenRefresh = false
            // zh-CN and en-US are mapped; any other locale sends zh.
            val currentLocale = when (i18n__1!!.global.locale.value) {
                "zh-CN" -> "zh"
                "en-US" -> "en"
                else -> "zh"
            }
            // Options are assigned to the options property rather than through setOptions; loading
            // indicator on, cache off.
            val d = await(UTSPromise<Any?> { resolve, reject ->
                xrq.options = createRequestOptions(url, "POST", jsonData, token, isFromOauth, currentLocale, showLoadToast, false)
                // Successful replies are left to WriteLogResultHandler, which receives this
                // promise's reject and resolve, the type token and the toast flag.
                xrq.request().then(
                    WriteLogResultHandler(
                        reject,
                        resolve,
                        genericTypeT,
                        showInfoToast
                    )
                ).`catch`({ err ->
                    console.error("请求失败:", err)
                    var errorMessage = "请求失败"
                    // Null or non-object failures end with a plain UTSError.
                    if (err == null || UTSAndroid.`typeof`(err) != "object") {
                        reject(UTSError("请求失败"))
                        return@`catch`
                    }
                    val errObj = JSON.parse(JSON.stringify(err)) as UTSJSONObject
                    // A missing statusCode becomes 0.
                    val statusCode = (errObj["statusCode"] ?: 0) as Number

                    // 特殊处理401错误 - 尝试刷新token并重试
                    if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                        if (isFromOauth) {
                            // OAuth2登录失败，提示服务端返回的错误信息
                            val errorData = getResponseErrorData(errObj)
                            // Prefers error_description, then errorMessage, each only if it is a
                            // string, else 登录失败.
                            val loginErrorMessage: String = if (errorData != null) {
                                val description = errorData["error_description"]
                                if (description != null && UTSAndroid.`typeof`(description) == "string") {
                                    description as String
                                } else {
                                    val dataMessage = errorData["errorMessage"]
                                    if (dataMessage != null && UTSAndroid.`typeof`(dataMessage) == "string") {
                                        dataMessage as String
                                    } else {
                                        "登录失败"
                                    }
                                }
                            } else {
                                "登录失败"
                            }
                            showErrorMessage(loginErrorMessage)
                            reject(errObj)
                            return@`catch`
                        }
                        handle401Error(url, "POST", null, resolve, reject)
                        return@`catch`
                    }
                    // refresh token也过期
                    if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                        console.error("refresh_token已过期，需要重新登录")
                        showErrorMessage("登录已过期，请重新登录")
                        loginOut()
                        reject(UTSError("refresh_token已过期"))
                        return@`catch`
                    }

                    // 特殊处理403错误
                    if (numberEquals(statusCode, 403)) {
                        // 检查当前页面路径，如果是PTE页面，显示VIP升级提示
                        val storedPath = getStorageSync("currentPath")
                        // Only a string stored path is used; anything else counts as no path.
                        val currentPath: String? = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
                            storedPath as String
                        } else {
                            null
                        }
                        val errorData = getResponseErrorData(errObj)
                        // Either the server's "Not VIP" message or a pte-exam page path is enough
                        // for the VIP dialog; otherwise errObj rejects after the no-permission
                        // message.
                        if ((errorData != null && errorData["errorMessage"] == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))) {
                            showVIPUpgradeDialog(currentPath)
                            reject(UTSError("需要VIP权限"))
                        } else {
                            showErrorMessage("没有访问权限")
                            reject(errObj)
                        }
                        return@`catch`
                    }

                    // Positive codes get a mapped message, but with showInfoToast false it is not
                    // shown; errObj rejects either way.
                    if (statusCode > 0) {
                        errorMessage = getErrorMessageByCode(statusCode)
                    }

                    // Show error toast if not silent
                    if (showInfoToast) {
                        showErrorMessage(errorMessage)
                    }

                    reject(errObj)
                })
            })

            // A null result returns null; otherwise the value is serialized and parsed into
            // LoginResponse with JSON.parse, not Gson, so no globalError entry is written.
            if (d == null) {
                return null
            }
            // 将结果转换为登录响应类型
            return JSON.parse<LoginResponse>(JSON.stringify(d))
        }
    /**
     * Fetches profile data with a GET carrying the stored token and an empty body, resolving to
     * UserProfileInfo.
     */
    fun reqUserInfo(): UTSPromise<UserProfileInfo?> {
      return wrapUTSPromise(suspend w@{
        val genericTypeT = object : TypeToken<Any>() {}.type;
        var xrq = xRequest();
        var token = userStore.getToken();
        var jsonData = _uO();
        xRequest.setHostUrl("https://app-service.example/");
        // The path has no "oauth2", so isOauth2 is false and a 401 goes to handle401Error with
        // null data.
        val isOauth2 = ("/service-base/auth/authuser/userinfo".includes("oauth2"));
        var currentLocale = "zh";
        val i18n = i18n__1!!;
        val locale = i18n.global.locale.value;
        if (locale == "zh-CN") {
          currentLocale = "zh";
        } else if (locale == "en-US") {
          currentLocale = "en";
        };
        val url = "/service-base/auth/authuser/userinfo";
        val method = "GET";
        val showLoadToast = false;
        val useCache = false;
        val showInfoToast = false;
        val skipTokenRefresh = false;
        val customData: Any? = null;
        val result = UTSPromise<Any?>(fun(resolve: (value: Any?) -> Unit, reject: (reason: Any?) -> Unit) {
          val requestOptions = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache);
          xrq.setOptions(requestOptions);
          xrq.request().then(fun(res: xRequestResult) {
            // Here the 200 check comes first and the non-200 modal is the else branch at the end.
            if (numberEquals(res.statusCode, 200)) {
              var resultData: UTSJSONObject? = null;
              // hasError lets the handler skip the success check after a reject, since reject
              // itself does not return.
              var hasError = false;
              if (UTSAndroid.`typeof`(res.data) == "string") {
                try {
                  resultData = JSON.parseObject(res.data as String);
                } catch (err: Throwable) {
                  hasError = true;
                  reject(_uO("message" to "JSON解析失败"));
                }
              } else if (UTSAndroid.`typeof`(res.data) == "object") {
                resultData = res.data as UTSJSONObject;
              } else {
                hasError = true;
                reject(_uO("message" to "无效的响应数据类型"));
              };
              if (!hasError) {
                val data = resultData as UTSJSONObject;
                if (UTSAndroid.`typeof`(data["success"]) != "undefined" && data["success"] != null) {
                  if (data["success"] != true) {
                    val errorMessage = data["errorMessage"];
                    val message = if (errorMessage != null && UTSAndroid.`typeof`(errorMessage) == "string") errorMessage as String else "业务处理失败";
                    if (showInfoToast) {
                      showErrorMessage(message);
                    };
                    reject(UTSError(message));
                  } else {
                    val jsonValue = JSON.stringify(data["data"]);
                    // The data part is re-parsed with JSON.parse instead of Gson, so no
                    // globalError entry is written.
                    resolve(JSON.parse<Any>(jsonValue!!));
                  };
                } else {
                  // Responses without a "success" flag are converted to the requested type as a whole
                  resolve(UTSObject.toGenericType(data, genericTypeT!!));
                };
              };
            } else {
              // For a non-200 status, a modal shows the decimal code and the promise rejects with
              // null.
              showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"));
              reject(null);
            };
          }).`catch`(fun(err: Any?) {
            console.error("请求失败:", err);
            if (err != null && UTSAndroid.`typeof`(err) == "object") {
              val _err = JSON.parse(JSON.stringify(err)) as UTSJSONObject;
              val code = (_err["statusCode"] ?: 0) as Number;
              if (numberEquals(code, 401) && !skipTokenRefresh) {
                if (isOauth2) {
                  val errorData = getResponseErrorData(_err);
                  var errorMessage = "登录失败";
                  if (errorData != null) {
                    // A missing or non-string error_description falls through to errorMessage,
                    // then to 登录失败.
                    if (UTSAndroid.`typeof`(errorData["error_description"]) == "string") {
                      errorMessage = errorData["error_description"] as String;
                    } else {
                      if (UTSAndroid.`typeof`(errorData["errorMessage"]) == "string") {
                        errorMessage = errorData["errorMessage"] as String;
                      };
                    };
                  };
                  showErrorMessage(errorMessage);
                  reject(_err);
                } else {
                  // handle401Error receives the path, GET, null data and this promise's resolve
                  // and reject; nothing here settles the promise afterwards.
                  handle401Error(url, method, customData, resolve, reject);
                };
                return;
              };
              if (numberEquals(code, 401) && skipTokenRefresh) {
                console.error("refresh_token已过期，需要重新登录");
                showErrorMessage("登录已过期，请重新登录");
                loginOut();
                reject(UTSError("refresh_token已过期"));
                return;
              };
              if (numberEquals(code, 403)) {
                val storedPath = getStorageSync("currentPath");
                val currentPageUrl = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null;
                // True when the stored page path contains "pte-exam".
                val hasPteExamAccess = currentPageUrl != null && currentPageUrl.includes("pte-exam");
                val errorResponse = getResponseErrorData(_err);
                // Either the server's "Not VIP" message or a pte-exam page path is enough to show
                // the VIP dialog.
                val isVipRequired = (errorResponse != null && (errorResponse["errorMessage"] == "Not VIP")) || hasPteExamAccess;
                if (isVipRequired) {
                  showVIPUpgradeDialog(currentPageUrl);
                  reject(UTSError("需要VIP权限"));
                  return;
                };
                showErrorMessage("没有访问权限");
                reject(_err);
                return;
              };
              // Positive codes map to a message, for example 404 through getErrorMessageByCode;
              // with showInfoToast false nothing is shown and _err rejects.
              val message = if (code > 0) getErrorMessageByCode(code) else "请求失败";
              if (showInfoToast) {
                showErrorMessage(message);
              };
              reject(_err);
            } else {
              reject(UTSError("请求失败"));
            };
          });
        }).await();
        // The awaited value, the data part or the converted whole body, is serialized and parsed
        // into UserProfileInfo.
        return@w JSON.parse<UserProfileInfo>(JSON.stringify(result)!!);
      });
    }
        /**
         * Posts a log entry form and resolves to the reply parsed generically; a 401 resends the
         * same form through handle401Error.
         */
        fun reqWriteLog(data: WriteLogForm?): UTSPromise<Any?> {
            return wrapUTSPromise(suspend w@{
                val showLoadToast = true; // 是否显示加载提示
                val useCache = false; // 是否使用缓存
                val showInfoToast = false; // 是否显示错误提示
                val skipTokenRefresh = false; // 是否跳过token过期刷新逻辑
                val customData = data; // 自定义数据用于401重试
                // TypeToken<Any?> supplies the target type used to re-parse the whole reply.
                val type: Type = object : TypeToken<Any?>() {}.type;
                val xrq = xRequest();
                val token = userStore.getToken();
                // 转换数据格式
                val jsonData: UTSJSONObject = if (data != null) {
                    JSON.parseObject(JSON.stringify(data)) as UTSJSONObject;
                } else {
                    _uO();
                };
                xRequest.setHostUrl("https://service.example/");
                // No "oauth2" in the path, so isOauth2 is false and a 401 goes to handle401Error
                // with the original form.
                val isOauth2 = "/service-base/common/log/writeLog".includes("oauth2");
                val url = "/service-base/common/log/writeLog";
                val method: String = "POST";

                // 语言代码
                var currentLocale = "zh";
                val localeValue = i18n__1!!.global.locale.value;
                if (localeValue == "zh-CN") {
                    currentLocale = "zh";
                } else if (localeValue == "en-US") {
                    currentLocale = "en";
                }

                // The suspend block returns the awaited value of this promise, so the outer
                // UTSPromise resolves to whatever the handlers resolve.
                return@w UTSPromise<Any?>({ resolve, reject ->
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
                    // 设置请求选项到xrq实例中
                    xrq.setOptions(options);
                    // This handler has none of the status, body-type or success checks used
                    // elsewhere: the entire result object is stringified and parsed with type, and
                    // only a throw from that rejects.
                    xrq.request().then(fun(res: Any?) {
                        // 按泛型类型解析响应后返回
                        try {
                            resolve(JSON.parse(JSON.stringify(res), type));
                        } catch (e: Throwable) {
                            if (showInfoToast) {
                                showErrorMessage("请求失败");
                            }
                            reject(e);
                        }
                    }).`catch`(fun(err: Any?) {
                        console.error("请求失败:", err);
                        // 处理不同类型的错误
                        var errorMessage = "请求失败";
                        if (err != null && UTSAndroid.`typeof`(err) == "object") {
                            val errObj = JSON.parse(JSON.stringify(err)) as UTSJSONObject;
                            // A missing statusCode reads as 0.
                            val statusCode: Number = (errObj.get("statusCode") ?: 0) as Number;
                            if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                                // OAuth2 请求直接提示错误
                                if (isOauth2) {
                                    val responseData = getResponseErrorData(errObj);
                                    errorMessage = (if (responseData != null) {
                                        val oauthError = responseData.get("error_description");
                                        if (oauthError != null && UTSAndroid.`typeof`(oauthError) == "string") {
                                            oauthError as String;
                                        } else {
                                            val errorMsg = responseData.get("errorMessage");
                                            if (errorMsg != null && UTSAndroid.`typeof`(errorMsg) == "string") {
                                                errorMsg as String;
                                            } else {
                                                "登录失败";
                                            }
                                        }

                                    } else {
                                        "登录失败";
                                    });
                                    showErrorMessage(errorMessage);
                                    reject(errObj);
                                    return;
                                } else {
                                    handle401Error(url, method, customData, resolve, reject);
                                    return;
                                }

                            } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                                // refresh_token过期的特殊处理
                                console.error("refresh_token已过期，需要重新登录");
                                showErrorMessage("登录已过期，请重新登录");
                                loginOut();
                                reject(UTSError("refresh_token已过期"));
                                return;
                            } else if (numberEquals(statusCode, 403)) {
                                // 检查是否是pte-exam页面
                                val currentPath = getStorageSync("currentPath");
                                var pagePath: String? = null;
                                if (currentPath != null && UTSAndroid.`typeof`(currentPath) == "string") {
                                    pagePath = currentPath as String;
                                }

                                // 检查是否是VIP权限错误
                                val responseData = getResponseErrorData(errObj);
                                if ((responseData != null && responseData.get("errorMessage") == "Not VIP") ||
                                    (pagePath != null && pagePath.includes("pte-exam"))) {
                                    showVIPUpgradeDialog(pagePath);
                                    reject(UTSError("需要VIP权限"));
                                    return;
                                } else {
                                    showErrorMessage("没有访问权限");
                                    reject(errObj);
                                    return;
                                }
                            } else if (statusCode > 0) {
                                errorMessage = getErrorMessageByCode(statusCode);
                                if (showInfoToast) {
                                    showErrorMessage(errorMessage);
                                }
                                reject(errObj);
                                return;
                            } else {
                                if (showInfoToast) {
                                    showErrorMessage(errorMessage);
                                }
                                reject(errObj);
                                return;
                            }
                        } else {
                            // 如果不是对象类型或为null，直接reject错误
                            reject(UTSError("请求失败"));
                        }
                    });
                }).await();
            });
        }
        /**
         * Wraps the package-level reqRefreshTokenLambda in a UTSPromise.
         */
        fun reqRefreshToken(refreshData: RefreshForm): UTSPromise<LoginResponse?> {
            return wrapUTSPromise {
                return@wrapUTSPromise reqRefreshTokenLambda(refreshData);
            };
        }
        /**
         * Promise form of reqWechatLoginBlock above.
         */
        fun reqWechatLogin(id_token: String): UTSPromise<LoginResponse?> {
            return wrapUTSPromise {
                return@wrapUTSPromise reqWechatLoginBlock(id_token);
            };
        }
        /**
         * The package-qualified name calls the package-level reqAppleLogin; an unqualified call
         * would resolve to this companion method and call itself.
         */
        fun reqAppleLogin(data: AppleLoginParams): UTSPromise<LoginResponse?> {
            return wrapUTSPromise {
                return@wrapUTSPromise uni.UNI4365B32.reqAppleLogin(data);
            };
        }
        /**
         * Qualified for the same reason, so it reaches the package-level reqUserIpInfo rather than
         * this method.
         */
        fun reqUserIpInfo(): UTSPromise<Any?> {
            return wrapUTSPromise {
                return@wrapUTSPromise uni.UNI4365B32.reqUserIpInfo();
            };
        }
        /**
         * Promise form of reqUpdateUserInfoBlock below.
         */
        fun reqUpdateUserInfo(data: UpdateUserInfoForm): UTSPromise<Any?> {
            return wrapUTSPromise {
                return@wrapUTSPromise reqUpdateUserInfoBlock(data);
            };
        }
        /**
         * Sends the changed profile fields (displayName, description, avatar); fields left null
         * are not changed.
         */
        suspend fun reqUpdateUserInfoBlock(data: UpdateUserInfoForm): Any? {
            // Delegates to rq with the update path, POST and the form, and suspends on its
            // promise.
            return await(rq<Any?>("/service-base/auth/authuser/update-userinfo", "POST", data));
        }
        /**
         * type defaults to "signup-user" and is passed with the email to sendEmailCode.
         */
        fun reqRegisterEmailCode(email: String, type: String = "signup-user"): UTSPromise<UTSJSONObject> {
            return wrapUTSPromise {
                return@wrapUTSPromise sendEmailCode(email, type);
            };
        }
        /**
         * Calls the package-level reqRegister; the qualifier keeps it from calling this method.
         */
        fun reqRegister(data: RegisterForm): UTSPromise<UTSJSONObject> {
            return wrapUTSPromise {
                return@wrapUTSPromise uni.UNI4365B32.reqRegister(data);
            };
        }
        /**
         * Promise form of reqForgotPwdBlock at the top of the companion.
         */
        fun reqForgotPwd(data: ForgetPwdForm): UTSPromise<Boolean?> {
            return wrapUTSPromise {
                return@wrapUTSPromise reqForgotPwdBlock(data);
            };
        }
        /**
         * Calls the package-level reqChangePwd, qualified so it does not call itself.
         */
        fun reqChangePwd(data: ChangePwdForm): UTSPromise<Boolean?> {
            return wrapUTSPromise {
                return@wrapUTSPromise uni.UNI4365B32.reqChangePwd(data);
            };
        }
        /**
         * Calls the package-level reqLogoff, qualified so it does not call itself.
         */
        fun reqLogoff(): UTSPromise<UTSJSONObject> {
            return wrapUTSPromise {
                return@wrapUTSPromise uni.UNI4365B32.reqLogoff();
            };
        }
  }
}
