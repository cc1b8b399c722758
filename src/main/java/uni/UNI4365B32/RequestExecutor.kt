/*
 * Runs one request as an executor that takes resolve and reject. It builds options from the stored
 * parameters, loads them into the given xRequest and fires it. Success is routed to
 * ResponseHandler and failure to ErrorHandler.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject

import java.lang.reflect.Type

class RequestExecutor(
    private val url: String,
    private val method: String,
    private val jsonData: UTSJSONObject,
    private val token: String,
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
    override fun invoke(resolve: (Any?) -> Unit, reject: (Any?) -> Unit): Unit {
        var requestOptions = createRequestOptions(this.url, this.method, this.jsonData, this.token, this.isOauth2, this.currentLocale, this.showLoadToast, this.useCache);
        this.xrq.setOptions(requestOptions);
        // Both handlers receive the same resolve and reject, and ErrorHandler also gets url,
        // method and customData for its 401 path.
        this.xrq.request().then(ResponseHandler(reject, resolve, this.genericTypeT, this.showInfoToast)).`catch`(ErrorHandler(this.skipTokenRefresh, this.isOauth2, reject, this.url, this.method, this.customData, resolve, this.showInfoToast));
    }
}
