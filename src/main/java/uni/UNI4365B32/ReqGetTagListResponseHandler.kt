/*
 * Settles the request promise from a completed response, accepting only status 200, with a body
 * that arrives either as a string parsed here or as an object. A body with a success flag resolves
 * with its data field when the flag is true and rejects with its errorMessage when it is false. A
 * body without the flag resolves whole, converted to genericTypeT, and any other status shows a
 * modal and rejects with null.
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

class ReqGetTagListResponseHandler (
	private val reject: (result: Any?) -> Unit,
	private val resolve: (value: Any?) -> Unit,
	private val genericTypeT: Type?,
	private val showInfoToast: Boolean,
) : Function1<xRequestResult, Unit> {
	override fun invoke(res: xRequestResult) {
		if (numberEquals(res.statusCode, 200)) {
			var responseData: UTSJSONObject?;
			// hasError marks that reject was already called, so the body is not processed further.
			var hasError: Boolean = false;
			if (UTSAndroid.`typeof`(res.data) == "string") {
				try {
					responseData = JSON.parseObject(res.data as String);
				} catch (e: Throwable) {
					responseData = null;
					reject(_uO(
						"message" to "JSON解析失败"
					));
					hasError = true;
				}
			} else if (UTSAndroid.`typeof`(res.data) == "object") {
				responseData = res.data as UTSJSONObject;
			} else {
				responseData = null;
				reject(_uO(
					"message" to "无效的响应数据类型"
				));
				hasError = true;
			};
			if (hasError == false) {
				val responseObject = responseData as UTSJSONObject;
				// For example {"success":true,"data":[1]} resolves with the parsed data, and
				// {"success":false} rejects with the fallback message; a body with no success key
				// goes to the final branch.
				if (UTSAndroid.`typeof`(responseObject.get("success")) != "undefined" && responseObject.get("success") != null) {
					if (responseObject.get("success") == true) {
						// Convert the "data" field through JSON into the resolved value
						val dataJson = JSON.stringify(responseObject.get("data"))!!;
						var data: Any? = null;
						// The Java simple name of Any is Object, so the Gson branch runs; a parse
						// failure leaves data null, and that null is still resolved.
						if ("String" == Any::class.java.simpleName) {
							data = dataJson;
						} else {
							globalError.put(Thread.currentThread().name, null);
							try {
								data = JSON.cacheParseGson.fromJson(dataJson, ReqGetTagListRqResolveType().type);
							} catch (e: Exception) {
								globalError.put(Thread.currentThread().name, e);
							}
						}
						resolve(data);
					} else {
						var errorMessage: String;
						if (responseObject.get("errorMessage") != null && UTSAndroid.`typeof`(responseObject.get("errorMessage")) == "string") {
							errorMessage = responseObject.get("errorMessage") as String;
						} else {
							errorMessage = "业务处理失败";
						};
						if (showInfoToast) {
							showErrorMessage(errorMessage);
						}
						reject(UTSError(errorMessage));
					}
				} else {
					// genericTypeT must be non-null here, or the !! throws.
					resolve(UTSObject.toGenericType(responseObject, genericTypeT!!));
				}
			};
		} else {
			showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"));
			reject(null);
		}
	}
}
