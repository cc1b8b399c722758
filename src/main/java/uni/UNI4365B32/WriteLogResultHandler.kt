/*
 * Serves as the callback for a request result, settling a caller's reject and resolve pair. A
 * non-200 status shows a modal and rejects with null. Otherwise the body is read as JSON, whether
 * it arrives as a string or an object. A body with a non-null success field resolves with its data
 * or rejects with its error message. Any other body is converted to the requested generic type.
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
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import java.lang.reflect.Type

/**
 * 请求结果处理器：校验状态码并解析响应数据
 */
class WriteLogResultHandler(
    private val reject: (reason: Any?) -> Unit,
    private val resolve: (value: Any?) -> Unit,
    private val genericTypeT: Type,
    private val showInfoToast: Boolean
) : (xRequestResult) -> Unit {

    override fun invoke(res: xRequestResult) {
        // Any status other than exactly 200 is treated as a failure, including other 2xx codes.
        if (!numberEquals(res.statusCode, 200)) {
            // 弹出系统错误提示
            showModal(ShowModalOptions(
                title = "系统错误",
                content = "错误码:${res.statusCode.toString(10)},发生了系统错误,请重试"
            ))
            reject(null)
            return
        }

        // A string body that fails to parse rejects and returns here.
        val parsed: UTSJSONObject? = if (UTSAndroid.`typeof`(res.data) == "string") {
            try {
                JSON.parseObject(res.data as String)
            } catch (error: Throwable) {
                reject(_uO("message" to "JSON解析失败"))
                return
            }
        } else if (UTSAndroid.`typeof`(res.data) == "object") {
            res.data as UTSJSONObject
        } else {
            reject(_uO("message" to "无效的响应数据类型"))
            return
        }
        val data = parsed as UTSJSONObject

        // 检查API响应结构
        if (UTSAndroid.`typeof`(data["success"]) != "undefined" && data["success"] != null) {
            // API响应包含success字段，需要进行有效性判断
            val onSuccess = data["success"] == true

            // Any success value other than boolean true, such as 1 or the string "true", counts as
            // failure.
            if (!onSuccess) {
                val errorMessageValue = data["errorMessage"]
                // A missing or non-string errorMessage falls back to the default text.
                val errorMessage: String = if (errorMessageValue != null && UTSAndroid.`typeof`(errorMessageValue) == "string") {
                    errorMessageValue as String
                } else {
                    "业务处理失败"
                }

                if(showInfoToast) {
                    showErrorMessage(errorMessage)
                }

                reject(UTSError(errorMessage))
                return
            }

            // 提取data字段并返回成功结果
            val responseData = JSON.parse<Any>(JSON.stringify(data["data"])!!)

            resolve(responseData)
            return
        } else {
            // API响应不包含success字段，按泛型类型直接返回
            resolve(UTSObject.toGenericType(data, genericTypeT))
            return
        }
    }
}
