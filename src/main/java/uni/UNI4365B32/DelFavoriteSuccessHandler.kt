/*
 * Settles a completed favorite-deletion request from its response. A 200 body is read as a JSON
 * object, whether it arrived as text or as an object, and any other type is rejected. The success
 * flag then picks the result. When the flag is absent, the whole body is converted to
 * genericTypeT. When it is anything but true, the promise rejects with the server's errorMessage.
 * When it is true, only the data field is parsed through Gson and resolved. Non-200 statuses show
 * a system-error modal and reject with null.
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
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

class DelFavoriteSuccessHandler : Function1<xRequestResult, Unit> {
    private var reject: (data: Any?) -> Unit
    private var resolve: (data: Any?) -> Unit
    private var genericTypeT: Type?
    private var showInfoToast: Boolean
    constructor(reject: (data: Any?) -> Unit, resolve: (data: Any?) -> Unit, genericTypeT: Type?, showInfoToast: Boolean) {
        this.reject = reject
        this.resolve = resolve
        this.genericTypeT = genericTypeT
        this.showInfoToast = showInfoToast
    }
    override fun invoke(res: xRequestResult) {
        if (numberEquals(res.statusCode, 200)) {
            var data: UTSJSONObject?
            var isParseError = false
            if (UTSAndroid.`typeof`(res.data) == "string") {
                try {
                    data = JSON.parseObject(res.data as String)
                } catch (e: Throwable) {
                    reject(_uO("message" to "JSON解析失败"))
                    isParseError = true
                    data = null
                }
            } else {
                if (UTSAndroid.`typeof`(res.data) == "object") {
                    data = res.data as UTSJSONObject
                } else {
                    reject(_uO("message" to "无效的响应数据类型"))
                    isParseError = true
                    data = null
                }
            }
            if (isParseError) {
                return
            }
            val result = data as UTSJSONObject
            // Responses without a "success" flag are converted to the requested generic type as a whole
            if (result["success"] == null || UTSAndroid.`typeof`(result["success"]) == "undefined") {
                // genericTypeT must be non-null here or !! throws; reqDelFavorite supplies a type
                // token for Any.
                resolve(UTSObject.toGenericType(result, genericTypeT!!))
                return
            }
            // Any value other than the boolean true, such as false or the string "true", counts as
            // a failure.
            if (result["success"] != true) {
                val errMsg: String = if (result["errorMessage"] != null && UTSAndroid.`typeof`(result["errorMessage"]) == "string") {
                    result["errorMessage"] as String
                } else {
                    "业务处理失败"
                }
                if (this.showInfoToast) {
                    showErrorMessage(errMsg)
                }
                reject(UTSError(errMsg))
                return
            }
            // For example, {"success":true,"data":{"id":3}} resolves with the parse of {"id":3},
            // not with the whole body.
            val dataString = JSON.stringify(result["data"])
            var parsed: Any? = null
            if ("String" == Any::class.java.simpleName) {
                parsed = dataString
            } else {
                // The thread's globalError entry is cleared first so an earlier failure on this
                // thread is not mistaken for this one. If Gson throws, parsed stays null and null
                // is resolved.
                globalError[Thread.currentThread().name] = null
                try {
                    parsed = JSON.cacheParseGson.fromJson<Any>(dataString, object : TypeToken<Any>() {}.type)
                } catch (e: Exception) {
                    globalError[Thread.currentThread().name] = e
                }
            }
            resolve(parsed)
        } else {
            showModal(ShowModalOptions("系统错误", "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
            reject(null)
        }
    }
}
