/*
 * Success-path handler for an xRequest: a 200 response is parsed into a UTSJSONObject. It is then
 * either unwrapped from the success/data envelope or converted whole to the requested generic
 * type. Envelopes whose success is not true become business errors, and non-200 codes show a
 * system-error modal. Each path ends in exactly one call to resolve or reject.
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
import io.dcloud.uts.string
import io.dcloud.uts.toString

import java.lang.reflect.Type

import uts.sdk.modules.DCloudUniModal.ShowModalOptions

/**
 * 响应成功处理器
 * 负责解析JSON、检查success字段、提取data字段、调用泛型类型转换
 */
class ExamPaperResponseHandler(
    private val reject: (err: Any?) -> Unit,
    private val resolve: (value: Any?) -> Unit,
    private val genericTypeT: Type,
    private val showInfoToast: Boolean,
) : (
    res: xRequestResult
) -> Unit {
    override fun invoke(res: xRequestResult): Unit {
        if (numberEquals(res.statusCode, 200)) {
            // 响应成功
            var jsonObj: UTSJSONObject? = null;
            // Data may arrive as raw text or already parsed; any other type is rejected as
            // invalid.
            if (UTSAndroid.`typeof`(res.data) == "string") {
                try {
                    jsonObj = JSON.parseObject((res.data as string));
                }
                catch (error: Throwable) {
                    reject(_uO("message" to "JSON解析失败"));
                    return;
                }
            }
            else if (UTSAndroid.`typeof`(res.data) == "object") {
                jsonObj = (res.data as UTSJSONObject);
            }
            else {
                reject(_uO("message" to "无效的响应数据类型"));
                return;
            }
            // The presence of success decides the format: with it the payload sits under data, and
            // without it the whole object is the payload.
            if (jsonObj!!.get("success") != null && UTSAndroid.`typeof`(jsonObj.get("success")) != "undefined") {
                // 标准API响应格式
                if (jsonObj.get("success") == true) {
                    // 成功响应，提取data字段
                    var body: UTSJSONObject = jsonObj;
                    // data is re-serialised so Gson can rebuild it with the
                    // ExamPaperListRawResponseType token rather than genericTypeT.
                    val resultString = JSON.stringify(body["data"]);
                    var result: Any? = null;
                    if ("String" == Any::class.java.getSimpleName()) {
                        result = resultString;
                    }
                    else {
                        // The per-thread error slot is cleared first so a later read reflects only
                        // this parse; on failure result stays null and is still resolved.
                        globalError[Thread.currentThread().name] = null;
                        try {
                            result = JSON.cacheParseGson.fromJson<Any>(resultString, ExamPaperListRawResponseType().type);
                        }
                        catch (e_1: Exception) {
                            globalError[Thread.currentThread().name] = e_1;
                        }
                    }
                    resolve(result);
                }
                else {
                    // 业务错误，统一处理
                    val defaultMessage = "\u4E1A\u52A1\u5904\u7406\u5931\u8D25";
                    // Uses the server's errorMessage when it is a string, else defaultMessage.
                    val errorMessage: string = (if (jsonObj.get("errorMessage") != null && UTSAndroid.`typeof`(jsonObj.get("errorMessage")) == "string") jsonObj.get("errorMessage") else defaultMessage) as string;
                    if (showInfoToast) {
                        // 显示错误提示
                        showErrorMessage(errorMessage);
                    }
                    reject(UTSError(errorMessage));
                }
            }
            else {
                // 直接返回数据对象(兼容其他API)
                var body_1: UTSJSONObject = jsonObj;
                resolve(UTSObject.toGenericType(body_1, genericTypeT));
            }
        }
        else {
            // Non-200 statuses show this modal regardless of showInfoToast and then reject with
            // null; for example a 500 gives "错误码:500".
            showModal(ShowModalOptions("系统错误", "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"));
            reject(null);
        }
    }
}
