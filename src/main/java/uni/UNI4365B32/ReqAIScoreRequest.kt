/*
 * Runs one AI-score request as a promise executor. It builds options from the captured settings,
 * loads them into the xRequest and starts it. A fulfilled result goes to ReqAIScoreResponseHandler
 * and a failure to ReqAIScoreFailureHandler, and both share the same resolve and reject.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject

import java.lang.reflect.Type

class ReqAIScoreRequest(private val url: String, private val method: String, private val jsonData: UTSJSONObject, private val token: String?, private val isOauth2: Boolean, private val currentLocale: String, private val showLoadToast: Boolean, private val useCache: Boolean, private val xrq: xRequest, private val genericTypeT: Type?, private val showInfoToast: Boolean, private val skipTokenRefresh: Boolean, private val customData: Any?) : ((Any?) -> Unit, (Any?) -> Unit) -> Unit {
    override fun invoke(resolve: (Any?) -> Unit, reject: (Any?) -> Unit) {
        val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
        xrq.setOptions(options)
        // catch is chained after then, so an exception thrown inside the response handler also
        // reaches the failure handler.
        xrq.request().then(ReqAIScoreResponseHandler(reject, resolve, genericTypeT, showInfoToast)).`catch`(ReqAIScoreFailureHandler(skipTokenRefresh, isOauth2, reject, url, method, customData, resolve, showInfoToast))
    }
}
