/*
 * Serves as the UTSPromise executor for the question detail call. It builds request options from
 * the captured fields, applies them to the shared xRequest and starts the request. Success goes to
 * QuestionDetailResultHandler and failure to QuestionDetailErrorHandler, and both hold the same
 * resolve and reject.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import java.lang.reflect.Type

class QuestionDetailRequestExecutor(private val url: String, private val method: String, private val jsonData: UTSJSONObject, private val token: String, private val isOauth2: Boolean, private val currentLocale: String, private val showLoadToast: Boolean, private val useCache: Boolean, private val xrq: xRequest, private val genericTypeT: Type, private val showInfoToast: Boolean, private val skipTokenRefresh: Boolean, private val customData: Any?): ((Any?) -> Unit, (Any?) -> Unit) -> Unit {
    override fun invoke(resolve: (value: Any?) -> Unit, reject: (reason: Any?) -> Unit) {
        // 构建请求选项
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
        // Set first so the request call below runs with these options.
        xrq.setOptions(options)
        xrq.request().then(QuestionDetailResultHandler(reject, resolve, genericTypeT, showInfoToast)).catch__3(QuestionDetailErrorHandler(skipTokenRefresh, isOauth2, reject, url, method, customData, resolve, showInfoToast))
    }
}
