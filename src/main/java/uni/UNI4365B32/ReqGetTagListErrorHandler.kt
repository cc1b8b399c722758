/*
 * Turns a failed request into a rejection, choosing the reaction by HTTP status. A 401 reports an
 * OAuth2 login error, hands off to handle401Error, or logs the user out when token refresh is
 * skipped. A 403 shows a VIP dialog or a no-permission message, and other codes map to a message.
 * Every branch except the handle401Error hand-off calls reject itself.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals

class ReqGetTagListErrorHandler (
	private val skipTokenRefresh: Boolean,
	private val isOauth2: Boolean,
	private val reject: (result: Any?) -> Unit,
	private val url: String,
	private val method: String,
	private val customData: Any?,
	private val resolve: (value: Any?) -> Unit,
	private val showInfoToast: Boolean,
) : Function1<Any?, Unit> {
	override fun invoke(error: Any?) {
		console.error("请求失败:", error);
		var errorMessage: String = "请求失败";
		if (error != null && UTSAndroid.`typeof`(error) == "object") {
			// Stringifying and reparsing gives a UTSJSONObject whatever the error's runtime shape;
			// a missing statusCode reads as 0.
			val errorInfo = JSON.parse(JSON.stringify(error)) as UTSJSONObject;
			val statusCode: Number = (errorInfo.get("statusCode") as Number?) ?: 0;
			if (numberEquals(statusCode, 401) && skipTokenRefresh == false) {
				if (isOauth2) {
					// The message falls back from error_description to errorMessage to a fixed
					// login-failed text, and each field is used only if it is a string.
					val oauthErrorData = getResponseErrorData(errorInfo);
					val errorMsg: String;
					if (oauthErrorData != null) {
						val errorDescription = oauthErrorData.get("error_description");
						if (errorDescription != null && UTSAndroid.`typeof`(errorDescription) == "string") {
							errorMsg = errorDescription as String;
						} else {
							val oauthErrorMessage = oauthErrorData.get("errorMessage");
							if (oauthErrorMessage != null && UTSAndroid.`typeof`(oauthErrorMessage) == "string") {
								errorMsg = oauthErrorMessage as String;
							} else {
								errorMsg = "登录失败";
							}
						}
					} else {
						errorMsg = "登录失败";
					}
					showErrorMessage(errorMsg);
					reject(errorInfo);
				} else {
					// Passing resolve as well as reject leaves it to handle401Error to settle the
					// caller's promise either way.
					handle401Error(url, method, customData, resolve, reject);
				}
			} else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
				console.error("refresh_token已过期，需要重新登录");
				showErrorMessage("登录已过期，请重新登录");
				loginOut();
				reject(UTSError("refresh_token已过期"));
			} else if (numberEquals(statusCode, 403)) {
				val storedPath = getStorageSync("currentPath");
				val currentPath: String? = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null;
				val errorData = getResponseErrorData(errorInfo);
				// Either a "Not VIP" error message or a stored path containing "pte-exam" triggers
				// the upgrade dialog; a non-string stored path counts as absent.
				if ((errorData != null && (errorData.get("errorMessage") == "Not VIP")) == true || (currentPath != null && currentPath!!.includes("pte-exam"))) {
					showVIPUpgradeDialog(currentPath);
					reject(UTSError("需要VIP权限"));
				} else {
					showErrorMessage("没有访问权限");
					reject(errorInfo);
				}
			} else if (statusCode > 0) {
				errorMessage = getErrorMessageByCode(statusCode);
				if (showInfoToast) {
					showErrorMessage(errorMessage);
				}
				reject(errorInfo);
			} else {
				if (showInfoToast) {
					showErrorMessage(errorMessage);
				}
				reject(errorInfo);
			}
		} else {
			reject(UTSError(errorMessage));
		}
	}
}
