/*
 * Promise executor that builds request options, starts the request on the given xRequest and
 * routes its outcome. A response goes to SignDownBootcampSuccessHandler and a failure goes to
 * SignDownBootcampErrorHandler, and both hold the same resolve and reject.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import java.lang.reflect.Type

class SignDownBootcampExecutor(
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

  override fun invoke(resolve: (res: Any?) -> Unit, reject: (err: Any?) -> Unit) {
    // 创建请求选项
    val options = createRequestOptions(
      url, method, jsonData, token,
      isOauth2, currentLocale, showLoadToast, useCache
    )

    // 发起请求
    xrq.setOptions(options)

    // setOptions must run before request so the call uses these options; the error handler also
    // gets url, method and customData so it can retry after a 401.
    xrq.`request`()
      .then(SignDownBootcampSuccessHandler(reject, resolve, genericTypeT, showInfoToast))
      .`catch`(
        SignDownBootcampErrorHandler(
          skipTokenRefresh, isOauth2, reject, url, method,
          customData, resolve, showInfoToast
        )
      )
  }
}
