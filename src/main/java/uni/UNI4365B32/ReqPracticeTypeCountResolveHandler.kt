/*
 * Handles a completed request. A 200 reply is turned into a UTSJSONObject, then either unwrapped
 * as a success/data envelope or converted whole to genericTypeT. Any other status shows a
 * system-error modal and rejects with null.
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

class ReqPracticeTypeCountResolveHandler(private val reject: (reason: Any?) -> Unit, private val resolve: (value: Any?) -> Unit, private val genericTypeT: Type?, private val showInfoToast: Boolean): (xRequestResult) -> Unit {
    override fun invoke(res: xRequestResult) {
        if (numberEquals(res.statusCode, 200)) {
            var responseData: UTSJSONObject? = null;
            var errorMsg: String = "";
            var hasError: Boolean = false;
            // A string body is parsed here, and a parse failure rejects and sets hasError so that
            // the code below is skipped.
            if (UTSAndroid.`typeof`(res.data) == "string") {
                // 如果是字符串，需要解析为JSON
                try {
                    responseData = JSON.parseObject((res.data as String));
                } catch (e: Throwable) {
                    errorMsg = "JSON解析失败";
                    reject(_uO(Pair("message", errorMsg)));
                    hasError = true;
                }
            } else if (UTSAndroid.`typeof`(res.data) == "object") {
                // 如果已经是对象，直接使用
                responseData = (res.data as UTSJSONObject);
            } else {
                errorMsg = "无效的响应数据类型";
                reject(_uO(Pair("message", errorMsg)));
                hasError = true;
            }
            
            // Without this return, the null responseData would reach the !! below after reject had
            // already been called.
            if (hasError) {
                // 已经处理了错误，直接返回
                return;
            }
            
            // 判断是否符合AjaxMessage格式
            if (UTSAndroid.`typeof`((responseData!!).get("success")) != "undefined" && (responseData!!).get("success") != null) {
                // 符合AjaxMessage格式，判断success字段
                if ((responseData!!).get("success") == true) {
                    // success=true: 取data字段返回
                    var result = JSON.stringify((responseData!!).get("data"))!!;
                    var r: Any? = null;
                    if ("String" == Any::class.java.simpleName) {
                        r = result as Any;
                    } else {
                        globalError[Thread.currentThread().name] = null;
                        try {
                            r = JSON.cacheParseGson.fromJson<Any>(result, object: TypeToken<Any>() {}.getType());
                        } catch(err: Exception) {
                            globalError[Thread.currentThread().name] = err;
                        }
                    }
                    resolve(r);
                } else {
                    // success=false: 获取错误信息
                    var errorMessage = "业务处理失败";
                    // A string errorMessage replaces the default text, and a non-string value is
                    // ignored.
                    if ((responseData as UTSJSONObject?)?.get("errorMessage") != null && UTSAndroid.`typeof`((responseData as UTSJSONObject?)?.get("errorMessage")) == "string") {
                        errorMessage = ((responseData as UTSJSONObject?)?.get("errorMessage") as String);
                    }
                    // 根据标识显示错误提示
                    if (showInfoToast) {
                        showErrorMessage(errorMessage);
                    }
                    reject(UTSError(errorMessage));
                }
            } else {
                // 不符合AjaxMessage格式，按目标类型返回
                resolve(UTSObject.toGenericType(responseData as Any, genericTypeT!!));
            }
        } else {
            // 对于系统级别的错误，总是显示错误提示
            showModal(ShowModalOptions(title = "系统错误", content = (("错误码:" + res.statusCode.toString(10)) + ",发生了系统错误,请重试")));
            reject(null);
        }
    }
}
