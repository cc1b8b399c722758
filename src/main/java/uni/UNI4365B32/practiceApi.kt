/*
 * Exposes practice-related network calls as UTSPromise-returning functions on practiceApi's
 * companion. Most calls share one shape: serialise the parameters to a UTSJSONObject, set
 * xRequest's host, map the i18n locale to zh or en, build options with createRequestOptions, and
 * wrap xrq.request() in a UTSPromise. That promise's then branch validates the status and body,
 * and its catch branch routes 401, 403 and other codes. The awaited untyped value is then
 * serialised and re-parsed into the declared return type. The final group of companion methods
 * only forward to package-level functions of the same name inside wrapUTSPromise.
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
 * Target type for a history-answer body that lacks a success flag. Capturing Any? leaves the
 * converted value untyped.
 */
open class HistoryAnswerObjectType : TypeToken<Any?>() {
}

/**
 * Gson target for the data field of a successful history-answer body. It keeps the value untyped
 * until the final conversion after the await.
 */
open class HistoryAnswerResponseObjectType : TypeToken<Any?>() {
}

/**
 * Final Gson target that turns the awaited history-answer result into a typed UTSArray of
 * HistoryAnswer.
 */
open class HistoryAnswerParseType : TypeToken<UTSArray<HistoryAnswer>>() {
}

