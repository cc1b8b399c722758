/*
 * Promise executor: given resolve and reject, it builds request options from the stored
 * parameters, sets them on the shared xRequest and starts the request. It attaches ResultHandler
 * for completed responses and ErrorHandler for failures. Both handlers receive the same resolve
 * and reject, so either path can settle the caller.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import java.lang.reflect.Type

class RequestInvoker(
  private val url: String,
  private val method: String,
  private val jsonData: UTSJSONObject,
  private val token: String?,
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
  override fun invoke(resolve: (value: Any?) -> Unit, reject: (reason: Any?) -> Unit) {
    val requestOptions = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
    
    // Options are applied to xrq before request() is called, so the request starts with this
    // call's settings.
    xrq.setOptions(requestOptions)
    val request = xrq.request()
    
    // ResultHandler needs genericTypeT to convert responses, while url, method and customData go
    // only to ErrorHandler for its 401 handling.
    request.then(ResultHandler(
      reject,
      resolve,
      genericTypeT,
      showInfoToast
    )).`catch`(ErrorHandler(
      skipTokenRefresh,
      isOauth2,
      reject,
      url,
      method,
      customData,
      resolve,
      showInfoToast
    ));
  }
}
