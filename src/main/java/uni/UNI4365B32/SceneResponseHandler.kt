/*
 * Handles a completed request as the then callback of the promise built in SceneRequestBlock. A
 * 200 body, given either as JSON text or as an object, is checked for a success field. False
 * rejects with the server's errorMessage, true resolves with the data field re-parsed through the
 * cached Gson, and a missing field resolves with the whole body converted to genericTypeT. Any
 * other status shows a system error modal and rejects with null.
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

/**
 * 响应处理闭包类
 */
internal class SceneResponseHandler(
	private val reject: (Any?) -> Unit,
	private val resolve: (Any?) -> Unit,
	private val genericTypeT: Type,
	private val showInfoToast: Boolean
) : (xRequestResult) -> Unit {

	override fun invoke(res: xRequestResult) {
		if (numberEquals(res.statusCode, 200)) {
			// 处理响应数据
			var responseObject: UTSJSONObject? = null

			// A string body that is not valid JSON is rejected with a message object, and a body
			// that is neither a string nor an object, such as a number, is rejected as well.
			if (UTSAndroid.`typeof`(res.data) == "string") {
				try {
					responseObject = JSON.parseObject(res.data as String)
				} catch (jsonError: Throwable) {
					reject(_uO("message" to "JSON解析失败"))
					return
				}
			} else if (UTSAndroid.`typeof`(res.data) == "object") {
				responseObject = res.data as UTSJSONObject
			} else {
				reject(_uO("message" to "无效的响应数据类型"))
				return
			}

			val responseData = responseObject!!

			// 检查 success 字段
			if (UTSAndroid.`typeof`(responseData["success"]) != "undefined" && responseData["success"] != null) {
				// Any value other than the boolean true, for example "true" or 1, counts as a
				// failure.
				if (responseData["success"] != true) {
					val errorMessage = if (responseData["errorMessage"] != null && UTSAndroid.`typeof`(responseData["errorMessage"]) == "string") {
						responseData["errorMessage"] as String
					} else {
						"业务处理失败"
					}
					if (showInfoToast) {
						showErrorMessage(errorMessage)
					}
					reject(UTSError(errorMessage))
					return
				} else {
					// success 为 true，使用 data 字段
					val dataValue = JSON.stringify(responseData["data"])

					// 如果需要解析的类型就是String 就直接返回
					val typename = Any::class.java.simpleName
					// Any::class.java.simpleName is "Object", so the Gson branch runs. If parsing
					// throws, the result is null, the exception is recorded in globalError for
					// this thread, and null is still resolved.
					val result: Any? = if ("String" == typename) {
						dataValue as Any
					} else {
						// 否则解析对象
						globalError[Thread.currentThread().name] = null
						try {
							JSON.getCacheParseGson().fromJson<Any>(dataValue, object : TypeToken<Any>() {}.type)
						} catch (e: Exception) {
							globalError[Thread.currentThread().name] = e
							null
						}
					}

					resolve(result)
					return
				}
			}

			// 没有 success 字段，直接转换整个响应对象
			resolve(UTSObject.toGenericType(responseData, genericTypeT))
		} else {
			// 显示系统错误
			showModal(ShowModalOptions(
				title = "系统错误",
				content = "错误码:${res.statusCode.toString(10)},发生了系统错误,请重试"
			))
			reject(null)
		}
	}
}
