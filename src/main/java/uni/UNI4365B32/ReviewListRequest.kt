/*
 * Acts as a promise executor. When run, it builds request options, configures the held xRequest
 * instance and sends it, routing responses to ReviewListResolveHandler and failures to
 * ReviewListRejectHandler with the same resolve and reject.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import java.lang.reflect.Type

class ReviewListRequest(
  private val url: String,
  private val method: String,
  private val jsonData: UTSJSONObject,
  private val token: String?,
  private val isOauth2: Boolean,
  private val currentLocale: String?,
  private val showLoadToast: Boolean,
  private val useCache: Boolean,
  private val xrq: xRequest,
  private val genericTypeT: Type,
  private val showInfoToast: Boolean,
  private val skipTokenRefresh: Boolean,
  private val customData: Any?
) : ((Any?) -> Unit, (Any?) -> Unit) -> Unit {
  override fun invoke(resolve: (result: Any?) -> Unit, reject: (error: Any?) -> Unit): Unit {
    val options = createRequestOptions(this.url, this.method, this.jsonData, this.token, this.isOauth2, this.currentLocale, this.showLoadToast, this.useCache)
    // setOptions must come before request(), because xrq holds the options that the request is
    // sent with.
    this.xrq.setOptions(options)
    this.xrq.request().then(ReviewListResolveHandler(reject, resolve, this.genericTypeT, this.showInfoToast)).`catch`(ReviewListRejectHandler(this.skipTokenRefresh, this.isOauth2, reject, this.url, this.method, this.customData, resolve, this.showInfoToast))
  }
}
