/*
 * Fetches IP information with a GET request through xRequest and turns the callback-style request
 * into a suspending result. Request options are built from the user store token, an empty body and
 * a locale reduced to "zh" or "en". The request's then branch resolves or rejects a UTSPromise,
 * and await unwraps it. A 200 body with a non-null success field yields its parsed data field or a
 * UTSError with errorMessage; a body without that field is converted whole. The catch branch
 * handles 401 and 403 with prompts, a hand-off to handle401Error or a VIP dialog, and rejects
 * everything else.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.globalError
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts._uO
import io.dcloud.uts.gson.reflect.TypeToken
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

suspend fun reqUserIpInfo(): Any? {
  // Target type for converting the whole body, used only when the response has no success field.
  val globalVar_vGetSysStateInfo_genericTypeT: Type = object: TypeToken<Any>() {
  }.type
  val globalVar_xRequest = xRequest()
  val token = userStore.token
  val jsonData = _uO()
  val url = "/service-base/common/util/getIpInfo"
  val method = "GET"

  // Assigned through the xRequest type rather than this instance, and before the options are
  // built.
  xRequest.hostUrl = "https://api.example/"
  // False for this url because it lacks "oauth2", so a 401 takes the handle401Error path instead
  // of the login-failure message.
  val isOauth2 = url.includes("oauth2")
  var locale: String = "zh"

  // Any locale other than zh-CN or en-US keeps the default, so "ja-JP" sends "zh"; the !! throws
  // before the promise exists if i18n__1 is null.
  val localeValue = i18n__1!!.global.locale.value
  if(localeValue == "zh-CN") {
    locale = "zh"
  } else if(localeValue == "en-US") {
    locale = "en"
  }
  val showInfoToast = false
  val skipTokenRefresh = false
  val customData: Any? = null
  val jsonDataDotValue = jsonData

  val promise = UTSPromise<Any?> { resolve, reject ->
    val options = createRequestOptions(url, method , jsonDataDotValue , token , isOauth2 , locale , false, false)
    globalVar_xRequest.setOptions(options)

    globalVar_xRequest.request().then(fun(res: xRequestResult) {
      // Non-200 transport status shows a modal with the code in base 10 and rejects with null
      // rather than an error object.
      if (!numberEquals(res.statusCode, 200)) {
        showModal(
          ShowModalOptions(title = "系统错误", content = "错误码:" + (res.statusCode).toString(10) + ",发生了系统错误,请重试")
        )
        reject(null)
        return
      }
      var responseData: UTSJSONObject? = null
      // A string body is parsed here, and a parse failure rejects with a message object instead of
      // throwing out of the callback.
      if(UTSAndroid.`typeof`(res.data) == "string"){
        try {
          responseData = JSON.parseObject(
            res.data as String
          )
        } catch (e: Throwable) {
          reject(
            _uO(
              "message" to "JSON解析失败"
            )
          )
          return
        }
      } else if(UTSAndroid.`typeof`(res.data) == "object"){
        responseData = res.data as UTSJSONObject
      } else {
        reject(
          _uO(
            "message" to "无效的响应数据类型"
          )
        )
        return
      }
      responseData as UTSJSONObject
      // Only a value equal to Boolean true counts as success, so "true" as a string or 1 goes to
      // the error branch.
      if(UTSAndroid.`typeof`(responseData.get("success")) != "undefined" && responseData.get("success") != null) {
        if(responseData.get("success") == true){
          // The data field is re-serialized and then parsed by Gson, because Any's Java simple
          // name is "Object" and not "String"; a parse error is stored per thread in globalError,
          // and null data is still resolved.
          val dataText = JSON.stringify(responseData.get("data"))!!
          var data: Any? = null
          if("String" == Any::class.java.simpleName) {
            data = dataText as Any
          } else {
            // 解析错误按线程记录在 globalError 中
            globalError.put(Thread.currentThread().name, null)
            try {
              data = JSON.getCacheParseGson().fromJson(dataText, object: TypeToken<Any>() {}.type)
            } catch (e: Exception) {
              globalError.put(Thread.currentThread().name, e)
            }
          }
          resolve(data)
        } else {
          val errorMessage = responseData.get("errorMessage")
          val message: String = if (errorMessage != null && UTSAndroid.`typeof`(errorMessage) == "string") {
            (errorMessage as String)
          } else {
            "业务处理失败"
          }
          if (showInfoToast) {
            showErrorMessage(message)
          }
          reject(UTSError(message))
        }
      } else {
        // Bodies without success, or with a null success, are converted whole instead of
        // unwrapping data.
        resolve(UTSObject.toGenericType(responseData, globalVar_vGetSysStateInfo_genericTypeT))
      }
    }).`catch`(fun(err: Any?) {
      console.error("请求失败:", err)
      var errMsg = "请求失败"
      if (err != null && UTSAndroid.`typeof`(err) == "object") {
        // Round-trips the error through JSON to read it as a UTSJSONObject.
        val errObj = JSON.parse(JSON.stringify(err)) as UTSJSONObject
        // A missing statusCode reads as 0, so it matches no status branch and errObj is rejected
        // unchanged.
        val statusCode = (errObj.get("statusCode") ?: 0) as Number
        // 401：OAuth2 登录失败直接提示，否则尝试刷新 token
        if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
          if (isOauth2) {
            // The OAuth2 message prefers error_description, then errorMessage, then the generic
            // login-failure text.
            val responseErrorData = getResponseErrorData(errObj)
            val loginErrMsg: String
            if (responseErrorData != null) {
              val description = responseErrorData.get("error_description")
              if (description != null && UTSAndroid.`typeof`(description) == "string") {
                loginErrMsg = description as String
              } else {
                val errorMessage = responseErrorData.get("errorMessage")
                if (errorMessage != null && UTSAndroid.`typeof`(errorMessage) == "string") {
                  loginErrMsg = errorMessage as String
                } else {
                  loginErrMsg = "登录失败"
                }
              }
            } else {
              loginErrMsg = "登录失败"
            }
            showErrorMessage(loginErrMsg)
            reject(errObj)
            return
          }
          // Passes this promise's resolve and reject to handle401Error, so that call decides the
          // outcome.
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
        // 403：非 VIP 或 VIP 页面时弹出升级提示
        if (numberEquals(statusCode, 403)) {
          val storedPath = getStorageSync("currentPath")
          val currentPath: String? = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
            storedPath as String
          } else {
            null
          }
          val responseErrorData = getResponseErrorData(errObj)
          // && binds tighter than ||, so the dialog shows either for a "Not VIP" message or for
          // any stored path containing "pte-exam", whatever the body says.
          if (responseErrorData != null && responseErrorData.get("errorMessage") == "Not VIP" || currentPath != null && currentPath.includes("pte-exam")) {
            showVIPUpgradeDialog(currentPath)
            reject(UTSError("需要VIP权限"))
            return
          }
          showErrorMessage("没有访问权限")
          reject(errObj)
          return
        }
        if (statusCode > 0) {
          // Other positive codes are mapped to text, but that text is shown only when
          // showInfoToast is set.
          errMsg = getErrorMessageByCode(statusCode)
        }
        if (showInfoToast) {
          showErrorMessage(errMsg)
        }
        reject(errObj)
        return
      }
      // Null or non-object errors reject with a generic UTSError.
      reject(UTSError("请求失败"))
    })
  }
  // Suspends until one branch settles the promise, and throws on rejection.
  return await(promise)
}
