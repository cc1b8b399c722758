/*
 * Promise executor for one request. It builds the options, sets them on the xRequest instance and
 * sends the request. It passes the same resolve and reject to both the success and failure
 * handlers, so either side can settle the promise.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject

import java.lang.reflect.Type

class ExamPaperRequestBlock(private val url: String, private val method: String, private val jsonData: UTSJSONObject, private val token: String, private val isOauth2: Boolean, private val currentLocale: String, private val showLoadToast: Boolean, private val useCache: Boolean, private val xrq: xRequest, private val genericType: Type, private val showInfoToast: Boolean, private val skipTokenRefresh: Boolean, private val customData: Any?): ((Any?) -> Unit, (Any?) -> Unit) -> Unit {
    override fun invoke(resolve: (result: Any?) -> Unit, reject: (reason: Any?) -> Unit): Unit {
        // 创建请求选项
        val requestOptions = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache);
        // 设置请求选项
        xrq.setOptions(requestOptions);
        // 发送请求
        xrq.request().then(ExamPaperResponseHandler(reject, resolve, genericType, showInfoToast)).`catch`(ExamPaperErrorHandler(skipTokenRefresh, isOauth2, reject, url, method, customData, resolve, showInfoToast))
    }
}
