/*
 * Handles a completed request. Any HTTP status other than 200 shows a modal and rejects with null.
 * Otherwise the body, either a JSON string or an already parsed object, becomes a UTSJSONObject. A
 * body with a non-null success field is treated as an envelope: it resolves with its data on
 * success or rejects with its errorMessage. A body without that field resolves whole, converted to
 * genericTypeT.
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
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

internal class ResolveHandler(private val reject: (reason: Any?) -> Unit, private val resolve: (value: Any?) -> Unit, private val genericTypeT: Type, private val showInfoToast: Boolean) : (xRequestResult) -> Unit {
    override operator fun invoke(res: xRequestResult) {
        // 检查HTTP状态码
        if (!numberEquals(res.statusCode, 200)) {
            // The modal shows the code in base 10, for example "错误码:502".
            showModal(ShowModalOptions(title = "系统错误", content = "错误码:${res.statusCode.toString(10)},发生了系统错误,请重试"))
            this.reject(null)
            return
        }
        // 解析响应数据
        var responseData: UTSJSONObject? = null
        if (UTSAndroid.`typeof`(res.data) == "string") {
            try {
                // A malformed string rejects with a plain object holding a message, not with a
                // UTSError.
                responseData = JSON.parseObject(res.data as String)
            } catch (e: Throwable) {
                this.reject(_uO(
                    "message" to "JSON解析失败"
                ))
                return
            }
        } else if (UTSAndroid.`typeof`(res.data) == "object") {
            responseData = res.data as UTSJSONObject
        } else {
            this.reject(_uO(
                "message" to "无效的响应数据类型"
            ))
            return
        }
        // 检查是否包含success字段
        if (UTSAndroid.`typeof`((responseData as UTSJSONObject).get("success")) != "undefined" && responseData.get("success") != null) {
            // 包含success字段的情况
            if (responseData.get("success") != true) {
                // Only a boolean true counts as success, so a success of 1 or "true" lands here.
                // The rejection uses errorMessage if it is a string, and the default text
                // otherwise.
                val errorMsg = if (responseData.get("errorMessage") != null && UTSAndroid.`typeof`(responseData.get("errorMessage")) == "string") {
                    responseData.get("errorMessage") as String
                } else {
                    "业务处理失败"
                }
                if (this.showInfoToast) {
                    showErrorMessage(errorMsg)
                }
                this.reject(UTSError(errorMsg))
                return
            } else {
                // Only the envelope's data field reaches the caller, stringified and reparsed into
                // a generic value. The surrounding success and errorMessage fields are dropped.
                val resolveData = JSON.parse<Any>(JSON.stringify(responseData.get("data")))
                this.resolve(resolveData)
            }
        } else {
            // 不包含success字段，直接返回整个响应
            this.resolve(UTSObject.toGenericType<Any?>(responseData as Any?, this.genericTypeT))
        }
    }
}
