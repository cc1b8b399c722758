/*
 * Builds the success callback for a request promise, which checks the HTTP status, normalises the
 * body into a JSON object and then settles the promise. A body with a non-null success flag is a
 * business envelope: any value but true rejects with errorMessage, true resolves the inner data
 * field; other bodies convert whole to genericTypeT.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid.`typeof`
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uO
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString

import java.lang.reflect.Type

import uts.sdk.modules.DCloudUniModal.ShowModalOptions

internal fun emailCodeResultHandler(reject: (Any?) -> Unit, resolve: (Any?) -> Unit, genericTypeT: Type, showInfoToast: Boolean): ((xRequestResult) -> Unit) {
	val fn = fun(res: xRequestResult){
		// Any status other than 200 shows a modal with the code and rejects with null.
		if (!numberEquals(res.statusCode, 200)) {
			showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
			reject(null)
			return
		}

		// 确保res.data是UTSJSONObject类型
		var data: UTSJSONObject? = null
		// Set once reject has been called for an unparseable or non-object body, so the rest is
		// skipped.
		var errorFlag = false // 用于标记是否有错误发生

		if (`typeof`(res.data) == "string") {
			try {
				data = JSON.parseObject(res.data as String)
			} catch (e: Throwable) {
				reject(_uO("message" to "JSON解析失败"))
				errorFlag = true
			}
		} else if (`typeof`(res.data) == "object") {
			data = res.data as UTSJSONObject
		} else {
			reject(_uO("message" to "无效的响应数据类型"))
			errorFlag = true
		}

		// 如果发生了错误，提前返回，不继续执行后续代码
		if (errorFlag) {
			return
		}

		// 已确保data不为null，因为在前面已经通过errorFlag检查了
		val nonNullData = data!!

		// 检查data中的业务状态（如果data包含success字段）
		if (`typeof`(nonNullData.get("success")) != "undefined" && nonNullData.get("success") != null) {
			// 如果data中的success为false，则表示业务失败
			if (nonNullData.get("success") != true) {
				val errorMessage = nonNullData["errorMessage"] as? String ?: "业务处理失败"
				if (showInfoToast) {
					showErrorMessage(errorMessage)
				}
				reject(UTSError(errorMessage))
			} else {
				// 业务成功，返回data下的值
				val jsonData: Any? = nonNullData["data"]
				// Re-serialising the inner data yields a fresh UTSJSONObject to resolve with.
				val dataString = JSON.stringify(jsonData)!!
				val finalResult = JSON.parse<UTSJSONObject>(dataString)
				resolve(finalResult)
			}
		} else {
			val finalResult = UTSObject.toGenericType<Any>(nonNullData, genericTypeT)
			resolve(finalResult)
		}
	}
	return fn
}
