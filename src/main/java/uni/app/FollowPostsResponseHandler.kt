/*
 * Resolves or rejects a paged-posts request from its raw result. A non-200 status shows a modal
 * and rejects with null. Otherwise the body, whether a string or an object, becomes a
 * UTSJSONObject. If the body has a non-null success flag, anything but true is a business error,
 * and true has its data parsed into PostPageResult through Gson. Without that flag, the whole body
 * is converted to R using genericTypeT, which must not be null.
 */
package uni.app

import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.globalError
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts._uO
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import java.lang.reflect.Type
import uni.UNI4365B32.*

class FollowPostsResponseHandler<T, R> (private val reject: (error: Any?) -> Unit, private val resolve: (data: R?) -> Unit, private val genericTypeT: Type?, private val showInfoToast: Boolean): (xRequestResult) -> Unit {
    override fun invoke(res: xRequestResult) {
        // This modal ignores showInfoToast. For example, status 500 shows error code 500 and then
        // rejects with null.
        if (!numberEquals(res.statusCode, 200)) {
            showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + (res.statusCode.toString(10)) + ",发生了系统错误,请重试"))
            reject(null)
        } else {
            // hasError stops the later steps once a rejection has already been issued for an
            // unparseable body or for data that is neither a string nor an object.
            var hasError = false
            var responseData: UTSJSONObject? = null
            if (UTSAndroid.`typeof`(res.data) == "string") {
                try {
                    responseData = JSON.parseObject(res.data as String)
                } catch (e: Throwable) {
                    hasError = true
                    reject(_uO("message" to "JSON解析失败"))
                }
            } else if (UTSAndroid.`typeof`(res.data) == "object") {
                responseData = res.data as UTSJSONObject
            } else {
                hasError = true
                reject(_uO("message" to "无效的响应数据类型"))
            }
            if (!hasError) {
                responseData as UTSJSONObject
                if (UTSAndroid.`typeof`(responseData["success"]) != "undefined" && responseData["success"] != null) {
                    // Only a boolean true counts as success, so false, 0 or the string "true" all
                    // take the error path.
                    if (responseData["success"] != true) {
                        // 业务错误
                        val errorMessageValue = responseData["errorMessage"]
                        val errorMessage = if (errorMessageValue != null && UTSAndroid.`typeof`(errorMessageValue) == "string") errorMessageValue as String else "业务处理失败"
                        if (showInfoToast) {
                            showErrorMessage(errorMessage)
                        }
                        reject(UTSError(errorMessage))
                    } else {
                        val dataJson = JSON.stringify(responseData["data"])!!
                        var value: Any? = null
                        if ("String" == "PageResult__2") {
                            value = dataJson as PostPageResult
                        } else {
                            // The per-thread error slot is cleared first so a stale exception is
                            // not seen. A Gson failure is stored there and value stays null, so
                            // the promise still resolves, with null.
                            globalError[Thread.currentThread().name] = null
                            try {
                                value = JSON.cacheParseGson.fromJson(dataJson, FollowPostsGsonTypeToken().type)
                            } catch (e: Exception) {
                                globalError[Thread.currentThread().name] = e
                            }
                        }
                        resolve(value as R?)
                    }
                } else {
                    // 响应中没有 success 字段时按泛型类型直接转换
                    resolve(UTSObject.toGenericType<R?>(responseData, genericTypeT!!))
                }
            }
        }
    }
}
