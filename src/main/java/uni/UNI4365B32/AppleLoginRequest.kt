/*
 * Promise executor for one request. When invoked, it builds request options, stores them on the
 * shared xRequest and sends it. Success goes to AppleLoginResultHandler and failure to
 * AppleLoginErrorHandler, both given the same resolve and reject.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref

class AppleLoginRequest(private val url: String, private val method: String, private val jsonData: Ref.ObjectRef<UTSJSONObject?>, private val token: Ref.ObjectRef<String?>, private val isOauth2: Boolean, private val currentLocale: Ref.ObjectRef<String?>, private val showLoadToast: Boolean, private val useCache: Boolean, private val xrq: Ref.ObjectRef<xRequest>, private val genericTypeT: Type?, private val showInfoToast: Boolean, private val skipTokenRefresh: Boolean, private val customData: Any?) : Function2<(value: Any?) -> Unit, (reason: Any?) -> Unit, Unit> {
    override fun invoke(resolve: (value: Any?) -> Unit, reject: (reason: Any?) -> Unit) {
        // The Ref holders are read here, when the executor runs, so any values assigned to them
        // after construction are the ones sent.
        val options = createRequestOptions(url, method, jsonData.element, token.element, isOauth2, currentLocale.element, showLoadToast, useCache);
        xrq.element.options = options;
        xrq.element.request().then(AppleLoginResultHandler(reject, resolve, genericTypeT, showInfoToast)).`catch`(AppleLoginErrorHandler(skipTokenRefresh, isOauth2, reject, url, method, customData, resolve, showInfoToast));
    }
}
