// Stand-in for the Getui push SDK (com.igexin.sdk): the push manager. initialize() starts the push
// service in this process: it hands out the device's client id (made once, kept in the app's
// preferences) and delivers it, with the online state, to the app's intent service on the event
// loop, as the SDK's service does after it registers with its server.
package com.igexin.sdk

import android.content.Context
import android.content.Intent
import android.os.Process
import io.dcloud.uts.UTSEventLoop
import java.security.SecureRandom

fun interface IUserLoggerInterface {
	fun log(message: String)
}

class PushManager private constructor() {
	private var logger: IUserLoggerInterface? = null
	private var intentService: Class<out GTIntentService>? = null
	private var clientId: String? = null

	fun registerPushIntentService(context: Context, service: Class<out GTIntentService>) {
		intentService = service
	}

	fun setDebugLogger(context: Context, logger: IUserLoggerInterface) {
		this.logger = logger
	}

	fun initialize(context: Context) {
		val app = context.applicationContext ?: context
		val prefs = app.getSharedPreferences("push_sdk", Context.MODE_PRIVATE)
		var cid = prefs.getString("cid", null)
		if (cid == null) {
			val bytes = ByteArray(16).also { SecureRandom().nextBytes(it) }
			cid = bytes.joinToString("") { "%02x".format(it) }
			prefs.edit().putString("cid", cid).apply()
		}
		val id: String = cid
		UTSEventLoop.post {
			clientId = id
			logger?.log("push service started, clientid = $id")
			val service = findIntentService(app) ?: run {
				logger?.log("no GTIntentService registered: clientid not delivered")
				return@post
			}
			service.onReceiveServicePid(app, Process.myPid())
			service.onReceiveClientId(app, id)
			service.onReceiveOnlineState(app, true)
		}
	}

	/** The client id once the service has started, else null. */
	fun getClientid(context: Context): String? = clientId

	/** The registered intent service, or the one the manifest declares for the SDK's action. */
	private fun findIntentService(context: Context): GTIntentService? {
		var cls: Class<*>? = intentService
		if (cls == null) {
			val intent = Intent(ACTION_MESSAGE).setPackage(context.packageName)
			val name = context.packageManager.queryIntentServices(intent, 0).firstOrNull()?.serviceInfo?.name
			cls = if (name != null) Class.forName(name) else null
		}
		// The service is built by reflection with its no-argument constructor, so unlike a service
		// that Android starts, it gets no onCreate call and no base context, and its callbacks
		// have only the context argument to work with.
		return cls?.getDeclaredConstructor()?.newInstance() as GTIntentService?
	}

	companion object {
		const val ACTION_MESSAGE = "com.igexin.sdk.action.service.message"
		private val instance = PushManager()

		@JvmStatic
		fun getInstance(): PushManager = instance
	}
}