/**
 * Practice calls: question types and lists, question details, answers, AI scores and records.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class practiceApi {
  /**
   * All entry points sit on the companion, so callers invoke practiceApi.reqX without an instance.
   * The inline calls write two pieces of shared state: the host stored on xRequest itself, and the
   * current thread's globalError slot wherever Gson parsing is used.
   */
  companion object {
    /**
     * Posts AI-score parameters and resolves with what AiScoreRequestExecutor produces. On success
     * that is the Gson-parsed data field. For a body without a success flag it is the whole body
     * converted to AiScoreData. Loading and info toasts are off, and token refresh is allowed.
     */
    fun reqGetAIScore(data: AiScoreParams?): UTSPromise<Any?> {
      return wrapUTSPromise(suspend w@{
        /**
         * 提交AI评分
         * @param {AiScoreParams | null} data - AI评分参数
         */
        // 根据T值选择返回类型
        val genericTypeT = object : TypeToken<AiScoreData>() {}.getType()
        val xrq = xRequest()

        // Precondition: a token must be stored, because the cast to String fails when the store
        // holds null.
        val token = userStore.token as String
        var jsonData = _uO();
        // 确保 data 不为 null
        if (data != null) {
            // Serialising and then parsing turns the typed params into a plain UTSJSONObject. With
            // null data, the body stays an empty object.
            jsonData = JSON.parseObject(JSON.stringify(data)) as UTSJSONObject
        }
        // 设置请求URL和方法
        xRequest.hostUrl = "https://api.example/"
        val url = "/service-pte/question/score"
        // With this fixed path the check is false, so a 401 goes to handle401Error rather than the
        // OAuth2 message branch.
        val isOauth2 = url.includes("oauth2")
        val method = "POST"
        // Locale mapping: zh-CN gives zh and en-US gives en. Any other value, such as ja-JP, keeps
        // the zh default. The !! on the next line requires i18n__1 to be initialised first.
        var currentLocale = "zh"
        val nlocale = i18n__1!!.global.locale.value
        if (nlocale == "zh-CN") {
          currentLocale = "zh";
        } else if (nlocale == "en-US") {
          currentLocale = "en";
        }
        // 等待请求结果
        return@w await(UTSPromise<Any?>(AiScoreRequestExecutor(url, method, jsonData, token, isOauth2, currentLocale, false, false, xrq, genericTypeT, false, false, data)))
      })
    }
    
    /**
     * Suspending core of reqPracticeEList. It posts page params to the excellent-answer path,
     * awaits a UTSPromise driven by RequestInvoker, and converts the raw result to
     * PageResult<HistoryAnswer> through JSON and Gson. It returns null when that conversion
     * throws.
     */
    suspend fun reqPracticeEListBlock(data: Page<DefaultParams>?): PageResult<HistoryAnswer>? {
      // The request itself is typed as Any. The concrete page type is applied only after awaiting.
      var genericTypeT: Type = object : TypeToken<Any>() {}.getType();
      val xrq: xRequest = xRequest();
      // The token is typed as nullable and is passed on unchanged.
      var token: String? = userStore.getToken();
      // Null params become an empty JSON object; otherwise the params are serialised and parsed
      // into a UTSJSONObject.
      val jsonData = if (data != null) {
        JSON.parseObject(JSON.stringify(data))
      } else {
        _uO()
      } as UTSJSONObject;
      val url: String = "/service-pte/question/excellent-answer";
      val isOauth2 = url.includes("oauth2");
      // The host is set on xRequest itself rather than on xrq, so it is shared. The most recent
      // assignment by any method here applies, and each inline call sets its own host before
      // requesting.
      xRequest.setHostUrl("https://api.example/");
      // Same mapping as the other calls, written as a when: zh-CN to zh, en-US to en, anything
      // else to zh.
      val currentLocale: String = when (i18n!!.global.locale.value) {
        "zh-CN" -> "zh"
        "en-US" -> "en"
        else -> "zh"
      };
      // All request context is passed to RequestInvoker by name, including the original params as
      // customData.
      val res = await(UTSPromise(RequestInvoker(
        url = url,
        method = "POST",
        jsonData = jsonData,
        token = token,
        isOauth2 = isOauth2,
        currentLocale = currentLocale,
        showLoadToast = false,
        useCache = false,
        xrq = xrq,
        genericTypeT = genericTypeT,
        showInfoToast = false,
        skipTokenRefresh = false,
        customData = data
      )));
      
      // The awaited value is serialised so Gson can rebuild it as the generic page type.
      val serializedResult = JSON.stringify(res);
      // A String target is handed back unparsed, anything else goes through Gson
      if (PageResult::class.java.simpleName == "String") {
        return serializedResult as PageResult<HistoryAnswer>;
      }
      var result: PageResult<HistoryAnswer>? = null;
      // This thread's globalError slot is reset before parsing. It then holds either null or the
      // exception from this parse, and a failed parse returns null.
      globalError.put(Thread.currentThread().name, null);
      try {
        // The anonymous TypeToken subclass captures PageResult<HistoryAnswer>, so the generic
        // argument survives to Gson.
        result = JSON.cacheParseGson.fromJson<PageResult<HistoryAnswer>>(serializedResult, object : TypeToken<PageResult<HistoryAnswer>>() {}.getType());
      }
      catch (e: Exception) {
        globalError.put(Thread.currentThread().name, e);
      }
      return result;
    }
        /**
         * Posts paging params to the question-list path and resolves with a PageResult of
         * QuestionListItem. The executor is written inline. Its status, body and error routing
         * match the AI-score handlers, with the info toast off and token refresh allowed.
         */
        @JvmName("reqPracticeQList")
        fun reqPracticeQList(data: Page<DefaultParams>?): UTSPromise<PageResult<QuestionListItem>?> {
            return wrapUTSPromise(suspend w@{
                val genericTypeT = object : TypeToken<Any>() {}.type;
                val xrq = xRequest();
                val token = userStore.token;
                // Null params are sent as an empty JSON object.
                val jsonData: UTSJSONObject;
                if (data != null) {
                    jsonData = JSON.parseObject(JSON.stringify(data)) as UTSJSONObject;
                } else {
                    jsonData = _uO();
                }
                // Overwrites the shared host before the executor reads options, as every inline
                // call here does.
                xRequest.setHostUrl("https://api.example/");
                val url = "/service-pte/question/list";
                val method = "POST";
                val isOauth2 = url.includes("oauth2");
                val showLoadToast = false;
                val useCache = false;
                val showInfoToast = false;
                val skipTokenRefresh = false;
                var currentLocale = "zh";
                val currentLang = i18n__1!!.global.locale.value;
                if (currentLang == "zh-CN") {
                    currentLocale = "zh";
                } else if (currentLang == "en-US") {
                    currentLocale = "en";
                }
                // The executor builds options from the values captured above, sets them on xrq,
                // and then fires the request.
                val requestPromise = UTSPromise<Any?>(fun(resolve, reject){
                    val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache);
                    xrq.setOptions(options);
                    xrq.request().then(fun(res){
                        // Any status other than 200 in a fulfilled request is treated as a system
                        // error. A modal shows the code, for example 502, and the promise rejects
                        // with null, so callers must accept a null reason.
                        if (!numberEquals(res.statusCode, 200)) {
                            showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"));
                            reject(null);
                            return;
                        }
                        var jsonObj: UTSJSONObject? = null;
                        // hasError marks that reject already ran while reading the body, so the
                        // callback returns before casting jsonObj.
                        var hasError = false;
                        if (UTSAndroid.`typeof`(res.data) == "string") {
                            try {
                                jsonObj = JSON.parseObject(res.data as String);
                            }
                             catch (e: Throwable) {
                                // Parse and type failures reject with a plain object carrying a
                                // message key rather than a UTSError, so callers see two rejection
                                // shapes.
                                reject(_uO("message" to "JSON解析失败"));
                                hasError = true;
                            }
                        } else if (UTSAndroid.`typeof`(res.data) == "object") {
                            jsonObj = res.data as UTSJSONObject;
                        } else {
                            reject(_uO("message" to "无效的响应数据类型"));
                            hasError = true;
                        }
                        if (hasError) {
                            return;
                        }
                        val obj = jsonObj as UTSJSONObject;
                        // Responses with a "success" flag wrap the payload in "data"
                        if (UTSAndroid.`typeof`(obj["success"]) != "undefined" && obj["success"] != null) {
                            // Only boolean true passes. A success value such as false or "ok"
                            // rejects, using errorMessage when it is a string and fixed
                            // business-failure text otherwise.
                            if (obj["success"] != true) {
                                val errorMessage = if (obj["errorMessage"] != null && UTSAndroid.`typeof`(obj["errorMessage"]) == "string") obj["errorMessage"] as String else "业务处理失败";
                                if (showInfoToast) {
                                    showErrorMessage(errorMessage);
                                }
                                // Business failures reject with a UTSError carrying the chosen
                                // message. The toast stays off because showInfoToast is false.
                                reject(UTSError(errorMessage));
                                return;
                            }
                            val dataItem = obj.get("data");
                            // The data field is stringified and parsed back, so the resolved value
                            // is a fresh parse of just that field.
                            resolve(JSON.parse<Any>(JSON.stringify(dataItem)));
                        } else {
                            // Without a usable success flag, the whole body is converted to the
                            // Any type captured in genericTypeT.
                            resolve(UTSObject.toGenericType<Any?>(obj, genericTypeT));
                        }
                    }
                    ).`catch`(fun(res){
                        console.error("请求失败:", res);
                        var errorMsg: String = "请求失败";
                        if (res != null && UTSAndroid.`typeof`(res) == "object") {
                            // The rejection value is round-tripped through JSON, so statusCode and
                            // any response payload can be read as keys.
                            val errorObj = JSON.parse(JSON.stringify(res)) as UTSJSONObject;
                            // A missing or null statusCode reads as 0. Zero falls into the final
                            // else branch and skips getErrorMessageByCode.
                            val statusCode = if (errorObj["statusCode"] != null) errorObj["statusCode"] as Number else 0;
                            // With skipTokenRefresh false, a 401 here either reports an OAuth2
                            // login failure or is handed to handle401Error.
                            if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                                if (isOauth2) {
                                    val responseData = getResponseErrorData(errorObj);
                                    // Message priority: a string error_description first, then a
                                    // string errorMessage, else the login-failure default. A
                                    // missing response payload also gives the default.
                                    val serverMsg = if (responseData != null) (if (responseData["error_description"] != null && UTSAndroid.`typeof`(responseData["error_description"]) == "string") responseData["error_description"] as String else (if (responseData["errorMessage"] != null && UTSAndroid.`typeof`(responseData["errorMessage"]) == "string") responseData["errorMessage"] as String else "登录失败")) else "登录失败";
                                    showErrorMessage(serverMsg);
                                    reject(errorObj);
                                    return;
                                }
                                // The original params, not the serialised jsonData, are passed as
                                // customData along with this promise's resolve and reject.
                                handle401Error(url, method, data, resolve, reject);
                                return;
                            } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                                console.error("refresh_token已过期，需要重新登录");
                                showErrorMessage("登录已过期，请重新登录");
                                loginOut();
                                reject(UTSError("refresh_token已过期"));
                                return;
                            } else if (numberEquals(statusCode, 403)) {
                                val storedPath = getStorageSync("currentPath");
                                // A stored value that is not a string is treated as no path.
                                val currentPath: String? = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null;
                                var isNotVipError = false;
                                val notVipResponseData = getResponseErrorData(errorObj);
                                if (notVipResponseData != null && notVipResponseData["errorMessage"] == "Not VIP") {
                                    isNotVipError = true;
                                }
                                // && binds tighter than ||, so this reads: the backend said Not
                                // VIP, or the stored page path contains pte-exam.
                                if (isNotVipError || currentPath != null && currentPath.includes("pte-exam")) {
                                    showVIPUpgradeDialog(currentPath);
                                    reject(UTSError("需要VIP权限"));
                                    return;
                                }
                                var permissionMsg = "没有访问权限";
                                showErrorMessage(permissionMsg);
                                reject(errorObj);
                                return;
                            } else {
                                // Example: statusCode 404 takes its text from
                                // getErrorMessageByCode(404), while 0 keeps the generic text.
                                // Either way the parsed error object is rejected.
                                if (statusCode > 0) {
                                    errorMsg = getErrorMessageByCode(statusCode);
                                }
                                if (showInfoToast) {
                                    showErrorMessage(errorMsg);
                                }
                                reject(errorObj);
                                return;
                            }
                        } else {
                            // Non-object rejections, such as a string or null, end with a generic
                            // UTSError.
                            reject(UTSError("请求失败"));
                        }
                    }
                    );
                }
                );
                // A rejection above propagates out of this await instead of reaching the
                // conversion below.
                val final = await(requestPromise)
                // The untyped result is serialised and parsed again to produce the typed
                // PageResult of QuestionListItem.
                JSON.parse<PageResult<QuestionListItem>>(JSON.stringify(final))
            })
        }
        /**
         * Fetches question types for a category with a GET request and an empty JSON body. It
         * resolves with a UTSArray of QuestionType.
         */
        fun reqPracticeType(categoryId: String): UTSPromise<UTSArray<QuestionType>?> {
            return wrapUTSPromise(suspend w@{
            // categoryId is concatenated onto the path unchanged, so "7" gives a path ending in
            // list/7.
            val url = "/service-pte/query/question-type/list/" + categoryId

            // The type from AnyTypeToken becomes genericTypeT, which is used for bodies without a
            // success flag.
            val type = AnyTypeToken().type
            
            val xrq = xRequest()
            val token = userStore.token
            val jsonData = _uO()

                    
            xRequest.setHostUrl("https://api.example/")

            val isOauth2 = url.includes("oauth2")

            var currentLocale = "zh" // 默认中文

            // 获取国际化实例
            val i18n = uni.UNI4365B32.i18n!!
            val locale = i18n.global.locale.value

            // 根据当前语言设置请求语言
            if (locale == "zh-CN") {
                currentLocale = "zh"
            } else if (locale == "en-US") {
                currentLocale = "en"
            }

            // 默认配置
            val showInfoToast = false
            val skipTokenRefresh = false
            // customData is null, so handle401Error receives no payload when this call gets a 401.
            val customData: Any? = null

            // TypeToken 对象用于泛型解析
            val genericTypeT: Type = type

            val method = "GET"

            val promise = UTSPromise<Any?>{resolve, reject ->
                val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, false, false)
                xrq.setOptions(options)

                xrq.request().then { res ->
                    // 首先检查HTTP状态码
                    if (!numberEquals(res.statusCode, 200)) {
                        showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
                        reject(null)
                        return@then
                    }

                    // 解析响应数据
                    var responseObject: UTSJSONObject? = null
                    // parseError marks that reject already ran, so the callback returns before
                    // casting responseObject.
                    var parseError = false

                    when (UTSAndroid.`typeof`(res.data)) {
                        "string" -> {
                            try {
                                responseObject = JSON.parseObject(res.data as String)
                            } catch (e: Throwable) {
                                reject(_uO("message" to "JSON解析失败"))
                                parseError = true
                            }
                        }
                        "object" -> {
                            responseObject = res.data as UTSJSONObject
                        }
                        else -> {
                            reject(_uO("message" to "无效的响应数据类型"))
                            parseError = true
                        }
                    }

                    if (parseError) {
                        return@then
                    }

                    // 解析成功后的响应对象
                    val responseObj = responseObject as UTSJSONObject

                    // 如果数据中有 success 字段，说明是标准格式
                    if (UTSAndroid.`typeof`(responseObj["success"]) != "undefined" && responseObj["success"] != null) {
                        // 标准格式：检查 success 字段
                        if (responseObj["success"] == true) {
                            // 成功，提取 data 字段
                            val dataJsonString = JSON.stringify(responseObj["data"])!!
                            // JSON.parseType<Any> turns the stringified data field back into an
                            // untyped value for resolve.
                            val parsedData = JSON.parseType<Any>(dataJsonString)
                            resolve(parsedData)
                        } else {
                            // 失败，显示错误信息
                            val errorMessage = if (responseObj["errorMessage"] != null && UTSAndroid.`typeof`(responseObj["errorMessage"]) == "string") {
                                responseObj["errorMessage"] as String
                            } else {
                                "业务处理失败"
                            }

                            // 业务失败时执行提示逻辑
                            if (showInfoToast) {
                                showErrorMessage(errorMessage)
                            }

                            reject(UTSError(errorMessage))
                        }
                    } else {
                        // 兼容非标准格式，直接解析整个响应对象
                        val parsedData = UTSObject.toGenericType<Any>(responseObj, genericTypeT)
                        resolve(parsedData)
                    }

                }.`catch` fail@{ data ->
                    console.error("请求失败:", data)

                    // 错误处理
                    var errorMessage = "请求失败"

                    // 尝试提取错误信息
                    if (data != null && UTSAndroid.`typeof`(data) == "object") {
                        val errorData = JSON.parse(JSON.stringify(data)) as UTSJSONObject
                        // A missing or null statusCode becomes 0.
                        val errorCode: Number = errorData["statusCode"] as Number? ?: 0

                        // 401错误 (Token认证失败) - 需要refresh_token
                        if (numberEquals(errorCode, 401) && !skipTokenRefresh) {
                            // OAuth2 请求直接提示登录失败
                            if (isOauth2) {
                                val responseErrorData = getResponseErrorData(errorData)
                                val loginErrorMessage = if (responseErrorData != null) {
                                    val description = responseErrorData["error_description"]
                                    if (description != null && UTSAndroid.`typeof`(description) == "string") {
                                        description as String
                                    } else {
                                        val message = responseErrorData["errorMessage"]
                                        if (message != null && UTSAndroid.`typeof`(message) == "string") {
                                            message as String
                                        } else {
                                            "登录失败"
                                        }
                                    }
                                } else {
                                    "登录失败"
                                }
                                showErrorMessage(loginErrorMessage)
                                reject(errorData)
                                return@fail
                            }
                            // customData here is the null local, unlike calls that forward their
                            // params.
                            handle401Error(url, method, customData, resolve, reject)
                            return@fail
                        } else if (numberEquals(errorCode, 401) && skipTokenRefresh) {
                            // refresh_token也过期了，显示重新登录提示
                            console.error("refresh_token已过期，需要重新登录")
                            showErrorMessage("登录已过期，请重新登录")
                            loginOut()
                            reject(UTSError("refresh_token已过期"))
                            return@fail
                        } else if (numberEquals(errorCode, 403)) {
                            // 403可能是 Not VIP
                            val storedPath = getStorageSync("currentPath")
                            val currentPath = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
                                storedPath as String
                            } else {
                                null
                            }
                            val responseErrorData = getResponseErrorData(errorData)
                            // Either a backend Not VIP message or a stored page path containing
                            // pte-exam counts as a VIP requirement. A stored path that is not a
                            // string is treated as absent.
                            if ((responseErrorData != null && responseErrorData["errorMessage"] == "Not VIP") ||
                                (currentPath != null && currentPath.includes("pte-exam"))) {
                                showVIPUpgradeDialog(currentPath)
                                reject(UTSError("需要VIP权限"))
                            } else {
                                showErrorMessage("没有访问权限")
                                reject(errorData)
                            }
                            return@fail
                        } else if (errorCode > 0) {
                            // 使用错误码映射表
                            errorMessage = getErrorMessageByCode(errorCode)
                        }
                        // 错误码处理时执行提示逻辑
                        if (showInfoToast) {
                            showErrorMessage(errorMessage)
                        }
                        // Codes other than 401 and 403, including 0, reach this point. They reject
                        // with the parsed error object after the optional toast.
                        reject(errorData)
                        return@fail
                    }
                    // Non-object failures end with a generic UTSError.
                    reject(UTSError("请求失败"))
                }

            }
            // promise.await() suspends until the promise settles. The untyped value is then
            // re-serialised and parsed into a UTSArray of QuestionType.
            return@w JSON.parseType<UTSArray<QuestionType>>(JSON.stringify(promise.await()))
            })
        }
		// 查询练习题目流
		fun reqStreamPracticeRecords(data: StreamPracticeScoreParams?): UTSPromise<UTSArray<AnswerListItem>?> {
			// Posts stream query params to a different host from the question calls and resolves
			// with a UTSArray of AnswerListItem. The inline executor follows the same routing but
			// returns from the callback right after each reject, so no failure flag is kept.
			return wrapUTSPromise(suspend w@{
				val params = data
				val genericTypeT = object : TypeToken<Any>() {}.type
				val xrq = xRequest()
				val token = userStore.token
				val jsonData: UTSJSONObject = if (params != null) { 
					JSON.parseObject(JSON.stringify(params)) as UTSJSONObject
				} else { 
					_uO()
				}
				// This call points the shared xRequest host at another service. Any call that runs
				// afterwards must set its own host, as each inline call here does.
				xRequest.hostUrl = "https://service.example/"
				val url = "/service-pte/question/query/stream"
				val method = "POST"
				val showInfoToast = false
				val skipTokenRefresh = false
				val showLoadToast = false
				val useCache = false
				// The string template yields the same text as url, and the check is false for this
				// path.
				val isOauth2 = "$url".includes("oauth2")
				var lang = "zh"
				// 如果是zh-CN，就是zh，如果是en-US，就是en
				val locale = i18n!!.global.locale.value
				if (locale == "zh-CN") {
					lang = "zh"
				} else if (locale == "en-US") {
					lang = "en"
				} 
				val promise = UTSPromise<Any>(fun(resolve, reject) {
					xrq.options = createRequestOptions(
						url, method, jsonData, token, isOauth2, lang, showLoadToast, useCache
					)
					xrq.request().then(fun(res: xRequestResult) {
						// Any status other than 200 shows the system-error modal with the code and
						// rejects with null.
						if (!numberEquals(res.statusCode, 200)) {
							showModal(ShowModalOptions(
								title = "系统错误",
								content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"
							))
							reject(null)
							return
						}

						// 解析响应数据
						var responseData: UTSJSONObject? = null
						// 处理响应数据
						when (UTSAndroid.`typeof`(res.data)) {
							"string" -> {
								try {
									responseData = JSON.parseObject(res.data as String)
								} catch (parseError: Throwable) {
									// On malformed JSON the callback returns immediately after
									// rejecting.
									reject(_uO("message" to "JSON解析失败"))
									return
								}
							}
							"object" -> {
								responseData = res.data as UTSJSONObject
							}
							else -> {
								reject(_uO("message" to "无效的响应数据类型"))
								return
							}
						}
						val response = responseData as UTSJSONObject

						// 处理业务响应
						if (UTSAndroid.`typeof`(response["success"]) != "undefined" && response["success"] != null) {
							// 处理有success字段的响应
							if (response["success"] == true) {
								// The stringified data field is asserted non-null and parsed back
								// into a plain value before resolving.
								resolve(JSON.parse<Any>(JSON.stringify(response["data"])!!))
							} else {
								val errorMsg = response["errorMessage"]
								val defaultMsg = if (errorMsg != null && UTSAndroid.`typeof`(errorMsg) == "string") errorMsg as String else "业务处理失败"
								if (showInfoToast) {
									showErrorMessage(defaultMsg)
								}
								reject(UTSError(defaultMsg))
							}
						} else {
							// 处理直接返回数据的情况
							resolve(UTSObject.toGenericType(response, genericTypeT!!))
						}

					}).`catch`(fun(err: Any?) {
						console.error("请求失败:", err)
						var errorMessage = "请求失败"
						if (err != null && UTSAndroid.`typeof`(err) == "object") {
							val errorObject = JSON.parse(JSON.stringify(err)) as UTSJSONObject
							// statusCode falls back to 0 when it is absent or null.
							val statusCode = errorObject["statusCode"] as Number? ?: 0
							
							if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
								if (isOauth2) {
									// oauth2请求直接报错
									val errorData = getResponseErrorData(errorObject)
									// errorData may be null. The safe calls then make both lookups
									// null, and the message falls back to the login-failure text.
									val errorDescription = errorData?.get("error_description")
									errorMessage = if (errorDescription != null && UTSAndroid.`typeof`(errorDescription) == "string") {
										errorDescription as String
									} else {
										val dataMessage = errorData?.get("errorMessage")
										if (dataMessage != null && UTSAndroid.`typeof`(dataMessage) == "string") dataMessage as String else "登录失败"
									}
									showErrorMessage(errorMessage)
									reject(errorObject)
								} else {
									// params, the caller's original argument, is passed to
									// handle401Error together with this promise's resolve and
									// reject.
									handle401Error(url, method, params, resolve, reject)
								}
							} else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
								// refresh_token 已过期，需要重新登录
								console.error("refresh_token已过期，需要重新登录")
								
								errorMessage = "登录已过期，请重新登录"
								showErrorMessage(errorMessage)
								
								loginOut()
								
								reject(UTSError("refresh_token已过期"))
							} else if (numberEquals(statusCode, 403)) {
								// 处理403权限错误 - 根据错误信息显示相应的升级对话框
								val currentPath = getStorageSync("currentPath") as? String
								// A null errorData makes the safe call below null, which never
								// equals Not VIP. In that case only the pte-exam path check can
								// open the dialog.
								val errorData = getResponseErrorData(errorObject)
								
								// 根据currentPath或错误信息判断是否需要升级对话框
								if (errorData?.get("errorMessage") == "Not VIP" || (currentPath != null && currentPath.includes("pte-exam"))) {
									// 显示VIP会员升级对话框
									showVIPUpgradeDialog(currentPath)
									reject(UTSError("需要VIP权限"))
								} else {
									// 其他403错误
									errorMessage = "没有访问权限"
									showErrorMessage(errorMessage)
									reject(errorObject)
								}
							} else {
								// 处理其他HTTP错误
								if (statusCode > 0) {
									// Example: 500 maps through getErrorMessageByCode(500), while
									// 0 keeps the generic text. The branches here are exclusive,
									// so each rejection happens exactly once.
									errorMessage = getErrorMessageByCode(statusCode)
								}
								if (showInfoToast) {
									showErrorMessage(errorMessage)
								}
								reject(errorObject)
							}
						} else {
							val error = UTSError(errorMessage)
							reject(error)
						}
					})
				})
				val res = await(promise)
				// The awaited value is serialised and parsed into a UTSArray of AnswerListItem.
				return@w JSON.parseType<UTSArray<AnswerListItem>>(JSON.stringify(res))
			})
			
		}
        /**
         * Posts history-answer params to another host and resolves with a typed UTSArray of
         * HistoryAnswer. Successful data goes through Gson twice: first into an untyped value
         * inside the executor, then into the final list type after the await.
         */
        fun reqHistoryAnswer(data: HistoryAnswerParams?): UTSPromise<UTSArray<HistoryAnswer>?> {
            return wrapUTSPromise(suspend w@{
                val method: String = "POST"
                val customData = data
                val url: String = "/service-pte/question/history-answer"
                val showLoadToast: Boolean = false
                val useCache: Boolean = false
                val showInfoToast: Boolean = false
                val skipTokenRefresh: Boolean = false

                // HistoryAnswerObjectType's Any? type is used only for bodies without a success
                // flag.
                val genericTypeT: Type = HistoryAnswerObjectType().type
                val xrq = xRequest()
                val token = userStore.token

                val jsonData: UTSJSONObject = if (customData != null) {
                    JSON.parseObject(JSON.stringify(customData)) as UTSJSONObject
                } else {
                    _uO()
                };

                // 设置baseUrl
                xRequest.setHostUrl("https://learning.example/");

                // 判断是否需要使用oauth2客户端凭证
                val isOauth2 = url.includes("oauth2");

                // 获取用户语言设置并设置相应的语言代码
                var currentLocale = "zh" // 默认语言代码
                // The locale value is cast to String. zh-CN and en-US map to zh and en, and
                // anything else keeps zh.
                val setLocal = i18n__1!!.global.locale.value as String;
                if (setLocal == "zh-CN") {
                    currentLocale = "zh"
                } else if (setLocal == "en-US") {
                    currentLocale = "en"
                }

                // 执行请求
                val promise = UTSPromise<Any?>(fun(resolve: (Any?) -> Unit, reject: (Any?) -> Unit) {
                    val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
                    xrq.options = options
                    xrq.request().then(fun(res: xRequestResult) {
                        val isOk = numberEquals(res.statusCode, 200)
                        if (!isOk) {// 状态错误
                            uni_showModal(
                                ShowModalOptions(title = "系统错误", content = ("错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
                            )
                            reject(null)
                            return
                        }
                        val isString = UTSAndroid.`typeof`(res.data) == "string"

                        // 处理JSON字符串或对象
                        var responseData: UTSJSONObject? = null
                        // hasParseError means reject already ran and the callback must stop before
                        // the cast below.
                        var hasParseError = false

                        if (isString) {
                            try {
                                responseData = JSON.parseObject(res.data as String)
                            } catch (e: Throwable) {
                                reject(_uO("message" to "JSON解析失败"))
                                hasParseError = true
                            }
                        } else if (UTSAndroid.`typeof`(res.data) == "object") {
                            responseData = res.data as UTSJSONObject
                        } else {
                            reject(_uO("message" to "无效的响应数据类型"))
                            hasParseError = true
                        }

                        // 检查解析结果
                        if (hasParseError) {
                            return
                        }

                        val response = responseData as UTSJSONObject

                        // 检查API响应格式 - 检查是否包含success字段来判断是否为API响应
                        if (UTSAndroid.`typeof`(response["success"]) != "undefined" && response["success"] != null) {
                            if (response["success"] != true) {
                                // API业务错误，提取错误信息并展示
                                val errorMsg = if (response["errorMessage"] != null && UTSAndroid.`typeof`(response["errorMessage"]) == "string") {
                                    // toString() is safe to read as the message because the typeof
                                    // check has already confirmed a string.
                                    response["errorMessage"].toString()
                                } else {
                                    "业务处理失败"
                                };

                                // 如果配置了显示错误，则显示错误信息
                                if (showInfoToast == true) {
                                    showErrorMessage(errorMsg);
                                }

                                // 以错误信息拒绝
                                reject(UTSError(errorMsg));
                            } else {
                                // 直接返回业务数据
                                val dataJson = JSON.stringify(response["data"])!!
                                var parsedData: Any? = null
                                if ("String" == Any::class.java.simpleName) {
                                    parsedData = dataJson as Any
                                } else {
                                    // This thread's globalError slot is reset before parsing and
                                    // set to the exception on failure. parsedData then stays null,
                                    // and null is resolved.
                                    globalError[Thread.currentThread().name] = null
                                    try {
                                        parsedData = JSON.getCacheParseGson().fromJson<Any?>(dataJson, HistoryAnswerResponseObjectType().type)
                                    } catch (e: Exception) {
                                        globalError[Thread.currentThread().name] = e
                                    }
                                }
                                resolve(parsedData)
                            }
                        } else {
                            // 响应不是标准API格式，转换原始响应后返回
                            resolve(UTSObject.toGenericType(response, genericTypeT));
                        }
                    }).`catch`(fun(e: Any?) {
                        console.error("请求失败:", e)

                        // 处理401认证错误
                        var errorMessage: String = "请求失败"
                        if (e != null && UTSAndroid.`typeof`(e) == "object") {
                            val errorObj = JSON.parse(JSON.stringify(e)) as UTSJSONObject
                            // statusCode defaults to 0 when the error carries none.
                            val statusCode: Number = (errorObj["statusCode"] as Number?) ?: 0

                            // 401错误且未跳过token刷新时
                            if (numberEquals(statusCode, 401) && skipTokenRefresh != true) {
                                // 检查是否为oauth2请求，如果是则直接返回错误
                                if (isOauth2) {
                                    // oauth2请求的401错误，直接返回错误信息
                                    val errorData = getResponseErrorData(errorObj)
                                    // This local errorMessage shadows the outer one, so the outer
                                    // default text is left unchanged on this path.
                                    val errorMessage = if (errorData != null) {
                                        if (errorData["error_description"] != null && UTSAndroid.`typeof`(errorData["error_description"]) == "string") {
                                            errorData["error_description"].toString()
                                        } else if (errorData["errorMessage"] != null && UTSAndroid.`typeof`(errorData["errorMessage"]) == "string") {
                                            errorData["errorMessage"].toString()
                                        } else {
                                            "登录失败"
                                        }
                                    } else {
                                        "登录失败"
                                    }

                                    // 显示错误信息
                                    showErrorMessage(errorMessage)
                                    reject(errorObj)
                                    return
                                } else {
                                    // 普通请求的401错误交由handle401Error处理
                                    handle401Error(url, method, customData, resolve, reject)
                                    return
                                }
                            }

                            // 如果是刷新请求失败的401错误，直接返回错误
                            if (numberEquals(statusCode, 401) && skipTokenRefresh == true) {
                                console.error("refresh_token已过期，需要重新登录");
                                showErrorMessage("登录已过期，请重新登录");
                                loginOut();
                                reject(UTSError("refresh_token已过期"))
                                return
                            }

                            // 403错误时检查VIP状态
                            if (numberEquals(statusCode, 403)) {
                                // 检查是否在pte-exam路径页面
                                val currentPathValue = uni_getStorageSync("currentPath")
                                // A stored path that is not a string is treated as absent.
                                val currentPath: String? = if (currentPathValue != null && UTSAndroid.`typeof`(currentPathValue) == "string") {
                                    currentPathValue as String
                                } else {
                                    null
                                }

                                // 检查响应错误信息
                                val errorData = getResponseErrorData(errorObj)

                                // 如果错误信息为"Not VIP"或者在pte-exam路径下，可能是VIP权限问题
                                val isVIPError = (errorData != null && errorData["errorMessage"] == "Not VIP") ||
                                                 (currentPath != null && currentPath.includes("pte-exam"));

                                // A VIP error opens the upgrade dialog and rejects with a
                                // dedicated UTSError. No permission message is shown.
                                if (isVIPError) {
                                    // 显示VIP升级弹窗
                                    showVIPUpgradeDialog(currentPath);
                                    // 不显示默认错误信息，返回特殊错误对象
                                    reject(UTSError("需要VIP权限"));
                                    return
                                } else {
                                    // 显示错误信息
                                    showErrorMessage("没有访问权限")
                                    reject(errorObj)
                                    return
                                }
                            } else if (statusCode > 0) {
                                // Example: 429 takes its text from getErrorMessageByCode(429),
                                // while 0 keeps the generic text. Both then reach the final reject
                                // with errorObj.
                                errorMessage = getErrorMessageByCode(statusCode)
                            }

                            // 显示错误信息
                            if (showInfoToast == true) {
                                showErrorMessage(errorMessage)
                            }
                            reject(errorObj);
                        } else {
                            // Non-object rejections end with a generic UTSError.
                            reject(UTSError(errorMessage));
                        }
                    })
                })

                val result = await(promise)
                // The untyped awaited value is serialised so Gson can rebuild it with
                // HistoryAnswerParseType.
                val resultJson = JSON.stringify(result)
                if ("String" == UTSArray::class.java.simpleName) {
                    return@w resultJson as UTSArray<HistoryAnswer>
                }
                // globalError is cleared, then set on failure. parsed stays null in that case, and
                // null is returned to the caller.
                globalError[Thread.currentThread().name] = null
                var parsed: UTSArray<HistoryAnswer>? = null
                try {
                    parsed = JSON.getCacheParseGson().fromJson<UTSArray<HistoryAnswer>>(resultJson, HistoryAnswerParseType().type)
                } catch (e: Exception) {
                    globalError[Thread.currentThread().name] = e
                }
                return@w parsed
            })
        }
        /**
         * 获取练习题详情
         * @param id 练习题ID
         * @returns Promise<QuestionDetail>
         */
        fun reqPracticeQDetail(id: String): UTSPromise<QuestionDetail> {
            // Fetches one question's detail with a POST carrying an empty body, with the id in the
            // path. Unlike the other inline calls, the options are built once outside the executor
            // and the cache flag is on.
            return wrapUTSPromise(suspend w@{
                // id is appended unchanged, so "abc" yields a path ending in detail/abc.
                val url: String = "/service-pte/question/detail/" + id
                val type: Type = object : TypeToken<Any>() {}.getType()
                val xrq = xRequest()
                val token = userStore.getToken();
                val jsonData = _uO();
                val showInfoToast = false
                val skipTokenRefresh = false

                // 创建通用配置并覆盖 baseUrl
                xRequest.hostUrl = "https://api.example/"
                val isOauth2 = url.includes("oauth2");

                // 根据当前语言确定 locale
                val getLang: () -> String = fun (): String {
                    val currentLocale = i18n__1!!.global.locale.value
                    when (currentLocale) {
                        "zh-CN" -> {
                            return "zh"
                        }
                        "en-US" -> {
                            return "en"
                        }
                        else -> {
                            return "zh"
                        }
                    }
                };
                val currentLocale = getLang();

                // useCache is true only for this call among the inline ones here, while
                // showLoadToast stays off.
                val options = createRequestOptions(
                    url = url,
                    method = "POST",
                    data = jsonData,
                    token = token,
                    isOauth2 = isOauth2,
                    locale = currentLocale,
                    showLoadToast = false,
                    useCache = true
                );
                // Options are installed before the promise is created, so the executor only fires
                // the request.
                xrq.setOptions(options)
                val res = await(UTSPromise<Any>(fun(
                    resolve,
                    reject
                ){
                    xrq.request().then<Unit, Unit>(onFulfilled = fun(res){
                        if (!numberEquals(res.statusCode, 200)) {
                            showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"));
                            reject(null);
                            return
                        }
                        var result: UTSJSONObject? = null;
                        // run gives a label for leaving early: return@run after a reject skips the
                        // success handling. The plain returns inside exit the whole callback.
                        run {
                            // 解析数据
                            val responseData = res.data;
                            if (UTSAndroid.`typeof`(responseData) == "string") {
                                try {
                                    result = JSON.parseObject(responseData as String);
                                }
                                catch (error: Throwable) {
                                    reject(_uO("message" to "JSON解析失败"));
                                    return@run
                                }
                            } else if (UTSAndroid.`typeof`(responseData) == "object") {
                                result = responseData as UTSJSONObject;
                            } else {
                                reject(_uO("message" to "无效的响应数据类型"));
                                return@run
                            }
                            // 处理新的响应格式
                            val resultObj = result!!;
                            // A present, non-null success key selects the wrapped format. Only
                            // true then resolves with the data field parsed by parseType<Any>.
                            if (UTSAndroid.`typeof`(resultObj.get("success")) != "undefined" && resultObj.get("success") != null) {
                                // 新的响应格式
                                if (resultObj.get("success") != true) {
                                    // 错误处理
                                    val errorMessage = (if (resultObj.get("errorMessage") != null && UTSAndroid.`typeof`(resultObj.get("errorMessage")) == "string") {
                                        resultObj.get("errorMessage") as String
                                    } else {
                                        "业务处理失败"
                                    });
                                    if (showInfoToast) {
                                        showErrorMessage(errorMessage);
                                    }
                                    reject(UTSError(errorMessage));
                                    return
                                }
                                // 成功处理，解析data字段
                                resolve(JSON.parseType<Any>(JSON.stringify(resultObj.get("data"))));
                                return
                            } else {
                                // 直接将完整响应转换为目标类型
                                resolve(UTSObject.toGenericType(resultObj, type));
                                return
                            }
                        }
                    }).`catch`(fun(err: Any?){
                        console.error("请求失败:", err)
                        var errorMessage = "请求失败";
                        if (err != null && UTSAndroid.`typeof`(err) == "object") {
                            val errObj = JSON.parse(JSON.stringify(err)) as UTSJSONObject;
                            val errorStatusCode = errObj.get("statusCode") as Number? ?: 0;
                            // A 401 is routed by isOauth2. OAuth2 paths show the server's message,
                            // and other paths go to handle401Error with method POST and null
                            // customData.
                            if (numberEquals(errorStatusCode, 401) && !skipTokenRefresh) {
                                // 判断是否为OAuth2相关接口
                                if (isOauth2) {
                                    // OAuth2相关接口的401错误，直接显示登录错误信息
                                    var oauthError = "登录失败";
                                    val responseData = getResponseErrorData(errObj);
                                    if (responseData != null) {
                                        if (responseData.get("error_description") != null && UTSAndroid.`typeof`(responseData.get("error_description")) == "string") {
                                            oauthError = responseData.get("error_description") as String;
                                        } else if (responseData.get("errorMessage") != null && UTSAndroid.`typeof`(responseData.get("errorMessage")) == "string") {
                                            oauthError = responseData.get("errorMessage") as String;
                                        }
                                    }
                                    // 显示错误信息
                                    showErrorMessage(oauthError);
                                    reject(errObj);
                                    return
                                } else {
                                    // 非OAuth2接口交由 handle401Error 处理
                                    handle401Error(url, "POST", null, resolve, reject);
                                    return
                                }
                            } else if (numberEquals(errorStatusCode, 401) && skipTokenRefresh) {
                                // refresh_token过期的情况，触发重新登录
                                console.error("refresh_token已过期，需要重新登录");
                                showErrorMessage("登录已过期，请重新登录");
                                // 退出登录
                                loginOut();
                                reject(UTSError("refresh_token已过期"));
                                return
                            } else if (numberEquals(errorStatusCode, 403)) {
                                // 获取当前路径
                                val storedPath = getStorageSync("currentPath");
                                // A stored path that is not a string becomes null. Then only a
                                // backend Not VIP message can open the VIP dialog.
                                val currentPath = (if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
                                    storedPath as String
                                } else {
                                    null
                                });
                                // 从错误响应中获取数据
                                val responseData = getResponseErrorData(errObj);
                                // 检查是否为VIP相关错误
                                if (responseData != null && responseData.get("errorMessage") == "Not VIP" || currentPath != null && currentPath.includes("pte-exam")) {
                                    // 需要VIP权限
                                    showVIPUpgradeDialog(currentPath);
                                    reject(UTSError("需要VIP权限"));
                                    return
                                } else {
                                    // 普通403权限错误
                                    showErrorMessage("没有访问权限");
                                    reject(errObj);
                                    return
                                }
                            } else {
                                if (errorStatusCode > 0) {
                                    errorMessage = getErrorMessageByCode(errorStatusCode);
                                }
                                if (showInfoToast) {
                                    showErrorMessage(errorMessage);
                                }
                                reject(errObj);
                                return
                            }
                        }
                        // Non-object rejections end with a generic UTSError.
                        reject(UTSError("请求失败"))
                    })
                }))
                // The raw result is serialised and parsed into QuestionDetail. wrapUTSPromise
                // turns this value into the returned promise.
                return@w JSON.parseType<QuestionDetail>(JSON.stringify(res))
            })
        }
        /**
        * 删除答案记录
        * 
        * @param id 答案ID
        * @returns Promise<null | DeleteHistoryAnswerResultType> 返回删除结果
        */
        fun reqDeleteHistoryAnswer(id: String): UTSPromise<DeleteHistoryAnswerResultType?> {
            // Posts an empty body to a delete path carrying the answer id and resolves with a
            // DeleteHistoryAnswerResultType. It is the only inline call here with the loading
            // toast on. Each branch ends with return reject(...) or return resolve(...), so the
            // callback stops as soon as it settles.
            return wrapUTSPromise(suspend w@{
                val url = "/service-pte/answer/delete/" + id
                // genericTypeT targets DeleteHistoryAnswerResultType directly and is used when the
                // body has no success flag.
                val genericTypeT = object : TypeToken<DeleteHistoryAnswerResultType>() {}.type
                var xrq = xRequest()
                var token = userStore.token
                var jsonData = _uO()
                xRequest.hostUrl = "https://edu-service.example/"
                val isOauth2 = url.includes("oauth2")
                val skipTokenRefresh = false
                val showInfoToast = false

                // 将界面语言映射为请求使用的语言参数
                var currentLocale = "zh"
                val locale = i18n!!.global.locale.value
                if (locale == "zh-CN") {
                    currentLocale = "zh"
                } else if (locale == "en-US") {
                    currentLocale = "en"
                }

                val res = UTSPromise<DeleteHistoryAnswerResultType?>(fun(resolve, reject) {
                    // Positional flags: showLoadToast true, useCache false.
                    xrq.options = createRequestOptions(url, "POST", jsonData, token, isOauth2, currentLocale, true, false);
                    xrq.request().then(fun(response: xRequestResult) {
                        if (numberEquals(response.statusCode, 200)) {
                            var result: UTSJSONObject? = null
                            if (UTSAndroid.`typeof`(response.data) == "string") {
                                try {
                                    result = JSON.parseObject(response.data as String)
                                } catch (e: Throwable) {
                                    // return reject(...) returns Unit from the callback, ending it
                                    // right after rejecting.
                                    return reject(_uO("message" to "JSON解析失败"));
                                }
                            } else if (UTSAndroid.`typeof`(response.data) == "object") {
                                result = response.data as UTSJSONObject
                            } else {
                                return reject(_uO("message" to "无效的响应数据类型"));
                            }
                            val body = result as UTSJSONObject
                            // A present, non-null success key selects the wrapped format. JSON
                            // null is treated like a missing key.
                            if ((UTSAndroid.`typeof`(body["success"]) != "undefined") && body["success"] != null) {
                                if (body["success"] == true) {
                                    val dataStr = JSON.stringify(body["data"]);
                                    var data: Any? = null
                                    if ("String" == DeleteHistoryAnswerResultType::class.java.simpleName) {
                                        data = dataStr
                                    } else {
                                        globalError[Thread.currentThread().name] = null
                                        try {
                                            // Gson parses the data field into
                                            // DeleteHistoryAnswerResultType. On failure the
                                            // exception lands in this thread's globalError slot,
                                            // data stays null, and null is resolved.
                                            data = JSON.cacheParseGson.fromJson<DeleteHistoryAnswerResultType>(dataStr, object : TypeToken<DeleteHistoryAnswerResultType>() {}.type)
                                        } catch (err: Exception) {
                                            globalError[Thread.currentThread().name] = err
                                        }
                                    }
                                    return resolve(data);
                                } else {
                                    val rawMessage = body["errorMessage"]
                                    val errorMessage = if (rawMessage != null && UTSAndroid.`typeof`(rawMessage) == "string") rawMessage as String else "业务处理失败"
                                    if (showInfoToast) {
                                        showErrorMessage(errorMessage);
                                    }
                                    return reject(UTSError(errorMessage));
                                }
                            } else {
                                return resolve(UTSObject.toGenericType(body, genericTypeT));
                            }
                        } else {
                            // 通用错误处理
                            showModal(ShowModalOptions(
                                title = "系统错误",
                                content = "错误码:" + response.statusCode.toString(10) + "," + "发生了系统错误,请重试"
                            ));
                            return reject(null);
                        }
                    }).`catch`(fun(error: Any?) {
                        console.error("请求失败:", error);
                        var errorMessage = "请求失败";
                        if (error != null && UTSAndroid.`typeof`(error) == "object") {
                            val err = JSON.parse(JSON.stringify(error)) as UTSJSONObject;
                            // The elvis gives 0 when statusCode is missing, before the cast to
                            // Number.
                            val statusCode = (err["statusCode"] ?: 0) as Number;
                            if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                                if (isOauth2) {
                                    val errorData = getResponseErrorData(err);
                                    // as? String turns non-string values into null. So
                                    // error_description is preferred, then errorMessage, then the
                                    // login-failure text.
                                    errorMessage = errorData?.get("error_description") as? String ?: (errorData?.get("errorMessage") as? String ?: "登录失败");
                                    showErrorMessage(errorMessage);
                                    return reject(err);
                                }
                                handle401Error(url, "POST", null, resolve, reject);
                                return;
                            } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                                console.error("refresh_token已过期，需要重新登录");
                                showErrorMessage("登录已过期，请重新登录");
                                loginOut();
                                return reject(UTSError("refresh_token已过期"));
                            } else if (numberEquals(statusCode, 403)) {
                                val currentPath = getStorageSync("currentPath") as? String;
                                val errorData = getResponseErrorData(err);
                                // currentPath?.includes(...) == true treats a missing or
                                // non-string path as no match.
                                if ((errorData != null && errorData["errorMessage"] == "Not VIP") || (currentPath?.includes("pte-exam") == true)) {
                                    showVIPUpgradeDialog(currentPath);
                                    return reject(UTSError("需要VIP权限"));
                                }
                                errorMessage = "没有访问权限";
                                showErrorMessage(errorMessage);
                                return reject(err);
                            } else if (statusCode > 0) {
                                // Codes other than 401 and 403 fall through to the toast check and
                                // reject with err. A code of 0 keeps the generic text.
                                errorMessage = getErrorMessageByCode(statusCode);
                            }
                            if (showInfoToast) {
                                showErrorMessage(errorMessage);
                            }
                            return reject(err);
                        }
                        // Non-object rejections end with a generic UTSError.
                        return reject(UTSError("请求失败"));
                    });
                })

                // Awaits the inner promise, which is already typed as the result. No
                // re-serialisation follows.
                return@w await(res)
            })
        }
        /**
         * Posts init params, defaulting to null, and resolves with a UTSArray of QuestionDetail.
         * With no params the body is an empty object.
         */
        fun reqQuestionInit(
            params: QuestionInitParams? = null
        ): UTSPromise<UTSArray<QuestionDetail>?> {
            return wrapUTSPromise(suspend w@{
                // 无success字段时响应转换的目标类型
                val genericTypeT = object : TypeToken<Any>() {}.type

                // 创建xRequest实例
                val xrq = xRequest()

                // 获取当前登录令牌
                val token = userStore.token

                // Null params become an empty JSON object; otherwise they are serialised into a
                // UTSJSONObject.
                val jsonData = if (params != null) {
                    JSON.parseObject(JSON.stringify(params)) as UTSJSONObject
                } else {
                    _uO()
                }
                // url holds the host assigned to xRequest, and apiPath is the path passed to
                // createRequestOptions and handle401Error.
                val url = "https://service.example/"
                val apiPath = "/service-pte/question/init"

                // 设置请求的主机地址
                xRequest.hostUrl = url

                // 路径包含oauth2时按OAuth2请求处理
                val isOauth2Api = apiPath.includes("oauth2")

                // 获取当前语言并转换为服务器需要的格式
                var currentLocale = "zh"
                val localeValue = i18n!!.global.locale.value
                // The if-else expression keeps the zh default for any locale other than zh-CN or
                // en-US.
                currentLocale = if (localeValue == "zh-CN") {
                    "zh"
                } else if (localeValue == "en-US") {
                    "en"
                } else {
                    currentLocale
                }

                // 默认不显示提示信息
                val showInfoToast = false
                val skipTokenRefresh = false

                // Options are built inside the executor from apiPath and the captured flags, then
                // assigned to xrq before the request fires.
                val promise = UTSPromise<Any> { resolve, reject ->
                    // 创建请求选项
                    val requestOptions = createRequestOptions(apiPath, "POST", jsonData, token, isOauth2Api, currentLocale, false, false)

                    // 更新当前xRequest实例的选项
                    xrq.options = requestOptions

                    // 发送请求并处理响应
                    xrq.request()
                        .then(fun(res: xRequestResult) {
                            // 检查状态码是否为200
                            if (!numberEquals(res.statusCode, 200)) {
                                // 显示系统错误弹窗
                                showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
                                reject(null)
                                return
                            }
                            // 解析响应数据
                            var parsedData: UTSJSONObject? = null
                            if (UTSAndroid.`typeof`(res.data) == "string") {
                                try {
                                    parsedData = JSON.parseObject(res.data as String)
                                } catch (e: Throwable) {
                                    // Parse failures reject with a plain message object and
                                    // return, so the cast below never sees a null body.
                                    reject(_uO(
                                        "message" to "JSON解析失败"
                                    ))
                                    return
                                }
                            } else if (UTSAndroid.`typeof`(res.data) == "object") {
                                parsedData = res.data as UTSJSONObject
                            } else {
                                reject(_uO(
                                    "message" to "无效的响应数据类型"
                                ))
                                return
                            }

                            // 解析结果为null时在此抛出异常
                            parsedData as UTSJSONObject

                            // 检查是否存在success字段
                            if (UTSAndroid.`typeof`(parsedData["success"]) != "undefined" && parsedData["success"] != null) {
                                // 检查success字段是否为true
                                if (parsedData["success"] == true) {
                                    // 提取data字段并转换
                                    resolve(JSON.parse<Any>(JSON.stringify(parsedData["data"])!!))
                                } else {
                                    // 当success为false时，提取errorMessage
                                    val errorMessageValue = parsedData["errorMessage"]
                                    // A non-string errorMessage is replaced by fixed
                                    // business-failure text before rejecting with a UTSError.
                                    val errorMsg = if (errorMessageValue != null && UTSAndroid.`typeof`(errorMessageValue) == "string") {
                                        errorMessageValue as String
                                    } else {
                                        "业务处理失败"
                                    }

                                    // 显示错误提示
                                    if (showInfoToast == true) {
                                        showErrorMessage(errorMsg)
                                    }
                                    reject(UTSError(errorMsg))
                                }
                            } else {
                                // 没有success字段，按原始响应转换后返回
                                resolve(UTSObject.toGenericType(parsedData, genericTypeT!!))
                            }
                        })
                        .catch(fun(error: Any?) {
                            console.error("请求失败:", error)
                            // 错误码
                            var statusCode: Number = 0
                            // 判断error是否为对象
                            if (error != null && UTSAndroid.`typeof`(error) == "object") {
                                val errorObj = JSON.parse(JSON.stringify(error)) as UTSJSONObject
                                // statusCode lives in an outer var and defaults to 0 when absent.
                                statusCode = (errorObj["statusCode"] ?: 0) as Number

                                // For a 401 with refresh allowed, OAuth2 paths show the server's
                                // message. Other paths go to handle401Error with apiPath, method
                                // POST and the original params.
                                if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                                    // 根据请求类型处理401错误
                                    if (isOauth2Api) {
                                        // 检查响应数据中的错误详情
                                        val errorData = getResponseErrorData(errorObj)

                                        // 尝试从响应中提取详细的错误信息
                                        val detailedError = if (errorData != null) {
                                            // 优先使用error_description，然后是errorMessage
                                            val errorDesc = errorData["error_description"]
                                            if (errorDesc != null && UTSAndroid.`typeof`(errorDesc) == "string") {
                                                errorDesc as String
                                            } else {
                                                val errorMsg = errorData["errorMessage"]
                                                if (errorMsg != null && UTSAndroid.`typeof`(errorMsg) == "string") {
                                                    errorMsg as String
                                                } else {
                                                    "登录失败"
                                                }
                                            }
                                        } else {
                                            "登录失败"
                                        }

                                        // 显示401错误的特定提示
                                        showErrorMessage(detailedError)
                                        reject(errorObj)
                                    } else {
                                        // 处理非OAuth2的401错误
                                        handle401Error(apiPath, "POST", params, resolve, reject)
                                    }
                                } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                                    console.error("refresh_token已过期，需要重新登录")
                                    showErrorMessage("登录已过期，请重新登录")
                                    loginOut()
                                    reject(UTSError("refresh_token已过期"))
                                } else if (numberEquals(statusCode, 403)) {
                                    // 读取当前页面路由
                                    val currentPath = getStorageSync("currentPath")
                                    val currentPathValue = if (currentPath != null && UTSAndroid.`typeof`(currentPath) == "string") {
                                        currentPath as String
                                    } else {
                                        null
                                    }
                                    // Either a backend Not VIP message or a stored pte-exam path
                                    // opens the VIP dialog instead of the permission message.
                                    val errorData = getResponseErrorData(errorObj)

                                    // 如果页面路由中包含pte-exam或者后端返回错误信息为Not VIP,显示VIP提示弹窗
                                    if ((errorData != null && errorData["errorMessage"] == "Not VIP") || (currentPathValue != null && currentPathValue.includes("pte-exam"))) {
                                        showVIPUpgradeDialog(currentPathValue)
                                        reject(UTSError("需要VIP权限"))
                                    } else {
                                        // 显示403错误的特定提示
                                        showErrorMessage("没有访问权限")
                                        reject(errorObj)
                                    }
                                } else {
                                    // 显示其他错误
                                    var errorMessage = "请求失败"
                                    if (statusCode > 0) {
                                        errorMessage = getErrorMessageByCode(statusCode)
                                    }

                                    // 只在需要时显示提示
                                    if (showInfoToast == true) {
                                        showErrorMessage(errorMessage)
                                    }

                                    // 返回完整的错误对象，包含statusCode和响应数据
                                    reject(errorObj)
                                }
                            } else {
                                // Non-object rejections end with a generic UTSError.
                                reject(UTSError("请求失败"))
                            }
                        })
                }
                // A rejection propagates out of this await.
                val res = await(promise)
                // The awaited value is serialised and parsed into the typed list.
                return@w JSON.parse<UTSArray<QuestionDetail>>(JSON.stringify(res))
            })
        }
    /**
     * Wraps the suspending reqPracticeEListBlock in a UTSPromise. Here the page argument is
     * non-null.
     */
    fun reqPracticeEList(data: Page<DefaultParams>): UTSPromise<PageResult<HistoryAnswer>?> {
      return wrapUTSPromise(suspend w@{
        return@w reqPracticeEListBlock(data);
      });
    }
    /**
     * Forwards to the package-level reMachineType of the same name and wraps its result in a
     * UTSPromise.
     */
    fun reMachineType(data: PredictQuestionTypeParams): UTSPromise<UTSArray<QuestionType>?> {
      return wrapUTSPromise(suspend w@{
        return@w uni.UNI4365B32.reMachineType(data);
      });
    }
    /**
     * Forwards to the package-level reqSubmitAnswer. Its result is cast to String, and the cast
     * fails if that call yields anything else.
     */
    fun reqSubmitAnswer(data: SubmitAnswer): UTSPromise<String> {
      return wrapUTSPromise(suspend w@{
        // The answer record id, later sent as userTakeAnswerRecordId.
        return@w uni.UNI4365B32.reqSubmitAnswer(data) as String;
      });
    }
    /**
     * Forwards to the package-level reqPracticeRecords and wraps its result.
     */
    fun reqPracticeRecords(data: Page<DefaultParams>): UTSPromise<PageResult<PracticeRecordNoType>?> {
      return wrapUTSPromise(suspend w@{
        return@w uni.UNI4365B32.reqPracticeRecords(data);
      });
    }
    /**
     * Forwards to the package-level reqAIScore. This is separate from reqGetAIScore above, which
     * builds its own request.
     */
    fun reqAIScore(data: AiScoreParams): UTSPromise<Any?> {
      return wrapUTSPromise(suspend w@{
        return@w uni.UNI4365B32.reqAIScore(data);
      });
    }
    /**
     * Forwards to the package-level reqPracticeTypeCount and wraps its result.
     */
    fun reqPracticeTypeCount(data: SearchGroupParams): UTSPromise<UTSArray<QuestionSearchTypeResult>?> {
      return wrapUTSPromise(suspend w@{
        return@w uni.UNI4365B32.reqPracticeTypeCount(data);
      });
    }
    /**
     * Forwards to the package-level reqSearchQuestion and wraps its result.
     */
    fun reqSearchQuestion(data: Page<SearchQueryParams>): UTSPromise<PageResult<SearchQuestion>?> {
      return wrapUTSPromise(suspend w@{
        return@w uni.UNI4365B32.reqSearchQuestion(data);
      });
    }
    /**
     * Forwards to the package-level reqGetShareDetail with the given userTakeId.
     */
    fun reqGetShareDetail(userTakeId: String): UTSPromise<UTSArray<QuestionType>?> {
      return wrapUTSPromise(suspend w@{
        return@w uni.UNI4365B32.reqGetShareDetail(userTakeId);
      });
    }
  }
}
