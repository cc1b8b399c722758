/*
 * Sends a POST to the Google order check endpoint through xRequest, with the params turned into a
 * JSON object, the user store token and a locale code taken from i18n. The request runs inside a
 * UTSPromise that the suspend function awaits, so the caller receives whatever value the promise
 * resolves with. A 200 body is read as a UTSJSONObject and unwrapped by its success flag. Request
 * errors are routed by status code: 401, 403, then everything else.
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
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

suspend fun reqGoogleCertificate(data: GoogleCertificateParams?): Any {
  val url = "/service-pay/order/google/check"
  val method = "POST"
  val showLoadToast = true
  val useCache = false
  val showInfoToast = false
  val skipTokenRefresh = false
  val customData: Any? = data
  // Captured type passed to UTSObject.toGenericType when a response has no success flag; it is
  // Any, so no narrower shape is imposed.
  val tt = object : TypeToken<Any>() {}.getType()
  val xrq = xRequest()
  val token = userStore.token
  val jsonData: UTSJSONObject
  // Round-tripping through JSON turns the typed params into a UTSJSONObject; null data gives an
  // empty object, so the body is never null.
  if (data != null) {
    jsonData = JSON.parseObject(JSON.stringify(data))!!
  } else {
    jsonData = _uO()
  }
  xRequest.setHostUrl("https://api.example/")
  // Always false for this fixed path, so a 401 takes the handle401Error branch rather than the
  // login-failure branch.
  val isOauth2 = "/service-pay/order/google/check".includes("oauth2")
  // Defaults to zh; only zh-CN and en-US change it, and any other locale keeps zh.
  var currentLocale = "zh"
  i18n__1!!.global.locale.value.let {
    if (it == "zh-CN") {
      currentLocale = "zh"
    } else if (it == "en-US") {
      currentLocale = "en"
    }
  }
  return await<Any>(UTSPromise<Any>({ resolve, reject ->
    val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
    xrq.setOptions(options)
    xrq.request().then(fun(res: xRequestResult){
      // Any non-200 status, for example 500, shows a modal containing that code and rejects with
      // null.
      if (!numberEquals(res.statusCode, 200)) {
        showModal(ShowModalOptions(title = "系统错误", content = ("错误码:" + res.statusCode.toString(10)) + ",发生了系统错误,请重试"))
        reject(null)
        return
      }
      var hasParseError = false
      var jsonObj: UTSJSONObject? = null
      // A parse failure and an unexpected body type both set hasParseError, so the early return
      // below stops work after reject.
      if (UTSAndroid.`typeof`(res.data) == "string") {
        try {
          jsonObj = JSON.parseObject(res.data!! as String)
        }
        catch (e: Throwable) {
          reject(_uO("message" to "JSON解析失败"))
          hasParseError = true
        }
      }
      else if (UTSAndroid.`typeof`(res.data) == "object") {
        jsonObj = res.data!! as UTSJSONObject
      }
      else {
        reject(_uO("message" to "无效的响应数据类型"))
        hasParseError = true
      }
      if (hasParseError) {
        return
      }
      // Responses without a "success" flag are converted to the target type as a whole
      if (UTSAndroid.`typeof`(jsonObj!!.get("success")) == "undefined" || jsonObj!!.get("success") === null) {
        resolve(UTSObject.toGenericType(jsonObj, tt))
        return
      }
      // Any success value other than true rejects with errorMessage when it is a string, else the
      // default text; showInfoToast is false, so no toast appears.
      if (jsonObj!!.get("success") != true) {
        var errorMessage = "业务处理失败"
        if (jsonObj!!.get("errorMessage") !== null && UTSAndroid.`typeof`(jsonObj!!.get("errorMessage")) == "string") {
          errorMessage = jsonObj!!.get("errorMessage") as String
        }
        if (showInfoToast) {
          showErrorMessage(errorMessage)
        }
        reject(UTSError(errorMessage))
      } else {
        // The data field is serialized and parsed again, so the caller gets a freshly parsed value
        // rather than the entry held in jsonObj.
        val dataStr = JSON.stringify(jsonObj!!.get("data"))
        val resultData = JSON.parse<Any>(dataStr!!)
        resolve(resultData)
      }
    }).`catch`({ error: Any? ->
      console.error("请求失败:", error)
      var errorMessage =  "请求失败"
      var statusCode: Number =  0;
      // The error is copied into a UTSJSONObject through JSON so statusCode can be read; if
      // statusCode is missing it stays 0.
      if (error !== null && UTSAndroid.`typeof`(error) == "object") {
        val errorData = JSON.parse(JSON.stringify(error)) as UTSJSONObject;
        if (errorData.get("statusCode") !== null) {
          val statusCodeValue = errorData.get("statusCode") as Number
          statusCode = statusCodeValue
        }
        // skipTokenRefresh is false, so a 401 here passes the url, method, original params and
        // this promise's resolve and reject to handle401Error.
        if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
          if (isOauth2) {
            val responseData = getResponseErrorData(errorData)
            var serverErrorMessage: String = "登录失败"
            if (responseData != null) {
              // error_description is preferred; errorMessage is used only when error_description
              // is absent or not a string.
              val serverError = responseData.get("error_description")
              if (serverError !== null && UTSAndroid.`typeof`(serverError) == "string") {
                serverErrorMessage = serverError as String
              } else {
                val serverErrorMsg = responseData.get("errorMessage")
                if (serverErrorMsg !== null && UTSAndroid.`typeof`(serverErrorMsg) == "string") {
                  serverErrorMessage = serverErrorMsg as String
                }
              }
            }
            showErrorMessage(serverErrorMessage)
            reject(errorData)
          } else {
            handle401Error(url, method, customData, resolve, reject)
          }
        } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
          console.error("refresh_token已过期，需要重新登录")
          showErrorMessage("登录已过期，请重新登录")
          loginOut()
          reject(UTSError("refresh_token已过期"))
        } else if (numberEquals(statusCode, 403)) {
          val currentPageValue = getStorageSync("currentPath")
          var currentPage: String? = null
          if (currentPageValue !== null && UTSAndroid.`typeof`(currentPageValue) == "string") {
            currentPage = currentPageValue as String
          }
          var responseData = getResponseErrorData(errorData)
          // A "Not VIP" error or an exam page means the user needs to upgrade
          var needVip = false
          // The server message Not VIP is checked first; only when it does not match does a stored
          // path containing pte-exam also count.
          if (responseData !== null && responseData!!.get("errorMessage") == "Not VIP") {
            needVip = true
          }
          else if (currentPage !== null) {
            if (currentPage.includes("pte-exam")) {
              needVip = true
            }
          }
          if (needVip) {
            showVIPUpgradeDialog(currentPage)
            reject(UTSError("需要VIP权限"))
          } else {
            showErrorMessage("没有访问权限")
            reject(errorData)
          }
        } else {
          // Only a positive status code selects a code-specific message; with showInfoToast false
          // it is not shown, and errorData is rejected.
          if (statusCode > 0) {
            errorMessage = getErrorMessageByCode(statusCode)
          }
          if (showInfoToast) {
            showErrorMessage(errorMessage)
          }
          reject(errorData)
        }
      } else {
        // A null or non-object error rejects with a generic UTSError.
        reject(UTSError("请求失败"))
      }
    })
  }))
}
