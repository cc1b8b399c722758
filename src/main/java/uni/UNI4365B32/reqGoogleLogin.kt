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
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

import java.lang.reflect.Type

class userApi {
  companion object {
    fun reqGoogleLogin(id_token: String): UTSPromise<LoginResponse?> {
      return wrapUTSPromise(suspend w@{
        val url = ("/service-base/login/oauth2/code/googleApp?code=googleApp&state=google&id_token=" + id_token + "&scope=email&state=google")
        val method = "POST"
        val data: Any? = null
        val showLoading: Boolean = false
        val useCoreCache: Boolean = false
        val showErrorToast: Boolean = false
        val skipTokenRefresh: Boolean = true
        val genericTypeT: Type? = object : TypeToken<Any>() {}.type
        var xrq = xRequest()
        var token = userStore.getToken()
        var datx = _uO()
        xRequest.setHostUrl("https://app-host.example/")
        // Always true for this url. It is passed into the request options and sends a 401 to the
        // login-failure message branch.
        val _isOauth2 = url.includes("oauth2")
        var lang = "zh"
        // Any locale other than "en-US" falls back to "zh".
        val currentLocale = i18n__1!!.global.locale.value as String
        if (currentLocale == "zh-CN") {
          lang = "zh"
        } else {
          if (currentLocale == "en-US") {
            lang = "en"
          }
        }
        val res = await(UTSPromise<Any?>(fun(resolve: (Any?) -> Unit, reject: (Any?) -> Unit) {
          val opt = createRequestOptions(url, method, datx, token, _isOauth2, lang, showLoading, useCoreCache)
          xrq.setOptions(opt)
          xrq.request().then(fun(header: xRequestResult) {
            // Any status other than 200 shows a modal and rejects with null, before the body is
            // looked at.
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
            // Only a present, non-null success field marks the business envelope. Only the exact
            // value true counts as success, and anything else rejects with errorMessage or a
            // default text.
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
            if (header == null) {
              reject(UTSError("请求失败"))
              return
            }
            if (UTSAndroid.`typeof`(header) != "object") {
              reject(UTSError("请求失败"))
              return
            }
            // Round trip through JSON text, so a failure payload of any object type can be read by
            // key.
            val errorData = JSON.parse(JSON.stringify(header)) as UTSJSONObject
            val statusCodeValue = errorData["statusCode"]
            // A missing statusCode becomes 0, which matches no branch below and ends in the
            // generic "请求失败" path.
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
              // The VIP dialog also opens for any 403 while the stored current path contains
              // "pte-exam", whatever message the server sent.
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
        // A null result skips parsing and resolves null.
        if (res == null) {
          return@w null
        }
        // 将请求结果反序列化为 LoginResponse
        val text = JSON.stringify(res)
        if ("String" == LoginResponse::class.simpleName) {
          return@w text as LoginResponse
        }
        // Same pattern: a failed parse resolves null and leaves the exception in globalError under
        // this thread's name. A null result alone cannot tell a failed parse from an empty
        // response.
        globalError[Thread.currentThread().name] = null
        var result: LoginResponse? = null
        try {
          result = JSON.getCacheParseGson().fromJson<LoginResponse>(text, object : TypeToken<LoginResponse>() {}.type)
        }
         catch (e: Exception) {
          globalError[Thread.currentThread().name] = e
        }
        return@w result
      })
    }
  }
}
