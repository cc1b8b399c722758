// Stand-in for the UI library's request utility (xRequest, xRequestOptions, xRequestResult), as
// the app's build put it in this package. It sends one HTTP request through the uni `request` API
// and settles a promise with the answer:
// - the address is options.url when it is absolute, otherwise options.baseURL (or, when that is
//   empty, the class-level hostUrl) joined to options.url with exactly one "/" between them;
// - a status below 400 resolves with xRequestResult(statusCode, data, header);
// - a status of 400 or more rejects with a UTSJSONObject {statusCode, data, header, errMsg};
// - a failure without an answer (network, timeout) rejects with {errCode, errMsg}, no statusCode.
// data is the parsed JSON body (UTSJSONObject / array) or the text when the body is not JSON.
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.request as uni_request
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

open class xRequestOptions(
	open var url: String = "",
	open var method: String = "GET",
	open var data: Any? = null,
	open var header: UTSJSONObject? = null,
	open var timeout: Number = 60000,
	open var baseURL: String = "",
	// Shows the loading mask while the request is in flight.
	open var showLoading: Boolean = false,
	open var loadingText: String = "",
	// Kept for the callers that set it; every request goes to the server.
	open var useCache: Boolean = false,
)

open class xRequestResult(
	open var statusCode: Number = 0,
	open var data: Any? = null,
	open var header: Any? = null,
	open var errMsg: String = "",
)

open class xRequest {
	open var options: xRequestOptions = xRequestOptions()

	constructor()

	constructor(options: xRequestOptions) {
		this.options = options
	}

	// Named apart from the setter of `options` on the JVM.
	@JvmName("setOptionsFrom")
	fun setOptions(options: xRequestOptions) {
		this.options = options
	}

	open fun fullUrl(): String {
		val url = this.options.url
		if (url.startsWith("http://") || url.startsWith("https://")) {
			return url
		}
		val base = if (this.options.baseURL != "") this.options.baseURL else hostUrl
		if (base == "") {
			return url
		}
		if (url == "") {
			return base
		}
		return base.trimEnd('/') + "/" + url.trimStart('/')
	}

	open fun request(): UTSPromise<xRequestResult> {
		val opts = this.options
		val url = this.fullUrl()
		return UTSPromise<xRequestResult>(fun(resolve: (xRequestResult) -> Unit, reject: (Any?) -> Unit) {
			if (opts.showLoading) {
				showLoading(ShowLoadingOptions(title = opts.loadingText, mask = true))
			}
			uni_request<Any>(RequestOptions<Any>(url = url, method = opts.method.uppercase(), data = opts.data, header = opts.header, timeout = opts.timeout, success = fun(res: RequestSuccess<Any>) {
				if (opts.showLoading) {
					hideLoading(null)
				}
				val code = res.statusCode.toInt()
				if (code >= 400) {
					reject(_uO("statusCode" to res.statusCode, "data" to res.data, "header" to res.header, "errMsg" to "request:fail status " + code))
				} else {
					resolve(xRequestResult(statusCode = res.statusCode, data = res.data, header = res.header, errMsg = "request:ok"))
				}
			}, fail = fun(err: RequestFail) {
				if (opts.showLoading) {
					hideLoading(null)
				}
				reject(_uO("errCode" to err.errCode, "errMsg" to err.errMsg))
			}))
		})
	}

	companion object {
		/** The host every relative url is joined to; set by the API code before each call. */
		var hostUrl: String = ""

		@JvmName("setHostUrlFrom")
		fun setHostUrl(url: String) {
			hostUrl = url
		}
	}
}

/** `request<T>()` is called with a type argument in one place; the answer is the same. */
fun <T> xRequest.request(): UTSPromise<xRequestResult> = this.request()
