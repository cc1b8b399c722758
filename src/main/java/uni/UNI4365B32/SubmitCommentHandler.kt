/*
 * Handles the response of a comment submission as a callback that takes an xRequestResult and
 * settles an outside promise through the reject and resolve functions it is built with. A 200 body
 * is parsed into a JSON object. If its success flag is true, data is converted with Gson to
 * genericTypeT; if false, the request rejects with a UTSError; if absent, the whole body is
 * converted with toGenericType. Any other status shows a modal and rejects with null.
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

/**
 * 提交评论请求的响应处理：检查HTTP状态码和业务结果后 resolve 或 reject
 */
class SubmitCommentHandler (val reject: (Any?) -> Unit, val resolve: (Any?) -> Unit, val genericTypeT: Type?, val showInfoToast: Boolean): (xRequestResult) -> Unit {
	
	override fun invoke(res:xRequestResult):Unit  {

		if (numberEquals(res.statusCode, 200)) {
			var resData: UTSJSONObject? = null;
			if (UTSAndroid.`typeof`(res.data) == "string") {
				try {
					resData = JSON.parseObject(res.data as String)
				} catch (e: Throwable) {
					reject(_uO("message" to "JSON解析失败"))
					return;
				}
			} else if (UTSAndroid.`typeof`(res.data) == "object") {
				resData = res.data as UTSJSONObject
			} else {
				reject(_uO("message" to "无效的响应数据类型"))
				return;
			}
			// genericTypeT must be non-null when the body has no success field, because that
			// branch converts with genericTypeT!!.
			if (UTSAndroid.`typeof`((resData as UTSJSONObject).get("success")) != "undefined" && resData.get("success") != null) {
				if (resData.get("success") == true) {
					// 成功响应处理
					var data = resData.get("data");
					val typeDataStr = JSON.stringify(data)!!
					// 检测泛型T是否是string，如果是则返回文本，否则解析JSON
					var data2: Any? = null
					// Text is returned only when genericTypeT is the plain String class; for a
					// parameterized Type the cast yields null and the data goes to Gson.
					if ("String" == (genericTypeT as? Class<*>)?.getSimpleName()) {
						data2 = typeDataStr as Any
					} else {
						globalError.put(Thread.currentThread().name, null)
						try {
							// A null genericTypeT falls back to Any here; on failure data2 stays
							// null and is resolved as null.
							data2 = JSON.cacheParseGson.fromJson<Any>(typeDataStr, genericTypeT ?: object : TypeToken<Any>() {}.type)
						} catch (e: Exception) {
							globalError.put(Thread.currentThread().name, e)
						}
					}
					resolve(data2)
				} else {
					// 获取错误消息
					val errorMessage = if (resData.get("errorMessage") != null && UTSAndroid.`typeof`(resData.get("errorMessage")) == "string") {
						resData.get("errorMessage") as String
					} else {
						"业务处理失败"
					}
					
					// 统一显示业务失败错误提示框
					if (showInfoToast) {
						// The dialog is opt-in, and reject happens whether or not it is shown.
						showErrorMessage(errorMessage)
					}
					// 业务失败时reject
					reject(UTSError(errorMessage))
				}
			} else {
				// 没有success字段时，按泛型类型转换整个响应数据
				resolve(UTSObject.toGenericType(resData, genericTypeT!!))
			}
		} else {
			// HTTP 状态码错误处理
			showModal(
				ShowModalOptions(
					title = "系统错误",
					content = ("错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试")
				)
			);
			// HTTP错误时reject
			reject(null)
		}

	}

}
