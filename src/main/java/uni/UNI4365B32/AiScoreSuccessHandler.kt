/*
 * Handles a fulfilled AI-score request. A status other than 200 shows a system-error modal with
 * the code and rejects with null. Otherwise the body is normalised to a UTSJSONObject from either
 * a JSON string or an object. When the body carries a non-null success flag, true resolves with
 * the data field parsed by Gson and anything else rejects with the server's errorMessage. A body
 * without the flag is converted whole to genericTypeT.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uO
import io.dcloud.uts.globalError
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import java.lang.reflect.Type

internal class AiScoreSuccessHandler(
    private val reject: (Any?) -> Unit,
    private val resolve: (Any?) -> Unit,
    private val genericTypeT: Type?,
    private val showInfoToast: Boolean
) : (xRequestResult) -> Unit {
  override fun invoke(res: xRequestResult) {
    if (numberEquals(res.statusCode, 200)) {
      // 解析响应数据，支持字符串和对象两种格式
      var responseData: UTSJSONObject? = null
      // shouldContinue records that reject already ran during parsing, so the later steps are
      // skipped instead of reading a null responseData.
      var shouldContinue = true
      if (UTSAndroid.`typeof`(res.data) == "string") {
        try {
          responseData = JSON.parseObject(res.data as String)
        } catch (e: Throwable) {
          reject(_uO("message" to "JSON解析失败"))
          shouldContinue = false
        }
      } else if (UTSAndroid.`typeof`(res.data) == "object") {
        responseData = res.data as UTSJSONObject
      } else {
        reject(_uO("message" to "无效的响应数据类型"))
        shouldContinue = false
      }
      if (shouldContinue) {
        // A success key holding JSON null counts as absent, and the body then falls through to the
        // whole-body conversion.
        if (UTSAndroid.`typeof`(responseData!!.get("success")) != "undefined" && responseData.get("success") != null) {
          // Only the boolean true counts as success. A value such as 1 or "true" is treated as a
          // business failure.
          if (responseData.get("success") != true) {
            val errorMessage = responseData.get("errorMessage")
            var message = "业务处理失败"
            if (errorMessage != null && UTSAndroid.`typeof`(errorMessage) == "string") {
              message = errorMessage as String
            }
            if (showInfoToast) {
              showErrorMessage(message)
            }
            reject(UTSError(message))
          } else {
            // 提取业务数据：优先提取 data 字段
            val dataField = responseData.get("data")
            val dataString = JSON.stringify(dataField)

            var parsedData: Any? = null
            val gsonInstance = JSON
            if (Any::class.java.simpleName == "String") {
              parsedData = dataString
            } else {
              // 记录当前线程的解析错误
              globalError.put(Thread.currentThread().name, null)
              try {
                parsedData = gsonInstance.getCacheParseGson().fromJson<Any?>(dataString, AiScoreParseTypeToken().type)
              } catch (e: Exception) {
                globalError.put(Thread.currentThread().name, e)
              }
            }

            resolve(parsedData)
          }
        } else {
          // 没有 success 字段时按泛型类型转换整个响应
          resolve(UTSObject.toGenericType(responseData, genericTypeT!!))
        }
      }
    } else {
      // 请求出错
      showModal(
        ShowModalOptions(
          title = "系统错误",
          content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"
        )
      )
      // HTTP failures reject with a null reason, while the parse failures above reject with a
      // message object.
      reject(null)
    }
  }
}
