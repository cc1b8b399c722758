/*
 * Forms the body of the request promise. createRequestOptions turns the captured settings into
 * options, and those options are set on the given xRequest before the request is sent. Success
 * goes to DeletePostResultHandler and failure goes to DeletePostErrorHandler, and both are given
 * this promise's resolve and reject.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import java.lang.reflect.Type

internal class DeletePostRequestBlock(private val url: String, private val method: String, private val jsonData: UTSJSONObject, private val token: Any, private val isOauth2: Boolean, private val currentLocale: String, private val showLoadToast: Boolean, private val useCache: Boolean, private val xrq: xRequest, private val genericTypeT: Type, private val showInfoToast: Boolean, private val skipTokenRefresh: Boolean, private val customData: Any?): Function2<(Any?) -> Unit, (Any?) -> Unit, Unit> {
    override fun invoke(resolve: (Any?) -> Unit, reject: (Any?) -> Unit) {
        val rq = createRequestOptions(url, method, jsonData, token as String, isOauth2, currentLocale, showLoadToast, useCache);
        xrq.setOptions(rq);
        xrq.request().then(DeletePostResultHandler(reject, resolve, genericTypeT, showInfoToast)).`catch`(DeletePostErrorHandler(skipTokenRefresh, isOauth2, reject, url, method, customData, resolve, showInfoToast));
    }
}
