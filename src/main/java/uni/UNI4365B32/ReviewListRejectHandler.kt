/*
 * Handles a failed review-list request by status code. A 401 either shows the OAuth2 error text
 * and rejects, hands the call to handle401Error for a token refresh and retry, or logs the user
 * out when refresh is skipped. A 403 opens the VIP upgrade dialog or shows a no-permission
 * message. Other codes map to a message that is shown only if showInfoToast is set.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals

class ReviewListRejectHandler(
  private val skipTokenRefresh: Boolean,
  private val isOauth2: Boolean,
  private val reject: (error: Any?) -> Unit,
  private val url: String,
  private val method: String,
  private val customData: Any?,
  private val resolve: (result: Any?) -> Unit,
  private val showInfoToast: Boolean
) : (Any?) -> Unit {
  override fun invoke(error: Any?): Unit {
    console.error("请求失败:", error)
    var errorMessage = "请求失败"
    if (error != null && UTSAndroid.`typeof`(error) == "object") {
      // Stringifying and re-parsing copies the error into a UTSJSONObject, so that fields such as
      // statusCode can be read by key; a missing statusCode becomes 0.
      val allErrorData = JSON.parse(JSON.stringify(error)) as UTSJSONObject
      val statusCode = (allErrorData["statusCode"] as Number?) ?: 0
      if (numberEquals(statusCode, 401) && !this.skipTokenRefresh) {
        if (this.isOauth2) {
          val responseErrorData = getResponseErrorData(allErrorData)
          var errorMessage: String
          if (responseErrorData != null) {
            val errorDescription = responseErrorData["error_description"]
            if (errorDescription != null && UTSAndroid.`typeof`(errorDescription) == "string") {
              errorMessage = errorDescription as String
            } else {
              val errorMessageValue = responseErrorData["errorMessage"]
              if (errorMessageValue != null && UTSAndroid.`typeof`(errorMessageValue) == "string") {
                errorMessage = errorMessageValue as String
              } else {
                errorMessage = "登录失败"
              }
            }
          } else {
            errorMessage = "登录失败"
          }
          showErrorMessage(errorMessage)
          reject.invoke(allErrorData)
          return
        }
        // resolve and reject are passed on so that the retried request can settle the caller's
        // original promise.
        handle401Error(this.url, this.method, this.customData, this.resolve, this.reject)
        return
      } else if (numberEquals(statusCode, 401) && this.skipTokenRefresh) {
        console.error("refresh_token已过期，需要重新登录")
        val errorMessage = "登录已过期，请重新登录"
        showErrorMessage(errorMessage)
        loginOut.invoke()
        reject.invoke(UTSError("refresh_token已过期"))
        return
      } else if (numberEquals(statusCode, 403)) {
        var currentPath: String? = null
        val storedPath = getStorageSync("currentPath")
        if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
          currentPath = storedPath as String
        }
        val responseErrorData = getResponseErrorData(allErrorData)
        // Either a Not VIP errorMessage or a stored current path containing pte-exam counts as a
        // VIP feature, so a 403 on a pte-exam page opens the dialog even without that message.
        val isVIPFeature = (responseErrorData != null && responseErrorData["errorMessage"] == "Not VIP") || (currentPath != null && (currentPath as String).includes("pte-exam"))
        if (isVIPFeature) {
          showVIPUpgradeDialog(currentPath)
          reject.invoke(UTSError("需要VIP权限"))
          return
        } else {
          val errorMessage = "没有访问权限"
          showErrorMessage(errorMessage)
          reject.invoke(allErrorData)
          return
        }
      } else {
        // 其他状态码：按状态码取对应的错误提示
        if (statusCode > 0) {
          errorMessage = getErrorMessageByCode(statusCode)
        }
      }
      if (this.showInfoToast) {
        showErrorMessage(errorMessage)
      }
      reject.invoke(allErrorData)
      return
    }
    // Null or non-object errors skip all status handling, and no message is shown for them.
    reject.invoke(UTSError("请求失败"))
  }
}
