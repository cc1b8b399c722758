/*
 * Works as a promise executor: it reads the inputs held in the shared Ref boxes, builds request
 * options from them, loads them into the xRequest held in xrq and sends it. Success goes to
 * emailCodeResultHandler and failure to emailCodeErrorHandler, and both receive the same resolve
 * and reject.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject

import java.lang.reflect.Type

import kotlin.jvm.internal.Ref

open class EmailCodeRequest (private val url: String, private val method: String, private val jsonData: Ref.ObjectRef<Any?>, private val token: Ref.ObjectRef<Any?>, private val isOauth2: Boolean, private val currentLocale: Ref.ObjectRef<Any?>, private val showLoadToast: Boolean, private val useCache: Boolean, private val xrq: Ref.ObjectRef<Any?>, private val genericTypeT: Type, private val showInfoToast: Boolean, private val skipTokenRefresh: Boolean, private val customData: Any?) : Function2<(output: UTSJSONObject?) -> Unit, (error: Any?) -> Unit, Unit> {
    override fun invoke(resolve: (output: UTSJSONObject?) -> Unit, reject: (error: Any?) -> Unit) {
        // Each Ref element must already hold a non-null UTSJSONObject, String and String
        // respectively, or the cast throws before any request is sent.
        val options = createRequestOptions(url, method, jsonData.element as UTSJSONObject, token.element as String, isOauth2, currentLocale.element as String, showLoadToast, useCache)
        (xrq.element as xRequest).setOptions(options)
        (xrq.element as xRequest).request().then(emailCodeResultHandler(reject, resolve as (Any?) -> Unit, genericTypeT, showInfoToast)).`catch`(emailCodeErrorHandler(skipTokenRefresh, isOauth2, reject, url, method, customData, resolve, showInfoToast))
    }
}
