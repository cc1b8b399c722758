/*
 * Promise executor for the user posts request. It builds options from its constructor fields,
 * installs them on the given xRequest and starts it. The response goes to UserPostsResolveHandler
 * and any failure goes to UserPostsErrorHandler. Both handlers receive this promise's resolve and
 * reject, so either path can settle it.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.string
import java.lang.reflect.Type

class UserPostsRequest (private val url: string, private val method: string, private val jsonData: UTSJSONObject, private val token: string, private val isOauth2: Boolean, private val currentLocale: string, private val showLoadToast: Boolean, private val useCache: Boolean, private val xrq: xRequest, private val genericTypeT: Type?, private val showInfoToast: Boolean, private val skipTokenRefresh: Boolean, private val customData: Any?) : (resolve:(`param`: PageResult__2?) -> Unit, reject:(`param`: Any?) -> Unit) -> Unit {
    override operator fun invoke(resolve:(`param`: PageResult__2?) -> Unit, reject:(`param`: Any?) -> Unit,) {
        
        val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
        xrq.setOptions(options)
        // resolve is widened to take Any? for the resolve handler, which passes untyped results;
        // the error handler keeps the typed form.
        xrq.request().then(UserPostsResolveHandler(reject, resolve as (Any?) -> Unit, genericTypeT, showInfoToast)).`catch`(UserPostsErrorHandler(skipTokenRefresh, isOauth2, reject, url, method, customData, resolve, showInfoToast))
    }
}
