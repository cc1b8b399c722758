/*
 * Handles a completed request. For status 200 it reads the body as a JSON object and then resolves
 * or rejects based on its success field. When success is present, the data field is unwrapped
 * through a JSON round trip; when it is absent, the whole body is converted to genericTypeT. Any
 * other status shows a modal with the code and rejects with null.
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

class ExamPaperTypeResponseHandler (val reject: (data: Any?) -> Unit, val resolve: (data: Any?) -> Unit, val genericTypeT: Type?, val showInfoToast: Boolean): (xRequestResult) -> Unit {
    override fun invoke(res: xRequestResult) {
        if (numberEquals(res.statusCode, 200)) {
            var result: UTSJSONObject? = null
            var isParseError: Boolean = false
            // A string body is parsed here; a parse failure rejects and sets isParseError so
            // nothing else runs for this response.
            if (UTSAndroid.`typeof`(res.data) == "string") {
                result = try {
                    JSON.parseObject(res.data as String)
                } catch (e: Throwable) {
                    reject(_uO("message" to "JSON解析失败"))
                    isParseError = true
                    null
                }
            } else if (UTSAndroid.`typeof`(res.data) == "object") {
                result = res.data as UTSJSONObject
            } else {
                reject(_uO("message" to "无效的响应数据类型"))
                isParseError = true
            }
            if (!isParseError) {
                val realResult = result as UTSJSONObject
                // Only a present, non-null success field selects the business-result branch; for
                // example, {"success":false,"errorMessage":"x"} rejects with UTSError("x").
                if (UTSAndroid.`typeof`(realResult["success"]) != "undefined" && realResult["success"] != null) {
                    if (realResult["success"] != true) {
                        var errorMessage = "业务处理失败"
                        val errorValue = realResult["errorMessage"]
                        if (errorValue != null && UTSAndroid.`typeof`(errorValue) == "string") {
                            errorMessage = errorValue as String
                        }
                        if (showInfoToast) {
                            showErrorMessage(errorMessage)
                        }
                        reject(UTSError(errorMessage))
                    } else {
                        val dataJson = JSON.stringify(realResult["data"])
                        var transformedData: Any? = null
                        if ("String" == Any::class.java.simpleName) {
                            transformedData = dataJson
                        } else {
                            // This thread's globalError entry is cleared before parsing; on
                            // failure the exception is stored there and resolve still runs with
                            // null.
                            globalError.put(Thread.currentThread().name, null)
                            try {
                                transformedData = JSON.cacheParseGson.fromJson(dataJson, object : TypeToken<Any?>() {}.type)
                            } catch (e: Exception) {
                                globalError.put(Thread.currentThread().name, e)
                            }
                        }
                        resolve(transformedData)
                    }
                } else {
                    // genericTypeT must be non-null here, or the !! throws.
                    resolve(UTSObject.toGenericType(realResult, genericTypeT!!))
                }
            }
        } else {
            // Non-200 statuses end here with a modal and reject(null), so callers receive null
            // rather than an error object.
            showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + (",发生了系统错误,请重试")))
            reject(null);
        }
    }
}
