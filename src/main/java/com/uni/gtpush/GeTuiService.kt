/*
 * Receives callbacks from the push SDK's intent service and forwards each one as a named event to
 * the MamoGeTui singleton. Each handler copies chosen fields of the incoming message into a
 * JSONObject. It then calls dispatchEvent with an event name equal to one of the MamoGeTui
 * constants, and dispatchEvent turns that JSON into a string for the registered callback. Handlers
 * that take a nullable argument drop the event without notice when it is null. The service-pid
 * callback does nothing.
 */
package com.uni.gtpush

import android.content.Context
import android.util.Log

import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage

import org.json.JSONObject

class GeTuiService : GTIntentService() {

    // 透传消息接收
    override fun onReceiveMessageData(context: Context, msg: GTTransmitMessage?) {
        // A null message or a null payload sends no event at all.
        if (msg?.payload != null) {
            // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
            val payloadStr = String(msg.payload) // 字节转字符串
            Log.d("GeTuiService", "Payload: $payloadStr")
            
            val json = JSONObject()
            json.put("payload", payloadStr)
            json.put("taskId", msg.taskId)
            json.put("messageId", msg.messageId)

            MamoGeTui.getInstance().dispatchEvent("receive_message", json)
        }
    }

    override fun onReceiveClientId(context: Context, clientid: String?) {
        if (clientid != null) {
            Log.d("GeTuiService", "CID: $clientid")
            val json = JSONObject()
            json.put("cid", clientid)
            MamoGeTui.getInstance().dispatchEvent("cid", json)
        }
    }

    /**
     * This is the only handler that always dispatches, because its Boolean argument cannot be
     * null.
     */
    override fun onReceiveOnlineState(context: Context, online: Boolean) {
        val json = JSONObject()
        json.put("online", online)
        MamoGeTui.getInstance().dispatchEvent("online_state", json)
    }

    /**
     * Only the command's action is forwarded; every other field of the result is dropped.
     */
    override fun onReceiveCommandResult(context: Context, cmdMessage: GTCmdMessage?) {
        if (cmdMessage != null) {
            val json = JSONObject()
            json.put("action", cmdMessage.action)
            MamoGeTui.getInstance().dispatchEvent("command_result", json)
        }
    }

    override fun onNotificationMessageArrived(context: Context, msg: GTNotificationMessage?) {
        if (msg != null) {
             val json = JSONObject()
             json.put("messageId", msg.messageId)
             json.put("taskId", msg.taskId)
             json.put("title", msg.title)
             json.put("content", msg.content)
             MamoGeTui.getInstance().dispatchEvent("notification_arrived", json)
        }
    }

    /**
     * Builds the same fields as the arrived handler, so listeners can tell the two apart only by
     * the event name.
     */
    override fun onNotificationMessageClicked(context: Context, msg: GTNotificationMessage?) {
        if (msg != null) {
            val json = JSONObject()
            json.put("messageId", msg.messageId)
            json.put("taskId", msg.taskId)
            json.put("title", msg.title)
            json.put("content", msg.content)
            MamoGeTui.getInstance().dispatchEvent("notification_click", json)
        }
    }
    
    override fun onReceiveServicePid(context: Context, pid: Int) {
        // 不处理
    }
}
