/*
 * Handles a failed request by sorting the error on its statusCode, then rejecting, replaying or
 * prompting. The failure is copied into a UTSJSONObject by a JSON round trip. A 401 goes to
 * handle401Error unless refresh is skipped or the call is OAuth2. A 403 shows a VIP dialog or an
 * access message, and other codes pick a message by code. Each branch that returns calls reject,
 * except the handle401Error branch, which hands resolve and reject onward instead.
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

class ReqRejectHandler : (Any?) -> Unit {
	private val skipTokenRefresh: Boolean;
	private val isOauth2: Boolean;
	private val reject: (Any?) -> Unit;
	private val url: String;
	private val method: String;
	private val customData: Any?;
	private val resolve: (Any?) -> Unit;
	private val showInfoToast: Boolean;
	constructor(skipTokenRefresh: Boolean, isOauth2: Boolean, reject: (Any?) -> Unit, url: String, method: String, customData: Any?, resolve: (Any?) -> Unit, showInfoToast: Boolean) : super() {
		this.skipTokenRefresh = skipTokenRefresh;
		this.isOauth2 = isOauth2;
		this.reject = reject;
		this.url = url;
		this.method = method;
		this.customData = customData;
		this.resolve = resolve;
		this.showInfoToast = showInfoToast;
	}
	override fun invoke(o: Any?) {
		console.error("请求失败:", o);
		var errorMessage: String = "请求失败";
		if (o != null && UTSAndroid.`typeof`(o) == "object") {
			val tempErrorRes: UTSJSONObject = JSON.parse(JSON.stringify(o)) as UTSJSONObject;
			// A missing statusCode becomes 0, which skips every code branch and leaves the generic
			// message.
			val statusCode: Number = (tempErrorRes["statusCode"] as Number?) ?: 0;
			if (numberEquals(statusCode, 401) && !this.skipTokenRefresh) {
				if (this.isOauth2) {
					val errorData = getResponseErrorData(tempErrorRes);
					val errorMessage: String = if (errorData != null) if (errorData["error_description"] != null && UTSAndroid.`typeof`(errorData["error_description"]) == "string") errorData["error_description"] as String else if (errorData["errorMessage"] != null && UTSAndroid.`typeof`(errorData["errorMessage"]) == "string") errorData["errorMessage"] as String else "登录失败" else "登录失败";
					showErrorMessage(errorMessage);
					this.reject(tempErrorRes);
				} else {
					handle401Error(this.url, this.method, this.customData, this.resolve, this.reject);
				}
				return;
			}
			// With skipTokenRefresh set, a 401 ends the session through loginOut instead of
			// retrying.
			if (numberEquals(statusCode, 401) && this.skipTokenRefresh) {
				console.error("refresh_token已过期，需要重新登录");
				showErrorMessage("登录已过期，请重新登录");
				loginOut();
				this.reject(UTSError("refresh_token已过期"));
				return;
			}
			if (numberEquals(statusCode, 403)) {
				val currentPath: String? = getStorageSync("currentPath").let { if (it != null && UTSAndroid.`typeof`(it) == "string") it as String else null };
				val errorData = getResponseErrorData(tempErrorRes);
				// 非 VIP 或位于考试页面时提示升级 VIP
				if (errorData != null && errorData["errorMessage"] == "Not VIP" || currentPath != null && currentPath.includes("pte-exam")) {
					showVIPUpgradeDialog(currentPath);
					this.reject(UTSError("需要VIP权限"));
				} else {
					showErrorMessage("没有访问权限");
					this.reject(tempErrorRes);
				}
				return;
			}
			// Only positive codes map to a message; for example, 0 keeps the default text.
			if (statusCode.compareTo(0) > 0) {
				errorMessage = getErrorMessageByCode(statusCode);
			}
			if (this.showInfoToast) {
				showErrorMessage(errorMessage);
			}
			this.reject(tempErrorRes);
			return;
		}
		this.reject(UTSError("请求失败"));
	}
}
