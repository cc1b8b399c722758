/*
 * Processes a completed order-list response and settles the promise. Only HTTP 200 is parsed, and
 * its body may arrive as a JSON string or as an object. A body with a non-null success field is
 * treated as a wrapper: a failure rejects with its errorMessage, and a success deserializes its
 * data field with Gson. A body without that field is converted as a whole to genericTypeT. Any
 * other status shows a system-error modal and rejects with null.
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

class OrderListResponseHandler(private val reject: (result: Any?) -> Unit, private val resolve: (result: PageResult__1<OrderParm>?) -> Unit, private val genericTypeT: Type, private val showInfoToast: Boolean) : (xRequestResult) -> Unit {
    override fun invoke(res: xRequestResult) {
        if (numberEquals(res.statusCode, 200)) {
            var data: UTSJSONObject? = null
            // hasError stops further processing once reject has been called, because reject does
            // not return early from this method.
            var hasError = false
            if (UTSAndroid.`typeof`(res.data) == "string") {
                try {
                    data = JSON.parseObject(res.data as String)
                } catch (e: Throwable) {
                    hasError = true
                    reject(_uO("message" to "JSON解析失败"))
                }
            } else if (UTSAndroid.`typeof`(res.data) == "object") {
                data = res.data as UTSJSONObject
            } else {
                hasError = true
                reject(_uO("message" to "无效的响应数据类型"))
            }
            if (!hasError) {
                // A success field that is absent or null means the body is not wrapped. In that
                // case the whole object goes to toGenericType below.
                if (UTSAndroid.`typeof`(data!!["success"]) != "undefined" && data!!["success"] != null) {
                    // Any value other than true counts as failure. Example:
                    // {"success":false,"errorMessage":"x"} rejects with "x", while {"success":0}
                    // rejects with "业务处理失败".
                    if (data!!["success"] != true) {
                        var errorMsg: String = "业务处理失败"
                        val rawMsg = data!!["errorMessage"]
                        if (rawMsg != null && UTSAndroid.`typeof`(rawMsg) == "string") {
                            errorMsg = rawMsg as String
                        }
                        if (showInfoToast) {
                            showErrorMessage(errorMsg)
                        }
                        reject(UTSError(errorMsg))
                    } else {
                        var result: PageResult__1<OrderParm>? = null
                        // The data field is turned back into JSON text so Gson can build the typed
                        // page result from it.
                        val dataStr: String = JSON.stringify(data!!["data"])!!
                        // String payloads are passed through; everything else is deserialized with Gson
                        if ("String" == "PageResult__1") {
                            result = dataStr as PageResult__1<OrderParm>
                        } else {
                            // The per-thread error slot is cleared before parsing. A Gson
                            // exception is recorded there and leaves result null, so the promise
                            // resolves with null instead of rejecting.
                            globalError.put(Thread.currentThread().name, null)
                            try {
                                result = JSON.getCacheParseGson().fromJson<PageResult__1<OrderParm>>(dataStr, object : TypeToken<PageResult__1<OrderParm>>() {}.type)
                            } catch (e: Exception) {
                                globalError[Thread.currentThread().name] = e
                            }
                        }
                        resolve(result)
                    }
                } else {
                    resolve(UTSObject.toGenericType(data!!, genericTypeT))
                }
            }
        } else {
            // Example: a 502 status produces "错误码:502,发生了系统错误,请重试". reject then receives null, not
            // an error object.
            showModal(uts.sdk.modules.DCloudUniModal.ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
            reject(null)
        }
    }
}
