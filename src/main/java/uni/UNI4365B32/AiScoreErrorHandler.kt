/*
 * Turns a failed AI-score request into one outcome for the caller. It is passed as the catch
 * callback of the request promise and receives whatever the request layer rejected with. An object
 * error is normalised to a UTSJSONObject and routed by its statusCode. A 401 forces logout, shows
 * an OAuth2 login message, or defers to handle401Error with the original url, method and
 * customData. A 403 opens the VIP dialog or shows a permission message, and any other code is
 * mapped to text. Each path ends by calling either reject or handle401Error, using the resolve and
 * reject of the enclosing promise.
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

/**
 * Implements the one-argument function type, so an instance can be passed straight to catch. The
 * constructor captures the request context needed to report or re-route the failure.
 */
internal class AiScoreErrorHandler(
    private val skipTokenRefresh: Boolean,
    private val isOauth2: Boolean,
    private val reject: (Any?) -> Unit,
    private val url: String,
    private val method: String,
    private val customData: Any?,
    private val resolve: (Any?) -> Unit,
    private val showInfoToast: Boolean
) : ((Any?) -> Unit) {
  override fun invoke(o: Any?) {
    console.error("请求失败:", o)

      // 处理对象类型的错误
      if (o != null && UTSAndroid.`typeof`(o) == "object") {
        // 处理不同的错误格式
        val errorData = JSON.parse(JSON.stringify(o)) as UTSJSONObject

        // 检查是否是token过期错误
        val statusCode = errorData.get("statusCode") as Number? ?: 0

        if (numberEquals(statusCode, 401)) {
          // 如果允许跳过token刷新，直接处理错误
          if (skipTokenRefresh) {
            // This check comes before the OAuth2 case, so a 401 with skipTokenRefresh set always
            // logs out, even on an OAuth2 path.
            console.error("refresh_token已过期，需要重新登录")
            showErrorMessage("登录已过期，请重新登录")
            loginOut()
            reject(UTSError("refresh_token已过期"))
            return
          }

          // oauth2接口401错误表示登录失败，不应该尝试刷新token
          if (isOauth2) {
            // 获取服务器返回的具体错误信息
            val responseErrorData = getResponseErrorData(errorData)

            // error_description wins over errorMessage, and a non-string value in either field is
            // ignored. For example, {error_description: 5, errorMessage: "bad"} yields "bad".
            var errorMessage = "登录失败"
            if (responseErrorData != null) {
              var errorMessageField: String? = null

              // 1. 优先检查 error_description 字段（Spring Security OAuth2 标准）
              val errorDescription = responseErrorData.get("error_description")
              if (errorDescription != null && UTSAndroid.`typeof`(errorDescription) == "string") {
                errorMessageField = errorDescription as String
              } else {
                // 2. 检查 errorMessage 字段作为后备
                val errorMessageValue = responseErrorData.get("errorMessage")
                if (errorMessageValue != null && UTSAndroid.`typeof`(errorMessageValue) == "string") {
                  errorMessageField = errorMessageValue as String
                }
              }

              if (errorMessageField != null) {
                errorMessage = errorMessageField
              }
            }
            showErrorMessage(errorMessage);
            reject(errorData);
            return

            // 尝试刷新token并重新请求
          } else {
            // Settling the promise is left to handle401Error, which receives this promise's
            // resolve and reject together with the request context.
            handle401Error(url, method, customData, resolve, reject)
            return
          }
        } else if (numberEquals(statusCode, 403)) {
          // 403 权限不足或需要VIP权限
          val currentPath = getStorageSync("currentPath") as? String

          // 尝试从后端返回的错误消息中检测VIP权限要求
          val responseErrorData = getResponseErrorData(errorData)
          // Only the exact string Not VIP in errorMessage counts here. Either this or a stored
          // page path containing pte-exam opens the VIP dialog.
          val needsVipFromBackend = responseErrorData != null &&
            responseErrorData.get("errorMessage") == "Not VIP"

          // 或者根据当前页面路径判断是否需要VIP权限
          val isPteExamPath = currentPath != null && currentPath.includes("pte-exam")

          if (needsVipFromBackend || isPteExamPath) {
            // 根据实际页面路径显示相关的VIP升级弹窗
            showVIPUpgradeDialog(currentPath)
            reject(UTSError("需要VIP权限"))
            return
          } else {
            // 其他403错误
            showErrorMessage("没有访问权限")
            reject(errorData)
            return
          }
        } else {
          // 使用 getErrorMessageByCode 获取错误消息
          var errorMessage = "请求失败"
          // Example: statusCode 500 takes its text from getErrorMessageByCode(500), while a
          // missing code stays 0 and keeps the generic text.
          if (statusCode > 0) {
            errorMessage = getErrorMessageByCode(statusCode)
          }

          if (showInfoToast) {
            showErrorMessage(errorMessage);
          }

          reject(errorData);
          return
        }
      }

      // 其他类型的错误
      reject(UTSError("请求失败"))
  }
}
