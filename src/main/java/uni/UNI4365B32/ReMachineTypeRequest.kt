/*
 * Acts as the promise executor for the machine-type request. When run, it reads the current values
 * held in the shared references, builds request options, installs them on the xRequest and then
 * starts the request, so setOptions must come before request. The response goes to
 * ReMachineTypeResponseHandler and any failure goes to ReMachineTypeErrorHandler. Both are given
 * the same resolve and reject, so whichever runs settles the promise.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import kotlin.jvm.internal.Ref
import java.lang.reflect.Type

class ReMachineTypeRequest(val url: String, val method: String, val jsonData: Ref.ObjectRef<Any?>, val token: Ref.ObjectRef<String?>, val isOauth2: Boolean, val currentLocale: Ref.ObjectRef<String>, val showLoadToast: Boolean, val useCache: Boolean, val xrq: Ref.ObjectRef<xRequest>, val genericTypeT: Type?, val showInfoToast: Boolean, val skipTokenRefresh: Boolean, val customData: Any?) : (resolve: (value: Any?) -> Unit, reject: (err: Any?) -> Unit) -> Unit {
	override fun invoke(resolve: (value: Any?) -> Unit, reject: (err: Any?) -> Unit): Unit {
		// 构造请求options
		val options = createRequestOptions(url, method, jsonData.element as UTSJSONObject?, token.element, isOauth2, currentLocale.element, showLoadToast, useCache);
		// 设置options
		xrq.element.setOptions(options);
		xrq.element.request<Any>().then<Any>(ReMachineTypeResponseHandler(reject, resolve, genericTypeT, showInfoToast)).catch__3(ReMachineTypeErrorHandler(skipTokenRefresh, isOauth2, reject, url, method, customData, resolve, showInfoToast));
	}
}
