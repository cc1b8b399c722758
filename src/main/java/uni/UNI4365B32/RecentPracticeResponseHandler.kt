/*
 * Fulfilment callback that accepts only HTTP 200 and normalises the body to a UTSJSONObject. It
 * then either unwraps a success/data envelope into a PageResult__3 of PracticeRecord or converts
 * the raw object to genericTypeT. Parse failures, unexpected body types, success false and non-200
 * codes all reject the promise; a non-200 code also shows a system-error modal first.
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
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import java.lang.reflect.Type

class RecentPracticeResponseHandler(
    private val reject: (err: Any?)->Unit,
    private val resolve: (value: Any?)->Unit,
    private val genericTypeT: Type?,
    private val showInfoToast: Boolean
) : Function1<xRequestResult, Unit> {
    override fun invoke(res: xRequestResult) {
        if (numberEquals(res.statusCode, 200)) {
            
            var jsonData: UTSJSONObject? = null;
            // hasError keeps a response that was already rejected from also being unwrapped and
            // resolved.
            var hasError = false;
            
            if (UTSAndroid.`typeof`(res.data) == "string") {
                try {
                    // A string body that is not valid JSON rejects with a plain message object,
                    // not a UTSError.
                    jsonData = JSON.parseObject(res.data as String);
                } catch (e: Throwable) {
                    hasError = true;
                    reject(_uO("message" to "JSON解析失败"));
                }
            } else if (UTSAndroid.`typeof`(res.data) == "object") {
                jsonData = res.data as UTSJSONObject;
            } else {
                hasError = true;
                reject(_uO("message" to "无效的响应数据类型"));
            }
            if (!hasError) {
                var responseData = jsonData as UTSJSONObject;
                
                // 检查响应格式 - 支持两种格式：
                // 格式1: {success: true/false, data: {...}} (需要解包)
                // 格式2: 不含 success 字段 (直接返回)
                if (UTSAndroid.`typeof`(responseData.get("success")) != "undefined" && responseData.get("success") != null) {
                    // 检查success标志
                    val success = responseData.get("success") == true;
                    
                    // Only the boolean true counts as success; a string "true" or the number 1
                    // takes the failure path.
                    if (success) {
                        // 成功时，从data字段中获取真正的数据
                        val successData = responseData.get("data");
                        val jsonString = JSON.stringify(successData);
                        // The data field is parsed as PageResult__3<PracticeRecord>; genericTypeT
                        // is not used on this path.
                        val pageResult = JSON.parse<PageResult__3<PracticeRecord>>(jsonString!!);
                        resolve(pageResult);
                    } else {
                        // 提取错误信息
                        val errorMessage = if (responseData.get("errorMessage") != null && UTSAndroid.`typeof`(responseData.get("errorMessage")) == "string") {
                            responseData.get("errorMessage") as String;
                        } else {
                            "业务处理失败";
                        }
                        
                        // 显示错误消息
                        if (showInfoToast) {
                            showErrorMessage(errorMessage);
                        }
                        
                        // Rejects with the server text, or with the generic business-failure text
                        // when errorMessage is absent or not a string.
                        reject(UTSError(errorMessage));
                    }
                } else {
                    // 直接返回原始数据
                    resolve(UTSObject.toGenericType<Any>(responseData, genericTypeT!!));
                }
            }
        } else {
            // Any other status, for example 500, shows a modal with the code in base 10 and
            // rejects with null, whatever showInfoToast says.
            showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"));
            reject(null);
        }
    }
}
