/*
 * Stores one chat history entry: numeric role and type codes, text content, an audio string with
 * its numeric duration, and a createTime string. Every field is required, so an entry without
 * audio still needs a value there.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ChatMessageHistoryType : UTSObject {
    @JsonNotNull
    open var role: Number = 0
    @JsonNotNull
    open var type: Number = 0
    @JsonNotNull
    open var content: String = ""
    @JsonNotNull
    open var audio: String = ""
    @JsonNotNull
    open var duration: Number = 0
    @JsonNotNull
    open var createTime: String = ""
    constructor(role: Number, type: Number, content: String, audio: String, duration: Number, createTime: String) : super() {
        this.role = role
        this.type = type
        this.content = content
        this.audio = audio
        this.duration = duration
        this.createTime = createTime
    }
}
