package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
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
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

open class userApi {
  companion object {
    // 用户相关API
    suspend fun reqForgotPwd(data: ForgetPwdForm?): Boolean {
      val form = data
      val type = ForgotPwdObjectType().type
      var xrq = xRequest()
      var token = userStore.token
      // A null form sends an empty object; the stringify/parse round trip turns the form into a
      // UTSJSONObject.
      var jsonData = if (form != null) JSON.parseObject(JSON.stringify(form)) as UTSJSONObject else _uO()
      xRequest.setHostUrl("https://service.example/")
      // The path has no "oauth2", so this is false and a 401 goes to handle401Error.
      val isOauth2 = "/service-base/auth/authuser/forgot-pwd".includes("oauth2")
      // Any locale other than en-US is sent as "zh".
      var locale = "zh"
      if (i18n!!.global.locale.value == "zh-CN") {
        locale = "zh"
      } else if (i18n!!.global.locale.value == "en-US") {
        locale = "en"
      }
      val skipTokenRefresh: Boolean = false
      val showInfoToast: Boolean = false
      val customData: Any? = form
      return UTSPromise<Boolean>(fun(resolve, reject){
        var options = createRequestOptions("/service-base/auth/authuser/forgot-pwd", "POST", jsonData, token, isOauth2, locale, true, false)
        xrq.setOptions(options)
        xrq.request().then(fun(res){
          // This rejection carries null, so callers get no message object.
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
          // Only a present, non-null success field marks an envelope; otherwise the whole body is
          // converted to Boolean.
          if (UTSAndroid.`typeof`((actualData as UTSJSONObject)["success"]) != "undefined" && actualData["success"] != null) {
            if (actualData["success"] != true) {
              var errorMsg = if (actualData["errorMessage"] != null && UTSAndroid.`typeof`(actualData["errorMessage"]) == "string") actualData["errorMessage"] as String else "业务处理失败"
              if (showInfoToast) {
                showErrorMessage(errorMsg)
              }
              reject(UTSError(errorMsg))
            } else {
              // Data is re-serialized so Gson can parse it, e.g. true becomes "true".
              val dataStr = JSON.stringify(actualData["data"])!!
              var parsed: Boolean? = null
              // Boolean's simple name is never "String", so the Gson branch always runs.
              if ("String" == Boolean::class.javaObjectType.simpleName) {
                parsed = dataStr as Boolean
              } else {
                // Parse errors are recorded per thread instead of being thrown
                globalError.put(Thread.currentThread().name, null)
                try {
                  parsed = JSON.cacheParseGson.fromJson<Boolean>(dataStr, ForgotPwdBooleanType().type)
                } catch (e: Exception) {
                  // On failure parsed stays null and is still resolved.
                  globalError.put(Thread.currentThread().name, e)
                }
              }
              resolve(parsed)
            }
          } else {
            resolve(UTSObject.toGenericType<Boolean>(actualData, type!!))
          }
        }).`catch`(fun(error: Any?){
          console.error("请求失败:", error)
          var errMsg = "请求失败"
          if (error != null && UTSAndroid.`typeof`(error) == "object") {
            val errObj = JSON.parse(JSON.stringify(error)) as UTSJSONObject
            // A missing statusCode becomes 0, which skips the 401/403 branches and the
            // code-to-message lookup.
            var safeBooleanishStatusC = if (errObj["statusCode"] != null) errObj["statusCode"]!! as Number else 0
            if (numberEquals(safeBooleanishStatusC, 401) && !skipTokenRefresh) {
              if (isOauth2) {
                var responseErrorData = getResponseErrorData(errObj)
                var errorMessage = if (responseErrorData != null) (if (responseErrorData["error_description"] != null && UTSAndroid.`typeof`(responseErrorData["error_description"]) == "string") responseErrorData["error_description"] as String else if (responseErrorData["errorMessage"] != null && UTSAndroid.`typeof`(responseErrorData["errorMessage"]) == "string") responseErrorData["errorMessage"] as String else "登录失败") else "登录失败"
                showErrorMessage(errorMessage)
                reject(errObj)
                return
              } else {
                // Passes the original form, not jsonData, for the retried request.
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
              val storedPath = getStorageSync("currentPath")
              var currentPath = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null
              var errorMessage = getResponseErrorData(errObj)
              // && binds before ||: the dialog shows for a "Not VIP" reply, or on any 403 while
              // the path contains pte-exam.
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
              // Only positive codes map to a message; showInfoToast is false, so it is not shown.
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
            // Non-object errors lose their details here.
            reject(UTSError("请求失败"))
          }
        })
      }).await()
    }
  }
}
