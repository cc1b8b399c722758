/*
 * Handles a completed request. Only status 200 is read; any other code raises a system-error modal
 * and rejects with null. The body is accepted as a JSON string or an object and then checked for a
 * success envelope. If success is true, the promise resolves with its data parsed through Gson;
 * any other non-null success rejects with the server's errorMessage; and a body without success
 * resolves whole, converted to genericTypeT.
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

open class PhoneCodeResponse (private val reject: (error: Any?) -> Unit, private val resolve: (output: UTSJSONObject?) -> Unit, private val genericTypeT: Type, private val showInfoToast: Boolean) : Function1<xRequestResult, Unit> {
    override fun invoke(res: xRequestResult) {
        if (numberEquals(res.statusCode, 200)) {
            var result: UTSJSONObject?
            if (UTSAndroid.`typeof`(res.data) == "string") {
                try {
                    result = JSON.parseObject(res.data as String)
                }
                catch (e: Throwable) {
                    reject(_uO("message" to "JSON解析失败"))
                    return
                }
            } else {
                if (UTSAndroid.`typeof`(res.data) == "object") {
                    result = res.data as UTSJSONObject
                } else {
                    reject(_uO("message" to "无效的响应数据类型"))
                    return
                }
            }
            val response = result as UTSJSONObject
            // success must be present and non-null to count as an envelope, and only the boolean
            // true passes, so a value such as the string "true" lands in the failure branch.
            if (UTSAndroid.`typeof`(response["success"]) != "undefined" && response["success"] != null) {
                if (response["success"] == true) {
                    val dataCopy = JSON.stringify(response["data"])!!
                    var parsed: UTSJSONObject? = null
                    // String targets take the serialized text directly; other types are parsed with Gson
                    if ("String" == UTSJSONObject::class.java.simpleName) {
                        parsed = dataCopy as UTSJSONObject
                    } else {
                        // This thread's globalError entry is reset first so that afterwards it
                        // reflects only this parse; on a Gson failure the exception is stored
                        // there and parsed stays null, yet resolve is still called with null.
                        globalError.put(Thread.currentThread().name, null)
                        try {
                            parsed = JSON.cacheParseGson.fromJson<UTSJSONObject>(dataCopy, PhoneCodeResponseTypeToken().type)
                        }
                        catch (e: Exception) {
                            globalError.put(Thread.currentThread().name, e)
                        }
                    }
                    resolve(parsed)
                } else {
                    // For example, {"success":false} with no string errorMessage rejects with the
                    // default business-failure text.
                    val errorMessage = if (UTSAndroid.`typeof`(response["errorMessage"]) == "string") response["errorMessage"] as String else "业务处理失败"
                    if (showInfoToast) {
                        showErrorMessage(errorMessage)
                    }
                    reject(UTSError(errorMessage))
                }
            } else {
                resolve(UTSObject.toGenericType(response, genericTypeT))
            }
        } else {
            // The status code is written in base 10, so 502 appears as 502 in the modal content.
            showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
            reject(null)
        }
    }
}
