/*
 * Acts as the promise executor for the wordbook request. It builds xRequestOptions, stores them on
 * the shared xRequest, then starts the request, sending the result to ReqWordbookDetailSuccess and
 * errors to ReqWordbookDetailFailure with the same resolve and reject.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import java.lang.reflect.Type

class ReqWordbookDetailInvoker (private val url: String, private val method: String, private val jsonData: UTSJSONObject, private val token: String?, private val isOauth2: Boolean, private val currentLocale: String, private val showLoadToast: Boolean, private val useCache: Boolean, private val xrq: xRequest, private val genericTypeT: Type?, private val showInfoToast: Boolean, private val skipTokenRefresh: Boolean, private val customData: Any?) : ((Any?) -> Unit, (Any?) -> Unit) -> Unit {
    override fun invoke(resolve: (value: Any?) -> Unit, reject: (reason: Any?) -> Unit) {
        var options: xRequestOptions = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache);
        // request() works from these options, so they must be assigned before it is called.
        xrq.options = options;
        xrq.request().then(ReqWordbookDetailSuccess(reject, resolve, genericTypeT, showInfoToast)).`catch`(ReqWordbookDetailFailure(skipTokenRefresh, isOauth2, reject, url, method, customData, resolve, showInfoToast));
    }
}
