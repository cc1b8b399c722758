/*
 * Holds one process-wide bridge between the native push SDK and a UTS callback. init must run
 * first: it stores the callback, initializes PushManager, and reports success or error through
 * that callback. Until init stores a callback, dispatchEvent and notifyUTS drop every event.
 * dispatchEvent serializes its JSONObject to a string under the key rawString, so receivers must
 * parse the JSON again.
 */
package com.uni.gtpush

import android.content.Context
import android.util.Log

import com.igexin.sdk.PushManager

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject

import org.json.JSONObject

class MamoGeTui private constructor() {
    
    companion object {
        private var instance: MamoGeTui? = null
        
        /**
         * Creates the instance on the first call and returns that same instance on every later
         * call.
         */
        fun getInstance(): MamoGeTui {
            if (instance == null) {
                instance = MamoGeTui()
            }
            return instance!!
        }

        const val EVENT_INIT_SUCCESS = "init_success"
        const val EVENT_CID = "cid"
        const val EVENT_RECEIVE_MSG = "receive_message"
        const val EVENT_ONLINE_STATE = "online_state"
        const val EVENT_COMMAND_RESULT = "command_result"
        const val EVENT_NOTIFICATION_ARRIVED = "notification_arrived"
        const val EVENT_NOTIFICATION_CLICK = "notification_click"
    }

    private val TAG = "MamoGeTui"
    /**
     * Null until init runs; notifyUTS drops every event while it is null.
     */
    private var pushCallback: ((String, UTSJSONObject) -> Unit)? = null

    fun init(callback: (String, UTSJSONObject) -> Unit) {
        this.pushCallback = callback
        
        val context = UTSAndroid.getAppContext()
        // With no app context, nothing is initialized and no event is sent, but the callback stays
        // stored.
        if (context != null) {
            try {
                // 使用原生 SDK 初始化
                PushManager.getInstance().initialize(context)
                // 绑定调试日志
                PushManager.getInstance().setDebugLogger(context) { msg -> 
                    Log.d("GeTui-Native", msg)
                }
                
                val data = UTSJSONObject()
                data.set("message", "PushManager initialized")
                notifyUTS(EVENT_INIT_SUCCESS, data)
            } catch (e: Exception) {
                Log.e(TAG, "Init failed", e)
                val data = UTSJSONObject()
                // e.message can be null, so the error payload may carry a null value.
                data.set("error", e.message)
                notifyUTS("error", data)
            }
        }
    }

    fun getClientId(): String {
        val context = UTSAndroid.getAppContext()
        if (context != null) {
            // An empty string covers two cases: there is no app context, or the SDK returned no
            // client ID.
            return PushManager.getInstance().getClientid(context) ?: ""
        }
        return ""
    }

    fun dispatchEvent(eventType: String, data: JSONObject) {
        // For example, {"cid":"abc"} arrives at the callback as rawString "{\"cid\":\"abc\"}", not
        // as separate fields.
        val rawString = data.toString()
        val utsData = UTSJSONObject()
        utsData.set("rawString", rawString)
        notifyUTS(eventType, utsData)
    }

    private fun notifyUTS(type: String, data: UTSJSONObject) {
        pushCallback?.invoke(type, data)
    }
}
