/*
 * Runs as the promise executor for the order-list call. It builds request options from captured
 * values, sets them on the shared xRequest and sends it. Success goes to OrderListResponseHandler
 * and failure to OrderListErrorHandler. Both handlers receive this promise's resolve and reject,
 * so either one settles it.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import kotlin.jvm.internal.Ref
import java.lang.reflect.Type

class OrderListRequestAction(private val url: String, private val method: String, private val jsonData: Ref.ObjectRef<Any?>, private val token: Ref.ObjectRef<Any?>, private val isOauth2: Boolean, private val currentLocale: Ref.ObjectRef<Any?>, private val showLoadToast: Boolean, private val useCache: Boolean, private val xrq: Ref.ObjectRef<Any?>, private val genericTypeT: Type, private val showInfoToast: Boolean, private val skipTokenRefresh: Boolean, private val customData: Any?) : ((PageResult__1<OrderParm>?) -> Unit, (Any?) -> Unit) -> Unit {
    override fun invoke(resolve: (PageResult__1<OrderParm>?) -> Unit, reject: (Any?) -> Unit) {
        // The Ref holders are read only at this point, so they carry whatever reqQueryAllOrder
        // stored. token.element and currentLocale.element must be non-null Strings, or these casts
        // throw before anything is sent.
        val requestData = createRequestOptions(url, method, jsonData.element as UTSJSONObject, token.element as String, isOauth2, currentLocale.element as String, showLoadToast, useCache)
        (xrq.element as xRequest).setOptions(requestData)
        (xrq.element as xRequest).request().then(
            OrderListResponseHandler(reject, resolve, genericTypeT, showInfoToast)
        ).`catch`(
            OrderListErrorHandler(skipTokenRefresh, isOauth2, reject, url, method, customData, resolve, showInfoToast)
        )
    }
}
