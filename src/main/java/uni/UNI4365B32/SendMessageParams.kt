/*
 * Holds the parameters for sending a message; session id, content, audio and duration all default
 * to null.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSObject

open class SendMessageParams (
    open var sessionId: String? = null,
    open var content: String? = null,
    open var audio: String? = null,
    open var duration: Number? = null
) : UTSObject()
