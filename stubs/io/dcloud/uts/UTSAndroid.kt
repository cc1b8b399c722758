// Stand-in for the UTS standard library (io.dcloud.uts): UTSAndroid, the bridge to the Android
// host: typeof, the application context, the current activity (set by the host) and permission
// requests: what is not granted yet is asked of the user on the screen, as the system does.
package io.dcloud.uts

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

object UTSAndroid {
	/** The activity the app's pages run in; the host sets it when it has one. */
	@JvmStatic
	var hostActivity: Activity? = null

	/** JavaScript typeof: "string", "number", "boolean", "function", "undefined" for null, else "object". */
	fun `typeof`(value: Any?): String = when (value) {
		null -> "undefined"
		is String, is Char -> "string"
		is Number -> "number"
		is Boolean -> "boolean"
		is Function<*> -> "function"
		else -> "object"
	}

	/** The application context of the running process (Android's, or Robolectric's). */
	fun getAppContext(): Context? {
		hostActivity?.let { return it.applicationContext }
		return try {
			Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
		} catch (e: Throwable) {
			null
		}
	}

	fun getUniActivity(): Activity? = hostActivity

	/**
	 * Asks for [permissions]: [success] gets (all granted, the granted ones) when all are granted,
	 * else [fail] gets (false, the denied ones). What is granted already answers at once; the rest
	 * is asked on the screen (`modal ok` grants it in the system, `modal cancel` denies it).
	 */
	fun requestSystemPermission(
		context: Activity?,
		permissions: UTSArray<String>,
		success: (allRight: Boolean, grantedList: UTSArray<String>) -> Unit,
		fail: (doNotAskAgain: Boolean, deniedList: UTSArray<String>) -> Unit
	) {
		val ctx: Context? = context ?: getAppContext()
		val granted = UTSArray<String>()
		val denied = UTSArray<String>()
		for (p in permissions) {
			if (ctx != null && ctx.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED) granted.add(p) else denied.add(p)
		}
		UTSEventLoop.post {
			if (denied.isEmpty()) success(true, granted)
			else {
				val app = io.dcloud.uniapp.framework.UniAppHost.config?.name?.takeIf { !it.startsWith("%") } ?: "the app"
				io.dcloud.uniapp.framework.HostScreen.openModal("Allow $app to use " + denied.joinToString(", ") { it.substringAfterLast('.') } + "?") { ok ->
					val application = ctx?.applicationContext as? android.app.Application
					if (ok && application != null) {
						// The grant goes through Robolectric's shadow of the application. On
						// Android itself an app cannot grant its own runtime permissions; only the
						// system's request dialog does.
						org.robolectric.Shadows.shadowOf(application).grantPermissions(*denied.toTypedArray())
						granted.addAll(denied)
						success(true, granted)
					} else fail(false, denied)
				}
			}
		}
	}

	fun checkSystemPermissionGranted(context: Activity?, permissions: UTSArray<String>): Boolean {
		val ctx: Context = context ?: getAppContext() ?: return false
		return permissions.all { ctx.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
	}
}
