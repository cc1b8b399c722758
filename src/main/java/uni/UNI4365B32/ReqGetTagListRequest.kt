/*
 * Acts as a promise executor that builds request options, installs them on the given xRequest
 * instance and starts the request. Successful responses go to ReqGetTagListResponseHandler and
 * rejections go to ReqGetTagListErrorHandler. Both handlers receive the same resolve and reject,
 * so either one can settle the promise.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject

import java.lang.reflect.Type

class ReqGetTagListRequest (
	private val url: String,
	private val method: String,
	private val jsonData: UTSJSONObject,
	private val token: String?,
	private val isOauth2: Boolean,
	private val currentLocale: String,
	private val showLoadToast: Boolean,
	private val useCache: Boolean,
	private val xrq: xRequest,
	private val genericTypeT: Type?,
	private val showInfoToast: Boolean,
	private val skipTokenRefresh: Boolean,
	private val customData: Any?,
) : Function2<(value: Any?) -> Unit, (result: Any?) -> Unit, Unit> {
	override fun invoke(resolve: (value: Any?) -> Unit, reject: (result: Any?) -> Unit) {
		val xOption = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache);
		// Options must be set before request() is called, because request() takes no arguments and
		// uses this instance's state.
		xrq.setOptions(xOption);
		xrq.request().then(
			ReqGetTagListResponseHandler(
				reject = reject,
				resolve = resolve,
				genericTypeT = genericTypeT,
				showInfoToast = showInfoToast,
			)
		).`catch`(
			ReqGetTagListErrorHandler(
				skipTokenRefresh = skipTokenRefresh,
				isOauth2 = isOauth2,
				reject = reject,
				url = url,
				method = method,
				customData = customData,
				resolve = resolve,
				showInfoToast = showInfoToast,
			)
		);
	}
}
