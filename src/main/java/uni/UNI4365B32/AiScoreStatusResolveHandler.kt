/*
 * Checks a completed response and settles the promise. A non-200 status shows a modal and rejects
 * with null. Otherwise the body is turned into a UTSJSONObject and read as an envelope if it has a
 * success flag, or converted whole to genericTypeT if it does not.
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
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

import java.lang.reflect.Type

/**
 * 通用的成功响应处理
 */
class AiScoreStatusResolveHandler(private val reject: (Any?) -> Unit
, private val resolve: (Any?) -> Unit
, private val genericTypeT: Type
, private val showInfoToast: Boolean
) : (xRequestResult) -> Unit {
    override fun invoke(res: xRequestResult) {
        if (!numberEquals(res.statusCode, 200)) {
            showModal(ShowModalOptions(title =
            "系统错误", content =
            "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
            reject(null)
            return
        }
        var jsonData: UTSJSONObject?
        if (UTSAndroid.`typeof`(res.data) == "string") {
            try {
                jsonData = JSON.parseObject(res.data as String)
            } catch (e: Throwable) {
                reject(_uO("message" to "JSON解析失败"))
                return
            }
        } else if (UTSAndroid.`typeof`(res.data) == "object") {
            jsonData = res.data as UTSJSONObject
        } else {
            reject(_uO("message" to "无效的响应数据类型"))
            return
        }
        // Only a present, non-null success field counts as an envelope. With success false,
        // errorMessage (if it is a string) becomes the rejection text, for example "Not found",
        // and otherwise "业务处理失败" is used.
        if (UTSAndroid.`typeof`((jsonData!!)["success"]) != "undefined" && (jsonData)["success"] != null) {
            if ((jsonData)["success"] != true) {
                var errorMessage = jsonData["errorMessage"]
                var errorMessageStr = if (errorMessage != null && UTSAndroid.`typeof`(errorMessage) == "string") errorMessage as String else "业务处理失败"
                if (showInfoToast) {
                    showErrorMessage(errorMessageStr)
                }
                reject(UTSError(errorMessageStr))
            } else {
                val dataJsonStr = JSON.stringify(jsonData["data"])!!
                var parsed: Any? = null
                if ("String" == Any::class.java.simpleName) {
                    parsed = dataJsonStr as Any
                } else {
                    // The thread's slot in globalError is cleared first. If Gson fails, the
                    // exception is stored there and parsed stays null, so the promise still
                    // resolves, with null.
                    globalError[Thread.currentThread().name] = null
                    try {
                        parsed = JSON.getCacheParseGson().fromJson<Any>(dataJsonStr, AiScoreStatusDataTypeToken().getType())
                    } catch (e: Exception) {
                        globalError[Thread.currentThread().name] = e
                    }
                }
                resolve(parsed)
            }
        } else {
            // Bodies without a success flag are converted as a whole to the caller's type.
            resolve(UTSObject.toGenericType(jsonData, genericTypeT))
        }
    }
}
