/*
 * Checks a request result and settles the promise. Any status other than 200 shows a system-error
 * modal with the code and rejects with null. The body is then taken as a JSON object or parsed
 * from a string, and a parse failure or any other type is rejected with a message object. When
 * success is present and not null, a value other than true rejects with the server's errorMessage
 * or a default, and true resolves with data re-parsed by Gson through SignUpBootcampResultType.
 * Without success, the whole body goes through UTSObject.toGenericType.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uO
import io.dcloud.uts.globalError
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

class SignUpBootcampSuccessHandler(
  private val reject: (err: Any?) -> Unit,
  private val resolve: (res: Any?) -> Unit,
  private val genericTypeT: Type?,
  private val showInfoToast: Boolean
) : (xRequestResult) -> Unit {

  override fun invoke(res: xRequestResult) {
    // 检查 statusCode
    if (!numberEquals(res.statusCode, 200)) {
      uni_showModal(ShowModalOptions(
        title = "系统错误",
        content = "错误码:${res.statusCode.toString(10)},发生了系统错误,请重试"
      ))
      // Rejecting with null gives the caller no detail; the modal is the only report of the
      // status.
      reject(null)
      return
    }

    var responseData: UTSJSONObject? = null
    var hasError = false

    // 解析数据
    if (UTSAndroid.`typeof`(res.data) == "string") {
      try {
        responseData = JSON.parseObject(res.data as String)
      } catch (e: Throwable) {
        reject(_uO("message" to "JSON解析失败") as Any)
        hasError = true
      }
    } else if (UTSAndroid.`typeof`(res.data) == "object") {
      responseData = res.data as UTSJSONObject
    } else {
      reject(_uO("message" to "无效的响应数据类型") as Any)
      hasError = true
    }

    if (!hasError) {
      val response = responseData!!

      // 检查业务状态
      if (UTSAndroid.`typeof`(response["success"]) != "undefined" && response["success"] != null) {
        if (response["success"] != true) {
          val errorMsg = if (UTSAndroid.`typeof`(response["errorMessage"]) == "string") {
            response["errorMessage"] as String
          } else {
            "业务处理失败"
          }
          // The toast depends on showInfoToast, but the rejection happens either way.
          if (showInfoToast) showErrorMessage(errorMsg)
          reject(UTSError(errorMsg))
        } else {
          // 成功,返回数据
          val dataStr = JSON.stringify(response["data"])
          // 目标类型为字符串时直接返回，否则用 Gson 解析
          val finalData: Any? = if (Any::class.java.simpleName == "String") {
            dataStr as Any
          } else {
            // Clearing the thread-named slot first means any entry found after parsing comes from
            // this call; on a failure parsed stays null and null is resolved.
            globalError[Thread.currentThread().name] = null
            var parsed: Any? = null
            try {
              parsed = JSON.getCacheParseGson().fromJson<Any>(dataStr, SignUpBootcampResultType().type)
            } catch (e: Exception) {
              globalError[Thread.currentThread().name] = e
            }
            parsed
          }
          resolve(finalData)
        }
      } else {
        // 直接返回数据
        resolve(UTSObject.toGenericType(response, genericTypeT!!))
      }
    }
  }
}
