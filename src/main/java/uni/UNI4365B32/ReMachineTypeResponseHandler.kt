/*
 * Turns a completed xRequest result into the promise outcome. A non-200 status shows a modal and
 * rejects with null. Otherwise the body is parsed from a string or taken as an object, and any
 * other body type rejects. When the body has a non-null success field, any value other than true
 * is a business error, while true unwraps data through Gson into genericTypeT, or Any when that is
 * null. Bodies without success are converted whole to genericTypeT.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showModal as uni_showModal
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

class ReMachineTypeResponseHandler(val reject: (err: Any?) -> Unit, val resolve: (value: Any?) -> Unit, val genericTypeT: Type?, val showInfoToast: Boolean) : (xRequestResult) -> Unit {
	override fun invoke(res: xRequestResult): Unit {
		if (!numberEquals(res.statusCode, 200)) {
			uni_showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"));
			reject(null);
			return;
		}
		var json: UTSJSONObject? = null;
		val parseError = run {
			if (UTSAndroid.`typeof`(res.data) == "string") {
				try {
					json = JSON.parseObject(res.data as String);
					false;
				} catch (e: Throwable) {
					reject(_uO("message" to "JSON解析失败"));
					true;
				}
			} else if (UTSAndroid.`typeof`(res.data) == "object") {
				json = res.data as UTSJSONObject;
				false;
			} else {
				reject(_uO("message" to "无效的响应数据类型"));
				true;
			}
		}
		if (parseError) {
			return;
		}
		val normalizedJson = json!!;
		// 检查业务状态码
		if (UTSAndroid.`typeof`(normalizedJson["success"]) != "undefined" && normalizedJson["success"] != null) {
			// This is a strict comparison, so a success of the string "true" or of 1 still counts
			// as a failure.
			if (normalizedJson["success"] != true) {
				// 业务错误，显示错误信息
				val errorMsg = run {
					val _expr = normalizedJson["errorMessage"];
					if (_expr != null && UTSAndroid.`typeof`(_expr) == "string") {
						_expr as String;
					} else {
						"业务处理失败";
					}
				}
				if (showInfoToast) {
					showErrorMessage(errorMsg);
				}
				reject(UTSError(errorMsg));
			} else {
				// 成功，返回数据
				// Use JSON.stringify and the cached Gson to convert to type T
				val dataJson = JSON.stringify(normalizedJson["data"])!!;
				var data: Any? = null;
				// The thread's entry is cleared first so a stale exception from an earlier call is
				// not seen. On a Gson failure the exception is stored there instead, and data
				// resolves as null.
				globalError.put(Thread.currentThread().name, null);
				try {
					data = JSON.getCacheParseGson().fromJson<Any?>(dataJson, genericTypeT ?: ReMachineTypeResultToken().getType());
				} catch (e: Exception) {
					globalError.put(Thread.currentThread().name, e);
				}
				resolve(data);
			}
		} else {
			// 无success字段，按目标类型转换后返回
			resolve(UTSObject.toGenericType(normalizedJson, genericTypeT!!));
		}
	}
}
