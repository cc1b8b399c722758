/*
 * Settles a promise from an HTTP result whose data has no fixed shape. A status 200 body is parsed
 * from a string or taken as an object, and then its success flag decides the outcome. A non-true
 * flag rejects with errorMessage or "业务处理失败". A true flag resolves with "data" parsed by Gson
 * using RefreshTokenResultType, and a missing flag resolves with the body converted to
 * genericTypeT. Any other status shows a modal and rejects with null.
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
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

import java.lang.reflect.Type

class RefreshTokenResponseHandler(
    private val reject: ((Any?) -> Unit),
    private val resolve: ((Any) -> Unit),
    private val genericTypeT: Type?,
    private val showInfoToast: Boolean
) : (xRequestResult) -> Unit {
    override fun invoke(res: xRequestResult) {
		// 处理成功响应
		if (numberEquals(res.statusCode, 200)) {
			var responseData: UTSJSONObject? = null
			
			// 解析响应数据
			if (UTSAndroid.`typeof`(res.data) == "string") {
				try {
					responseData = JSON.parseObject((res.data as String))
				} catch (e: Throwable) {
					reject(_uO("message" to "JSON解析失败"))
					return
				}
			} else if (UTSAndroid.`typeof`(res.data) == "object") {
				responseData = (res.data as UTSJSONObject)
			} else {
				reject(_uO("message" to "无效的响应数据类型"))
				return
			}
			
			val responseObject = responseData as UTSJSONObject
			// 检查业务成功标志
			val successField = responseObject.get("success")
			// A success field that is null or undefined is treated as absent and handled by the
			// else branch.
			if (UTSAndroid.`typeof`(successField) != "undefined" && successField != null) {
				if (successField != true) {
					val errorMessageValue = responseObject.get("errorMessage")
					val errorMessage = if (errorMessageValue != null && UTSAndroid.`typeof`(errorMessageValue) == "string") (errorMessageValue as String) else "业务处理失败"
					if (showInfoToast) {
						showErrorMessage(errorMessage)
					}
					reject(UTSError(errorMessage))
					return
				}
				// 获取真实的业务数据
				val actualData = JSON.stringify(responseObject.get("data"))!!
				// 按泛型类型T（此处为Any）转换业务数据
				val result: Any? = if ("String" == Any::class.java.simpleName) {
				    actualData as Any
				} else {
				    // 非String类型用Gson解析，失败时记录错误，结果为null
				    globalError[Thread.currentThread().name] = null
				    try {
				        // The data field is serialized back to a string above, so that Gson can
				        // reparse it against the Any token.
				        JSON.cacheParseGson.fromJson<Any>(actualData, RefreshTokenResultType().type)
				    } catch (e: Exception) {
				        globalError[Thread.currentThread().name] = e
				        null
				    }
				}
				// 解析失败时也以null结果完成
				@Suppress("UNCHECKED_CAST")
				val resolveNullable = resolve as (Any?) -> Unit
				resolveNullable(result)
			} else {
				// 如果响应中没有success字段，认为直接返回数据
				resolve(UTSObject.toGenericType(responseObject, genericTypeT!!))
			}
		} else {
			// 处理错误状态码
			showModal(ShowModalOptions("系统错误", "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
			// The caller's rejection handler receives null, with no error object.
			reject(null)
		}
	}
}
