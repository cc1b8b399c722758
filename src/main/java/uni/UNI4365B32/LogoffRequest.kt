/*
 * Runs as the promise executor for the logoff call. It builds request options from the captured
 * fields and stores them on the xRequest instance, then sends the request. Success goes to
 * LogoffResponseHandler and failure to LogoffErrorHandler, and both settle the promise through the
 * given resolve and reject.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject

import java.lang.reflect.Type

class LogoffRequest(
    private val url: String,
    private val method: String,
    private val jsonData: UTSJSONObject,
    private val token: String,
    private val isOauth2: Boolean,
    private val currentLocale: String,
    private val showLoadToast: Boolean,
    private val useCache: Boolean,
    private val xrq: xRequest,
    private val genericTypeT: Type?,
    private val showInfoToast: Boolean,
    private val skipTokenRefresh: Boolean,
    private val customData: Any?
) : (((UTSJSONObject) -> Unit), ((Any?) -> Unit)) -> Unit {
    override fun invoke(resolve: ((UTSJSONObject) -> Unit), reject: ((Any?) -> Unit)) {
		// 创建请求配置
		val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)	
		// Options are stored on the same xrq instance before request() is called on it.
		xrq.setOptions(options)

		// 发送请求
		xrq.request()
			.then(LogoffResponseHandler(reject, resolve, genericTypeT, showInfoToast))
			.`catch`(LogoffErrorHandler(skipTokenRefresh, isOauth2, reject, url, method, customData, resolve, showInfoToast))
	}
}
