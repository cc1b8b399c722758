package uni.UNI4365B32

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
import io.dcloud.uts.globalError
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

suspend fun reqDelTranslateList(data: DelFavoriteId?): String {
    val type: Type = DelTranslateListRqType().type
    val xrq: xRequest = xRequest()
    val token: String? = userStore.token
    val jsonData: UTSJSONObject
    if (data != null) {
        // Round-trips the argument through JSON to get a plain UTSJSONObject; a null argument
        // sends an empty object.
        jsonData = JSON.parseObject(JSON.stringify(data)) as UTSJSONObject
    } else {
        jsonData = _uO()
    }
    // Set through the class rather than the xrq instance, and before the options are built.
    xRequest.setHostUrl("https://service.example/")
    val url: String = "/service-pte/vocabulary-book/delete"
    val method: String = "POST"
    // False for this path, so a 401 goes to handle401Error rather than to the login-error branch.
    val isOauth2: Boolean = url.includes("oauth2")
    // These flags are fixed here: no loading toast, no cache, error toasts suppressed at both
    // showInfoToast checks, and token refresh allowed on 401.
    val showLoadToast: Boolean = false
    val useCache: Boolean = false
    val showInfoToast: Boolean = false
    val skipTokenRefresh: Boolean = false
    // Maps the i18n locale to the request language: zh-CN gives zh, en-US gives en, and any other
    // locale keeps the zh default; i18n must be non-null or the !! throws.
    var lang: String = "zh"
    val value: Any = i18n!!.global.locale.value
    if (value == "zh-CN") {
        lang = "zh"
    } else if (value == "en-US") {
        lang = "en"
    }
    return UTSPromise<Any?>(fun(resolve, reject) {
        val options: xRequestOptions = createRequestOptions(url, method, jsonData, token, isOauth2, lang, showLoadToast, useCache)
        xrq.options = options
        xrq.request().then(fun(res: xRequestResult){
            // Any status other than 200, for example 500, shows a system-error modal quoting that
            // code and rejects with null.
            if (!res.statusCode.numberEquals(200)) {
                showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + (res.statusCode).toString(10) + ",发生了系统错误,请重试"))
                reject(null)
                return
            }
            var resObj: UTSJSONObject? = null
            // The body may arrive as a JSON string or as an already parsed object; any other type
            // rejects.
            if (UTSAndroid.`typeof`(res.data) == "string") {
                try {
                    val rawData: Any? = res.data
                    resObj = JSON.parseObject(rawData as String)
                } catch (e: Throwable) {
                    reject(_uO(
                        "message" to "JSON解析失败"
                    ) as Any?)
                    return
                }
            } else if (UTSAndroid.`typeof`(res.data) == "object") {
                val rawData: Any? = res.data
                resObj = (rawData as UTSJSONObject)
            } else {
                reject(_uO(
                    "message" to "无效的响应数据类型"
                ) as Any?)
                return
            }
            // A present, non-null success field marks an envelope: false rejects with errorMessage
            // when it is a string and with a default message otherwise, while true unwraps data.
            if (UTSAndroid.`typeof`(resObj!!["success"]) != "undefined" && resObj!!["success"] != null) {
                if (resObj!!["success"] != true) {
                    val errorObj = resObj!!["errorMessage"]
                    val errorMsg = if (errorObj != null && UTSAndroid.`typeof`(errorObj) == "string") {
                        errorObj as String
                    } else {
                        "业务处理失败"
                    }
                    if (showInfoToast) {
                        showErrorMessage(errorMsg)
                    }
                    reject(UTSError(errorMsg) as Any?)
                } else {
                    // Re-serializes the data field so it can be parsed again against the response
                    // type token.
                    val sData = JSON.stringify(resObj!!["data"])!!
                    var resData: Any? = null
                    if ("String" == Any::class.java.simpleName) {
                        resData = sData
                    } else {
                        // Clears this thread's globalError slot first, so afterwards a non-null
                        // entry means this parse failed; resData then stays null, and null is
                        // still resolved.
                        globalError[Thread.currentThread().name] = null
                        try {
                            resData = JSON.cacheParseGson.fromJson<Any?>(sData, DelTranslateListResponseType().type)
                        } catch (e: java.lang.Exception) {
                            globalError[Thread.currentThread().name] = e
                        }
                    }
                    resolve(resData)
                }
            } else {
                // Without a success envelope, the whole body is converted using the request type
                // token taken at the start.
                resolve(UTSObject.toGenericType<Any?>(resObj!!, type))
            }
        }).catch(fun(statusCode: Any?){
            console.error("请求失败:", statusCode)
            var errorMessage = "请求失败"
            // Only object errors are inspected; they are deep-copied through stringify and parse,
            // and a missing statusCode counts as 0.
            if (statusCode != null && UTSAndroid.`typeof`(statusCode) == "object") {
                val errData = JSON.parse(JSON.stringify(statusCode))
                val errDataObj = (errData as UTSJSONObject)
                val status = errDataObj["statusCode"]
                val statusNum: Number = if (status != null) {
                    status as Number
                } else {
                    0
                }
                if (statusNum.numberEquals(401) && !skipTokenRefresh) {
                    if (isOauth2) {
                        val responseData = getResponseErrorData(errDataObj)
                        val loginErrorMessage = if (responseData != null) {
                            val errorDesc = responseData["error_description"]
                            if (errorDesc != null && UTSAndroid.`typeof`(errorDesc) == "string") {
                                errorDesc as String
                            } else {
                                val errMsg = responseData["errorMessage"]
                                if (errMsg != null && UTSAndroid.`typeof`(errMsg) == "string") {
                                    errMsg as String
                                } else {
                                    "登录失败"
                                }
                            }
                        } else {
                            "登录失败"
                        }
                        showErrorMessage(loginErrorMessage)
                        reject(errDataObj as Any?)
                        return
                    }
                    // Passes the original url, method and data together with this promise's
                    // resolve and reject, so the retry settles the same promise.
                    handle401Error(url, method, data, resolve, reject)
                    return
                }
                if (statusNum.numberEquals(401) && skipTokenRefresh) {
                    console.error("refresh_token已过期，需要重新登录")
                    showErrorMessage("登录已过期，请重新登录")
                    loginOut()
                    reject(UTSError("refresh_token已过期") as Any?)
                    return
                }
                if (statusNum.numberEquals(403)) {
                    val local_currentPath = getStorageSync("currentPath")
                    var currentPath: String? = null
                    if (local_currentPath != null && UTSAndroid.`typeof`(local_currentPath) == "string") {
                        currentPath = local_currentPath as String
                    }
                    val responseData = getResponseErrorData(errDataObj)
                    // && binds tighter than ||: the VIP dialog shows when the body says Not VIP,
                    // or whenever the stored currentPath contains pte-exam, whatever the body
                    // says.
                    if (responseData != null && responseData["errorMessage"] == "Not VIP" || currentPath != null && (currentPath as String).includes("pte-exam")) {
                        showVIPUpgradeDialog(currentPath)
                        reject(UTSError("需要VIP权限") as Any?)
                        return
                    }
                    showErrorMessage("没有访问权限")
                    reject(errDataObj as Any?)
                    return
                }
                // Known positive codes get a mapped message; a status of 0 keeps the generic one.
                if (statusNum > 0) {
                    errorMessage = getErrorMessageByCode(statusNum)
                }
                if (showInfoToast) {
                    showErrorMessage(errorMessage)
                }
                reject(errDataObj as Any?)
                return
            }
            // Null or non-object rejection values, such as a bare number, end here with a generic
            // error.
            reject(UTSError("请求失败") as Any?)
        })
    }).await().let { if (it is String) it else (JSON.stringify(it) ?: "") }
}
