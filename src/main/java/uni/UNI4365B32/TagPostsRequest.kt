/*
 * Promise executor: it runs when the promise hands it resolve and reject. It builds the request
 * options, installs them on the shared xRequest instance and starts the request. Success goes to
 * TagPostsSuccess, and rejections or exceptions thrown by that handler go to TagPostsError.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject

class TagPostsRequest (private val url: String, private val method: String, private val jsonData: UTSJSONObject, private val token: String?, private val isOauth2: Boolean, private val currentLocale: String, private val showLoadToast: Boolean, private val useCache: Boolean, private val xrq: xRequest, private val genericTypeT: java.lang.reflect.Type, private val showInfoToast: Boolean, private val skipTokenRefresh: Boolean, private val customData: Any?): Function2<(data: Any?) -> Unit, (data: Any?) -> Unit, Unit> {
    override fun invoke(resolve: (data: Any?) -> Unit, reject: (data: Any?) -> Unit) {
        var options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
        // The options must be set before request() is called, because request() reads them from
        // xrq.
        xrq.setOptions(options)
        xrq.request().then(TagPostsSuccess(reject, resolve, genericTypeT, showInfoToast)).`catch`(TagPostsError(skipTokenRefresh, isOauth2, reject, url, method, customData, resolve, showInfoToast))
    }
}
