/*
 * Serves as the executor of the promise built in reqDelFavorite and holds every request setting it
 * needs. When run, invoke builds options from the stored settings, sets them on xrq and starts the
 * request. It then attaches DelFavoriteSuccessHandler and DelFavoriteErrorHandler, and both
 * receive the promise's own resolve and reject.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import java.lang.reflect.Type

class DelFavoriteRequestBlock : Function2<(data: Any?) -> Unit, (data: Any?) -> Unit, Unit> {
    private var url: String
    private var method: String
    private var jsonData: UTSJSONObject
    private var token: String?
    private var isOauth2: Boolean
    private var currentLocale: String
    private var showLoadToast: Boolean
    private var useCache: Boolean
    private var xrq: xRequest
    private var genericTypeT: Type
    private var showInfoToast: Boolean
    private var skipTokenRefresh: Boolean
    /**
     * customData is the caller's original argument; it reaches the error handler as data_, while
     * the request body comes from jsonData.
     */
    private var customData: Any?
    constructor(url: String, method: String, jsonData: UTSJSONObject, token: String?, isOauth2: Boolean, currentLocale: String, showLoadToast: Boolean, useCache: Boolean, xrq: xRequest, genericTypeT: Type, showInfoToast: Boolean, skipTokenRefresh: Boolean, customData: Any?) {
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
    override fun invoke(resolve: (data: Any?) -> Unit, reject: (data: Any?) -> Unit): Unit {
        val options = createRequestOptions(this.url, this.method, this.jsonData, this.token, this.isOauth2, 
      this.currentLocale, this.showLoadToast, this.useCache)
        // Options must be set on xrq before request() is called.
        this.xrq.setOptions(options)
        this.xrq.request().then(DelFavoriteSuccessHandler(reject = reject, resolve = resolve, genericTypeT = this.genericTypeT, showInfoToast = this.showInfoToast)).`catch`(DelFavoriteErrorHandler(skipTokenRefresh = this.skipTokenRefresh, isOauth2 = this.isOauth2, reject = reject, url = this.url, method_ = this.method, data_ = this.customData, resolve = resolve, showInfoToast = this.showInfoToast))
    }
}
