/*
 * Adapts one HTTP call to the (resolve, reject) executor shape that UTSPromise takes. invoke
 * builds options from the stored fields, loads them into xrq and starts the request. Success goes
 * to FollowOperationResultHandler with the result type. Failure goes to
 * FollowOperationErrorHandler, which also gets url, method and customData.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject
import java.lang.reflect.Type
import uni.UNI4365B32.*

class FollowOperationRequest<T, R> (private val url: String, private val method: String, private val jsonData: UTSJSONObject, private val token: String?, private val isOauth2: Boolean, private val currentLocale: String, private val showLoadToast: Boolean, private val useCache: Boolean, private val xrq: xRequest, private val genericTypeT: Type?, private val showInfoToast: Boolean, private val skipTokenRefresh: Boolean, private val customData: T?): ((R?) -> Unit, (Any?) -> Unit) -> Unit {
    override fun invoke(resolve: (R?) -> Unit, reject: (error: Any?) -> Unit) {
        val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
        xrq.setOptions(options)
        xrq.request().then(FollowOperationResultHandler(reject, resolve as (Any?) -> Unit, genericTypeT, showInfoToast)).catch(FollowOperationErrorHandler(skipTokenRefresh, isOauth2, reject, url, method, customData, resolve, showInfoToast))
    }
}
