/*
 * Rejection callback for a request promise that logs the error, copies it into a UTSJSONObject and
 * branches on its statusCode. A 401 reports an OAuth2 login failure or hands off to
 * handle401Error, and when skipTokenRefresh is set it runs loginOut instead. A 403 shows either
 * the VIP dialog or a permission message, and other codes get a message derived from the code.
 * Every branch except the handle401Error one calls reject exactly once.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts.compareTo
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals

class ErrorHandler(
  private val skipTokenRefresh: Boolean,
  private val isOauth2: Boolean,
  private val reject: (reason: Any?) -> Unit,
  private val url: String,
  private val method: String,
  private val customData: Any?,
  private val resolve: (value: Any?) -> Unit,
  private val showInfoToast: Boolean
) : (err: Any?) -> Unit {
  override fun invoke(err: Any?) {
    console.error("请求失败:", (err as Any?))
    var message = "请求失败"
    
    if (err != null && UTSAndroid.`typeof`(err) == "object") {
      // Stringify followed by parse yields a plain UTSJSONObject whatever the error's runtime
      // class was, so fields can be read by key.
      val errorObject = JSON.parse(JSON.stringify(err)) as UTSJSONObject
      // A missing or null statusCode becomes 0, which falls through to the generic branch and
      // keeps the default message.
      val statusCode = errorObject.get("statusCode") as Number? ?: 0
      
      if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
        if (isOauth2) {
          val errorData = getResponseErrorData(errorObject)
          // Prefers the OAuth2 error_description string, then the backend errorMessage string,
          // then a fixed login-failure text.
          val errorMessage = if (errorData != null && errorData.get("error_description") != null && UTSAndroid.`typeof`(errorData.get("error_description")) == "string") {
            errorData.get("error_description") as String
          } else if (errorData != null && errorData.get("errorMessage") != null && UTSAndroid.`typeof`(errorData.get("errorMessage")) == "string") {
            errorData.get("errorMessage") as String
          } else {
            "登录失败"
          }
          showErrorMessage(errorMessage)
          reject(errorObject)
        } else {
          // Passes the original request details and both callbacks on; this branch itself neither
          // resolves nor rejects.
          handle401Error(url, method, customData, resolve, reject)
        }
      } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
        console.error("refresh_token已过期，需要重新登录")
        showErrorMessage("登录已过期，请重新登录")
        loginOut()
        reject(UTSError("refresh_token已过期"))
      } else if (numberEquals(statusCode, 403)) {
        // The stored currentPath is used only when it is a string; any other stored value counts
        // as no page.
        val storedPath = getStorageSync("currentPath")
        val currentPage = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
          storedPath as String
        } else {
          null
        }
        val errorData = getResponseErrorData(errorObject)
        // The VIP dialog appears when the backend says Not VIP, or when the current page path
        // contains pte-exam.
        if (errorData != null && errorData.get("errorMessage") == "Not VIP" || currentPage != null && currentPage!!.includes("pte-exam")) {
          showVIPUpgradeDialog(currentPage)
          reject(UTSError("需要VIP权限"))
        } else {
          showErrorMessage("没有访问权限")
          reject(errorObject)
        }
      } else {
        // A statusCode of 0 keeps the generic default; a code such as 500 is mapped by
        // getErrorMessageByCode.
        if (statusCode > 0) {
          message = getErrorMessageByCode(statusCode)
        }
        // Only this branch makes the toast optional; the 403 and expired-refresh branches show
        // their message regardless.
        if (showInfoToast) {
          showErrorMessage(message)
        }
        reject(errorObject)
      }
    } else {
      // Null or non-object errors carry no status code, so they get a generic UTSError.
      reject(UTSError("请求失败"))
    }
  }
}
