/*
 * Acts as the executor of a UTSPromise: it builds request options from its constructor values,
 * applies them to the given xRequest and starts the request. Successful responses go to
 * SceneResponseHandler and failures go to SceneErrorHandler. Both handlers receive the promise's
 * resolve and reject callbacks, so they are the ones that settle it.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import java.lang.reflect.Type

/**
 * 请求处理闭包类
 */
internal class SceneRequestBlock(
	private val url: String,
	private val method: String,
	private val jsonData: Any?,
	private val token: Any?,
	private val isOauth2: Boolean,
	private val currentLocale: Any?,
	private val showLoadToast: Boolean,
	private val useCache: Boolean,
	private val xrq: Any?,
	private val genericTypeT: Type,
	private val showInfoToast: Boolean,
	private val skipTokenRefresh: Boolean,
	private val customData: Any?
) : ((Any?) -> Unit, (Any?) -> Unit) -> Unit {

	/**
	 * Options are set on xrq before request() is called, so this call uses them. xrq must be an
	 * xRequest, and jsonData, token and currentLocale must be of the cast types or null, or the
	 * casts throw.
	 */
	override fun invoke(resolve: (Any?) -> Unit, reject: (Any?) -> Unit) {
		// 重置xrq配置
		val options = createRequestOptions(
			url = url,
			method = method,
			jsonData = jsonData as UTSJSONObject?,
			token = token as String?,
			isOauth2 = isOauth2,
			currentLocale = currentLocale as String?,
			showLoadToast = showLoadToast,
			useCache = useCache
		)
		(xrq as xRequest).setOptions(options)

		// 发送请求
		xrq.request()
			.then(SceneResponseHandler(
				reject = reject,
				resolve = resolve,
				genericTypeT = genericTypeT,
				showInfoToast = showInfoToast
			))
			.catch(SceneErrorHandler(
				skipTokenRefresh = skipTokenRefresh,
				isOauth2 = isOauth2,
				reject = reject,
				url = url,
				method = method,
				customData = customData,
				resolve = resolve,
				showInfoToast = showInfoToast
			))
	}
}
