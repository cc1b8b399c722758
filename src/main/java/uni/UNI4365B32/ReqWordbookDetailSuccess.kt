/*
 * Interprets a finished wordbook response and settles the promise. Only status 200 is examined
 * further: the body is either parsed from a string or used as an already parsed object, and any
 * other type rejects. A body with a non-null success flag resolves with its data field or rejects
 * with its errorMessage. A body without that flag is converted whole to genericTypeT. Other
 * statuses show a system-error modal and reject with null.
 */
package uni.UNI4365B32

import com.google.gson.reflect.TypeToken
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

class ReqWordbookDetailSuccess (private val reject: (reason: Any?) -> Unit, private val resolve: (value: Any?) -> Unit, private val genericTypeT: Type?, private val showInfoToast: Boolean) : (xRequestResult) -> Unit {
    override fun invoke(res: xRequestResult) {
        if (numberEquals(res.statusCode, 200)) {
            var jsonData: UTSJSONObject? = null;
            var hasError: Boolean = false;
            // A parse failure rejects and sets hasError, so the block below, which casts jsonData
            // as non-null, is skipped.
            if (UTSAndroid.`typeof`(res.data) == "string") {
                try {
                    jsonData = JSON.parseObject(res.data as String);
                }
                catch (e: Throwable) {
                    reject(_uO(
                        "message" to "JSON解析失败"
                    ));
                    jsonData = null;
                    hasError = true;
                }
            } else if (UTSAndroid.`typeof`(res.data) == "object") {
                jsonData = res.data as UTSJSONObject;
            } else {
                reject(_uO(
                    "message" to "无效的响应数据类型"
                ));
                jsonData = null;
                hasError = true;
            }
            if (!hasError) {
                val responseData = jsonData as UTSJSONObject;
                // Any success value other than true, for example false or the string "true",
                // counts as a business failure.
                if (UTSAndroid.`typeof`(responseData["success"]) != "undefined" && responseData["success"] != null) {
                    if (responseData["success"] != true) {
                        var errorMessage: String = if (responseData["errorMessage"] != null && UTSAndroid.`typeof`(responseData["errorMessage"]) == "string") responseData["errorMessage"] as String else "业务处理失败";
                        if (showInfoToast) {
                            showErrorMessage(errorMessage);
                        }
                        reject(UTSError(errorMessage));
                    } else {
                        // The data field is reparsed untyped with Gson. If that throws, parsedData
                        // stays null and resolve(null) still runs, with the exception kept in
                        // globalError.
                        val dataText = JSON.stringify(responseData["data"])!!;
                        var parsedData: Any? = null;
                        // 解析失败时把异常记录到当前线程的全局错误中
                        globalError[Thread.currentThread().name] = null;
                        try {
                            parsedData = JSON.cacheParseGson.fromJson<Any>(dataText, object : TypeToken<Any>() {}.type);
                        } catch (e: Exception) {
                            globalError[Thread.currentThread().name] = e;
                        }
                        resolve(parsedData);
                    }
                } else {
                    // Bodies without a success flag are converted whole; genericTypeT must be
                    // non-null here.
                    resolve(UTSObject.toGenericType(responseData, genericTypeT!!));
                }
            }
        } else {
            // The status is printed in base 10, so a 500 appears as "错误码:500".
            showModal(ShowModalOptions(
                title = "系统错误",
                content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"
            ));
            reject(null);
        }
    }
}
