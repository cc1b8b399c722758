/*
 * Turns a completed xRequest into a settled promise. A 200 body is parsed from a string or taken
 * as an object. When the body has a non-null success field, true resolves with its data field
 * parsed by Gson, and any other value rejects with the server's errorMessage. A body without
 * success resolves whole, converted to genericTypeT, and a non-200 code shows a modal and rejects.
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

class ReqAIScoreResponseHandler(private val reject: (Any?) -> Unit, private val resolve: (Any?) -> Unit, private val genericTypeT: Type?, private val showInfoToast: Boolean) : (xRequestResult) -> Unit {
    override fun invoke(res: xRequestResult) {
        if (numberEquals(res.statusCode, 200)) {
            var responseData: UTSJSONObject? = null

            // 检查数据类型是否为UTSJSONObject
            if (UTSAndroid.`typeof`(res.data) == "string") {
                // 如果是字符串，尝试解析
                try {
                    // A malformed string body rejects with a plain message object, not a UTSError.
                    responseData = JSON.parseObject(res.data as String)
                } catch (parseError: Throwable) {
                    reject(_uO("message" to "JSON解析失败"))
                    return
                }
            } else if (UTSAndroid.`typeof`(res.data) == "object") {
                // 如果已经是对象，直接使用
                responseData = res.data as UTSJSONObject
            } else {
                // 其他类型无效
                reject(_uO("message" to "无效的响应数据类型"))
                return
            }

            // 检查是否有success字段
            if (UTSAndroid.`typeof`((responseData as UTSJSONObject)["success"]) != "undefined" && responseData["success"] != null) {
                // 有success字段
                if (responseData["success"] == true) {
                    // 成功时返回data部分
                    val dataJson: String = JSON.stringify(responseData["data"])!!
                    var parsedData: Any? = null
                    // Any's Java simple name is Object, so this test is false and the Gson branch
                    // always runs.
                    if ("String" == Any::class.java.simpleName) {
                        parsedData = dataJson as Any
                    } else {
                        // Clears this thread's globalError slot first. A Gson failure is stored
                        // there, and resolve still receives null.
                        globalError.put(Thread.currentThread().name, null)
                        try {
                            parsedData = JSON.cacheParseGson.fromJson(dataJson, ReqAIScoreDataTypeToken().type)
                        } catch (e: Exception) {
                            globalError.put(Thread.currentThread().name, e)
                        }
                    }
                    resolve(parsedData)
                } else {
                    // 业务逻辑错误，显示错误信息
                    val errorMsg: String = if (responseData["errorMessage"] != null && UTSAndroid.`typeof`(responseData["errorMessage"]) == "string") { responseData["errorMessage"] as String } else { "业务处理失败" }
                    if (showInfoToast) {
                        showErrorMessage(errorMsg)
                    }
                    // Reached for any success value other than boolean true, for example false or
                    // the string "true".
                    reject(UTSError(errorMsg))
                }
            } else {
                // 没有success字段，直接返回整个数据对象
                // Android 平台：使用 toGenericType 进行类型转换
                resolve(UTSObject.toGenericType(responseData, genericTypeT!!))
            }
        } else {
            // 请求状态码不是200
            showModal.invoke(ShowModalOptions("系统错误", "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
            // Rejects with null, so catch handlers get no error detail beyond the modal already
            // shown.
            reject(null)
        }
    }
}
