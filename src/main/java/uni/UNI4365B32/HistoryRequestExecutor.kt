/*
 * Runs one request as a promise body. It builds the options, hands them to the xRequest instance,
 * and sends the outcome to HistoryResponseHandler on success or HistoryErrorHandler on failure,
 * both with the same resolve and reject.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import java.lang.reflect.Type

class HistoryRequestExecutor(
	private val url: String,
	private val method: String,
	private val jsonData: UTSJSONObject,
	private val token: String?,
	private val isOauth2: Boolean,
	private val currentLocale: String,
	private val showLoadToast: Boolean,
	private val useCache: Boolean,
	private val xrq: xRequest,
	private val genericTypeT: Type,
	private val showInfoToast: Boolean,
	private val skipTokenRefresh: Boolean,
	private val customData: Any?,
) : Function2<(res: Any?) -> Unit, (error: Any?) -> Unit, Unit> {

	override fun invoke(resolve: (res: Any?) -> Unit, reject: (error: Any?) -> Unit): Unit {
		var requestOptions = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
		// The options are set before request() is called, so the call uses this URL, token and
		// locale.
		xrq.setOptions(requestOptions)
		xrq.request().then(HistoryResponseHandler(reject, resolve, genericTypeT, showInfoToast)).`catch`(HistoryErrorHandler(skipTokenRefresh, isOauth2, reject, url, method, customData, resolve, showInfoToast))
	}
}
