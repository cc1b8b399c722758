/*
 * Turns a failed request's error into a user message and a promise outcome, choosing the branch by
 * the HTTP statusCode found in the error. Every constructor value comes from the request that
 * failed, so a plain 401 can be passed to handle401Error with the same url, method, customData and
 * callbacks, while each other branch ends in reject. A 401 on a request that skips token refresh
 * logs the user out. A 403 either opens the VIP dialog or reports no access, and any other
 * positive code maps to a message through getErrorMessageByCode.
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

class SignDownBootcampErrorHandler(
  private val skipTokenRefresh: Boolean,
  private val isOauth2: Boolean,
  private val reject: (err: Any?) -> Unit,
  private val url: String,
  private val method: String,
  private val customData: Any?,
  private val resolve: (res: Any?) -> Unit,
  private val showInfoToast: Boolean
) : (Any?) -> Unit {
  
  override fun invoke(err: Any?) {
    console.error("请求失败:", err)

    var errorMessage = "请求失败"
    if (err != null && UTSAndroid.`typeof`(err) == "object") {
      // Stringifying and parsing again gives a UTSJSONObject whatever concrete type the error
      // object had, so its fields can be read by key.
      val errJson = JSON.parse(JSON.stringify(err)) as UTSJSONObject
      // A missing statusCode becomes 0, which matches no branch below, so the message stays at the
      // default text.
      val statusCode = if (errJson["statusCode"] != null) {
        errJson["statusCode"] as Number
      } else {
        0
      }

      // 处理401未授权错误
      if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
        if (isOauth2) {
          // oauth2 登录失败，直接显示错误信息
          val responseErrorData = getResponseErrorData(errJson)
          // For OAuth2 the message prefers error_description, then errorMessage, then a fixed
          // login-failed text, and it skips values that are not strings.
          val description = responseErrorData?.get("error_description")
          errorMessage = if (description != null && UTSAndroid.`typeof`(description) == "string") {
            description as String
          } else {
            val responseMessage = responseErrorData?.get("errorMessage")
            if (responseMessage != null && UTSAndroid.`typeof`(responseMessage) == "string") {
              responseMessage as String
            } else {
              "登录失败"
            }
          }
          showErrorMessage(errorMessage)
          reject(errJson)
          return
        } else {
          // Returns without calling reject here: the promise outcome is left to handle401Error,
          // which receives both callbacks.
          handle401Error(url, method, customData, resolve, reject)
          return
        }
      } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
        // refresh_token 请求也返回 401（刷新令牌失效），显示错误信息
        console.error("refresh_token已过期，需要重新登录")
        errorMessage = "登录已过期，请重新登录"
        showErrorMessage(errorMessage)
        loginOut()
        // 拒绝 Promise
        reject(UTSError("refresh_token已过期"))
        return
      } else if(numberEquals(statusCode, 403)){
        val storedPath = getStorageSync("currentPath")
        val rPath = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null;
        val responseData = getResponseErrorData(errJson);
        // 检查错误信息是否为 "Not VIP" 或当前页面路径包含 "pte-exam"
        if(responseData?.get("errorMessage") == "Not VIP" || (rPath != null && rPath.includes("pte-exam"))){
          showVIPUpgradeDialog(rPath)
          reject(UTSError("需要VIP权限"));
          return;
        } else {
          errorMessage = "没有访问权限";
          showErrorMessage(errorMessage);
          reject(errJson);
          return;
        }
      } else if (statusCode > 0) {
        errorMessage = getErrorMessageByCode(statusCode)
      }

      // 其他错误
      if (showInfoToast) showErrorMessage(errorMessage)
      reject(errJson)
    } else {
      // Null or non-object errors carry no status, so they are rejected with the default text.
      reject(UTSError(errorMessage))
    }
  }
}
