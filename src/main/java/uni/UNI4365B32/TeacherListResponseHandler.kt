/*
 * Turns an xRequestResult into a call to the resolve or reject callback it was built with, and
 * serves as the then-handler of a request promise. A non-200 status shows a modal and rejects.
 * Otherwise the body, given as a JSON string or an object, is checked for a success flag. A
 * missing flag resolves the whole body converted to genericTypeT, true resolves the data field
 * parsed with Gson, and any other value rejects with the server's errorMessage.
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
 * 响应处理函数
 */
open class TeacherListResponseHandler(
    private val reject: (Any?) -> Unit,
    private val resolve: (Any?) -> Unit,
    private val genericTypeT: Type?,
    private val showInfoToast: kotlin.Boolean
) : Function1<xRequestResult, Unit> {



    override fun invoke(res: xRequestResult): Unit {
        // Any status other than 200 stops here before the body is read, and rejects with null
        // after the modal shows the code.
        if (!numberEquals(res.statusCode, 200)) {
            // 请求失败
            showModal(
                ShowModalOptions(
                    title = "系统错误",
                    content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"
                )
            )
            reject(null)
            return
        }

        // 安全地处理响应数据，防止JSON解析错误
        var responseData: UTSJSONObject? = null
        // Both failure branches set this after they have already called reject, so the shared
        // handling below is skipped.
        var parseError = false

        // 检查响应数据的类型并安全地解析
        if (UTSAndroid.`typeof`(res.data) == "string") {
            // 如果响应是字符串，尝试解析JSON
            try {
                responseData = JSON.parseObject(res.data as String)
            } catch (e: Throwable) {
                // JSON解析失败，返回错误信息
                reject(_uO("message" to "JSON解析失败"))
                parseError = true
            }
        } else if (UTSAndroid.`typeof`(res.data) == "object") {
            // 如果响应已经是对象，直接使用
            responseData = res.data as UTSJSONObject
        } else {
            // 其他类型，直接拒绝
            reject(_uO("message" to "无效的响应数据类型"))
            parseError = true
        }
        // 如果解析失败，提前返回
        if (parseError) {
            return
        }

        val data: UTSJSONObject = responseData!!
        val code = data["success"]

        if (code == null || UTSAndroid.`typeof`(code) == "undefined") {
            // 如果没有 success 字段，直接尝试解析为目标类型
            val parsedData = UTSObject.toGenericType<Any>(
                data,
                genericTypeT!!
            )
            resolve(parsedData)
        } else if (code == true) {
            // 成功响应，提取 data 字段

            val responseContent = data["data"]
            val json = JSON.stringify(responseContent)!!
            var parsedData: Any? = null
            if ("String" == Any::class.java.simpleName) {
                parsedData = json
            } else {
                // The current thread's entry in globalError is cleared first and set to the
                // exception if Gson throws; resolve still runs afterwards, with a null result in
                // that case.
                globalError.put(Thread.currentThread().name, null)
                try {
                    parsedData = JSON.getCacheParseGson().fromJson(json, genericTypeT ?: ObjectTypeToken().type)
                } catch (e: Exception) {
                    globalError.put(Thread.currentThread().name, e)
                }
            }

            resolve(parsedData)
        } else {
            // 失败响应
            val errorMsg = data["errorMessage"].let { if (it != null && UTSAndroid.`typeof`(it) == "string") it as String else null }
                ?: "业务处理失败"


            // Here success is present but not true. errorMessage is used only when it is a string,
            // and the modal appears only when showInfoToast is set.
            if (showInfoToast) {
                showErrorMessage(errorMsg)
            }

            reject(UTSError(errorMsg))
        }
    }
}
