/*
 * Settles a request promise from an xRequest result. A non-200 status shows a modal and rejects
 * with null. The body, either a JSON string or an object, is parsed. A body without a success flag
 * resolves whole as genericTypeT; a body with the flag rejects with its errorMessage or resolves
 * with its data field.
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
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

class HistoryResponseHandler(
	private val reject: (res: Any?) -> Unit,
	private val resolve: (res: Any?) -> Unit,
	private val genericTypeT: Type,
	private val showInfoToast: Boolean,
) : Function1<xRequestResult, Unit> {

	override fun invoke(res: xRequestResult): Unit {
		if (!numberEquals(res.statusCode, 200)) {
			showModal(
				ShowModalOptions(
					title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试",
				)
			)
			reject(null)
			return
		}
		var parsed: UTSJSONObject?
		if (UTSAndroid.`typeof`(res.data) == "string") {
			try {
				// Malformed JSON rejects with a message object instead of throwing out of the
				// callback.
				parsed = JSON.parseObject(res.data as String)
			} catch (e: Throwable) {
				reject(_uO("message" to "JSON解析失败"))
				return
			}
		} else if (UTSAndroid.`typeof`(res.data) == "object") {
			parsed = res.data as UTSJSONObject
		} else {
			reject(_uO("message" to "无效的响应数据类型"))
			return
		}
		val data = parsed as UTSJSONObject
		if (UTSAndroid.`typeof`(data["success"]) == "undefined" || data["success"] == null) {
			resolve(UTSObject.toGenericType(data, genericTypeT))
		} else {
			// Any non-null value other than true, such as false or "yes", counts as failure.
			if (data["success"] != true) {
				var message = if (data["errorMessage"] != null && UTSAndroid.`typeof`(data["errorMessage"]) == "string") {
					data["errorMessage"] as String
				} else {
					"业务处理失败"
				}
				if (showInfoToast) {
					showErrorMessage(message)
				}
				reject(UTSError(message))
			} else {
				// data is copied through JSON, and genericTypeT is not applied on this path.
				resolve(JSON.parse<Any>(JSON.stringify(data["data"])!!))
			}
		}
	}
}
