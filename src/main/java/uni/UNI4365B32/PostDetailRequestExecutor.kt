/*
 * Acts as the executor for a UTSPromise: when invoked with the promise's resolve and reject, it
 * builds request options from the stored fields, starts the request on the shared xRequest, and
 * wires success to PostDetailResponseHandler and failure to PostDetailErrorHandler. Both handlers
 * receive the same resolve and reject, so whichever path runs settles the promise.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import java.lang.reflect.Type

class PostDetailRequestExecutor : (resolve: (result: Any?) -> Unit, reject: (error: Any?) -> Unit) -> Unit {
    private val url: String
    private val method: String
    private val jsonData: UTSJSONObject
    private val token: String
    private val isOauth2: Boolean
    private val currentLocale: String
    private val showLoadToast: Boolean
    private val useCache: Boolean
    /**
     * The same xRequest instance has its options replaced on each invoke, so they reflect the
     * latest call.
     */
    private val xrq: xRequest
    /**
     * Target type for Gson conversion of a successful response; because it is non-null here, the
     * response handler's fallback token is not used.
     */
    private val genericTypeT: Type
    private val showInfoToast: Boolean
    private val skipTokenRefresh: Boolean
    private val customData: Any?
    constructor(url: String, method: String, jsonData: UTSJSONObject, token: String, isOauth2: Boolean, currentLocale: String, showLoadToast: Boolean, useCache: Boolean, xrq: xRequest, genericTypeT: Type, showInfoToast: Boolean, skipTokenRefresh: Boolean, customData: Any?) {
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
    override fun invoke(resolve: (result: Any?) -> Unit, reject: (error: Any?) -> Unit) {
        /** 创建请求配置对象 */
        var options = createRequestOptions(
            url,
            method,
            jsonData,
            token,
            isOauth2,
            currentLocale,
            showLoadToast,
            useCache
        )
        xrq.options = options
        /** 根据配置执行HTTP请求，返回Promise */
        xrq.request().then(PostDetailResponseHandler(reject, resolve, genericTypeT, showInfoToast)).`catch`(PostDetailErrorHandler(skipTokenRefresh, isOauth2, reject, url, method, customData, resolve, showInfoToast))
    }
}
