/*
 * Settles the promise from an HTTP response. A 200 body, given as a string or as an object,
 * becomes a UTSJSONObject. A body with a non-null success field resolves its data field or rejects
 * with errorMessage, and any other body is converted to genericTypeT. Non-200 codes show a system
 * error modal and reject with null.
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

class ReqResolveHandler : (xRequestResult) -> Unit {
	private val reject: (Any?) -> Unit;
	private val resolve: (Any?) -> Unit;
	private val genericTypeT: Type?;
	private val showInfoToast: Boolean;
	constructor(reject: (Any?) -> Unit, resolve: (Any?) -> Unit, genericTypeT: Type?, showInfoToast: Boolean) : super() {
		this.reject = reject;
		this.resolve = resolve;
		this.genericTypeT = genericTypeT;
		this.showInfoToast = showInfoToast;
	}
	override fun invoke(res: xRequestResult) {
		if (numberEquals(res.statusCode, 200)) {
			var body: UTSJSONObject? = null;
			if (UTSAndroid.`typeof`(res.data) == "string") {
				try {
					// Unparseable text rejects with a message object instead of throwing out of
					// the callback.
					body = JSON.parseObject(res.data as String);
				}
				catch (e: Throwable) {
					this.reject(_uO("message" to "JSON解析失败"));
					return;
				}
			} else if (UTSAndroid.`typeof`(res.data) == "object") {
				body = res.data as UTSJSONObject;
			} else {
				this.reject(_uO("message" to "无效的响应数据类型"));
				return;
			}
			// 响应带有 success 字段时按业务结果处理，否则整体转换为目标类型
			if (UTSAndroid.`typeof`((body as UTSJSONObject)["success"]) != "undefined" && (body["success"] != null)) {
				// Only the boolean true counts as success; for example, the string "true" or 1
				// rejects.
				if (body["success"] != true) {
					val errorMessage = if (body["errorMessage"] != null && UTSAndroid.`typeof`(body["errorMessage"]) == "string") body["errorMessage"] as String else "业务处理失败";
					if (this.showInfoToast) {
						showErrorMessage(errorMessage);
					}
					this.reject(UTSError(errorMessage));
				} else {
					this.resolve(JSON.parse<Any>(JSON.stringify(body["data"])!!));
				}
			} else {
				// The !! throws when no type token was given, so a body without success needs
				// genericTypeT.
				this.resolve(UTSObject.toGenericType(body, this.genericTypeT!!));
			}
		} else {
			showModal(ShowModalOptions(title = "系统错误", content = "错误码:${res.statusCode.toString(10)},发生了系统错误,请重试"));
			this.reject(null);
		}
	}
}
