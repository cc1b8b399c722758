/*
 * Turns a completed xRequest result into a resolve or a reject. Only status 200 is parsed: string
 * data is parsed as JSON, object data is used directly, and any other type is rejected. The body's
 * success field then picks the outcome. If success is absent or null, the whole body is converted
 * to genericTypeT and resolved. If it is true, the parsed data field is resolved, and any other
 * value rejects with the body's errorMessage. A non-200 status shows a modal with the code and
 * rejects with null.
 */
package uni.UNI4365B32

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

import java.lang.reflect.Type

import uts.sdk.modules.DCloudUniModal.ShowModalOptions

class ResponseHandler(
    private val reject: (Any?) -> Unit,
    private val resolve: (Any?) -> Unit,
    private val genericTypeT: Type?,
    private val showInfoToast: Boolean
) : (xRequestResult) -> Unit {
    override fun invoke(res: xRequestResult) {
            if (numberEquals(res.statusCode, 200)) {
                var responseData: UTSJSONObject? = null;
                // parseFailed records that reject has already been called, so the body handling
                // below is skipped.
                var parseFailed = false;
                if (UTSAndroid.`typeof`(res.data) == "string") {
                    try {
                        responseData = JSON.parseObject(res.data as String);
                    }
                     catch (error: Throwable) {
                        this.reject(_uO("message" to "JSON解析失败"));
                        parseFailed = true;
                    }
                }
                 else if (UTSAndroid.`typeof`(res.data) == "object") {
                    responseData = res.data as UTSJSONObject;
                }
                 else {
                    this.reject(_uO("message" to "无效的响应数据类型"));
                    parseFailed = true;
                }
                if (!parseFailed) {
                    var body = responseData as UTSJSONObject;
                    if (UTSAndroid.`typeof`(body.get("success")) == "undefined" || body.get("success") == null) {
                        this.resolve(UTSObject.toGenericType(body, this.genericTypeT!!));
                        return;
                    }
                     else if (body.get("success") == true) {
                        // The data field is serialized back to text, so [1,2] becomes the string
                        // [1,2], and is then parsed again with Gson as Any.
                        var dataJson = JSON.stringify(body.get("data"))!!;
                        // Parses the payload, recording any parse error in globalError
                        var data: Any? = null;
                        // Clearing this thread's slot first keeps an earlier parse error from
                        // being read as this one. If parsing fails, data stays null and null is
                        // resolved.
                        globalError[Thread.currentThread().name] = null;
                        try {
                            data = JSON.getCacheParseGson().fromJson<Any>(dataJson, ResponseDataTypeToken().type);
                        }
                         catch (e: Exception) {
                            globalError[Thread.currentThread().name] = e;
                        }
                        this.resolve(data);
                        return;
                    }
                     else {
                        // Reached when success is false or any other non-true value. For example,
                        // success false with errorMessage x rejects with UTSError x, while a
                        // non-string errorMessage keeps the default text.
                        var errorMessage = "业务处理失败";
                        val errorMessageValue = body.get("errorMessage");
                        if (errorMessageValue != null && UTSAndroid.`typeof`(errorMessageValue) == "string") {
                            errorMessage = errorMessageValue as String;
                        }
                        if (this.showInfoToast) {
                            showErrorMessage(errorMessage);
                        }
                        this.reject(UTSError(errorMessage));
                        return;
                    }
                }
            }
         else {
                // The toast flag is not consulted here; for example, status 404 puts 404 in the
                // modal text.
                showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"));
                this.reject(null);
            }
        }
}
