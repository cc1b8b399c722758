/*
 * Turns a failed request into a rejection. It copies the error into a UTSJSONObject, reads
 * statusCode (0 when it is absent) and branches on that code. A 401 either shows the server's
 * message and rejects (OAuth2), or hands off to handle401Error with the original url, method, data
 * and promise callbacks, or logs out when refresh is skipped. A 403 sends VIP cases to an upgrade
 * dialog, and other codes are mapped to a message.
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

class ReMachineTypeErrorHandler(val skipTokenRefresh: Boolean, val isOauth2: Boolean, val reject: (err: Any?) -> Unit, val url: String, val method: String, val customData: Any?, val resolve: (value: Any?) -> Unit, val showInfoToast: Boolean) : (Any?) -> Unit {
	override fun invoke(err: Any?) {
		// 检查是否是401错误
		var errorMessage = "请求失败";
		console.error("请求失败:", err);
		if (err != null && UTSAndroid.`typeof`(err) == "object") {
			// 安全地转换为UTSJSONObject
			val errObj = JSON.parse(JSON.stringify(err)) as UTSJSONObject;
			var statusCode: Number = (errObj["statusCode"] ?: 0) as Number;
			// 如果是401错误，根据token类型处理
			if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
				if (isOauth2) {
					// 不刷新token，直接返回错误信息
					val responseData = getResponseErrorData(errObj);
					errorMessage = run {
						if (responseData != null) {
							// Message priority is error_description, then errorMessage, then the
							// default; values that are not strings are skipped.
							val _expr = responseData["error_description"];
							if (_expr != null && UTSAndroid.`typeof`(_expr) == "string") {
								_expr as String;
							} else {
								val _expr2 = responseData["errorMessage"];
								if (_expr2 != null && UTSAndroid.`typeof`(_expr2) == "string") {
									_expr2 as String;
								} else {
									"登录失败";
								}
							}
						} else {
							"登录失败";
						}
					}
					// 显示错误信息
					showErrorMessage(errorMessage);
					reject(errObj);
					return;
				} else {
					// 使用token刷新逻辑
					handle401Error(url, method, customData, resolve, reject);
					return;
				}
			} else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
				console.error("refresh_token已过期，需要重新登录");
				showErrorMessage("登录已过期，请重新登录");
				loginOut();
				reject(UTSError("refresh_token已过期"));
				return;
			} else if (numberEquals(statusCode, 403)) {
				// 检查是否是VIP权限错误
				val storedPath = getStorageSync("currentPath");
				var currentPath = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
					storedPath as String;
				} else {
					null;
				}
				val responseData = getResponseErrorData(errObj);
				// Either signal is enough: errorMessage exactly "Not VIP", or a stored path
				// containing "pte-exam" such as "pages/pte-exam/x", whatever the 403 body says.
				val isVipError = (responseData != null && responseData["errorMessage"] == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"));
				if (isVipError) {
					showVIPUpgradeDialog(currentPath);
					reject(UTSError("需要VIP权限"));
					return;
				}
				// 其他403错误
				showErrorMessage("没有访问权限");
				reject(errObj);
				return;
			} else if (statusCode > 0) {
				errorMessage = getErrorMessageByCode(statusCode);
			}
			// 显示错误信息
			if (showInfoToast) {
				showErrorMessage(errorMessage);
			}
			reject(errObj);
		} else {
			reject(UTSError("请求失败"));
		}
	}
}
