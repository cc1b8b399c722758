/*
 * Acts as the executor passed to UTSPromise. When the promise calls it with resolve and reject, it
 * builds request options from the stored settings, sets them on the shared xRequest and starts the
 * request. Success goes through ReqResolveHandler and failure through ReqRejectHandler. Both get
 * the same resolve and reject, so either can settle the promise. Ref holders are read only when
 * invoke runs, so their element values at that moment are used.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject

import java.lang.reflect.Type

import kotlin.jvm.internal.Ref

class ReqRequestBlock : ((Any?) -> Unit, (Any?) -> Unit) -> Unit {
	private val url: String;
	private val method: String;
	private val jsonData: Ref.ObjectRef<UTSJSONObject>;
	private val token: Ref.ObjectRef<String>;
	private val isOauth2: Boolean;
	private val currentLocale: Ref.ObjectRef<String>;
	private val showLoadToast: Boolean;
	private val useCache: Boolean;
	private val xrq: Ref.ObjectRef<xRequest>;
	private val genericTypeT: Type?;
	private val showInfoToast: Boolean;
	private val skipTokenRefresh: Boolean;
	private val customData: Any?;
	constructor(url: String, method: String, jsonData: Ref.ObjectRef<UTSJSONObject>, token: Ref.ObjectRef<String>, isOauth2: Boolean, currentLocale: Ref.ObjectRef<String>, showLoadToast: Boolean, useCache: Boolean, xrq: Ref.ObjectRef<xRequest>, genericTypeT: Type?, showInfoToast: Boolean, skipTokenRefresh: Boolean, customData: Any?) : super() {
		this.url = url;
		this.method = method;
		this.jsonData = jsonData;
		this.token = token;
		this.isOauth2 = isOauth2;
		this.currentLocale = currentLocale;
		this.showLoadToast = showLoadToast;
		this.useCache = useCache;
		this.xrq = xrq;
		this.genericTypeT = genericTypeT;
		this.showInfoToast = showInfoToast;
		this.skipTokenRefresh = skipTokenRefresh;
		this.customData = customData;
	}
	override fun invoke(resolve: (Any?) -> Unit, reject: (Any?) -> Unit) {
		val options = createRequestOptions(this.url, this.method, this.jsonData.element, this.token.element, this.isOauth2, this.currentLocale.element, this.showLoadToast, this.useCache);
		// Options must be set on this same object before request() is called.
		this.xrq.element.options = options;
		this.xrq.element.request().then(ReqResolveHandler(reject, resolve, this.genericTypeT, this.showInfoToast)).`catch`(ReqRejectHandler(this.skipTokenRefresh, this.isOauth2, reject, this.url, this.method, this.customData, resolve, this.showInfoToast));
	}
}
