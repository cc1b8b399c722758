/*
 * Runs one share-detail request as a promise executor. It builds options from its constructor
 * values, installs them on the given xRequest and sends it. Success goes to
 * ShareDetailResponseHandler and failure to ShareDetailErrorHandler, and both receive the same
 * resolve and reject.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import java.lang.reflect.Type

/**
 * 分享详情请求Promise执行器
 */
class ShareDetailPromiseExecutor(
  private val url: String,
  private val method: String,
  private val jsonData: UTSJSONObject,
  private val token: String?,
  private val isOauth2: Boolean,
  private val currentLocale: String,
  private val showLoadToast: Boolean,
  private val useCache: Boolean,
  private val xrq: xRequest,
  private val genericTypeT: Type?,
  private val showInfoToast: Boolean,
  private val skipTokenRefresh: Boolean,
  private val customData: Any?
) : ((Any?) -> Unit, (Any?) -> Unit) -> Unit {
  override fun invoke(resolve: (data: Any?) -> Unit, reject: (error: Any?) -> Unit) {
    var opt = createRequestOptions(
      url, method, jsonData,
      token, isOauth2,
      currentLocale, showLoadToast, useCache
    )
    xrq.setOptions(opt)
    // catch is chained after then, so it also receives exceptions thrown inside the response
    // handler, not only failed requests.
    xrq.request().then(
      ShareDetailResponseHandler(
        reject = reject,
        resolve = resolve,
        genericTypeT = genericTypeT,
        showInfoToast = showInfoToast
      )
    ).`catch`(
      ShareDetailErrorHandler(
        skipTokenRefresh = skipTokenRefresh,
        isOauth2 = isOauth2,
        reject = reject,
        url = url,
        method = method,
        customData = customData,
        resolve = resolve,
        showInfoToast = showInfoToast
      )
    )
  }
}
