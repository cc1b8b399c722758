/*
 * Fulfillment handler for a request. Only status 200 is processed; any other status shows a modal
 * with the code and rejects with null. The body may arrive as a JSON string or as an object, and
 * any other type is rejected. If the body carries a non-null success flag, it is treated as an
 * envelope: true parses its data into PageResult__2, and anything else rejects with the server's
 * errorMessage. Without that flag, the whole object is converted to genericTypeT.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.globalError
import io.dcloud.uts._uO
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString

import uts.sdk.modules.DCloudUniModal.ShowModalOptions

class TagPostsSuccess (private val reject: (data: Any?) -> Unit, private val resolve: (data: Any?) -> Unit, private val genericTypeT: java.lang.reflect.Type, private val showInfoToast: Boolean): Function1<xRequestResult, Unit> {
    override fun invoke(res: xRequestResult) {
        if (numberEquals(res.statusCode, 200)) {
            var jsonData: UTSJSONObject?
            if (UTSAndroid.`typeof`(res.data) == "string") {
                try {
                    jsonData = JSON.parseObject(res.data as String)
                } catch (error: Throwable) {
                    reject(_uO("message" to "JSON解析失败"))
                    return
                }
            } else if (UTSAndroid.`typeof`(res.data) == "object") {
                jsonData = res.data as UTSJSONObject
            } else {
                reject(_uO("message" to "无效的响应数据类型"))
                return
            }
            // The !! holds because every branch above either assigned jsonData or returned.
            if (UTSAndroid.`typeof`(jsonData!!["success"]) != "undefined" && jsonData["success"] != null) {
                // Only the boolean true counts as success. For example, "true" sent as a string
                // rejects as a business failure.
                if (jsonData["success"] == true) {
                    // Parse failures are recorded per thread and resolve with null
                    val dataText = JSON.stringify(jsonData["data"])
                    var pageResult: PageResult__2? = null
                    globalError[Thread.currentThread().name] = null
                    try {
                        pageResult = JSON.cacheParseGson.fromJson<PageResult__2>(dataText, TagPostsSuccessType().type)
                    } catch (e: Exception) {
                        globalError[Thread.currentThread().name] = e
                    }
                    resolve(pageResult)
                } else {
                    // For {"success":false} with no string errorMessage, the caller gets this
                    // default text.
                    var errorMessage = "业务处理失败"
                    if (jsonData["errorMessage"] != null && UTSAndroid.`typeof`(jsonData["errorMessage"]) == "string") {
                        errorMessage = jsonData["errorMessage"] as String
                    }
                    if (showInfoToast) {
                        showErrorMessage(errorMessage)
                    }
                    reject(UTSError(errorMessage))
                }
            } else {
                // This path covers endpoints whose body is the payload itself, without a success
                // envelope.
                resolve(UTSObject.toGenericType<Any>(jsonData, genericTypeT))
            }
        } else {
            showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
            reject(null)
        }
    }
}
