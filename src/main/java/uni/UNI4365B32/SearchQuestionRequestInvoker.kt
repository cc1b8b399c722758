/*
 * Acts as the UTSPromise executor: builds request options from its constructor values, stores them
 * on the xRequest instance and sends the request. Success and failure go to
 * SearchQuestionThenHandler and SearchQuestionCatchHandler, which share the same resolve and
 * reject.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject

import java.lang.reflect.Type

internal class SearchQuestionRequestInvoker (private val url: String, private val method: String, private val jsonData: UTSJSONObject, private val token: String, private val isOauth2: Boolean, private val currentLocale: String, private val showLoadToast: Boolean, private val useCache: Boolean, private val xrq: xRequest, private val genericTypeT: Type, private val showInfoToast: Boolean, private val skipTokenRefresh: Boolean, private val customData: Any?) : ((Any?) -> Unit, (Any?) -> Unit) -> Unit {
    override fun invoke(resolve: (some: Any?) -> Unit, reject: (some: Any?) -> Unit) {
        // 创建请求选项
        val options = createRequestOptions(this.url, this.method, this.jsonData, this.token, this.isOauth2, this.currentLocale, this.showLoadToast, this.useCache)
        
        // 发送请求
        this.xrq.options = options
        // The catch handler also gets url, method and customData so a 401 can be passed on with
        // the original request details.
        this.xrq.request().then(SearchQuestionThenHandler(reject, resolve, this.genericTypeT, this.showInfoToast)).catch__3(SearchQuestionCatchHandler(this.skipTokenRefresh, this.isOauth2, reject, this.url, this.method, this.customData, resolve, this.showInfoToast))
    }
}
