/*
 * Checks a request result in stages: HTTP status first, then the type of the response data, then
 * the optional success field. Each failing stage rejects and returns, so resolve is reached only
 * with a 200 status and usable JSON. When success is present, the data field is parsed with Gson.
 * When success is absent, the whole body is converted to genericTypeT.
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
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import java.lang.reflect.Type

/*
关注操作结果处理函数
处理关注请求的响应并验证结果
参数说明:
    res 请求结果对象
    reject 拒绝Promise的函数
    resolve 解析Promise的函数
    genericTypeT 响应类型
    showInfoToast 是否显示提示
    */
internal class FollowOperationResultHandler(private val reject: ((Any?) -> Unit), private val resolve: ((Any?) -> Unit), private val genericTypeT: Type?, private val showInfoToast: Boolean): Function1<xRequestResult, Unit> {
    override fun invoke(res: xRequestResult) {
        // 检查HTTP状态码
        if (!(numberEquals(res.statusCode, 200))) {
            showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"));
            reject(null);
            return;
        }
        // 解析响应数据
        var json: UTSJSONObject? = null;
        var jsonParseFailed: Boolean = false;
        // 处理字符串类型数据
        if (UTSAndroid.`typeof`(res.data) == "string") {
            // 安全解析JSON字符串
            try {
                json = JSON.parseObject(res.data as String);
                jsonParseFailed = false;
            }
             catch (error: Throwable) {
                jsonParseFailed = true;
            }
            if (jsonParseFailed) {
                reject(_uO("message" to "JSON解析失败"));
                return;
            }
        } else if (UTSAndroid.`typeof`(res.data) == "object") {
            // 直接使用对象数据
            json = (res.data as UTSJSONObject);
        } else {
            reject(_uO("message" to "无效的响应数据类型"));
            return;
        }
        // 检查业务响应格式
        val currentJson = json as UTSJSONObject;
        // 检查success字段是否存在且值为true
        if (UTSAndroid.`typeof`(currentJson.get("success")) != "undefined" && currentJson.get("success") != null) {
            // Any success value other than true counts as failure. The error text is errorMessage
            // if it is a string, otherwise a default, and the toast appears only when
            // showInfoToast is true.
            if (currentJson.get("success") != true) {
                val alertErrorMessage = currentJson.get("errorMessage");
                val errorMsg: String = if (alertErrorMessage != null && UTSAndroid.`typeof`(alertErrorMessage) == "string") {
                    alertErrorMessage as String;
                } else {
                    "业务处理失败";
                };
                if (showInfoToast == true) {
                    showErrorMessage(errorMsg);
                }
                reject(UTSError(errorMsg));
            } else {
                // success为true，解析data字段
                val dataJson = JSON.stringify(currentJson.get("data"))!!;
                // 解析失败时以null完成
                var result: Any? = null;
                // Any::class.java is java.lang.Object, whose simple name is Object, so the Gson
                // branch is the one taken.
                if ("String" == Any::class.java.getSimpleName()) {
                    result = dataJson;
                } else {
                    // The globalError entry for this thread name is cleared before parsing and set
                    // to the exception on failure. A parse error therefore still resolves with
                    // null, and the error is recorded there.
                    globalError.set(Thread.currentThread().getName(), null);
                    try {
                        result = JSON.cacheParseGson.fromJson<Any?>(dataJson, FollowOperationResultTypeToken().getType());
                    }
                     catch (error: Exception) {
                        globalError.set(Thread.currentThread().getName(), error);
                    }
                }
                resolve(result);
            }
        } else {
            // 没有success字段，直接使用json数据
            val responseData = currentJson;
            // genericTypeT must be non-null on this path because of the !! cast.
            resolve(UTSObject.toGenericType<Any?>(responseData, genericTypeT!!));
        }
    }
}
