/*
 * Holds the reply to a sent message: content may be null, while greet and audio are required
 * strings.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class SendMessageResponseType (
    open var content: String? = null,
    @JsonNotNull
    open var greet: String,
    @JsonNotNull
    open var audio: String
) : UTSObject()
