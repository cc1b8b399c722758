/*
 * Sends a token-refresh POST to the oauth2 endpoint and returns the parsed LoginResponse, or null.
 * The form becomes a JSON body. The current user token and a language code taken from the i18n
 * locale go in through createRequestOptions, and the request is awaited inside a UTSPromise.
 * Responses go to RefreshTokenResponseHandler. Failures are sorted by status code: 401 logs the
 * user out, and 403 may open a VIP upgrade dialog. The resolved value is then re-serialized and
 * parsed into LoginResponse with Gson.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals

/**
 * Suspends on the awaited request, so it must be called from a coroutine.
 */
internal suspend fun reqRefreshTokenLambda(refreshData: RefreshForm?): LoginResponse? {
    val customData = refreshData
    val type = RefreshJsonObjectTypeToken().type
    val xrq: xRequest = xRequest()
    var token = userStore.token
    var jsonData: UTSJSONObject = if (customData != null) {
        // Round-tripping through JSON turns the form into a UTSJSONObject; a null form yields an
        // empty object instead.
        JSON.parseObject(JSON.stringify(customData))!!
    } else {
        _uO()
    }
    // The host is set on the xRequest type, not on xrq, before options are built; the request
    // paths below are relative to it.
    xRequest.setHostUrl("https://service.example/")
    val oauthAgent = "/service-base/oauth2/token"
    val url = "/service-base/oauth2/token"
    val method = "POST"
    val showLoadToast = false
    val showInfoToast = false
    val skipTokenRefresh = true
    var network = false
    var language = "zh"
    val i18n: UvueI18n = i18n__1!!
    val mm = i18n.global.locale.value
    // Only zh-CN and en-US are mapped; any other locale keeps the default zh.
    when (mm) {
        "zh-CN" -> language = "zh"
        "en-US" -> language = "en"
        else -> {}
    }
    val result = await(UTSPromise<Any?>(fun(resolve, reject){
        // oauthAgent contains oauth2, so this flag is always true here, and network is passed as
        // false.
        val options: xRequestOptions = createRequestOptions(url, method, jsonData, token, oauthAgent.includes("oauth2"), language, showLoadToast, network)
        xrq.setOptions(options)
        xrq.request().then(RefreshTokenResponseHandler(reject, resolve, type, showInfoToast)).`catch`(fun(error){
            console.error("请求失败:", error)
            var errorMessage: String = "请求失败"
            if (error != null && UTSAndroid.`typeof`(error) == "object"){
                // The error is round-tripped through JSON so it can be read as a UTSJSONObject; a
                // missing statusCode counts as 0.
                val responseObj: UTSJSONObject = JSON.parse(JSON.stringify(error)) as UTSJSONObject
                val statusCode = (responseObj["statusCode"] ?: 0) as Number
                if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                    if (oauthAgent.includes("oauth2")) {
                        var errorMessage = "登录失败"
                        val errorData = getResponseErrorData(responseObj)
                        if (errorData != null) {
                            val _tmp = errorData["error_description"]
                            if (_tmp != null && UTSAndroid.`typeof`(_tmp) == "string") {
                                errorMessage = errorData["error_description"] as String
                            } else {
                                val _tmp2 = errorData["errorMessage"]
                                errorMessage = if (_tmp2 != null && UTSAndroid.`typeof`(_tmp2) == "string") {
                                    errorData["errorMessage"] as String
                                } else {
                                    "登录失败"
                                }
                            }
                        }
                        showErrorMessage(errorMessage)
                        reject(responseObj)
                        return
                    } else {
                        handle401Error(url, method, customData, resolve, reject)
                        return
                    }
                } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                    // A 401 on the refresh request itself means the refresh token has expired
                    console.error("refresh_token已过期，需要重新登录")
                    // skipTokenRefresh is true for this call, so a 401 from the refresh endpoint
                    // lands here: the session is logged out and the caller gets a rejection.
                    showErrorMessage("登录已过期，请重新登录")
                    loginOut()
                    reject(UTSError("refresh_token已过期"))
                    return
                } else if (numberEquals(statusCode, 403)) {
                    var pagePath: String? = null
                    val _tmp3 = getStorageSync("currentPath")
                    if (_tmp3 != null && UTSAndroid.`typeof`(_tmp3) == "string") {
                        pagePath = _tmp3 as String
                    }
                    val errorData = getResponseErrorData(responseObj)
                    // && binds tighter than ||, so the VIP dialog opens when the error says Not
                    // VIP, or whenever the saved page path contains pte-exam, whatever the error.
                    if (errorData != null && errorData["errorMessage"] == "Not VIP" || pagePath != null && pagePath.includes("pte-exam")) {
                        showVIPUpgradeDialog(pagePath)
                        reject(UTSError("需要VIP权限"))
                        return
                    } else {
                        showErrorMessage("没有访问权限")
                        reject(responseObj)
                        return
                    }
                }
                // A positive status such as 500 takes its text from getErrorMessageByCode, while
                // status 0 keeps the default; showInfoToast is false, so only the rejection
                // carries it.
                if (statusCode > 0) {
                    errorMessage = getErrorMessageByCode(statusCode)
                }
                if (showInfoToast) {
                    showErrorMessage(errorMessage)
                }
                reject(responseObj)
                return
            } else {
                // A null or non-object error rejects with a generic request-failed error.
                reject(UTSError("请求失败"))
                return
            }
        })
    }))
    // A promise resolved with null returns null without parsing.
    if (result == null) {
        return null
    }
    // Re-parse the resolved value into a LoginResponse, recording any parse error per thread
    val responseText = JSON.stringify(result)
    globalError.put(Thread.currentThread().name, null)
    var loginResponse: LoginResponse? = null
    try {
        // The anonymous TypeToken subclass keeps LoginResponse's generic type; on a parse failure
        // the exception stays in globalError and null is returned.
        loginResponse = JSON.getCacheParseGson().fromJson<LoginResponse>(responseText, object : TypeToken<LoginResponse>() {}.type)
    } catch (e: Exception) {
        globalError.put(Thread.currentThread().name, e)
    }
    return loginResponse
}
