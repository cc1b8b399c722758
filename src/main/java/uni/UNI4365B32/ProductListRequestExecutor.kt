/*
 * Serves as the executor body for a UTSPromise: it builds request options from its fields, sets
 * them on the given xRequest and fires the request. The success path goes to
 * ProductListThenHandler and the failure path to ProductListFailureHandler, and both receive the
 * same resolve and reject.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject

import java.lang.reflect.Type

class ProductListRequestExecutor (
  private val url: String,
  private val method: String,
  private val jsonData: UTSJSONObject?,
  private val token: String?,
  private val isOauth2: Boolean,
  private val currentLocale: String,
  private val showLoadToast: Boolean,
  private val useCache: Boolean,
  private val xrq: xRequest,
  private val genericTypeT: Type?,
  private val showInfoToast: Boolean,
  private val skipTokenRefresh: Boolean,
  private val customData: Any?,
) : ((Any?) -> Unit, (Any?) -> Unit) -> Unit {
  override fun invoke(resolve: (Any?) -> Unit, reject: (Any?) -> Unit) {
    val options = createRequestOptions(
      url,
      method,
      jsonData,
      token,
      isOauth2,
      currentLocale,
      showLoadToast,
      useCache
    );


    // Options are set on the instance before request() so that the call uses them.
    xrq.setOptions(options);
    xrq.request().then<Unit, Unit>(
      ProductListThenHandler(reject,resolve,genericTypeT,showInfoToast)
    )
    .catch__3<Unit>(
      ProductListFailureHandler(skipTokenRefresh,isOauth2,reject,url,method,customData,resolve,showInfoToast)
    )
  }
}
