/*
 * Turns a finished xRequestResult into a call to the supplied resolve or reject. A non-200 status
 * shows a system-error modal. Otherwise the body is parsed from a JSON string or taken as an
 * object, and any other type rejects. A body with a non-null success flag is read as an envelope:
 * true resolves its data field rebuilt through Gson, and false rejects with its error message. A
 * body without that flag is converted whole to genericTypeT.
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
 * genericTypeT is read only when the body lacks a success flag; showInfoToast gates the error
 * message on business failure.
 */
class RegisterResponseHandler (
    val reject: (failure: Any?) -> Unit,
    val resolve: (res: Any?) -> Unit,
    private val genericTypeT: Type?,
    private val showInfoToast: Boolean
    ) : (xRequestResult) -> Unit {
    override fun invoke(res: xRequestResult) {
        // Any other status, for example 404, shows a modal quoting that code and rejects with
        // null.
        if (!numberEquals(res.statusCode, 200)) {
            showModal(
                ShowModalOptions( 
                    title="系统错误",
                    content="错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"
                )
            )
            reject(null)
        } else {
            var responseData: UTSJSONObject? = null
            // hasError stops further handling once reject has already been called for an
            // unparsable or wrongly typed body.
            var hasError: Boolean = false
            if (UTSAndroid.`typeof`(res.data) == "string") {
                run {
                    try {
                        responseData = JSON.parseObject(res.data as String)
                    }
                    catch (err: Throwable) {
                        hasError = true
                        reject(_uO("message" to "JSON解析失败"))
                    }
                }
            } else if (UTSAndroid.`typeof`(res.data) == "object") {
                responseData = res.data as UTSJSONObject
            } else {
                hasError = true
                reject(_uO("message" to "无效的响应数据类型"))
            }
            if (!hasError) {
                val response = responseData!!
                // The success flag must be present and non-null; otherwise the whole body is
                // returned as genericTypeT below.
                if (UTSAndroid.`typeof`(response["success"]) != "undefined" && response["success"] != null) {
                    if (response["success"] == true) {
                        // The data field is serialized back to text so Gson can rebuild it as a
                        // UTSJSONObject.
                        val dataString = JSON.stringify(response["data"])!!
                        var dataResult: Any? = null
                        val dataType: String = UTSJSONObject::class.java.simpleName
                        if (dataType == "String") {
                            dataResult = dataString as UTSJSONObject
                        } else {
                            // globalError, keyed by thread name, is cleared before parsing and set
                            // to the exception on failure; in that case dataResult stays null and
                            // null is resolved.
                            globalError.put(Thread.currentThread().name, null)
                            run {
                                try {
                                    dataResult = JSON.getCacheParseGson().fromJson<UTSJSONObject>(dataString, RegisterDataTypeToken().type)
                                }
                                catch (e: Exception) {
                                    globalError.put(Thread.currentThread().name, e)
                                }
                            }
                        }
                        resolve(dataResult)
                    } else {
                        var errorMessage: String
                        // Only a string errorMessage is used; a missing or non-string one falls
                        // back to the generic business-failure text.
                        if (response["errorMessage"] != null && UTSAndroid.`typeof`(response["errorMessage"]) == "string") {
                            errorMessage = response["errorMessage"] as String
                        } else {
                            errorMessage = "业务处理失败"
                        }
                        if (showInfoToast) {
                            showErrorMessage(errorMessage)
                        }
                        reject(UTSError(errorMessage))
                    }
                } else {
                    // genericTypeT must be non-null on this path.
                    resolve( UTSObject.toGenericType(response, genericTypeT!!) )
                }
            }
        }
    }
}
