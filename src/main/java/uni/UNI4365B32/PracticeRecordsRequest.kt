/*
 * Acts as the executor for the practice-records promise: it builds request options from its
 * fields, installs them on the given xRequest instance and starts the call. Success goes to
 * PracticeRecordsResponseHandler and failure to PracticeRecordsErrorHandler, and both receive the
 * same resolve and reject, so whichever branch runs settles the outer promise.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import java.lang.reflect.Type

class PracticeRecordsRequest(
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
) : ((Any?) -> Unit, (Any?) -> Unit) -> Unit {
    override fun invoke(resolve: (value_: Any?) -> Unit, reject: (reason: Any?) -> Unit) {
        val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
        xrq.setOptions(options)
        xrq.request()
            .then(
                PracticeRecordsResponseHandler(reject, resolve, genericTypeT, showInfoToast)
            )
            .catch__3(
                PracticeRecordsErrorHandler(skipTokenRefresh, isOauth2, reject, url, method, customData, resolve, showInfoToast)
            )
    }
}
