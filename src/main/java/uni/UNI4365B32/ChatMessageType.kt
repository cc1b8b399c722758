/*
 * A chat message whose id, content, isUser flag and timestamp are required while avatar, audio,
 * duration, loading and cover are optional. Unlike the plain UTSObject types, it extends
 * UTSReactiveObject, and __v_create passes this instance itself to ChatMessageTypeReactiveObject
 * along with the given flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class ChatMessageType : UTSReactiveObject {
    @JsonNotNull
    open var id: String = ""
    @JsonNotNull
    open var content: String = ""
    @JsonNotNull
    open var isUser: Boolean = false
    @JsonNotNull
    open var timestamp: Number = 0
    open var avatar: String? = null
    open var audio: String? = null
    open var duration: Number? = null
    open var loading: Boolean? = null
    open var cover: String? = null
    /**
     * isUser has a default but timestamp after it does not, so a positional call must still supply
     * isUser to reach timestamp; named arguments can skip it.
     */
    constructor(id: String, content: String, isUser: Boolean = false, timestamp: Number, avatar: String? = null, audio: String? = null, duration: Number? = null, loading: Boolean? = null, cover: String? = null) : super() {
        this.id = id
        this.content = content
        this.isUser = isUser
        this.timestamp = timestamp
        this.avatar = avatar
        this.audio = audio
        this.duration = duration
        this.loading = loading
        this.cover = cover
    }
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ChatMessageTypeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
