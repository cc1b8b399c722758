// Stand-in for the Google sign-in plugin (uts.sdk.modules.snSigninGoogle). The device stand-in has
// no Google Play services and no Google account, so sign-in always refuses: isSupportGMS reports
// whether the services package is installed, and signIn/getIdToken answer with a failure code on
// the event loop.
package uts.sdk.modules.snSigninGoogle

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSEventLoop

open class SignInParams(var clientId: String)

open class SignInResult(var code: Number, var message: String)

/** Google sign-in status codes. */
private const val API_NOT_CONNECTED = 17
private const val SIGN_IN_FAILED = 12500
private const val SIGN_IN_REQUIRED = 4

fun isSupportGMS(): Boolean {
	val context = UTSAndroid.getAppContext() ?: return false
	return try {
		context.packageManager.getPackageInfo("com.google.android.gms", 0)
		true
	} catch (e: Exception) {
		false
	}
}

fun signIn(params: SignInParams, callback: (result: SignInResult) -> Unit) {
	val result = if (isSupportGMS()) SignInResult(SIGN_IN_FAILED, "No Google account on this device") else SignInResult(API_NOT_CONNECTED, "Google Play services are not available")
	UTSEventLoop.post { callback(result) }
}

fun getIdToken(callback: (resultCode: Number, idToken: String) -> Unit) {
	UTSEventLoop.post { callback(SIGN_IN_REQUIRED, "") }
}
