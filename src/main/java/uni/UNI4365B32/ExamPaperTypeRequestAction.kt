/*
 * Promise executor for the exam-paper type request. When the promise runs, it builds options from
 * the current contents of the shared Ref holders, sets them on the shared xRequest and starts the
 * request. Success goes to ExamPaperTypeResponseHandler and failure to ExamPaperTypeErrorHandler,
 * and both hold the same resolve and reject.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import kotlin.jvm.internal.Ref
import java.lang.reflect.Type

class ExamPaperTypeRequestAction (val url: String, val method: String, val jsonData: Ref.ObjectRef<UTSJSONObject>, val token: Ref.ObjectRef<String?>, val isOauth2: Boolean, val currentLocale: Ref.ObjectRef<String>, val showLoadToast: Boolean, val useCache: Boolean, val xrq: Ref.ObjectRef<xRequest>, val genericTypeT: Type?, val showInfoToast: Boolean, val skipTokenRefresh: Boolean, val customData: Any?): ((Any?) -> Unit, (Any?) -> Unit) -> Unit {
    override fun invoke(resolve: (data: Any?) -> Unit, reject: (err: Any?) -> Unit) {
        val o = createRequestOptions(url, method, jsonData.element, token.element, isOauth2, currentLocale.element, showLoadToast, useCache)
        xrq.element.setOptions(o)
        xrq.element.request().then<Any, Any>(ExamPaperTypeResponseHandler(reject, resolve, genericTypeT, showInfoToast)).`catch`<Any>(ExamPaperTypeErrorHandler(skipTokenRefresh, isOauth2, reject, url, method, customData, resolve, showInfoToast))
    }
}
