/*
 * Handles a completed change-password request by checking the HTTP status and normalising the body
 * to a UTSJSONObject. It then either rejects with a business error or resolves with the decoded
 * data. A body that carries a success field is unwrapped to its data member and decoded as
 * Boolean. A body without one is converted whole to genericTypeT.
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

 internal class ChangePwdResultHandler(
val reject: (Any?) -> Unit,
val resolve: (Any?) -> Unit,
val genericTypeT: Type,
val showInfoToast: Boolean
) : Function1<xRequestResult, Unit> {
	override fun invoke(requestResult: xRequestResult) {
		// Any status other than 200, such as 500, shows a system-error modal that includes the
		// code and rejects with null.
		if (!numberEquals(requestResult.statusCode, 200)) {
			showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + requestResult.statusCode.toString(10) + ",发生了系统错误,请重试"))
			reject(null)
			return
		}
		
		// hasError stops the flow once a parse or type failure has already rejected, so resolve is
		// not also called.
		var hasError: Boolean = false
		var resData: UTSJSONObject? = null
		if (UTSAndroid.`typeof`(requestResult.data) == "string") {
			try {
				resData = JSON.parseObject(requestResult.data as String)
			} catch(e: Throwable) {
				hasError = true
				reject(_uO("message" to "JSON解析失败"))
			}
		} else if (UTSAndroid.`typeof`(requestResult.data) == "object") {
			resData = requestResult.data as UTSJSONObject
		} else {
			hasError = true
			reject(_uO("message" to "无效的响应数据类型"))
		}
		
		if (hasError) {
			return
		}
		
		val finalResData = resData as UTSJSONObject
		if (UTSAndroid.`typeof`(finalResData.get("success")) != "undefined" && finalResData.get("success") != null) {
			// Only the literal true counts as success. False, or any other value such as a string,
			// is treated as a business failure.
			if (finalResData.get("success") != true) {
				val errorMsg = if ((finalResData.get("errorMessage")) != null && UTSAndroid.`typeof`(finalResData.get("errorMessage")) == "string") {
					finalResData.get("errorMessage") as String
				} else {
					"业务处理失败"
				}
				if (showInfoToast) {
					showErrorMessage(errorMsg)
				}
				reject(UTSError(errorMsg))
			} else {
				val jsonStr = JSON.stringify(finalResData.get("data"))
				var resultData: Any? = null
				if ("String" == Boolean::class.javaObjectType.getSimpleName()) {
					resultData = jsonStr as Boolean
				}
				else {
					// This thread's globalError slot is cleared first. If Gson throws, the
					// exception is stored there and resultData stays null, so the promise resolves
					// with null.
					globalError[Thread.currentThread().getName()] = null
					try {
						resultData = JSON.cacheParseGson.fromJson(jsonStr, ChangePwdResponseTypeToken().type)
					} catch(e_cache_Parse__: Exception) {
						globalError[Thread.currentThread().getName()] = e_cache_Parse__
					}
				}
				resolve(resultData)
			}
		} else {
			resolve(UTSObject.toGenericType(finalResData, genericTypeT))
		}
	}
}
