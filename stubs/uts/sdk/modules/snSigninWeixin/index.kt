// Stand-in for the WeChat sign-in plugin (uts.sdk.modules.snSigninWeixin). The device stand-in
// has no WeChat session, so sign-in always refuses: wxLogin answers success = false, code = null
// on the event loop.
package uts.sdk.modules.snSigninWeixin

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSEventLoop

open class WXApiRegInfo(var appId: String, var universalLink: String)

open class WXApiSignInReq(var state: String, var scope: String)

open class WXApiSignInResult(var success: Boolean, var code: String?, var errCode: Number, var errMsg: String)

private var registeredAppId: String? = null

fun registerApp(info: WXApiRegInfo): Boolean {
	registeredAppId = info.appId
	return true
}

fun wxLogin(req: WXApiSignInReq, callback: (result: WXApiSignInResult) -> Unit) {
	val installed = try {
		UTSAndroid.getAppContext()?.packageManager?.getPackageInfo("com.tencent.mm", 0) != null
	} catch (e: Exception) {
		false
	}
	// WeChat's error codes: -3 the request could not be sent, -2 the user canceled.
	val result = if (registeredAppId == null) {
		WXApiSignInResult(false, null, -3, "registerApp was not called")
	} else if (!installed) {
		WXApiSignInResult(false, null, -3, "WeChat is not installed")
	} else {
		WXApiSignInResult(false, null, -2, "Sign-in was canceled")
	}
	UTSEventLoop.post { callback(result) }
}
