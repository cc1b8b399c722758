/*
 * Settles a request's promise from a completed response. Any status other than 200 shows a
 * system-error modal and rejects with null. A 200 body is accepted as a JSON string or object. If
 * it carries a non-null success field, it is treated as an envelope: its data is resolved, or its
 * errorMessage causes a reject. Otherwise the whole body is resolved as genericTypeT.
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

class AppleLoginResultHandler(private val reject: (reason: Any?) -> Unit, private val resolve: (value: Any?) -> Unit, private val genericTypeT: Type?, private val showInfoToast: Boolean) : Function1<xRequestResult, Unit> {
    override fun invoke(res: xRequestResult) {
        if (numberEquals(res.statusCode, 200)) {
            var needReturn = false;
            var returnValue: UTSJSONObject? = null;
            // A string body that fails to parse is rejected with a message object. needReturn then
            // stops processing after the catch block.
            if (UTSAndroid.`typeof`(res.data) == "string") {
                try {
                    returnValue = JSON.parseObject(res.data as String);
                } catch (_error: Throwable) {
                    reject(_uO("message" to "JSON解析失败"));
                    needReturn = true;
                }
            } else if (UTSAndroid.`typeof`(res.data) == "object") {
                returnValue = res.data as UTSJSONObject;
            } else {
                reject(_uO("message" to "无效的响应数据类型"));
                return;
            }
            if (needReturn) {
                return Unit;
            }
            if (UTSAndroid.`typeof`(returnValue?.get("success")) != "undefined" && returnValue?.get("success") != null) {
                // Any success value other than the boolean true counts as failure, including false
                // or a string. The toast is shown only when showInfoToast is set.
                if (returnValue?.get("success") != true) {
                    var errorMessage: String = if (returnValue?.get("errorMessage") != null && UTSAndroid.`typeof`(returnValue?.get("errorMessage")) == "string") (returnValue?.get("errorMessage") as String) else "业务处理失败";
                    if (showInfoToast) {
                        showErrorMessage(errorMessage);
                    }
                    reject(UTSError(errorMessage));
                } else {
                    var dataString = JSON.stringify(returnValue?.get("data"))!!;
                    var result: Any? = null;
                    if (Any::class.java.simpleName == "String") {
                        result = dataString;
                    } else {
                        // The thread's globalError slot is cleared before parsing and set if Gson
                        // throws. In that case result stays null, and resolve(null) is still
                        // called.
                        globalError[Thread.currentThread().getName()] = null;
                        try {
                            result = JSON.cacheParseGson.fromJson<Any?>(dataString, AppleLoginAnyTokenType().type);
                        } catch (e: Exception) {
                            globalError[Thread.currentThread().getName()] = e;
                        }
                    }
                    resolve(result);
                }
            } else {
                // A body without a success field is converted whole to genericTypeT. This line
                // needs both the body and genericTypeT to be non-null.
                resolve(UTSObject.toGenericType(returnValue!!, genericTypeT!!));
            }
        } else {
            // The status code is written in base 10 in the modal text, for example "错误码:500".
            showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"));
            reject(null);
        }
    }
}
