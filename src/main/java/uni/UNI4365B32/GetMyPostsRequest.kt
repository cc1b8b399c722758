/*
 * Runs one request as a promise executor: it loads options from createRequestOptions into the
 * shared xRequest, sends the request, and settles the promise from the outcome. A 200 response has
 * its body turned into a JSON object. That object is then judged by its success flag or, if the
 * flag is absent, converted whole to the generic type. Failures pass through 401, 403 and general
 * status checks, each showing a message and rejecting, except a refreshable 401, which is handed
 * to handle401Error.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.globalError
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import java.lang.reflect.Type

// Promise executor: sends the request, resolves with the parsed page result, rejects with error details
internal class GetMyPostsRequest(
	private val url: String,
	private val method: String,
	private val jsonData: UTSJSONObject?,
	private val token: String?,
	private val isOauth2: Boolean,
	private val currentLocale: String?,
	private val showLoadToast: Boolean,
	private val useCache: Boolean,
	private val xrq: xRequest,
	private val genericTypeT: Type?,
	private val showInfoToast: Boolean,
	private val skipTokenRefresh: Boolean,
	private val customData: Any?
) : Function2<(Any?) -> Unit, (Any?) -> Unit, Unit> {
	override fun invoke(resolve: (Any?) -> Unit, reject: (Any?) -> Unit) {
		val options = createRequestOptions(url = url, method = method, data = jsonData, token = token, isOauth2 = isOauth2, currentLocale = currentLocale, showLoadToast = showLoadToast, useCache = useCache);
		xrq.setOptions(options = options);
		xrq.request().then { res: xRequestResult ->
			if (!numberEquals(res.statusCode, 200)) {
				showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"));
				reject(null);
				return@then ;
			}
			var json: UTSJSONObject? = null;
			// The body may arrive as raw text or already parsed; text is parsed here, and a parse
			// failure or any other type rejects with a message object.
			if (UTSAndroid.`typeof`(res.data) == "string") {
				try {
					json = JSON.parseObject(res.data as String);
				}
				catch (e: Throwable) {
					reject(_uO("message" to "JSON解析失败"));
					return@then ;
				}
			} else if (UTSAndroid.`typeof`(res.data) == "object") {
				json = res.data as UTSJSONObject;
			} else {
				reject(_uO("message" to "无效的响应数据类型"));
				return@then ;
			}
			val result = json as UTSJSONObject;
			// The success flag decides the outcome only when it is present and non-null; a body
			// without it falls through to the conversion below.
			if (UTSAndroid.`typeof`(result["success"]) != "undefined" && result["success"] != null) {
				if (result["success"] != true) {
					val errorMsg = if (result["errorMessage"] != null && UTSAndroid.`typeof`(result["errorMessage"]) == "string") result["errorMessage"] as String else "业务处理失败";
					if (showInfoToast) {
						showErrorMessage(errorMsg);
					}
					reject(UTSError(errorMsg));
				} else {
					val text = JSON.stringify(result["data"])!!;
					var parsed: PageResult__2? = null;
					// The thread's globalError slot is cleared before the data field is parsed; if
					// Gson throws, the exception is stored there and the promise still resolves,
					// with null.
					globalError[Thread.currentThread().name] = null;
					try {
						parsed = JSON.getCacheParseGson().fromJson<PageResult__2>(text, object : TypeToken<PageResult__2>() {}.type);
					}
					catch (e: Exception) {
						globalError[Thread.currentThread().name] = e;
					}
					resolve(parsed);
				}
				return@then ;
			}
			// genericTypeT must be non-null here, since the whole body, not its data field, is
			// converted to that type.
			resolve(UTSObject.toGenericType<PageResult__2>(result, genericTypeT!!));
		}.`catch` { error: Any? ->
			console.error("请求失败:", error);
			var msg = "请求失败";
			if (error != null && UTSAndroid.`typeof`(error) == "object") {
				val errorObject = JSON.parse(JSON.stringify(error)) as UTSJSONObject;
				// A missing statusCode counts as 0, which skips the 401 and 403 branches and the
				// code lookup, leaving the generic message.
				val statusCode = (errorObject["statusCode"] ?: 0) as Number;
				// For OAuth2 the message is taken from error_description, then errorMessage, then
				// a fallback; otherwise resolve and reject are passed to handle401Error, which
				// then settles the promise.
				if (numberEquals(statusCode, 401) && skipTokenRefresh == false) {
					if (isOauth2) {
						val responseErrorData = getResponseErrorData(errorObject);
						val errorMsg = if (responseErrorData != null) {
							if (responseErrorData["error_description"] != null && UTSAndroid.`typeof`(responseErrorData["error_description"]) == "string") responseErrorData["error_description"] as String else if (responseErrorData["errorMessage"] != null && UTSAndroid.`typeof`(responseErrorData["errorMessage"]) == "string") responseErrorData["errorMessage"] as String else "登录失败";
						} else {
							"登录失败";
						}
						showErrorMessage(errorMsg);
						reject(errorObject);
						return@`catch`;
					}
					handle401Error(url = url, method = method, customData = customData, resolve = resolve, reject = reject);
					return@`catch`;
				}
				// With skipTokenRefresh set, a 401 logs the user out and rejects without a retry.
				if (numberEquals(statusCode, 401) && skipTokenRefresh) {
					console.error("refresh_token已过期，需要重新登录");
					showErrorMessage("登录已过期，请重新登录");
					loginOut();
					reject(UTSError("refresh_token已过期"));
					return@`catch`;
				}
				if (numberEquals(statusCode, 403)) {
					val storedPath = getStorageSync("currentPath");
					val currentPath = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null;
					val responseErrorData = getResponseErrorData(errorObject);
					// The VIP dialog appears when the server reports Not VIP or the stored
					// currentPath contains pte-exam, whatever other reason the server gave.
					if ((responseErrorData != null && responseErrorData["errorMessage"] == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))) {
						showVIPUpgradeDialog(currentPath);
						reject(UTSError("需要VIP权限"));
						return@`catch`;
					}
					showErrorMessage("没有访问权限");
					reject(errorObject);
					return@`catch`;
				}
				// Only this general branch checks showInfoToast; the 401 and 403 messages above
				// are always shown.
				if (statusCode > 0) {
					msg = getErrorMessageByCode(statusCode);
				}
				if (showInfoToast) {
					showErrorMessage(msg);
				}
				reject(errorObject);
				return@`catch`;
			}
			// A null or non-object error, such as a string, rejects with a plain error and shows
			// no message.
			reject(UTSError("请求失败"));
		};
	}
}
