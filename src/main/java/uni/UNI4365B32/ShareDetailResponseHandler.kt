/*
 * Settles a share-detail promise from a finished xRequest response. A non-200 status shows a
 * system-error modal and rejects with null. Otherwise the body, whether string or object, becomes
 * a UTSJSONObject. When it carries a non-null success field, anything but true rejects with its
 * errorMessage, while true resolves the data field parsed by Gson. Without that field, the whole
 * object is converted to genericTypeT.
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
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

/**
 * 分享详情请求响应处理器
 */
class ShareDetailResponseHandler(
  private val reject: (error: Any?) -> Unit,
  private val resolve: (data: Any?) -> Unit,
  private val genericTypeT: Type?,
  private val showInfoToast: Boolean
) : (xRequestResult) -> Unit {
  override fun invoke(res: xRequestResult) {
    if (!numberEquals(res.statusCode, 200)) {
      showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
      reject(null)
    } else {
      // Set when a branch below has already rejected, so processing stops there.
      var parseFailed = false
      val parsedData: UTSJSONObject? = when (UTSAndroid.`typeof`(res.data)) {
        "string" -> try {
          JSON.parseObject(res.data as String)
        } catch (e: Throwable) {
          reject(_uO("message" to "JSON解析失败"))
          parseFailed = true
          null
        }
        "object" -> res.data as UTSJSONObject
        else -> {
          reject(_uO("message" to "无效的响应数据类型"))
          parseFailed = true
          null
        }
      }
      if (!parseFailed) {
        val jsonData = parsedData as UTSJSONObject
        // JSON格式，检查wrappedApi的success字段
        if (UTSAndroid.`typeof`(jsonData["success"]) != "undefined" && jsonData["success"] != null) {
          // 有wrappedApi格式，检查success字段
          if (jsonData["success"] != true) {
            // Any success value other than boolean true lands here, for example the string "true"
            // or 1. A non-string errorMessage falls back to the default text.
            val errorMessageValue = jsonData["errorMessage"]
            val errorMessage = if (errorMessageValue != null && UTSAndroid.`typeof`(errorMessageValue) == "string") {
              errorMessageValue as String
            } else {
              "业务处理失败"
            }
            if (showInfoToast) {
              showErrorMessage(errorMessage)
            }
            reject(UTSError(errorMessage))
          } else {
            // 成功情况，解析并返回data字段
            val dataText = JSON.stringify(jsonData["data"])!!
            var data: Any? = null
            // 目标类型为String时直接使用文本，否则用Gson解析
            if ("String" == Any::class.java.simpleName) {
              data = dataText as Any
            } else {
              // On a failed parse the exception stays in this thread's globalError slot, and data
              // is still resolved as null.
              globalError.put(Thread.currentThread().name, null)
              try {
                data = JSON.getCacheParseGson().fromJson<Any>(dataText, ShareDetailRqInnerTypeToken().getType())
              } catch (e: Exception) {
                globalError.put(Thread.currentThread().name, e)
              }
            }
            resolve(data)
          }
        } else {
          // 没有success字段，按泛型类型转换后返回
          resolve(UTSObject.toGenericType(jsonData, genericTypeT!!))
        }
      }
    }
  }
}
