/*
 * Promise executor built in getRecentPractice. It builds the request options and stores them on
 * the shared xRequest instance, then starts the call. Success goes to
 * RecentPracticeResponseHandler and failure goes to RecentPracticeErrorHandler, and both settle
 * this same promise.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import java.lang.reflect.Type

class RecentPracticeRequest(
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
    private val customData: Any?
) : Function2<(Any?) -> Unit, (Any?) -> Unit, Unit> {
    override fun invoke(resolve: (value: Any?)->Unit, reject: (err: Any?)->Unit) {
        val mergedOptions = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache);
        // The options are set before request(), which takes no arguments of its own.
        xrq.options = mergedOptions;
        xrq.request().then(RecentPracticeResponseHandler(reject, resolve, genericTypeT, showInfoToast)).`catch`(RecentPracticeErrorHandler(skipTokenRefresh, isOauth2, reject, url, method, customData, resolve, showInfoToast));
    }
}
