/*
 * Serves as the executor of a UTSPromise for one request. It builds options from its constructor
 * values, installs them on the given xRequest and sends it. Success is wired to ResolveHandler and
 * failure to CatchHandler, and both hold this promise's resolve and reject.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import java.lang.reflect.Type

internal class RequestDispatch(private val url: String, private val method: String, private val jsonData: UTSJSONObject?, private val token: String?, private val isOauth2: Boolean, private val currentLocale: String?, private val showLoadToast: Boolean, private val useCache: Boolean, private val xrq: xRequest, private val genericTypeT: Type, private val showInfoToast: Boolean, private val skipTokenRefresh: Boolean, private val customData: Any?): ((Any?) -> Unit, (Any?) -> Unit) -> Unit {
    override operator fun invoke(resolve: (Any?) -> Unit, reject: (Any?) -> Unit) {
        val requestOptions = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
        this.xrq.setOptions(requestOptions)
        this.xrq.request().then(ResolveHandler(reject, resolve, this.genericTypeT, this.showInfoToast)).`catch`(CatchHandler(this.skipTokenRefresh, this.isOauth2, reject, this.url, this.method, this.customData, resolve, this.showInfoToast))
    }
}
