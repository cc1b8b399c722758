/*
 * Turns a successful review-list response into a PageResult__3 of PracticeRecord for the awaiting
 * promise. It rejects on a non-200 status with a system-error modal, on bodies that cannot be
 * parsed or are not objects, and on an envelope whose success field is not true. Otherwise it
 * resolves with the envelope's data field, or with the whole body converted to genericTypeT when
 * there is no success field.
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
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import java.lang.reflect.Type

class ReviewListResolveHandler(
  private val reject: (error: Any?) -> Unit,
  private val resolve: (result: Any?) -> Unit,
  private val genericTypeT: Type,
  private val showInfoToast: Boolean
) : (xRequestResult) -> Unit {
  override fun invoke(res: xRequestResult): Unit {
    if (!numberEquals(res.statusCode, 200)) {
      showModal(
        ShowModalOptions(
          title = "系统错误",
          content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"
        )
      )
      reject.invoke(null)
      return
    }
    val data: UTSJSONObject?
    if (UTSAndroid.`typeof`(res.data) == "string") {
      try {
        data = JSON.parseObject(res.data as String)
      } catch (e: Throwable) {
        reject.invoke(_uO("message" to "JSON解析失败"))
        return
      }
    } else if (UTSAndroid.`typeof`(res.data) == "object") {
      data = res.data as UTSJSONObject
    } else {
      reject.invoke(_uO("message" to "无效的响应数据类型"))
      return
    }
    val success = (data as UTSJSONObject)["success"]
    // A success field that is undefined or null means the body is not an envelope, so it falls
    // through to the raw conversion below.
    if (UTSAndroid.`typeof`(success) != "undefined" && success != null) {
      // 直接使用返回的业务字段
      if (success != true) {
        val errorMessageValue = data["errorMessage"]
        val actualErrorMessage: String
        if (errorMessageValue != null && UTSAndroid.`typeof`(errorMessageValue) == "string") {
          actualErrorMessage = errorMessageValue as String
        } else {
          actualErrorMessage = "业务处理失败"
        }
        if (this.showInfoToast) {
          showErrorMessage(actualErrorMessage)
        }
        reject.invoke(UTSError(actualErrorMessage))
        return
      }
      // 先将 data 字段转为 JSON 字符串，再解析为目标类型
      val jsonObj = JSON.stringify(data["data"])!!
      var rt: PageResult__3<PracticeRecord>? = null
      if ("String" == "PageResult__3") {
        rt = jsonObj as PageResult__3<PracticeRecord>
      } else {
        // A parse exception is recorded under the current thread's name instead of causing a
        // rejection, so resolve receives null in that case.
        globalError[Thread.currentThread().name] = null
        try {
          // The anonymous TypeToken keeps the PracticeRecord type argument at runtime, which a
          // plain class literal would lose to erasure.
          rt = JSON.cacheParseGson.fromJson(jsonObj, object : TypeToken<PageResult__3<PracticeRecord>>() {}.type)
        } catch (e: Exception) {
          globalError[Thread.currentThread().name] = e
        }
      }
      resolve.invoke(rt)
    } else {
      // 直接返回原始数据
      val rtObj = UTSObject.toGenericType<PageResult__3<PracticeRecord>>(data, this.genericTypeT)
      resolve.invoke(rtObj)
    }
  }
}
