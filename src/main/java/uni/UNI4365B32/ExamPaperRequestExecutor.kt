/*
 * Promise executor that configures the shared xRequest with built options and runs it. The outcome
 * goes to ExamPaperResponseHandler on success and to ExamPaperErrorHandler on failure, and both
 * hold this promise's resolve and reject.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.string

import java.lang.reflect.Type

/**
 * 包装层请求执行器
 * 负责构建xRequestOptions、设置xrq.options、执行请求、链接处理器
 */
class ExamPaperRequestExecutor(
    private val url: string,
    private val method: string,
    private val jsonData: UTSJSONObject,
    private val token: string,
    private val isOauth2: Boolean,
    private val currentLocale: string,
    private val showLoadToast: Boolean,
    private val useCache: Boolean,
    private val xrq: xRequest,
    private val genericTypeT: Type,
    private val showInfoToast: Boolean,
    private val skipTokenRefresh: Boolean,
    private val customData: Any?,
) : (
    (Any?) -> Unit,
    (Any?) -> Unit
) -> Unit {
    override fun invoke(resolve: (value: Any?) -> Unit, reject: (err: Any?) -> Unit): Unit {
        // 构建请求选项
        var options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache);
        // 设置选项到xrq实例
        xrq.options = options;
        // 成功处理器
        val successHandler = ExamPaperResponseHandler(reject, resolve, genericTypeT, showInfoToast);
        // 错误处理器
        val errorHandler = ExamPaperErrorHandler(skipTokenRefresh, isOauth2, reject, url, method, customData, resolve, showInfoToast);
        // The executor never settles the promise itself; settling happens only through these
        // handlers.
        xrq.request().then<Any>(successHandler as (res: xRequestResult) -> Unit).`catch`(errorHandler);
    }
}
