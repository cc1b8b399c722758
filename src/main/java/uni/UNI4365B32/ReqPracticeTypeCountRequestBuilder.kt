/*
 * Runs as the promise executor for the search-group request. It sets built options on the given
 * xRequest, sends the request, and routes the outcome to the resolve and reject handlers along
 * with its captured settings.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject

import java.lang.reflect.Type

class ReqPracticeTypeCountRequestBuilder(private val url: String, private val method: String, private val jsonData: UTSJSONObject?, private val token: String, private val isOauth2: Boolean, private val currentLocale: String, private val showLoadToast: Boolean, private val useCache: Boolean, private val xrq: xRequest, private val genericTypeT: Type?, private val showInfoToast: Boolean, private val skipTokenRefresh: Boolean, private val customData: Any?): ((Any?) -> Unit, (Any?) -> Unit) -> Unit {
    override fun invoke(resolve: (value: Any?) -> Unit, reject: (reason: Any?) -> Unit) {
        // 创建请求选项
        var options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache);
        // The options are set on xrq before request(), because request() is called without
        // arguments.
        xrq.setOptions(options);
        
        // 发送请求
        xrq.request().then(ReqPracticeTypeCountResolveHandler(reject, resolve, genericTypeT, showInfoToast)).`catch`(ReqPracticeTypeCountRejectHandler(skipTokenRefresh, isOauth2, reject, url, method, customData, resolve, showInfoToast));
    }
}
