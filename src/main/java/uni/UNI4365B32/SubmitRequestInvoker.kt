/*
 * Serves as a promise executor. When invoked, it builds request options, stores them on the given
 * xRequest, starts the request, and hands the same resolve and reject to a success handler and an
 * error handler.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject

import java.lang.reflect.Type

/**
 * 请求调用器类
 */
class SubmitRequestInvoker(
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
    private val customData: Any?
) : ((Any?) -> Unit, (Any?) -> Unit) -> Unit {

    override fun invoke(resolve: (value: Any?) -> Unit, reject: (reason: Any?) -> Unit) {

        val options = createRequestOptions(
            url,
            method,
            jsonData,
            token,
            isOauth2,
            currentLocale,
            showLoadToast,
            useCache
        )
        // This is set before request() is called. Because the instance comes from outside, reusing
        // it means each invocation replaces the options left by the previous one.
        xrq.options = options
        
        // catch is chained after then, so it also receives anything thrown inside
        // SubmitResponseHandler, not only failures of request() itself.
        xrq
            .request()
            .then(
                SubmitResponseHandler(
                    reject,
                    resolve,
                    genericTypeT,
                    showInfoToast
                )
            )
            .`catch`(
                SubmitErrorHandler(
                    skipTokenRefresh,
                    isOauth2,
                    reject,
                    url,
                    method,
                    customData,
                    resolve,
                    showInfoToast
                )
            )
    }
}
