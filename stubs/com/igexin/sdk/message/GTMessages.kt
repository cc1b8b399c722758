// Stand-in for the Getui push SDK (com.igexin.sdk.message): the messages handed to the app's
// GTIntentService.
package com.igexin.sdk.message

/** A pass-through message: the app's own payload bytes. */
class GTTransmitMessage(val taskId: String?, val messageId: String?, val payload: ByteArray?)

/** The answer to a command sent to the push service (set tag, bind alias ...). */
class GTCmdMessage(val action: Int)

/** A notification the push service showed. */
class GTNotificationMessage(val taskId: String?, val messageId: String?, val title: String?, val content: String?)
