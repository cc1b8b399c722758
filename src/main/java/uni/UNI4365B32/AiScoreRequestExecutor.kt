/*
 * Acts as the executor of the AI-score promise. It builds request options from the captured
 * values, installs them on the xRequest instance, then fires the request with
 * AiScoreSuccessHandler on fulfilment and AiScoreErrorHandler on rejection. Both handlers get the
 * same resolve and reject, so whichever one runs settles the outer promise.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import java.lang.reflect.Type

internal class AiScoreRequestExecutor(
    private val url: String,
    private val method: String,
    private val jsonData: UTSJSONObject,
    private val token: String,
    private val isOauth2: Boolean,
    private val currentLocale: String,
    private val showLoadToast: Boolean,
    private val useCache: Boolean,
    private val xrq: xRequest,
    private val genericTypeT: Type,
    private val showInfoToast: Boolean,
    private val skipTokenRefresh: Boolean,
    private val customData: Any?
) : ((Any?) -> Unit, (Any?) -> Unit) -> Unit {
  override fun invoke(resolve: (Any?) -> Unit, reject: (Any?) -> Unit) {
    // 创建请求选项
    val options = createRequestOptions(
                    url = url,
                    method = method,
                    data = jsonData,
                    token = token,
                    isOauth2 = isOauth2,
                    language = currentLocale,
                    showLoadToast = showLoadToast,
                    useCache = useCache
                  )

    // 设置自定义请求选项
    xrq.setOptions(options)

    // 发起请求
    xrq.request()
                  .then(AiScoreSuccessHandler(reject = reject, resolve = resolve, genericTypeT = genericTypeT, showInfoToast = showInfoToast))
                  .catch<Unit>(AiScoreErrorHandler(skipTokenRefresh = skipTokenRefresh, isOauth2 = isOauth2, reject = reject, url = url, method = method, customData = customData, resolve = resolve, showInfoToast = showInfoToast))
  }
}
