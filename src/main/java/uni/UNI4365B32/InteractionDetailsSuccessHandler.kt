/*
 * Turns a completed `xRequestResult` into exactly one resolve or reject call. A non-200 status
 * shows a modal and rejects with null. A string body is parsed as JSON, an object body is used as
 * is, and any other type rejects with a message object. A body with a non-null `success` field is
 * treated as an envelope: a failure rejects with its errorMessage, and success resolves with the
 * re-parsed `data` field. Any other body is converted whole to `genericTypeT`.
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

import java.lang.reflect.Type

import uts.sdk.modules.DCloudUniModal.ShowModalOptions

class InteractionDetailsSuccessHandler : (xRequestResult) -> Unit {
    val reject: (Any?) -> Unit
    val resolve: (Any?) -> Unit
    val genericTypeT: Type?
    val showInfoToast: Boolean
    constructor(reject: (Any?) -> Unit, resolve: (Any?) -> Unit, genericTypeT: Type?, showInfoToast: Boolean) : super() {
        this.reject = reject
        this.resolve = resolve
        this.genericTypeT = genericTypeT
        this.showInfoToast = showInfoToast
    }
    override fun invoke(result: xRequestResult) {
        var parsedData: UTSJSONObject? = null
        // For example, 404 shows "错误码:404,..." and rejects with null, whatever `showInfoToast` is.
        if (!numberEquals(result.statusCode, 200)) {
            showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + result.statusCode.toString(10) + ",发生了系统错误,请重试"))
            reject(null)
            return
        }
        // 解析返回数据
        var hasParseError = false
        if (UTSAndroid.`typeof`(result.data) == "string") {
            try {
                parsedData = JSON.parseObject(result.data as String)
            }
             catch (e: Throwable) {
                hasParseError = true
                parsedData = null
                reject(_uO(
                    "message" to "JSON解析失败"
                ))
            }
        }
         else if (UTSAndroid.`typeof`(result.data) == "object") {
            parsedData = result.data as UTSJSONObject
        }
         else {
            hasParseError = true
            parsedData = null
            reject(_uO(
                "message" to "无效的响应数据类型"
            ))
        }
        // Stopping here after a reject keeps the non-null cast below from ever seeing null.
        if (hasParseError) {
            return
        }
        val res = parsedData as UTSJSONObject
        if (UTSAndroid.`typeof`(res["success"]) != "undefined" && res["success"] != null) {
            // Anything but the boolean true counts as failure, including the string "true".
            if (res["success"] != true) {
                var errorMessage = "业务处理失败"
                if (res["errorMessage"] != null && UTSAndroid.`typeof`(res["errorMessage"]) == "string") {
                    errorMessage = res["errorMessage"] as String
                }
                if (showInfoToast) {
                    showErrorMessage(errorMessage)
                }
                reject(UTSError(errorMessage))
            }
             else {
                // 将 data 字段重新序列化后再解析
                val dataText = JSON.stringify(res["data"])
                var data: Any? = null
                if ("String" == Any::class.java.simpleName) {
                    data = dataText
                }
                 else {
                    // The slot keyed by the current thread's name is cleared before parsing and
                    // holds the exception on failure. In that case `data` stays null and null is
                    // still resolved.
                    globalError.put(Thread.currentThread().name, null)
                    try {
                        data = JSON.cacheParseGson.fromJson<Any>(dataText, InteractionDetailsResultType().type)
                    }
                     catch (e: Exception) {
                        globalError.put(Thread.currentThread().name, e)
                    }
                }
                resolve(data)
            }
        }
         else
        {
            // 直接返回原始数据
            resolve(UTSObject.toGenericType(res, genericTypeT!!))
        }
    }
}
