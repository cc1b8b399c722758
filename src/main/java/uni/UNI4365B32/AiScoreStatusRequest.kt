/*
 * Acts as the promise executor for one request: it builds the request options from its captured
 * fields, stores them on the xRequest and starts the call. Success goes to
 * AiScoreStatusResolveHandler and failure to AiScoreStatusErrorHandler, and both receive the same
 * resolve and reject.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject

import java.lang.reflect.Type

class AiScoreStatusRequest(private val url: String
, private val method: String
, private val jsonData: UTSJSONObject
, private val token: String?
, private val isOauth2: Boolean
, private val currentLocale: String?
, private val showLoadToast: Boolean
, private val useCache: Boolean
, private val xrq: xRequest
, private val genericTypeT: Type
, private val showInfoToast: Boolean
, private val skipTokenRefresh: Boolean
, private val customData: Any?
) : ((Any?) -> Unit, (Any?) -> Unit) -> Unit {
    override fun invoke(resolve: (Any?) -> Unit, reject: (Any?) -> Unit): Unit {
        var requestOptions = createRequestOptions(
            url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache
        )
        xrq.options = requestOptions
        xrq.request().then(AiScoreStatusResolveHandler(reject, resolve, genericTypeT, showInfoToast)).`catch`(AiScoreStatusErrorHandler(skipTokenRefresh, isOauth2, reject, url, method, customData, resolve, showInfoToast))
    }
}
