/*
 * Promise executor for the question-save call. It builds request options, sets them on the given
 * xRequest and starts the request. Success goes to QuestionSaveResolveHandler and failure goes to
 * QuestionSaveErrorHandler, and both receive the same resolve and reject, so exactly one of the
 * handlers' paths settles the promise. The error handler also gets url, method and customData so
 * it can retry on a 401.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject

import java.lang.reflect.Type

class QuestionSaveRequestExecutor (private val url: String, private val method: String, private val jsonData: UTSJSONObject, private val token: String?, private val isOauth2: Boolean, private val currentLocale: String?, private val showLoadToast: Boolean, private val useCache: Boolean, private val xrq: xRequest, private val genericTypeT: Type, private val showInfoToast: Boolean, private val skipTokenRefresh: Boolean, private val customData: Any?) : (((Any?) -> Unit, (Any?) -> Unit) -> Unit) {
    override fun invoke(resolve: (value: Any?) -> Unit, reject: (reason: Any?) -> Unit): Unit {
        val options = createRequestOptions(
            url,
            method,
            jsonData,
            token,
            isOauth2,
            currentLocale,
            showLoadToast,
            useCache,
        )
        // The options are set on the shared xRequest instance before request() is called.
        xrq.setOptions(options)
        xrq.request().then(
            QuestionSaveResolveHandler(
                reject,
                resolve,
                genericTypeT,
                showInfoToast,
            ),
        ).catch(
            QuestionSaveErrorHandler(
                skipTokenRefresh,
                isOauth2,
                reject,
                url,
                method,
                customData,
                resolve,
                showInfoToast,
            ),
        )
    }
}
