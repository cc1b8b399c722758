/*
 * Handles a completed request. A status other than 200 shows a modal and rejects with null.
 * Otherwise the body, whether a string or an object, becomes a UTSJSONObject. If the body has a
 * non-null success field, true resolves with its data rebuilt through Gson as genericTypeT, and
 * false rejects with its errorMessage. A body without that field is resolved whole, converted to
 * genericTypeT.
 */
package uni.UNI4365B32

import com.google.gson.reflect.TypeToken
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

class SubmitResponseHandler(
    private val reject: (Any?) -> Unit,
    private val resolve: (Any?) -> Unit,
    private val genericTypeT: Type?,
    private val showInfoToast: Boolean
) : (xRequestResult) -> Unit {

    override fun invoke(res: xRequestResult) {
        
        // Only exactly 200 passes. For example, 201 or 204 also ends in the system-error modal and
        // reject(null).
        if (!numberEquals(res.statusCode, 200)) {
            showModal(ShowModalOptions(title = "系统错误", content = "错误码:${res.statusCode.toString(10)},发生了系统错误,请重试"))
            reject(null)
            return
        }
        
        // 解析JSON字符串
        var resData: UTSJSONObject? = null
        // Once reject has been called for a parse or type failure, this flag stops the success
        // checks below from running.
        var isFailed: Boolean = false
        // 确保res.data被正确JSON解析
        if ((UTSAndroid.`typeof`(res.data) == "string")) {
            try {
                resData = JSON.parseObject(res.data as String)
            } catch (e: Throwable) {
                isFailed = true
                reject(_uO("message" to "JSON解析失败"))
            }
        } else {
            if (UTSAndroid.`typeof`(res.data) == "object") {
                // 如果res.data已经是对象，直接使用
                resData = res.data as UTSJSONObject
            } else {
                // 无法处理的数据类型
                isFailed = true
                reject(_uO("message" to "无效的响应数据类型"))
            }
        }
        
        // 只有在JSON解析成功时才处理
        if (!isFailed) {
            // 安全地检查success字段，避免对undefined使用具名访问
            val resDataNonNull = resData as UTSJSONObject
            // Both checks matter: a missing key reads as undefined, and an explicit null also
            // falls through to resolving the whole body.
            if ((UTSAndroid.`typeof`(resDataNonNull["success"]) != "undefined") && (resDataNonNull["success"] != null)) {
                if ((resDataNonNull["success"] == true)) {
                    // The data field is turned back into text so Gson can rebuild it as
                    // genericTypeT, or as Any when no type was given.
                    val jsonStr = JSON.stringify(resDataNonNull["data"])!! // 第一步转为 JSON 字符串
                    val res1 : Any?
                    if (("String" == Any::class.java.getSimpleName())) {
                        res1 = jsonStr as Any
                    } else {
                        var parseResult : Any? = null
                        // The thread's entry is cleared first, so an error from an earlier call on
                        // the same thread does not linger.
                        globalError.put(Thread.currentThread().getName(), null)
                        try {
                            parseResult = JSON.cacheParseGson.fromJson<Any>(jsonStr, genericTypeT ?: object : TypeToken<Any>() {}.type)
                        } catch (e: Exception) {
                            // A Gson failure is recorded under the current thread's name, and the
                            // promise still resolves, with null.
                            globalError.put(Thread.currentThread().getName(), e)
                        }
                        res1 = parseResult
                    }
                    resolve(res1)
                } else {
                    // For example, {"success":false,"errorMessage":5} has a non-string message, so
                    // it rejects with "业务处理失败".
                    val hasError = (resDataNonNull["errorMessage"] != null) && (UTSAndroid.`typeof`(resDataNonNull["errorMessage"]) == "string")
                    val errorMessage = if (hasError) resDataNonNull["errorMessage"] as String else "业务处理失败"
                    if (showInfoToast) {
                        showErrorMessage(errorMessage)
                    }
                    reject(UTSError(errorMessage))
                }
            } else {
                // Without a success field, the entire body is converted with
                // UTSObject.toGenericType.
                val genericResData = resData as Any
                resolve(UTSObject.toGenericType(genericResData, genericTypeT!!))
            }
        }
    }
}
