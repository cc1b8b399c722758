/*
 * Settles the promise from a completed response. Only HTTP 200 counts as success; the body,
 * whether a string or an object, becomes a UTSJSONObject. If it has a non-null success field, true
 * resolves with the parsed data field and any other value rejects with the backend errorMessage;
 * without that field the whole body is converted to genericTypeT.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.globalError
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts._uO
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

import java.lang.reflect.Type

internal class SearchQuestionThenHandler (private val reject: (some: Any?) -> Unit, private val resolve: (some: Any?) -> Unit, private val genericTypeT: Type, private val showInfoToast: Boolean) : (xRequestResult) -> Unit {
    override fun invoke(res: xRequestResult) {
        // 检查HTTP状态码
        if (numberEquals(res.statusCode, 200)) {
            // 解析JSON数据
            var jsonData: UTSJSONObject? = null
            // shouldReturn lets both rejection branches end the handler after the if/else chain
            // instead of falling through to the business check.
            var shouldReturn = false
            if (UTSAndroid.`typeof`(res.data) == "string") {
                try {
                    jsonData = JSON.parseObject(res.data as String)
                }
                catch (e: Throwable) {
                    reject(_uO("message" to "JSON解析失败"))
                    shouldReturn = true
                }
            }
            else if (UTSAndroid.`typeof`(res.data) == "object") {
                jsonData = res.data as UTSJSONObject
            }
            else {
                reject(_uO("message" to "无效的响应数据类型"))
                shouldReturn = true
            }
            
            if (shouldReturn) {
                return@invoke
            }
            
            // 检查业务状态
            if (UTSAndroid.`typeof`(jsonData!!.get("success")) != "undefined" && jsonData!!.get("success") != null) {
                // Only the Boolean true passes; a string "true" or any other value takes the
                // failure branch.
                if (jsonData!!.get("success") == true) {
                    val dataJson = JSON.stringify(jsonData!!.get("data"))!!
                    var successResult: Any? = null
                    if ("String" == Any::class.java.simpleName) {
                        successResult = dataJson as Any
                    }
                    else {
                        // globalError is cleared for this thread before parsing; if Gson throws,
                        // the exception is kept there and resolve still receives null.
                        globalError.put(Thread.currentThread().name, null)
                        try {
                            successResult = JSON.cacheParseGson.fromJson<Any?>(dataJson, SearchQuestionNestedRawType().type)
                        }
                        catch (e: Exception) {
                            globalError.put(Thread.currentThread().name, e)
                        }
                    }
                    resolve(successResult)
                }
                else {
                    // 业务处理失败
                    val errorMessageValue = jsonData!!.get("errorMessage")
                    val errorMessage: String = if (errorMessageValue != null && UTSAndroid.`typeof`(errorMessageValue) == "string") {
                        (errorMessageValue as String)
                    }
                    else {
                        "业务处理失败"
                    }
                    
                    // 显示错误消息
                    if (this.showInfoToast) {
                        showErrorMessage(errorMessage)
                    }
                    
                    reject(UTSError(errorMessage))
                }
            }
            else {
                // This branch is also taken when success is present but null.
                resolve(UTSObject.toGenericType(jsonData!!, this.genericTypeT))
            }
        }
        else {
            // HTTP错误
            showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + "," + "发生了系统错误,请重试"))
            reject(null)
        }
    }
}
