/*
 * Connects the push SDK to the app and passes its events on to one callback.
 */
package uts.sdk.modules.mamoGetuiPush

import com.igexin.sdk.PushManager
import com.uni.gtpush.GeTuiService
import com.uni.gtpush.MamoGeTui
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject

/**
 * Starts push for the app. GeTuiService is registered as the receiver of the SDK's callbacks, so the
 * client id and every later push event reach [callback] through MamoGeTui, each as
 * (eventType, {rawString}). The "cid" event carries {"cid": "..."} in rawString.
 */
fun initPush(callback: (code: String, params: UTSJSONObject) -> Unit) {
	val context = UTSAndroid.getAppContext()
	// Without an app context the service is not registered, but MamoGeTui still receives the
	// callback.
	if (context != null) {
		PushManager.getInstance().registerPushIntentService(context, GeTuiService::class.java)
	}
	MamoGeTui.getInstance().init(callback)
}
