/*
 * Settles the practice-records promise from an HTTP result. A non-200 status shows a system-error
 * modal and rejects with null. Otherwise the body, string or object, becomes a UTSJSONObject. A
 * body with a success flag is unwrapped: anything but true rejects with the server message, and
 * true resolves with the data field. A body without the flag is converted whole to genericTypeT.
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

class PracticeRecordsResponseHandler(
    private val reject: (reason: Any?) -> Unit,
    private val resolve: (value_: Any?) -> Unit,
    private val genericTypeT: Type,
    private val showInfoToast: Boolean
) : (xRequestResult) -> Unit {
    override fun invoke(res: xRequestResult) {
        if (!numberEquals(res.statusCode, 200)) {
            showModal(ShowModalOptions(
                title = "系统错误",
                content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"
            ))
            reject(null)
            return
        }
        val data = (if (UTSAndroid.`typeof`(res.data) == "string") {
            try {
                // A string body that fails to parse rejects with a message object and ends the
                // handler.
                JSON.parseObject(res.data as String)
            } catch (e: Throwable) {
                reject(_uO(
                    "message" to "JSON解析失败"
                ))
                return
            }
        } else if (UTSAndroid.`typeof`(res.data) == "object") {
            res.data as UTSJSONObject
        } else {
            reject(_uO(
                "message" to "无效的响应数据类型"
            ))
            return
        }) as UTSJSONObject
        // An absent or null success key both count as no flag.
        if (UTSAndroid.`typeof`(data.get("success")) != "undefined" && data.get("success") != null) {
            // Only boolean true passes, so a string "true" is treated as failure.
            if (data.get("success") != true) {
                val errorMessage = if (data.get("errorMessage") != null && UTSAndroid.`typeof`(data.get("errorMessage")) == "string") {
                    data.get("errorMessage") as String
                } else {
                    "业务处理失败"
                }
                if (showInfoToast) {
                    showErrorMessage(errorMessage)
                }
                reject(UTSError(errorMessage))
            } else {
                // The JSON round trip reparses the data field into the type given by
                // PracticeRecordsDataTypeToken.
                resolve(JSON.parse<Any>(JSON.stringify(data.get("data")), PracticeRecordsDataTypeToken().type))
            }
        } else {
            resolve(UTSObject.toGenericType(data, genericTypeT))
        }
    }
}
