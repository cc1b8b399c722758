/*
 * Serves as the executor of a UTSPromise. It builds the request options and stores them on the
 * shared xRequest before calling request. Success goes to ChangePwdResultHandler and failure to
 * ChangePwdErrorHandler, and both receive the promise's resolve and reject.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject

import java.lang.reflect.Type

 internal class ChangePwdRequest(
val url: String,
val method: String,
val jsonData: UTSJSONObject,
val token: String?,
val isOauth2: Boolean,
val currentLocale: String,
val showLoadToast: Boolean,
val useCache: Boolean,
val xrq: xRequest,
val genericTypeT: Type,
val showInfoToast: Boolean,
val skipTokenRefresh: Boolean,
val customData: Any?
) : Function2<(Any?) -> Unit, (Any?) -> Unit, Unit> {
	override fun invoke(resolve: (Any?) -> Unit, reject: (Any?) -> Unit) {
		val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
		xrq.options = options
		xrq.request()
			.then(ChangePwdResultHandler(reject, resolve, genericTypeT, showInfoToast))
			.`catch`(ChangePwdErrorHandler(skipTokenRefresh, isOauth2, reject, url, method, customData, resolve, showInfoToast))
	}
}
