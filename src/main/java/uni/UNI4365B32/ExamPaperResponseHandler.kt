/*
 * Settles a request promise from its xRequest result. A 200 body, string or object, becomes a JSON
 * object. With a success field, the data is parsed into genericType or the business error is
 * rejected; without one, the whole body is converted. Any other status shows a modal and rejects
 * with null, so callers may see a rejection as a message object, a UTSError or null.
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
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

import java.lang.reflect.Type

class ExamPaperResponseHandler(private val reject: (reason: Any?) -> Unit, private val resolve: (result: Any?) -> Unit, private val genericType: Type, private val showInfoToast: Boolean): (xRequestResult) -> Unit {
    override fun invoke(res: xRequestResult): Unit {
        if (numberEquals(res.statusCode, 200)) {
            var jsonObj: UTSJSONObject? = null;
            var hasError = false;
            if (UTSAndroid.`typeof`(res.data) == "string") {
                try{
                    // Bad JSON rejects with a message object, and hasError then stops the later
                    // steps from reading a null jsonObj.
                    jsonObj = JSON.parseObject(res.data as String);
                } catch(e: Throwable) {
                    reject(_uO("message" to "JSON解析失败"));
                    hasError = true;
                    jsonObj = null;
                }
            } else if (UTSAndroid.`typeof`(res.data) == "object") {
                jsonObj = res.data as UTSJSONObject;
            } else {
                reject(_uO("message" to "无效的响应数据类型"));
                hasError = true;
                jsonObj = null;
            }
            if (hasError == false) {
                // 处理有 success 字段的响应
                if (jsonObj!!["success"] != null && UTSAndroid.`typeof`(jsonObj!!["success"]) != "undefined") {
                    // Only boolean true counts as success; a string "true" or the number 1 goes to
                    // the failure branch.
                    if (jsonObj!!["success"] == true) {
                        val jsonObjData = JSON.stringify(jsonObj!!["data"]);
                        if ("String" == "${Any::class.java.simpleName}") {
                            resolve(jsonObjData)
                        } else {
                            var parsedData: Any? = null;
                            globalError.put(Thread.currentThread().name, null);
                            try {
                                // Serialising the data field and reading it back converts the JSON
                                // value into genericType.
                                parsedData = JSON.cacheParseGson.fromJson<Any>(jsonObjData, genericType)
                            }
                            catch (e: Exception){
                                // The exception stays in this thread's globalError slot for
                                // callers to inspect.
                                globalError.put(Thread.currentThread().name, e);
                            }
                            // 解析失败时以 null 结果完成
                            resolve(parsedData)
                        }
                    } else {
                        // This falls back to a fixed default message when errorMessage is missing
                        // or not a string.
                        val errorMsg = if (jsonObj!!["errorMessage"] != null && UTSAndroid.`typeof`(jsonObj!!["errorMessage"]) == "string") jsonObj!!["errorMessage"] as String else "业务处理失败";
                        // 只有当 showInfoToast 为 true 时才显示错误提示
                        if (showInfoToast) {
                            showErrorMessage(errorMsg)
                        }
                        reject(UTSError(errorMsg))
                    }
                } else {
                    // 处理不包含 success 字段的直接数据响应
                    @Suppress("UNCHECKED_CAST")
                    resolve(UTSObject.toGenericType(jsonObj, genericType))
                }
            }
        } else {
            // The code is shown in base 10 whatever the body says, and no toast flag applies here.
            showModal(ShowModalOptions(title = "系统错误", content = "错误码:${res.statusCode.toString(10)},发生了系统错误,请重试"))
            reject(null)
        }
    }
}
