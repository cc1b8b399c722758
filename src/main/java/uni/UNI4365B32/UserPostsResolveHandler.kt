/*
 * Turns an HTTP response into a settled promise. A status other than 200 shows a system-error
 * modal and rejects with null. The body, whether a JSON string or an object, becomes a
 * UTSJSONObject; anything else, or a string that fails to parse, rejects with a message object. If
 * the body carries a non-null success field, true resolves with its data parsed as PageResult__2,
 * and any other value rejects with the server's errorMessage. Without that field, the whole body
 * is converted to genericTypeT.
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
import io.dcloud.uts.string
import io.dcloud.uts.toString
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

class UserPostsResolveHandler (private val reject: (`param`: Any?) -> Unit, private val resolve: (`param`: Any?) -> Unit, private val genericTypeT: Type?, private val showInfoToast: Boolean) : (xRequestResult) -> Unit {
    
    override operator fun invoke(`res`: xRequestResult) {
        
        // Only exactly 200 passes; 201 or 204, for example, also take the modal path.
        if (!numberEquals(res.statusCode, 200)) {
            showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
            reject(null);
            return
        }
        var response_1: UTSJSONObject? = null
        var isParsingError_1 = false
        if (UTSAndroid.`typeof`(res.data) == "string") {
            try {
                response_1 = JSON.parseObject(res.data as string)
            }
             catch (parseError_1: Throwable) {
                response_1 = null
                isParsingError_1 = true
                reject(_uO("message" to "JSON解析失败"))
            }
        } else {
            if (UTSAndroid.`typeof`(res.data) == "object") {
                response_1 = res.data as UTSJSONObject
            } else {
                response_1 = null
                isParsingError_1 = true
                reject(_uO("message" to "无效的响应数据类型"))
            }
        }
        // 检查解析是否成功
        if (isParsingError_1) {
            return // 返回错误处理
        }
        // Reached only when response_1 was assigned, so the non-null assertion holds.
        val response = response_1!!
        // 检查接口的业务状态
        if (UTSAndroid.`typeof`(response.get("success")) != "undefined" && response.get("success") != null) {
            // 带有业务状态字段的返回格式
            if (response.get("success") != true) {
                // 业务失败
                val errorMessage_1 = if (response["errorMessage"] != null && UTSAndroid.`typeof`(response["errorMessage"]) == "string") {
                    // Any success value other than boolean true, such as the string "true", counts
                    // as failure. For example, {success:false} without errorMessage rejects with
                    // 业务处理失败.
                    response["errorMessage"] as string
                } else {
                    "业务处理失败"
                }
                if (showInfoToast) {
                    showErrorMessage(errorMessage_1)
                }
                reject(UTSError(errorMessage_1))
            } else {
                // 业务成功，解析data字段
                val dataJson = JSON.stringify(response.get("data"))!!
                var parsedResponse: Any? = null
                // Clears this thread's globalError entry first, so a stale exception from an
                // earlier parse is not left behind.
                globalError.put(Thread.currentThread().getName(), null)
                try {
                    parsedResponse = JSON.getCacheParseGson().fromJson(dataJson, PageResultResolveTypeToken().getType())
                } catch (e: Exception) {
                    globalError.put(Thread.currentThread().getName(), e)
                }
                // If parsing failed, parsedResponse is still null and the promise resolves with
                // null rather than rejecting.
                resolve(parsedResponse)
            }
        } else {
            // 无业务状态字段，直接转换为目标类型
            resolve(UTSObject.toGenericType(response, genericTypeT!!))
        }
    }
}
