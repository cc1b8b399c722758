/*
 * Exposes the community endpoints as static calls. The request-building calls each set the
 * class-level host on xRequest, map the UI locale to a request language, send through a new
 * xRequest and convert the awaited result into the caller's type. Most calls return a UTSPromise
 * built with wrapUTSPromise around a suspend block, while getMyPosts and reqReportPostBlock are
 * suspend functions. The add-comment, add-post and report calls inline the same success and error
 * rules that ResolveHandler and CatchHandler apply, whereas the list and detail calls hand the
 * promise body to a dispatch class. The remaining methods delegate to functions elsewhere or adapt
 * page-specific parameter types.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSArray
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
import uni.app.followOperation
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

/**
 * Captures Any as a reflective type. getQuestionPosts passes it as the target type for responses
 * that have no success envelope.
 */
class QuestionPostsRqType : TypeToken<Any>()

/**
 * Carries the PageResult__2 type that Gson uses as the parse target in getQuestionPosts.
 */
class QuestionPostsParseType : TypeToken<PageResult__2>()

/**
 * Community calls: posts, comments, likes, follows and reports.
 */
open class postApi {
    /**
     * The members hold no instance state. However, xRequest.hostUrl is class-level and is
     * rewritten by each request-building call before it sends.
     */
    companion object {
        /**
         * Suspends until the request settles, then returns the result reshaped as a PageResult__2.
         */
        suspend fun getMyPosts(params: Page__1): PageResult__2? {
            // Paging values go into the query string in base 10. For example, page 2 and size 20
            // give ".../query/mine?page=2&size=20".
            val url = "/service-content/post/query/mine?page=${params.page.toString(10)}&size=${params.size.toString(10)}"
            val genericTypeT: Type = object : TypeToken<Any>() {}.type
            val xrq = xRequest()
            val token = userStore.token
            val jsonData = _uO()
            // The host is assigned on the class, so it is shared with every other call. It is set
            // here, before the dispatch below sends the request.
            xRequest.hostUrl = "https://app-backend.example/"
            // The path contains no "oauth2", so this is false, and a 401 takes the handle401Error
            // branch rather than the login-failure branch.
            val isOauth2 = url.includes("oauth2")
            // 将当前语言映射为请求使用的语言代码
            var currentLocale = "zh"
            // i18n__1 is asserted non-null. Any locale other than zh-CN or en-US keeps the default
            // "zh"; for example, "fr-FR" sends "zh".
            val locale = i18n__1!!.global.locale.value
            if (locale == "zh-CN") {
                currentLocale = "zh"
            } else if (locale == "en-US") {
                currentLocale = "en"
            }
            // Arguments follow RequestDispatch's order: method GET, no loading toast and no cache.
            // Then come the type, no info toast, token refresh allowed, and no custom data for the
            // 401 path.
            val promise = UTSPromise<Any?>(RequestDispatch(url, "GET", jsonData, token, isOauth2, currentLocale, false, false, xrq, genericTypeT, false, false, null))
            val res = await(promise)
            // Round-trips the untyped result through JSON text to obtain a PageResult__2.
            return JSON.parse<PageResult__2>(JSON.stringify(res))
        }
        /**
         * Returns a promise for one page of posts under questionId. Unlike getMyPosts, a parse
         * failure does not throw: the promise resolves with null and the exception is left in
         * globalError.
         */
        open fun getQuestionPosts(params: Page__1, questionId: String): UTSPromise<PageResult__2?> {
            return wrapUTSPromise(suspend w@{
                // For example, page 1, size 10 and questionId q1 give
                // "...query/question?page=1&size=10&questionId=q1"; questionId is appended as
                // given.
                var url: String = "/service-content/post/query/question" + "?page=" + params.page.toString(10) + "&size=" + params.size.toString(10) + "&questionId=" + questionId;
                val genericTypeT: Type = QuestionPostsRqType().type;
                val xrq = xRequest();
                val token = userStore.getToken();
                val jsonData = _uO();
                // Same class-level host assignment as getMyPosts, but with this call's own host.
                xRequest.setHostUrl("https://api.example/");
                val isOauth2 = url.includes("oauth2");
                // The request locale follows the current UI locale
                var currentLocale = "zh";
                val locale = i18n__1!!.global.locale.value;
                if (locale == "zh-CN") {
                    currentLocale = "zh";
                }
                 else if (locale == "en-US") {
                    currentLocale = "en";
                }
                // Passes the same positional arguments as the dispatch in getMyPosts, here with
                // RequestExecutor as the promise body.
                val res = await(UTSPromise<Any?>(RequestExecutor(url, "GET", jsonData, token, isOauth2, currentLocale, false, false, xrq, genericTypeT, false, false, null)));
                // Converts the raw result into a PageResult__2, recording any parse error in globalError
                val resJson = JSON.stringify(res)!!;
                var result: PageResult__2? = null;
                // The slot keyed by this thread's name is cleared first, so an error left by an
                // earlier parse on the same thread is not read as this one's.
                globalError[Thread.currentThread().name] = null;
                try {
                    // Parses with the Gson instance from JSON.getCacheParseGson, targeting
                    // PageResult__2 through QuestionPostsParseType.
                    result = JSON.getCacheParseGson().fromJson<PageResult__2>(resJson, QuestionPostsParseType().type);
                }
                 catch (e: Exception) {
                    // On failure the exception stays in this thread's slot and result remains
                    // null, which is the value the promise resolves with.
                    globalError[Thread.currentThread().name] = e;
                }
                return@w result;
            });
        }
        /**
         * 添加评论
         */
        fun reqAddComment(data: CommentParams): UTSPromise<CommentItem> {
            // The promise body inlines the ResolveHandler and CatchHandler logic with this call's
            // flags: loading toast on, info toast off, and token refresh allowed. The value
            // awaited below is reshaped into a CommentItem.
            return wrapUTSPromise(suspend w@{
                val url: String = "/service-content/comment/submit"
                val method: String = "POST"
                val showLoadToast = true
                val useCache = false
                val showInfoToast = false
                val skipTokenRefresh = false
                // This target type is used only when the response has no success envelope.
                val type: Type? = object : TypeToken<Any>() {}.type
                var xrq = xRequest()
                var token = userStore.token
                // The params object becomes the UTSJSONObject request body through a JSON round
                // trip.
                var jsonData: UTSJSONObject = if (data != null) {
                    JSON.parseObject(JSON.stringify(data)) as UTSJSONObject
                } else {
                    _uO()
                }
                // Sets the class-level host before the promise below sends the request.
                xRequest.setHostUrl("https://app.example/")
                val isOauth2 = url.includes("oauth2")
                // 根据当前语言设置请求语言
                var currentLocale: String = "zh"
                val localeValue = i18n__1!!.global.locale.value
                if (localeValue == "zh-CN") {
                    currentLocale = "zh"
                } else if (localeValue == "en-US") {
                    currentLocale = "en"
                }
                // 创建Promise
                var promise: UTSPromise<Any?> = UTSPromise<Any?>(fun(resolve, reject){
                    // 使用统一的请求参数加工函数
                    var requestOptions = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
                    // Options are installed on this xrq before request() sends it.
                    xrq.setOptions(requestOptions)
                    xrq.request().then(fun(res: xRequestResult){
                        // 检查HTTP状态码
                        if (!numberEquals(res.statusCode, 200)) {
                            // Any status other than 200 in the success path, for example 204,
                            // shows a modal with the code and rejects with null.
                            uni_showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
                            reject(null)
                            return
                        }
                        // 解析响应数据
                        var jsonResponse: UTSJSONObject? = null
                        // A string body is parsed. A malformed one rejects with a plain message
                        // object and returns early.
                        if (UTSAndroid.`typeof`(res.data) == "string") {
                            try {
                                jsonResponse = JSON.parseObject(res.data as String)
                            }
                             catch (e: Throwable) {
                                reject(_uO(
                                    "message" to "JSON解析失败"
                                ))
                                return
                            }
                        } else if (UTSAndroid.`typeof`(res.data) == "object") {
                            // An object body is used as is, cast to UTSJSONObject.
                            jsonResponse = res.data as UTSJSONObject
                        } else {
                            reject(_uO(
                                "message" to "无效的响应数据类型"
                            ))
                            return
                        }
                        // 检查是否有success字段来判断是否是包装格式的响应
                        if (UTSAndroid.`typeof`(jsonResponse!!.get("success")) == "undefined" || jsonResponse!!.get("success") == null) {
                            // 如果不是包装格式，按目标类型直接返回数据
                            resolve(UTSObject.toGenericType(jsonResponse!!, type!!))
                            return
                        }
                        // Reached only for enveloped responses. success must be exactly true, so
                        // false, 1 or "true" all take the failure branch.
                        var isSuccess = jsonResponse!!.get("success")
                        // 根据业务状态码判断请求是否成功
                        if (isSuccess != true) {
                            var errorMessageValue = jsonResponse!!.get("errorMessage")
                            // Falls back to the default text when errorMessage is absent or not a
                            // string, for example a numeric code.
                            var errorMessage: String = if (errorMessageValue != null && UTSAndroid.`typeof`(errorMessageValue) == "string") errorMessageValue as String else "业务处理失败"
                            if (showInfoToast) {
                                // 业务失败时显示错误提示
                                showErrorMessage(errorMessage)
                            }
                            // The info toast is off for this call, so the failure reaches the
                            // caller only through this rejection.
                            reject(UTSError(errorMessage))
                        } else {
                            // 业务成功，返回包装对象中的 data 字段
                            resolve(JSON.parseType<Any>(JSON.stringify(jsonResponse!!.get("data"))!!))
                        }
                    }).`catch`(fun(err: Any?){
                        console.error("请求失败:", err)
                        var errorMessage = "请求失败"
                        // Errors that are null or not objects, such as a plain string, reject with
                        // a generic UTSError.
                        if (err == null || UTSAndroid.`typeof`(err) != "object") {
                            reject(UTSError("请求失败"))
                            return
                        }
                        // Round-trips the error into a UTSJSONObject so that statusCode can be
                        // read.
                        var errorObj = JSON.parse(JSON.stringify(err)) as UTSJSONObject
                        var statusCodeValue = errorObj.get("statusCode")
                        // A missing code becomes 0 and reaches the final else. The branches are
                        // checked in the order 401 with refresh, 401 without refresh, 403 and the
                        // rest, and each one returns after rejecting or delegating.
                        var statusCode: Number = if (statusCodeValue != null) statusCodeValue as Number else 0
                        // 特殊处理401错误
                        if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                            // 特殊处理oauth2请求的401错误
                            if (isOauth2) {
                                var responseData = getResponseErrorData(errorObj)
                                var errorMsg = "登录失败"
                                if (responseData != null) {
                                    // Precedence is error_description, then errorMessage, each
                                    // used only when it is a string. For example,
                                    // {error_description:"expired"} shows "expired".
                                    errorMsg = if (responseData!!["error_description"] != null && UTSAndroid.`typeof`(responseData!!["error_description"]) == "string") responseData!!["error_description"] as String else if (responseData!!["errorMessage"] != null && UTSAndroid.`typeof`(responseData!!["errorMessage"]) == "string") responseData!!["errorMessage"] as String else "登录失败"
                                }
                                // 直接显示登录失败的错误信息
                                showErrorMessage(errorMsg)
                                // 对于登录接口，不要执行handle401Error，直接拒绝Promise
                                reject(errorObj)
                                return
                            }
                            // 对于其他请求的401错误，调用handle401Error
                            handle401Error(url, method, data, resolve, reject)
                            // handle401Error receives the original CommentParams together with
                            // this promise's resolve and reject, and the outcome is left to it.
                            return
                        } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                            // 跳过token刷新的请求遇到401时的处理
                            console.error("refresh_token已过期，需要重新登录")
                            // 显示登录已过期提示
                            showErrorMessage("登录已过期，请重新登录")
                            // loginOut runs before the rejection is issued.
                            loginOut()
                            // 直接拒绝，不执行handle401Error
                            reject(UTSError("refresh_token已过期"))
                            return
                        } else if (numberEquals(statusCode, 403)) {
                            // 处理403权限不足错误
                            var currentPathValue = uni_getStorageSync("currentPath")
                            // A stored path that is missing or not a string counts as null.
                            var currentPath: String? = if (currentPathValue != null && UTSAndroid.`typeof`(currentPathValue) == "string") currentPathValue as String else null
                            // 检查是否是VIP相关错误
                            var responseData = getResponseErrorData(errorObj)
                            // && binds tighter than ||. The dialog shows when the error body says
                            // "Not VIP", or whenever the stored path contains "pte-exam", whatever
                            // the body says.
                            if (responseData != null && responseData["errorMessage"] == "Not VIP" || currentPath != null && currentPath!!.includes("pte-exam")) {
                                // 如果是pte-exam路径，直接显示VIP提示
                                showVIPUpgradeDialog(currentPath)
                                // VIP failures reject with a fixed UTSError and show no toast.
                                reject(UTSError("需要VIP权限"))
                                return
                            }
                            // 其他403错误显示权限不足提示
                            showErrorMessage("没有访问权限")
                            reject(errorObj)
                            return
                        } else {
                            // 其他错误
                            if (statusCode > 0) {
                                // 使用公共函数获取错误信息
                                errorMessage = getErrorMessageByCode(statusCode)
                            }
                            // 根据配置决定是否显示错误提示
                            if (showInfoToast) {
                                // Positive codes map through getErrorMessageByCode. With
                                // showInfoToast false here, the message is computed but not
                                // displayed.
                                showErrorMessage(errorMessage)
                            }
                            // All remaining failures reject with the parsed error object, so
                            // statusCode stays available to the caller.
                            reject(errorObj)
                            return
                        }
                    })
                })
                // Resumes with either the envelope's data or the directly converted response.
                var res = await(promise)
                // Reshapes the result into a CommentItem through JSON text.
                return@w JSON.parseType<CommentItem>(JSON.stringify(res)!!) as CommentItem
            })
        }

        /**
         * 添加帖子
         */
        fun reqAddPost(data: PostParams?): UTSPromise<Any?> {
            // Uses the same inline pipeline and flags as reqAddComment, but the awaited result is
            // returned without conversion.
            return wrapUTSPromise(suspend w@{
                val url: String = "/service-content/post/add"
                val method: String = "POST"
                val showLoadToast = true
                val useCache = false
                val showInfoToast = false
                val skipTokenRefresh = false
                val type: Type? = object : TypeToken<Any>() {}.type
                var xrq = xRequest()
                var token = userStore.token
                // A null PostParams sends an empty JSON body.
                var jsonData: UTSJSONObject = if (data != null) {
                    JSON.parseObject(JSON.stringify(data)) as UTSJSONObject
                } else {
                    _uO()
                }
                // Sets the class-level host before the promise below sends the request.
                xRequest.setHostUrl("https://app.example/")
                val isOauth2 = url.includes("oauth2")
                // 根据当前语言设置请求语言
                var currentLocale: String = "zh"
                val localeValue = i18n__1!!.global.locale.value
                if (localeValue == "zh-CN") {
                    currentLocale = "zh"
                } else if (localeValue == "en-US") {
                    currentLocale = "en"
                }
                // 创建Promise
                var promise: UTSPromise<Any?> = UTSPromise<Any?>(fun(resolve, reject){
                    // 使用统一的请求参数加工函数
                    var requestOptions = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
                    xrq.setOptions(requestOptions)
                    // Success handling matches reqAddComment: a modal for non-200 codes, then body
                    // parsing, then either envelope handling or direct conversion.
                    xrq.request().then(fun(res: xRequestResult){
                        // 检查HTTP状态码
                        if (!numberEquals(res.statusCode, 200)) {
                            uni_showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
                            reject(null)
                            return
                        }
                        // 解析响应数据
                        var jsonResponse: UTSJSONObject? = null
                        if (UTSAndroid.`typeof`(res.data) == "string") {
                            try {
                                jsonResponse = JSON.parseObject(res.data as String)
                            }
                             catch (e: Throwable) {
                                reject(_uO(
                                    "message" to "JSON解析失败"
                                ))
                                return
                            }
                        } else if (UTSAndroid.`typeof`(res.data) == "object") {
                            jsonResponse = res.data as UTSJSONObject
                        } else {
                            reject(_uO(
                                "message" to "无效的响应数据类型"
                            ))
                            return
                        }
                        // 检查是否有success字段来判断是否是包装格式的响应
                        if (UTSAndroid.`typeof`(jsonResponse!!.get("success")) == "undefined" || jsonResponse!!.get("success") == null) {
                            // 如果不是包装格式，按目标类型直接返回数据
                            resolve(UTSObject.toGenericType(jsonResponse!!, type!!))
                            return
                        }
                        var isSuccess = jsonResponse!!.get("success")
                        // 根据业务状态码判断请求是否成功
                        if (isSuccess != true) {
                            var errorMessageValue = jsonResponse!!.get("errorMessage")
                            var errorMessage: String = if (errorMessageValue != null && UTSAndroid.`typeof`(errorMessageValue) == "string") errorMessageValue as String else "业务处理失败"
                            if (showInfoToast) {
                                // 业务失败时显示错误提示
                                showErrorMessage(errorMessage)
                            }
                            reject(UTSError(errorMessage))
                        } else {
                            // 业务成功，返回包装对象中的 data 字段
                            resolve(JSON.parseType<Any>(JSON.stringify(jsonResponse!!.get("data"))!!))
                        }
                    }).`catch`(fun(err: Any?){
                        console.error("请求失败:", err)
                        var errorMessage = "请求失败"
                        if (err == null || UTSAndroid.`typeof`(err) != "object") {
                            reject(UTSError("请求失败"))
                            return
                        }
                        var errorObj = JSON.parse(JSON.stringify(err)) as UTSJSONObject
                        var statusCodeValue = errorObj.get("statusCode")
                        // A missing statusCode becomes 0, which skips both 401 branches and the
                        // 403 branch.
                        var statusCode: Number = if (statusCodeValue != null) statusCodeValue as Number else 0
                        // 特殊处理401错误
                        if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                            // 特殊处理oauth2请求的401错误
                            if (isOauth2) {
                                var responseData = getResponseErrorData(errorObj)
                                var errorMsg = "登录失败"
                                if (responseData != null) {
                                    errorMsg = if (responseData!!["error_description"] != null && UTSAndroid.`typeof`(responseData!!["error_description"]) == "string") responseData!!["error_description"] as String else if (responseData!!["errorMessage"] != null && UTSAndroid.`typeof`(responseData!!["errorMessage"]) == "string") responseData!!["errorMessage"] as String else "登录失败"
                                }
                                // 直接显示登录失败的错误信息
                                showErrorMessage(errorMsg)
                                // 对于登录接口，不要执行handle401Error，直接拒绝Promise
                                reject(errorObj)
                                return
                            }
                            // 对于其他请求的401错误，调用handle401Error
                            handle401Error(url, method, data, resolve, reject)
                            // On a 401, the original PostParams, which may be null, go to
                            // handle401Error along with this promise's callbacks.
                            return
                        } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                            // 跳过token刷新的请求遇到401时的处理
                            console.error("refresh_token已过期，需要重新登录")
                            // 显示登录已过期提示
                            showErrorMessage("登录已过期，请重新登录")
                            loginOut()
                            // 直接拒绝，不执行handle401Error
                            reject(UTSError("refresh_token已过期"))
                            return
                        } else if (numberEquals(statusCode, 403)) {
                            // 处理403权限不足错误
                            var currentPathValue = uni_getStorageSync("currentPath")
                            var currentPath: String? = if (currentPathValue != null && UTSAndroid.`typeof`(currentPathValue) == "string") currentPathValue as String else null
                            // 检查是否是VIP相关错误
                            var responseData = getResponseErrorData(errorObj)
                            // Shows the dialog for a "Not VIP" body, or for any 403 while the
                            // stored path contains "pte-exam".
                            if (responseData != null && responseData["errorMessage"] == "Not VIP" || currentPath != null && currentPath!!.includes("pte-exam")) {
                                // 如果是pte-exam路径，直接显示VIP提示
                                showVIPUpgradeDialog(currentPath)
                                reject(UTSError("需要VIP权限"))
                                return
                            }
                            // 其他403错误显示权限不足提示
                            showErrorMessage("没有访问权限")
                            reject(errorObj)
                            return
                        } else {
                            // 其他错误
                            if (statusCode > 0) {
                                // 使用公共函数获取错误信息
                                errorMessage = getErrorMessageByCode(statusCode)
                            }
                            // 根据配置决定是否显示错误提示
                            if (showInfoToast) {
                                showErrorMessage(errorMessage)
                            }
                            // Other failures reject with the parsed error; the toast stays off
                            // because showInfoToast is false.
                            reject(errorObj)
                            return
                        }
                    })
                })
                var res = await(promise)
                // Whatever the promise resolved with is passed through, typed as Any?.
                return@w res
            })
        }
        /**
         * Fetches one post by id. As in getQuestionPosts, a parse failure resolves with null and
         * keeps the exception in globalError.
         */
        fun reqGetPostDetail(postId: String): UTSPromise<PostDetailItem?> {
            return wrapUTSPromise(suspend w@{
                // The id becomes the last path segment; for example, p42 gives
                // ".../post/query/detail/p42".
                val url = "/service-content/post/query/detail/" + postId
                val genericTypeT = object : TypeToken<Any>() {}.type
                val xrq = xRequest()
                val token = userStore.getToken()
                val jsonData = _uO()
                xRequest.setHostUrl("https://api.example/")
                val isOauth2 = url.includes("oauth2")
                var currentLocale = "zh"
                val locale = i18n__1!!.global.locale.value
                if (locale == "zh-CN") {
                    currentLocale = "zh"
                } else if (locale == "en-US") {
                    currentLocale = "en"
                }
                // Unlike the list calls, showLoadToast is true here. The other flags match
                // getMyPosts, and PostListRequest is the promise body.
                val res = await(UTSPromise<Any?>(PostListRequest(url, "GET", jsonData, token, isOauth2, currentLocale, true, false, xrq, genericTypeT, false, false, null)))
                // Convert the raw response into a PostDetailItem
                val jsonString = JSON.stringify(res)!!
                var result: PostDetailItem? = null
                if ("String" == PostDetailItem::class.simpleName) {
                    result = jsonString as PostDetailItem
                } else {
                    // Clears this thread's error slot before parsing.
                    globalError.put(Thread.currentThread().name, null)
                    try {
                        // Parses the JSON text into PostDetailItem with the cached Gson instance.
                        result = JSON.getCacheParseGson().fromJson(jsonString, object : TypeToken<PostDetailItem>() {}.type)
                    } catch (e: Exception) {
                        // A failed parse records the exception and leaves result null.
                        globalError.put(Thread.currentThread().name, e)
                    }
                }
                // The promise resolves with the parsed item, or with null after a parse failure.
                return@w result
            })
        }
        /**
         * Posts a report and suspends until the result arrives. Unlike the add calls, its loading
         * toast is off, and both the request body and the 401 custom data come from the same
         * ReportParams.
         */
        suspend fun reqReportPostBlock(data: ReportParams?): Any? {
            val genericTypeT = object: TypeToken<Any>() {
            }.type
            val xrq = xRequest()
            var token = userStore.token
            var queryParams: UTSJSONObject = _uO();
            if (data != null) {
                // Non-null params replace the empty body with their JSON form; null keeps an empty
                // object.
                queryParams = JSON.parseObject(JSON.stringify(data))!!;
            }
            // Sets the class-level host before the promise below sends the request.
            xRequest.setHostUrl("https://app-service.example/")
            val resPath = "/service-content/report/submit"
            val method = "POST"
            // The path has no "oauth2", so a 401 goes to handle401Error.
            val isOauth2 = resPath.includes("oauth2")
            var lang = "zh"
            // Maps the locale read from i18n; any unmatched value keeps "zh".
            when (i18n!!.global.locale.value) {
                "zh-CN" -> lang = "zh"
                "en-US" -> lang = "en"
            }
            val showLoadToast: Boolean = false
            val useCache: Boolean = false
            val showInfoToast: Boolean = false
            val skipTokenRefresh: Boolean = false
            // customData holds the raw params and is handed to handle401Error on a 401.
            val customData: ReportParams? = data
            // The executor sends the request and settles it by the same success and error rules as
            // reqAddComment, written here with when-expressions.
            val p = UTSPromise<Any?> { resolve, reject ->
                val requestOptions = createRequestOptions(resPath, method, queryParams, token, isOauth2, lang, showLoadToast, useCache)
                xrq.setOptions(requestOptions)
                xrq.request().then(fun(res: xRequestResult){
                    // A non-200 status shows the code in a modal and rejects with null.
                    if (!numberEquals(res.statusCode, 200)) {
                        showModal(ShowModalOptions(
                            title = "系统错误",
                            content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"
                            
                        ))
                        reject((null as Any?))
                        return 
                    }
                    // The when yields the parsed body. Its string and else arms can also reject
                    // and return from the anonymous success function.
                    var responseData = when(UTSAndroid.`typeof`(res.data)) {
                        "string" -> try {JSON.parseObject(res.data as String)} catch(e: Throwable) {reject(_uO("message" to "JSON解析失败")) ; return }
                         "object" -> res.data as UTSJSONObject
                            else -> {
                                reject(_uO("message" to "无效的响应数据类型"))
                                return 
                            }
                    } as UTSJSONObject
                    var resultData: Any? = null
                    // A present, non-null success field marks an envelope.
                    if (UTSAndroid.`typeof`(responseData.get("success")) != "undefined" && responseData.get("success") != null) {
                        if (responseData.get("success") != true) {
                            val rawErrorMessage = responseData.get("errorMessage")
                            // errorMessage is used only when it is a string; otherwise the default
                            // text applies.
                            var errorMessage = when {
                                rawErrorMessage != null && UTSAndroid.`typeof`(rawErrorMessage) == "string" -> rawErrorMessage as String
                                else -> "业务处理失败"
                            }
                            if (showInfoToast) {
                                showErrorMessage(errorMessage)
                            }
                            reject(UTSError(errorMessage))
                        } else {
                            // The data field is stringified into resultData, then reparsed before
                            // resolving.
                            resultData = JSON.stringify(responseData.get("data"))
                            var json = JSON
                            resolve(json.parse<Any>(resultData!!))
                        }
                    } else {
                        // Responses without a success flag are mapped directly onto the requested type
                        resolve(UTSObject.toGenericType(responseData, genericTypeT))
                    }
                }).`catch`(fun(error: Any?){console.error("请求失败:", error);
                    var errorMessage = "请求失败"
                    if (error !=null && UTSAndroid.`typeof`(error) == "object") {
                        val errorOptions = JSON.parse(JSON.stringify(error)) as UTSJSONObject
                        // statusCode defaults to 0 when absent.
                        var statusCode = (if (errorOptions["statusCode"] !=null){errorOptions["statusCode"] }else{ 0 }) as Number
                        if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                            if (isOauth2) {
                                var errorData = getResponseErrorData(errorOptions)
                                // This errorMessage shadows the outer one. Precedence is
                                // error_description, then errorMessage, then the fixed login text.
                                var errorMessage = when {null != errorData -> when {
                                    errorData["error_description"] != null && UTSAndroid.`typeof`(errorData["error_description"]) == "string" -> errorData["error_description"] as String
                                    errorData["errorMessage"] != null && UTSAndroid.`typeof`(errorData["errorMessage"]) == "string" -> errorData["errorMessage"] as String
                                    else -> "登录失败"
                                }
                                else -> "登录失败"}
                                showErrorMessage(errorMessage)
                                reject(errorOptions)
                                return 
                            } else {
                                // Passes resPath and the raw ReportParams to handle401Error,
                                // together with this promise's callbacks.
                                handle401Error(resPath, method, customData, resolve, reject)
                                return 
                            }
                        } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                            console.error("refresh_token已过期，需要重新登录")
                            showErrorMessage("登录已过期，请重新登录")
                            // Logs out before rejecting with the fixed expiry error.
                            loginOut()
                            reject(UTSError("refresh_token已过期"))
                            return 
                        } else if (numberEquals(statusCode, 403)) {
                            val storedPath = getStorageSync("currentPath")
                            // A stored path that is missing or not a string becomes null.
                            var currentRoute: String? = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null
                            val errorData = getResponseErrorData(errorOptions)
                            // Shows the dialog for a "Not VIP" body, or for any 403 while the
                            // route contains "pte-exam".
                            if (null != errorData && errorData["errorMessage"] == "Not VIP" || (null != currentRoute && currentRoute.includes("pte-exam"))) {
                                showVIPUpgradeDialog(currentRoute)
                                reject(UTSError("需要VIP权限"))
                                return 
                            } else {
                                showErrorMessage("没有访问权限")
                                reject(errorOptions)
                                return 
                            }
                        }
                        // Reached only for codes other than 401 and 403. For example, 500 is
                        // looked up, while 0 keeps the default text.
                        if (statusCode > 0) {
                            errorMessage = getErrorMessageByCode(statusCode)
                        }
                        if (showInfoToast) {
                            showErrorMessage(errorMessage)
                        }
                        reject(errorOptions)
                    } else {
                        // Null or non-object errors reject with a generic UTSError.
                        reject(UTSError("请求失败"))
                    }
                })
            }
            // Suspends until the promise settles, then returns its value.
            return p.await()
        }
        /**
         * Wraps the package-level reqDeletePost in a UTSPromise; the fully qualified name selects
         * that function rather than this method.
         */
        fun reqDeletePost(postId: String): UTSPromise<Any?> {
            return wrapUTSPromise(suspend w@{
                return@w uni.UNI4365B32.reqDeletePost(postId)
            })
        }
        /**
         * Returns the promise from uni.app.postApi directly, without wrapping it.
         */
        fun reqOperation(data: OperationParams): UTSPromise<Any?> {
            return uni.app.postApi.reqOperation(data)
        }
        /**
         * Wraps followOperation, imported from uni.app, in a promise.
         */
        fun reqFollowOperation(data: FollowParams): UTSPromise<Any?> {
            return wrapUTSPromise(suspend w@{
                return@w followOperation(data)
            })
        }
        /**
         * Wraps the package-level function of the same name in a promise.
         */
        fun reqGetUserInteractionDetails(userId: String): UTSPromise<InteractionUserInfo?> {
            return wrapUTSPromise(suspend w@{
                return@w uni.UNI4365B32.reqGetUserInteractionDetails(userId)
            })
        }
        /**
         * Wraps the package-level reqGetTagList in a promise.
         */
        fun reqGetTagList(): UTSPromise<UTSArray<Tag>?> {
            return wrapUTSPromise(suspend w@{
                return@w uni.UNI4365B32.reqGetTagList()
            })
        }
        /**
         * Promise form of reqReportPostBlock.
         */
        fun reqReportPost(data: ReportParams): UTSPromise<Any?> {
            return wrapUTSPromise(suspend w@{
                return@w reqReportPostBlock(data)
            })
        }
        /**
         * The post detail page's form of reqGetPostDetail.
         */
        fun reqPostDetail(data: PostDetailParams): UTSPromise<PostDetailItem?> {
            return reqGetPostDetail(data.postId)
        }
        /**
         * The post detail page's form of reqAddComment: a comment on the post itself.
         */
        fun reqCreateComment(data: CreateCommentRequest): UTSPromise<CommentItem> {
            // Only postId and content are passed on to CommentParams.
            return reqAddComment(CommentParams(postId = data.postId, content = data.content))
        }
        /**
         * The post detail page's form of reqFollowOperation: follow (true) or unfollow the user.
         */
        fun reqFollowStatus(data: FollowStatusParams): UTSPromise<Any?> {
            // userId and status are passed positionally to FollowParams, in that order.
            return reqFollowOperation(FollowParams(data.userId, data.status))
        }
    }
}
