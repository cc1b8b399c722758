/*
 * Turns a finished xRequestResult into a promise outcome through the resolve and reject callbacks
 * it is built with, so an instance can be passed directly as a function value wherever a result
 * callback is expected. A non-200 status shows a system-error modal and rejects with null. A body
 * that is still a JSON string is parsed first, while an already-parsed object is used as is.
 * Bodies without a success field are converted whole to genericTypeT; bodies with one either
 * resolve with their data field or reject with a UTSError.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uO
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

class DeletePostResultHandler(private val reject: (reason: Any?) -> Unit, private val resolve: ((res: Any?) -> Unit), private val genericTypeT: Type?, private val showInfoToast: Boolean) : (xRequestResult) -> Unit {
    override fun invoke(res: xRequestResult) {
        var res = res
        if (!numberEquals(res.statusCode, 200)) {
            showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
            reject(null)
            return
        }
        var responseObject: UTSJSONObject? = null
        if (UTSAndroid.`typeof`(res.data) == "string") {
            try {
                responseObject = JSON.parseObject(res.data as String)
            } catch (e: Throwable) {
                reject(_uO("message" to "JSON解析失败"))
                return
            }
        } else if (UTSAndroid.`typeof`(res.data) == "object") {
            responseObject = (res.data as UTSJSONObject)
        } else {
            reject(_uO("message" to "无效的响应数据类型"))
            return
        }
        // A missing or null success field marks the older response shape, and genericTypeT must
        // then be non-null, or the !! below throws before resolve is reached.
        if (UTSAndroid.`typeof`(responseObject!!.get("success")) == "undefined" || responseObject!!.get("success") == null) {
            val expectedReturnType: Type = genericTypeT!!
            val returnObjectResult: Any? = UTSObject.toGenericType(responseObject, expectedReturnType)
            resolve(returnObjectResult)
        } else {
            // Only a real boolean true counts as success, so a string "true" or the number 1 falls
            // into the rejection branch.
            val success: Boolean = responseObject!!.get("success") == true
            if (success) {
                val data: Any? = responseObject!!.get("data")
                // Stringifying data and parsing it again resolves with a freshly parsed value
                // rather than the node held inside responseObject.
                val dataString: String = JSON.stringify(data)!!
                val parsedData: Any? = JSON.parse<Any>(dataString)
                resolve(parsedData)
            } else {
                var errorMsg: String = ""
                val em: Any? = responseObject!!.get("errorMessage")
                if (em != null && UTSAndroid.`typeof`(em) == "string") {
                    errorMsg = (em as String)
                } else {
                    errorMsg = "业务处理失败"
                }
                // The message goes to showErrorMessage only when the caller asked for toasts, but
                // the promise is rejected either way.
                if (showInfoToast) {
                    showErrorMessage(errorMsg)
                }
                reject(UTSError(errorMsg))
            }
        }
    }
}
