/*
 * Turns an xRequestResult into a single call to the supplied resolve or reject, so an instance can
 * be passed as a then callback. It follows the same steps as the then branch in reqUserIpInfo: a
 * non-200 status, parse failure or unsupported body type rejects. A success field of true resolves
 * the Gson-parsed data, another value rejects with errorMessage, and a missing or null success
 * converts the whole body to genericTypeT.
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
 * genericTypeT may be null, but it is dereferenced with !! when a body has no success field, so it
 * must be supplied for such responses.
 */
internal class WechatLoginResultHandler(
    private val reject: (reason: Any?) -> Unit,
    private val resolve: (value: Any?) -> Unit,
    private val genericTypeT: Type?,
    private val showInfoToast: Boolean,
) : ((res: xRequestResult) -> Unit) {

    override fun invoke(res: xRequestResult) {
        if (!numberEquals(res.statusCode, 200)) {
            showModal(
                ShowModalOptions(title = "系统错误", content = "错误码:" + (res.statusCode).toString(10) + ",发生了系统错误,请重试")
            )
            reject(null)
            return
        }
        var responseData: UTSJSONObject? = null
        if(UTSAndroid.`typeof`(res.data) == "string"){
            try {
                responseData = JSON.parseObject(
                    res.data as String
                )
            } catch (e: Throwable) {
                reject(
                    _uO(
                        "message" to "JSON解析失败"
                    )
                )
                return
            }
        } else if(UTSAndroid.`typeof`(res.data) == "object"){
            responseData = res.data as UTSJSONObject
        } else {
            reject(
                _uO(
                    "message" to "无效的响应数据类型"
                )
            )
            return
        }
        responseData as UTSJSONObject
        if(UTSAndroid.`typeof`(responseData.get("success")) != "undefined" && responseData.get("success") != null) {
            // Only a value equal to Boolean true counts as success; e.g. the string "true"
            // rejects.
            if(responseData.get("success") == true){
                val dataText = JSON.stringify(responseData.get("data"))!!
                var data: Any? = null
                if("String" == Any::class.java.simpleName) {
                    data = dataText as Any
                } else {
                    // 解析错误按线程记录在 globalError 中
                    globalError.put(Thread.currentThread().name, null)
                    try {
                        // On a Gson failure the exception is stored in globalError under this
                        // thread's name, and null is still resolved.
                        data = JSON.getCacheParseGson().fromJson(dataText, WechatLoginAnyTypeToken().type)
                    } catch (e: Exception) {
                        globalError.put(Thread.currentThread().name, e)
                    }
                }
                resolve(data)
            } else {
                val errorMessage = responseData.get("errorMessage")
                val message: String = if (errorMessage != null && UTSAndroid.`typeof`(errorMessage) == "string") {
                    (errorMessage as String)
                } else {
                    "业务处理失败"
                }
                // showInfoToast only adds a visible message; rejection happens either way.
                if (showInfoToast) {
                    showErrorMessage(message)
                }
                reject(UTSError(message))
            }
        } else {
            // The whole body is converted, since there is no success field to say whether data
            // should be unwrapped.
            resolve(
                UTSObject.toGenericType(
                    responseData,
                    genericTypeT!!
                )
            )
        }
    }

}
