/*
 * Turns an xRequestResult into a promise outcome. A 200 body, given as a JSON string or an already
 * parsed object, is checked for a success envelope, while any other status shows a system-error
 * modal and rejects with null. With a non-null success field, only the boolean true resolves, with
 * the body's data field converted by Gson into genericTypeT; anything else rejects with the
 * server's errorMessage. Bodies without success are converted whole to genericTypeT.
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

class PostDetailResponseHandler : (res: xRequestResult) -> Unit {
    private val reject: (error: Any?) -> Unit
    private val resolve: (result: Any?) -> Unit
    private val genericTypeT: Type?
    private val showInfoToast: Boolean
    constructor(reject: (error: Any?) -> Unit, resolve: (result: Any?) -> Unit, genericTypeT: Type?, showInfoToast: Boolean) {
        this.reject = reject
        this.resolve = resolve
        this.genericTypeT = genericTypeT
        this.showInfoToast = showInfoToast
    }
    override fun invoke(res: xRequestResult) {
        if (numberEquals(res.statusCode, 200)) {
            var parsedData: UTSJSONObject? = null;
            // parseError stops the envelope checks once a rejection has been sent; these
            // rejections are plain objects with a message field, not UTSError.
            var parseError = false;
            
            if (UTSAndroid.`typeof`(res.data) == "string") {
                try {
                    parsedData = JSON.parseObject(res.data as String);
                } catch (error: Throwable) {
                    parseError = true;
                    reject(_uO("message" to "JSON解析失败"));
                }
            } else if (UTSAndroid.`typeof`(res.data) == "object") {
                parsedData = res.data as UTSJSONObject;
            } else {
                parseError = true;
                reject(_uO("message" to "无效的响应数据类型"));
            }

            if (!parseError) {
                val data = parsedData!!; // 使用非空断言，因为此时 parsedData 不应该为 null
                if (UTSAndroid.`typeof`(data!!["success"]) != "undefined" && data!!["success"] != null) {
                    // The comparison is strict, so "success":"true" or 1 counts as failure; for
                    // example {"success":false,"errorMessage":"x"} rejects with UTSError("x").
                    if (data["success"] != true) {
                        val errMsg = if (data!!["errorMessage"] != null && UTSAndroid.`typeof`(data!!["errorMessage"]) == "string") {
                            data!!["errorMessage"] as String
                        } else {
                            "业务处理失败"
                        }
                        if (showInfoToast == true) {
                            showErrorMessage(errMsg);
                        }
                        reject(UTSError(errMsg));
                        return;
                    } else {
                        var dataStr = JSON.stringify(data!!["data"])
                        var res: Any? = null
                        if ("String" == Any::class.java.simpleName) {
                            res = dataStr as String
                        } else {
                            // 对象类型使用Gson解析
                            globalError.put(Thread.currentThread().name, null)
                            try {
                                res = JSON.cacheParseGson.fromJson<Any?>(dataStr, genericTypeT ?: ResponseAnyTypeToken().type)
                            } catch (e: Exception) {
                                globalError.put(Thread.currentThread().name, e)
                            }
                        }
                    resolve(
                        res)
                    }

                } else {
                    // For {"id":1} with no success key, the whole object, not a data field,
                    // becomes the result.
                    resolve(UTSObject.toGenericType(data!!, genericTypeT!!));
                }
            }
        } else {
            // 系统级别错误，直接抛错误弹窗
            showModal(ShowModalOptions(
                title="系统错误",
                content="错误码:${res.statusCode.toString(10)},发生了系统错误,请重试"
            ))
            // This modal ignores showInfoToast, and reject receives null rather than an error
            // object.
            reject(null)
        }
    }
}
