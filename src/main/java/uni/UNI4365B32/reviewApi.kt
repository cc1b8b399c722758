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
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.wrapUTSPromise

public open class reviewApi {

  companion object
  {
    // Sends the comment as a POST and resolves with the parsed response. Every failure path
    // rejects, some after showing a message.
    public fun reqSubmitComment(data: SubmitReviewParams?): UTSPromise<Any?> {
      return wrapUTSPromise(suspend w@{
        val params = data
        val url = "/service-pte/answer/submit-comment"
        val method = "POST"
        val showLoadToast = false
        val useCache = false
        val showInfoToast = true
        val skipTokenRefresh = false
        // Any? as the target type only round-trips the response through JSON. It is not mapped to
        // a specific class.
        val genericTypeT = object : TypeToken<Any?>() {}.type
        var xrq = xRequest()
        var token = userStore.getToken()
        // The request body falls back to an empty object when no params are given
        var jsonData: UTSJSONObject
        if (params != null) {
          // Round-tripping through JSON turns the typed params into a plain UTSJSONObject body.
          jsonData = JSON.parseObject(JSON.stringify(params)) as UTSJSONObject
        } else {
          jsonData = _uO()
        }
        xRequest.setHostUrl("https://service.example/")
        // Whether the path contains "oauth2" decides how a 401 is handled below.
        val isOauth2 = url.includes("oauth2")
        // Map the app locale to the language code expected by the server
        var currentLocale = "zh"
        val locale = i18n__1!!.global.locale.value
        if (locale == "zh-CN") {
          currentLocale = "zh"
        } else if (locale == "en-US") {
          currentLocale = "en"
        }
        val promise = UTSPromise<Any?>(fun(resolve, reject) {
          val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
          xrq.setOptions(options)
          xrq.request().then(fun(res: Any?) {
            val result = JSON.parse<Any>(JSON.stringify(res), genericTypeT)
            // A response that parses to null is treated as a failure.
            if (result == null) {
              reject(UTSError("\u8bf7\u6c42\u5931\u8d25"))
              return
            }
            resolve(result)
          }).`catch`(fun(err: Any?) {
            console.error("\u8bf7\u6c42\u5931\u8d25:", err)
            var errMsg = "\u8bf7\u6c42\u5931\u8d25"
            if (err != null && UTSAndroid.`typeof`(err) == "object") {
              val errObj = JSON.parse(JSON.stringify(err)) as UTSJSONObject
              val statusCode = (errObj["statusCode"] ?: 0) as Number
              // On oauth2 paths a 401 shows error_description, else errorMessage, else a default
              // text, with no token refresh. Other paths pass the original params to
              // handle401Error.
              if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                if (isOauth2) {
                  val errorData = getResponseErrorData(errObj)
                  val message: String
                  if (errorData != null) {
                    val description = errorData["error_description"]
                    if (description != null && UTSAndroid.`typeof`(description) == "string") {
                      message = description as String
                    } else {
                      val errorMessage = errorData["errorMessage"]
                      if (errorMessage != null && UTSAndroid.`typeof`(errorMessage) == "string") {
                        message = errorMessage as String
                      } else {
                        message = "\u767b\u5f55\u5931\u8d25"
                      }
                    }
                  } else {
                    message = "\u767b\u5f55\u5931\u8d25"
                  }
                  showErrorMessage(message)
                  reject(errObj)
                  return
                }
                handle401Error(url, method, params, resolve, reject)
                return
              }
              if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                console.error("refresh_token\u5df2\u8fc7\u671f\uff0c\u9700\u8981\u91cd\u65b0\u767b\u5f55")
                showErrorMessage("\u767b\u5f55\u5df2\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55")
                loginOut()
                reject(UTSError("refresh_token\u5df2\u8fc7\u671f"))
                return
              }
              // A 403 opens the VIP dialog when the server says "Not VIP" or the stored path
              // contains "pte-exam". Otherwise it shows a generic message.
              if (numberEquals(statusCode, 403)) {
                val storedPath = getStorageSync("currentPath")
                val currentPath: String?
                if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
                  currentPath = storedPath as String
                } else {
                  currentPath = null
                }
                val errorData = getResponseErrorData(errObj)
                if ((errorData != null && errorData["errorMessage"] == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))) {
                  showVIPUpgradeDialog(currentPath)
                  reject(UTSError("\u9700\u8981VIP\u6743\u9650"))
                  return
                }
                showErrorMessage("\u6ca1\u6709\u8bbf\u95ee\u6743\u9650")
                reject(errObj)
                return
              }
              // A missing statusCode reads as 0 and keeps the default message.
              if (statusCode > 0) {
                errMsg = getErrorMessageByCode(statusCode)
              }
              if (showInfoToast) {
                showErrorMessage(errMsg)
              }
              reject(errObj)
              return
            }
            // A null or non-object error rejects with the default message and shows no toast.
            reject(UTSError("\u8bf7\u6c42\u5931\u8d25"))
          })
        })
        return@w await(promise)
      })
    }
  }
}
