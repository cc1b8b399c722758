/*
 * Turns a failed share-detail request into user feedback and settles the caller's promise. Object
 * errors are copied into a UTSJSONObject and routed by statusCode. A 401 either reports the OAuth2
 * login error, or retries through handle401Error, or logs the user out when token refresh is
 * skipped. A 403 chooses between the VIP dialog and a no-permission message. Other codes map to a
 * message that is shown only when showInfoToast is set, and non-object errors reject with a
 * generic UTSError.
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
 * 分享详情请求错误处理器
 */
class ShareDetailErrorHandler(
  private val skipTokenRefresh: Boolean,
  private val isOauth2: Boolean,
  private val reject: (error: Any?) -> Unit,
  private val url: String,
  private val method: String,
  private val customData: Any?,
  private val resolve: (data: Any?) -> Unit,
  private val showInfoToast: Boolean
) : (Any?) -> Unit {
  override fun invoke(error: Any?) {
    console.error("请求失败:", error)

    var errorMessage = "请求失败"

    // 错误为对象时，按statusCode分别处理
    if (error !== null && UTSAndroid.`typeof`(error) == "object") {
      // Round-tripping through JSON turns any error object into a UTSJSONObject whose fields can
      // be read by key.
      val errorData = JSON.parse(JSON.stringify(error)) as UTSJSONObject
      // statusCode不存在时按0处理
      val statusCode = errorData.get("statusCode") as Number? ?: 0
      if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
        if (isOauth2) {

          val errorD = getResponseErrorData(errorData)
          // This shadows the outer errorMessage. error_description wins over errorMessage, and the
          // default text stays when neither is a string.
          var errorMessage = "登录失败"
          if (errorD != null) {
            val errorDescription = errorD.get("error_description")
            if (errorDescription != null && UTSAndroid.`typeof`(errorDescription) == "string") {
              errorMessage = errorDescription as String
            } else {
              val errorDMessage = errorD.get("errorMessage")
              if (errorDMessage != null && UTSAndroid.`typeof`(errorDMessage) == "string") {
                errorMessage = errorDMessage as String
              }
            }
          }
          showErrorMessage(errorMessage)
          reject(errorData)
          return
        }
        // 如果不是刷新token相关的请求，尝试刷新token
        handle401Error(
          url,
          method,
          customData,
          resolve,
          reject
        )
        return

      } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
        // 如果是刷新token请求也返回401，说明refresh_token已过期
        console.error("refresh_token已过期，需要重新登录")

        showErrorMessage("登录已过期，请重新登录")
        loginOut()
        reject(UTSError("refresh_token已过期"))
        return
      } else if (numberEquals(statusCode, 403)) {
        val currentPathValue = getStorageSync("currentPath")
        var currentPath = if (currentPathValue != null && UTSAndroid.`typeof`(currentPathValue) == "string") {
          currentPathValue as String
        } else {
          null
        }

        var responseErrorData = getResponseErrorData(errorData)

        // The VIP dialog opens when the server reports Not VIP, or whenever the stored currentPath
        // contains pte-exam, whatever the server said.
        if ((responseErrorData != null && responseErrorData.get("errorMessage") == "Not VIP") || (currentPath != null && currentPath.includes(
            "pte-exam"
          ))
        ) {
          showVIPUpgradeDialog(currentPath)
          reject(UTSError("需要VIP权限"))
        } else {
          showErrorMessage("没有访问权限")
          reject(errorData)
        }

        return
      }
      // A missing statusCode was turned into 0, so the generic failure text is kept instead of a
      // code lookup.
      if (statusCode > 0) {
        errorMessage = getErrorMessageByCode(statusCode)
      }
      // 其他错误，根据配置显示错误提示
      if (showInfoToast) {
        showErrorMessage(errorMessage)
      }
      reject(errorData)
      return
    }

    // 非对象错误，直接返回错误
    reject(UTSError(errorMessage))
  }
}
