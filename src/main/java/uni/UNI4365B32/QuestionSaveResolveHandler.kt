/*
 * Success callback that turns a completed xRequest result into the value the save promise settles
 * with. Any status other than 200 shows a modal and rejects with null. The body is normalized to a
 * UTSJSONObject from a string or an object. If the body has a success field, it is treated as an
 * envelope: false rejects with its errorMessage, and true resolves with its data field parsed
 * through Gson. Any other body is converted whole to genericTypeT.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts._uO
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken

import java.lang.reflect.Type

import uts.sdk.modules.DCloudUniModal.ShowModalOptions

class QuestionSaveResolveHandler (private val reject: (value: Any?) -> Unit, private val resolve: (value: Any?) -> Unit, private val genericTypeT: Type, private val showInfoToast: Boolean) : ((xRequestResult) -> Unit) {
    override fun invoke(res: xRequestResult) {
        val statusCode = res.statusCode
        // For example, a 500 status shows "错误码:500,…" and rejects with null. This modal appears
        // regardless of showInfoToast.
        if (!statusCode.numberEquals(200)) {
            uni_showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + "," + "发生了系统错误,请重试"));
            reject(null)
            return
        }
        // 响应数据可能是 JSON 字符串或对象
        val normalizedRes: UTSJSONObject?
        if (UTSAndroid.`typeof`(res.data) == "string") {
            normalizedRes = try {
                JSON.parseObject(res.data as String)
            } catch (e: Throwable) {
                // Parse failures reject with a plain {message} object, not a UTSError, so callers
                // can receive either shape.
                reject(_uO(
                    "message" to "JSON解析失败"
                ))
                return;
            }
        } else if (UTSAndroid.`typeof`(res.data) == "object") {
            normalizedRes = res.data as UTSJSONObject
        } else {
            reject(_uO(
                "message" to "无效的响应数据类型"
            ))
            return;
        }
        // A success field that is undefined and one that is null both count as absent.
        if (UTSAndroid.`typeof`(normalizedRes!!["success"]) != "undefined" && normalizedRes["success"] != null) {
            // Only boolean true counts as success; the string "true" or the number 1 go to the
            // failure branch.
            val isSuccess = normalizedRes["success"] == true
            if (!isSuccess) {
                val message = if (normalizedRes["errorMessage"] != null && UTSAndroid.`typeof`(normalizedRes["errorMessage"]) == "string") (normalizedRes["errorMessage"] as String) else "业务处理失败"
                if (showInfoToast) {
                    showErrorMessage(message)
                }
                reject(UTSError(message))
            } else {
                val dataJsonString = JSON.stringify(normalizedRes["data"])!!
                // Any's Java class has the simple name "Object", so this test is false and the
                // Gson branch below runs.
                if ("String" == Any::class.java.getSimpleName()) {
                    resolve(dataJsonString as Any)
                } else {
                    // Clears this thread's globalError entry before parsing. A Gson failure is
                    // recorded there, and the promise still resolves with null.
                    globalError.put(Thread.currentThread().getName(), null)
                    val resData: Any? = try {
                        JSON.cacheParseGson.fromJson<Any>(dataJsonString, object : TypeToken<Any>() {}.type)
                    } catch (e: Exception) {
                        globalError.put(Thread.currentThread().getName(), e)
                        null
                    }
                    resolve(resData)
                }
            }
        } else {
            // With genericTypeT from reqQuestionSave being Any, the normalized object is passed
            // through as the result.
            resolve(UTSObject.toGenericType<Any>(normalizedRes, genericTypeT))
        }
    }
}
