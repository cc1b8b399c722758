/*
 * Two request helpers for the content service: one pages through a user's posts and one posts a
 * user interaction. Each builds a path, reads the stored token and the app locale, sends one
 * xRequest call inside a hand-built promise, then turns the reply into a value or a rejection. A
 * body that carries a `success` field is unwrapped to its `data`, or rejected with its
 * `errorMessage`. Any other body is converted whole. Request failures go through one fixed chain:
 * 401 leads to a login error or to handle401Error, 403 to a VIP dialog or an access-denied
 * message, and other codes to getErrorMessageByCode.
 */
package uni.app

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.showModal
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
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts.gson.reflect.TypeToken
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uni.UNI4365B32.*

open class postApi {
    // Both methods are called on the class with no instance. The state they read lives outside it:
    // the token in userStore, the locale in appI18n, and the host set on xRequest.
    companion object {
        /**
         * 根据用户id查询发布的文章列表
         */
        fun reqGetUserPosts(userId: String, params: PageParams): UTSPromise<PostPageResult?> {
            // wrapUTSPromise runs this suspend block and returns its result as a promise. A
            // rejection of the awaited inner promise makes `await` throw, so the outer promise
            // fails too.
            return wrapUTSPromise(suspend w@{
                // Page and size are written in base 10, and userId is inserted as given. For
                // example, userId "42", page 1 and size 10 give
                // "/service-content/post/query/42?page=1&size=10".
                val url = "/service-content/post/query/${userId}?page=${params.page.toString(10)}&size=${params.size.toString(10)}"
                val method = "GET"
                // These flags are fixed constants that pick the branches below. showLoadToast goes
                // into createRequestOptions, showInfoToast gates error toasts, and
                // skipTokenRefresh picks between the two 401 branches.
                val showLoadToast = true;
                val useCache = false;
                val showInfoToast = false;
                val skipTokenRefresh = false;
                // This type is used only when the body has no `success` field.
                val type = object : TypeToken<PostPageResult>() {}.getType()
                var xrq = xRequest()
                // The token is read once, before the request. handle401Error later receives only
                // the url, method and body.
                var token = userStore.getToken();
                // A GET sends an empty JSON object, since this call has no body.
                var jsonData: UTSJSONObject = _uO()
                // The host is set through the class, not through the xrq instance, and this
                // happens before the options are built.
                xRequest.setHostUrl("https://api.example/")
                // This is true only if the path contains "oauth2". This path does not, so here it
                // is false.
                val isOauth2: Boolean = url.includes("oauth2")
                // "zh-CN" maps to "zh", and "en-US" maps to "en". Any other value, such as
                // "en-GB", falls back to "zh". A null appI18n throws here.
                val locale: String = when (appI18n!!.global.locale.value) {
                    "zh-CN" -> "zh"
                    "en-US" -> "en"
                    else -> "zh"
                }
                // The promise is built by hand so that both the then and catch handlers can settle
                // it. It also lets resolve and reject be passed on to handle401Error.
                val res = await(UTSPromise<Any?>(fun(resolve: (Any?) -> Unit, reject: (Any?) -> Unit) {
                    val options = createRequestOptions(url, method, jsonData, token, isOauth2, locale, showLoadToast, useCache)
                    xrq.setOptions(options)
                    xrq.request().then(fun(res: xRequestResult) {
                        // Any status other than 200, including 201 or 204, shows a modal and
                        // rejects with null. That makes the outer await throw.
                        if (!numberEquals(res.statusCode, 200)) {
                            showModal(ShowModalOptions(title = "系统错误", content = "错误码:${res.statusCode.toString(10)},发生了系统错误,请重试"))
                            reject(null)
                            return
                        }
                        // A string body is parsed into a JSON object and an object body is cast.
                        // Anything else, for example a number, is rejected with a message object.
                        val returnData = if (UTSAndroid.`typeof`(res.data) == "string") {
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
                        val result = returnData as UTSJSONObject
                        // The envelope path is taken only when `success` is present and not null.
                        // It must be exactly true: a string "true" or a 1 is treated as failure.
                        if (UTSAndroid.`typeof`(result["success"]) != "undefined" && result["success"] != null) {
                            if (result["success"] != true) {
                                val errorMessageValue = result["errorMessage"]
                                // `errorMessage` is used only when it is a string; otherwise a
                                // fixed business-failure text is used.
                                val errorMessage: String = if (errorMessageValue != null && UTSAndroid.`typeof`(errorMessageValue) == "string") errorMessageValue as String else "业务处理失败"
                                if (showInfoToast == true) {
                                    showErrorMessage(errorMessage)
                                }
                                reject(UTSError(errorMessage))
                            } else {
                                // `data` is stringified and parsed back to build a PostPageResult
                                // from the plain JSON value.
                                resolve(JSON.parseType<PostPageResult>(JSON.stringify(result["data"])))
                            }
                        } else {
                            // A body without `success` is converted as a whole into
                            // PostPageResult.
                            resolve(UTSObject.toGenericType(result, type))
                        }
                    }).catch(fun(_error: Any?) {
                        // The catch handler receives failures from xrq.request(). It also receives
                        // exceptions thrown inside the then handler above.
                        console.error("请求失败:", _error)
                        var errorMessage = "请求失败"
                        if (_error != null && UTSAndroid.`typeof`(_error) == "object") {
                            // The error is normalized by a stringify/parse round trip so its
                            // fields can be read by key. A missing or null statusCode becomes 0.
                            val error = JSON.parse(JSON.stringify(_error)) as UTSJSONObject
                            val statusCode = error["statusCode"] as Number? ?: 0
                            // 检查是否是401错误（Token失效）
                            if (numberEquals(statusCode, 401) && skipTokenRefresh == false) {
                                // 检查是否是OAuth2接口（登录/刷新Token），如果是则不自动刷新
                                if (isOauth2) {
                                    // For oauth2 paths, the shown text prefers
                                    // `error_description`, then `errorMessage`, then the default
                                    // login-failure text.
                                    val tokenData = getResponseErrorData(error)
                                    var errorDesc = "登录失败"
                                    if (tokenData != null) {
                                        if (tokenData["error_description"] != null && UTSAndroid.`typeof`(tokenData["error_description"]) == "string") {
                                            errorDesc = tokenData["error_description"] as String
                                        } else if (tokenData["errorMessage"] != null && UTSAndroid.`typeof`(tokenData["errorMessage"]) == "string") {
                                            errorDesc = tokenData["errorMessage"] as String
                                        }
                                    }
                                    showErrorMessage(errorDesc)
                                    reject(error)
                                    return
                                }
                                // resolve and reject are handed to handle401Error, and the method
                                // returns at once. Nothing in this handler settles the promise on
                                // this path.
                                handle401Error(url, method, null, resolve, reject)
                                return
                            }
                            // With token refresh skipped, a 401 calls loginOut and rejects. No
                            // retry is attempted.
                            if (numberEquals(statusCode, 401) && skipTokenRefresh == true) {
                                // refresh_token已过期，应该重新登录
                                console.error("refresh_token已过期，需要重新登录")
                                showErrorMessage("登录已过期，请重新登录")
                                loginOut()
                                reject(UTSError("refresh_token已过期"))
                                return
                            }
                            if (numberEquals(statusCode, 403)) {
                                // 检查是否是VIP相关的错误
                                val storedPath = getStorageSync("currentPath")
                                // The stored path counts only if it is a string; any other stored
                                // value becomes null.
                                val currentPath: String? = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null
                                val responseData = getResponseErrorData(error)
                                // 检查是否是VIP相关的错误
                                if ((responseData != null && responseData["errorMessage"] == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))) {
                                    showVIPUpgradeDialog(currentPath)
                                    reject(UTSError("需要VIP权限"))
                                } else {
                                    showErrorMessage("没有访问权限")
                                    reject(error)
                                }
                                return
                            }
                            // A status of 0, meaning no statusCode was present, keeps the generic
                            // text. A positive code is mapped by getErrorMessageByCode.
                            if (statusCode > 0) {
                                errorMessage = getErrorMessageByCode(statusCode)
                            }
                            if (showInfoToast == true) {
                                showErrorMessage(errorMessage)
                            }
                            reject(error)
                        } else {
                            // Non-object errors, such as a string or null, are rejected with a
                            // generic UTSError.
                            reject(UTSError("请求失败"))
                        }
                    })
                }))
                // The settled value is stringified and parsed once more, so both envelope and
                // whole-body results come out as PostPageResult.
                return@w JSON.parseType<PostPageResult>(JSON.stringify(res))
            })
        }

        /**
         * @description 用户互动操作接口
         */
        fun reqOperation(data: OperationParams?): UTSPromise<Any?> {
            // This follows the same pipeline as the method above, with a POST body and an untyped
            // result.
            return wrapUTSPromise(suspend w@{
                val url = "/service-content/interaction/user-operation"
                val method = "POST"
                // This local shadows the parameter and holds the same value, so the later closures
                // read it.
                val data: OperationParams? = data;
                // With showLoadToast false, no loading toast is requested for this call.
                val showLoadToast = false;
                val useCache = false;
                val showInfoToast = false;
                val skipTokenRefresh = false;
                val type = object : TypeToken<Any>() {}.getType()
                var xrq = xRequest()
                var token = userStore.getToken();
                // The operation is serialized and parsed into a JSON object for the body. A null
                // argument sends an empty object.
                var jsonData: UTSJSONObject = if (data != null) {
                    JSON.parseObject(JSON.stringify(data as Any)) as UTSJSONObject
                } else { _uO() }
                xRequest.setHostUrl("https://api.example/")
                val isOauth2: Boolean = url.includes("oauth2")
                val locale: String = when (appI18n!!.global.locale.value) {
                    "zh-CN" -> "zh"
                    "en-US" -> "en"
                    else -> "zh"
                }
                val res = await(UTSPromise<Any?>(fun(resolve: (Any?) -> Unit, reject: (Any?) -> Unit) {
                    val options = createRequestOptions(url, method, jsonData, token, isOauth2, locale, showLoadToast, useCache)
                    xrq.setOptions(options)
                    xrq.request().then(fun(res: xRequestResult) {
                        if (!numberEquals(res.statusCode, 200)) {
                            showModal(ShowModalOptions(title = "系统错误", content = "错误码:${res.statusCode.toString(10)},发生了系统错误,请重试"))
                            // As above, any non-200 status rejects with null after the modal.
                            reject(null)
                            return
                        }
                        val returnData = if (UTSAndroid.`typeof`(res.data) == "string") {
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
                        val result = returnData as UTSJSONObject
                        // This is the same envelope check: only `success` exactly true resolves,
                        // and it resolves to the parsed `data`.
                        if (UTSAndroid.`typeof`(result["success"]) != "undefined" && result["success"] != null) {
                            if (result["success"] != true) {
                                val errorMessageValue = result["errorMessage"]
                                var errorMessage: String = if (errorMessageValue != null && UTSAndroid.`typeof`(errorMessageValue) == "string") errorMessageValue as String else "业务处理失败"
                                if (showInfoToast == true) {
                                    showErrorMessage(errorMessage)
                                }
                                reject(UTSError(errorMessage))
                            } else {
                                // `data` is parsed as Any, so callers receive plain JSON values
                                // rather than a typed object.
                                resolve(JSON.parseType<Any>(JSON.stringify(result["data"])))
                            }
                        } else {
                            // Without an envelope, the whole body is converted with the Any type
                            // token.
                            resolve(UTSObject.toGenericType(result, type))
                        }
                    }).catch(fun(_error: Any?) {
                        console.error("请求失败:", _error)
                        var errorMessage = "请求失败"
                        if (_error != null && UTSAndroid.`typeof`(_error) == "object") {
                            val error = JSON.parse(JSON.stringify(_error)) as UTSJSONObject
                            // A missing statusCode counts as 0, as in the method above.
                            val statusCode = error["statusCode"] as Number? ?: 0
                            // 检查是否是401错误（Token失效）
                            if (numberEquals(statusCode, 401) && skipTokenRefresh == false) {
                                // 检查是否是OAuth2接口（登录/刷新Token），如果是则不自动刷新
                                if (isOauth2) {
                                    val tokenData = getResponseErrorData(error)
                                    var errorDesc = "登录失败"
                                    if (tokenData != null) {
                                        if (tokenData["error_description"] != null && UTSAndroid.`typeof`(tokenData["error_description"]) == "string") {
                                            errorDesc = tokenData["error_description"] as String
                                        } else if (tokenData["errorMessage"] != null && UTSAndroid.`typeof`(tokenData["errorMessage"]) == "string") {
                                            errorDesc = tokenData["errorMessage"] as String
                                        }
                                    }
                                    showErrorMessage(errorDesc)
                                    reject(error)
                                    return
                                }
                                // Unlike the GET case, the body is passed along so handle401Error
                                // receives the same operation data.
                                handle401Error(url, method, data, resolve, reject)
                                return
                            }
                            if (numberEquals(statusCode, 401) && skipTokenRefresh == true) {
                                // refresh_token已过期，应该重新登录
                                console.error("refresh_token已过期，需要重新登录")
                                showErrorMessage("登录已过期，请重新登录")
                                loginOut()
                                reject(UTSError("refresh_token已过期"))
                                return
                            }
                            if (numberEquals(statusCode, 403)) {
                                // 检查是否是VIP相关的错误
                                val storedPath = getStorageSync("currentPath")
                                val currentPath: String? = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null
                                val responseData = getResponseErrorData(error)
                                // 检查是否是VIP相关的错误
                                if ((responseData != null && responseData["errorMessage"] == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))) {
                                    showVIPUpgradeDialog(currentPath)
                                    reject(UTSError("需要VIP权限"))
                                } else {
                                    showErrorMessage("没有访问权限")
                                    reject(error)
                                }
                                return
                            }
                            if (statusCode > 0) {
                                // Only positive codes are mapped; 0 keeps the generic text.
                                errorMessage = getErrorMessageByCode(statusCode)
                            }
                            if (showInfoToast == true) {
                                showErrorMessage(errorMessage)
                            }
                            reject(error)
                        } else {
                            reject(UTSError("请求失败"))
                        }
                    })
                }))
                // The settled value is returned as is, with no type conversion, unlike
                // reqGetUserPosts.
                return@w res
            })
        }
    }
}
