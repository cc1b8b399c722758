// Stand-in for the Getui push SDK (com.igexin.sdk): the push service an app may declare as its
// own subclass. The stand-in's service work runs in PushManager, so this one binds nothing.
package com.igexin.sdk

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class PushService : Service() {
	override fun onBind(intent: Intent?): IBinder? = null
}
