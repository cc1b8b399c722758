/*
 * Sends one request through a held `xRequest` and connects its outcome to promise callbacks. The
 * class has the shape of a promise executor: `invoke` receives resolve and reject, builds options
 * with `createRequestOptions`, sets them on `xrq`, then starts `request()`. Success goes to
 * `InteractionDetailsSuccessHandler` and failure to `InteractionDetailsErrorHandler`, and both
 * receive the same resolve and reject.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject

import java.lang.reflect.Type

class InteractionDetailsRequest : ((Any?) -> Unit, (Any?) -> Unit) -> Unit {
    val url: String
    val method: String
    val jsonData: UTSJSONObject?
    val token: String?
    val isOauth2: Boolean
    val currentLocale: String?
    val showLoadToast: Boolean
    val useCache: Boolean
    val xrq: xRequest
    /**
     * Used by the success handler for bodies without a `success` field, where it must be non-null.
     */
    val genericTypeT: Type?
    val showInfoToast: Boolean
    val skipTokenRefresh: Boolean
    val customData: Any?
    constructor(url: String, method: String, jsonData: UTSJSONObject?, token: String?, isOauth2: Boolean, currentLocale: String?, showLoadToast: Boolean, useCache: Boolean, xrq: xRequest, genericTypeT: Type?, showInfoToast: Boolean, skipTokenRefresh: Boolean, customData: Any?) : super() {
        this.url = url
        this.method = method
        this.jsonData = jsonData
        this.token = token
        this.isOauth2 = isOauth2
        this.currentLocale = currentLocale
        this.showLoadToast = showLoadToast
        this.useCache = useCache
        this.xrq = xrq
        this.genericTypeT = genericTypeT
        this.showInfoToast = showInfoToast
        this.skipTokenRefresh = skipTokenRefresh
        this.customData = customData
    }
    override fun invoke(resolve: (Any?) -> Unit, reject: (Any?) -> Unit) {
        val options = createRequestOptions(this.url, this.method, this.jsonData, this.token, this.isOauth2, this.currentLocale, this.showLoadToast, this.useCache)
        this.xrq.setOptions(options)
        // Only the error handler gets url, method and customData, which it needs to hand a 401 to
        // `handle401Error`.
        this.xrq.request().then(InteractionDetailsSuccessHandler(reject, resolve, this.genericTypeT, this.showInfoToast)).`catch`(InteractionDetailsErrorHandler(this.skipTokenRefresh, this.isOauth2, reject, this.url, this.method, this.customData, resolve, this.showInfoToast))
    }
}
