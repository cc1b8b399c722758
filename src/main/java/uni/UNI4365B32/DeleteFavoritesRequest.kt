/*
 * Promise executor for the favorites-delete call: it builds request options, stores them on its
 * xRequest and starts the request. Success goes to DeleteFavoritesResponseHandler and failure to
 * DeleteFavoritesErrorHandler, and both share the same resolve and reject.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject

import java.lang.reflect.Type

internal class DeleteFavoritesRequest(private val url: String, private val method: String, private val jsonData: Any?, private val token: Any?, private val isOauth2: Boolean, private val currentLocale: Any?, private val showLoadToast: Boolean, private val useCache: Boolean, private val xrq: xRequest, private val genericTypeT: Type, private val showInfoToast: Boolean, private val skipTokenRefresh: Boolean, private val customData: Any?): ((Any?) -> Unit, (Any?) -> Unit) -> Unit {
    override fun invoke(resolve: (value: Any?) -> Unit, reject: (reason: Any?) -> Unit) {
        // jsonData must be a UTSJSONObject and token and currentLocale non-null Strings, or these
        // casts throw.
        val requestOptions = createRequestOptions(url, method, jsonData as UTSJSONObject, token as String, isOauth2, currentLocale as String, showLoadToast, useCache);
        xrq.options = requestOptions;
        xrq.request()
            .then(DeleteFavoritesResponseHandler(reject, resolve, genericTypeT, showInfoToast))
            .`catch`(DeleteFavoritesErrorHandler(skipTokenRefresh, isOauth2, reject, url, method, customData, resolve, showInfoToast));
    }
}
