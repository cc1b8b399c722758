/*
 * Success handler for the favorites-delete request: it settles the promise from the response body.
 * A 200 body, given as text or as an object, is checked for a success flag. A true flag resolves
 * with the data field converted through Gson, and any other value rejects with the server's
 * errorMessage. A body without the flag is converted whole to genericTypeT. Any other status shows
 * a modal with the code and rejects with null.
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

internal class DeleteFavoritesResponseHandler(private val reject: (reason: Any?) -> Unit, private val resolve: (value: Any?) -> Unit, private val genericTypeT: Type, private val showInfoToast: Boolean): (xRequestResult) -> Unit {
    override fun invoke(res: xRequestResult) {
        if (numberEquals(res.statusCode, 200)) {
            var jsonData: UTSJSONObject? = null;
            // Set after each early reject so the body is not read once the promise has been
            // rejected.
            var parseFailed = false;
            if (UTSAndroid.`typeof`(res.data) == "string") {
                try {
                    jsonData = JSON.parseObject(res.data as String);
                }
                catch (error: Throwable) {
                    reject(_uO("message" to "JSON解析失败"));
                    parseFailed = true;
                }
            }
             else if (UTSAndroid.`typeof`(res.data) == "object") {
                jsonData = res.data as UTSJSONObject;
            }
             else {
                reject(_uO("message" to "无效的响应数据类型"));
                parseFailed = true;
            }
            if (!parseFailed) {
                // Without a success key the whole body counts as the result, e.g. {"id":1}
                // resolves as that object converted to genericTypeT.
                if (jsonData!!.get("success") != null && UTSAndroid.`typeof`(jsonData!!.get("success")) != "undefined") {
                    if (jsonData!!.get("success") == true) {
                        // The data field is re-serialized so it can be parsed against the nested
                        // type token.
                        val dataJson = JSON.stringify(jsonData!!.get("data"));
                        val parsedData = if ("String" == Any::class.java.simpleName) {
                            dataJson as Any;
                        } else {
                            // Parse with the shared Gson instance; a failure is recorded per thread and yields null
                            globalError[Thread.currentThread().name] = null;
                            try {
                                JSON.getCacheParseGson().fromJson<Any>(dataJson, DeleteFavoritesNestedTypeToken().getType());
                            }
                            catch (parseError: Exception) {
                                // A parse failure is not rejected: the error is kept under this
                                // thread's name and the promise resolves with null.
                                globalError[Thread.currentThread().name] = parseError;
                                null;
                            }
                        };
                        resolve(parsedData);
                    }
                     else {
                        // e.g. {"success":false} with no string errorMessage rejects with the
                        // fixed business-failure text.
                        val errorMsg = if (jsonData!!.get("errorMessage") != null && UTSAndroid.`typeof`(jsonData!!.get("errorMessage")) == "string") {
                            jsonData!!.get("errorMessage") as String;
                        } else {
                            "业务处理失败";
                        };
                        if (showInfoToast) {
                            showErrorMessage(errorMsg);
                        }
                        reject(UTSError(errorMsg));
                    }
                }
                 else {
                    resolve(UTSObject.toGenericType<Any>(jsonData!!, genericTypeT));
                }
            }
        }
         else {
            showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"));
            reject(null);
        }
    }
}
