/*
 * Wraps an existing ChatMessageType so that every field read and write goes through the uniapp
 * reactive helpers rather than straight to the object. Each getter passes the raw object, the
 * field name, its current value and the readonly and shallow flags to _tRG and returns what _tRG
 * gives back. Each setter first asks __v_canSet, then writes into the raw object, then reports the
 * old and new values to _tRS. The wrapped object and the flags are shared by every accessor, and
 * __v_clone reuses the same wrapped object.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class ChatMessageTypeReactiveObject: ChatMessageType, IUTSReactive<ChatMessageType> {

    /**
     * The super call copies the fields of __v_raw into the superclass, but every property below is
     * overridden to read from __v_raw. Later reads therefore never return those copies.
     */
    constructor(__v_raw: ChatMessageType, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(
        __v_raw.id,
        __v_raw.content,
        __v_raw.isUser,
        __v_raw.timestamp,
        __v_raw.avatar, 
        __v_raw.audio, 
        __v_raw.duration, 
        __v_raw.loading,
        __v_raw.cover)
 {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }

    /**
     * The clone keeps the same __v_raw, so writes through either wrapper change one shared object.
     * Only the three flags differ between them.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ChatMessageTypeReactiveObject {
        return ChatMessageTypeReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }

    override var __v_raw: ChatMessageType

    override var __v_isReadonly: Boolean

    override var __v_isShallow: Boolean

    override var __v_skip: Boolean

    override var id: String
        get() {
            // The raw value and both flags go to _tRG, and the getter returns its result as is.
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses, the assignment is dropped silently: nothing is thrown, the
            // raw object keeps its value and _tRS is not called.
            if (!__v_canSet("id")) {
                return
            }

            // The old value is read before the write so that _tRS receives both values. For
            // example, changing content from "hi" to "hello" calls _tRS(raw, "content", "hi",
            // "hello").
            val oldLen = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", oldLen, value)
        }

    override var content: String
        get() {
            return _tRG(__v_raw, "content", __v_raw.content, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("content")) {
                return
            }

            val oldLen = __v_raw.content
            __v_raw.content = value
            _tRS(__v_raw, "content", oldLen, value)
        }

    override var isUser: Boolean
        get() {
            return _tRG(__v_raw, "isUser", __v_raw.isUser, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("isUser")) {
                return
            }

            val oldLen = __v_raw.isUser
            __v_raw.isUser = value
            _tRS(__v_raw, "isUser", oldLen, value)
        }

    override var timestamp: Number
        get() {
            return _tRG(__v_raw, "timestamp", __v_raw.timestamp, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("timestamp")) {
                return
            }

            val oldLen = __v_raw.timestamp
            __v_raw.timestamp = value
            _tRS(__v_raw, "timestamp", oldLen, value)
        }

    /**
     * The nullable fields use the same guard, write and report steps, and a null value is stored
     * in the raw object like any other value.
     */
    override var avatar: String?
        get() {
            return _tRG(__v_raw, "avatar", __v_raw.avatar, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("avatar")) {
                return
            }

            val oldLen = __v_raw.avatar
            __v_raw.avatar = value
            _tRS(__v_raw, "avatar", oldLen, value)
        }

    override var cover: String?
        get() {
            return _tRG(__v_raw, "cover", __v_raw.cover, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("cover")) {
                return
            }

            val oldLen = __v_raw.cover
            __v_raw.cover = value
            _tRS(__v_raw, "cover", oldLen, value)
        }

    override var audio: String?
        get() {
            return _tRG(__v_raw, "audio", __v_raw.audio, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("audio")) {
                return
            }

            val oldLen = __v_raw.audio
            __v_raw.audio = value
            _tRS(__v_raw, "audio", oldLen, value)
        }

    override var duration: Number?
        get() {
            return _tRG(__v_raw, "duration", __v_raw.duration, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("duration")) {
                return
            }

            val oldLen = __v_raw.duration
            __v_raw.duration = value
            _tRS(__v_raw, "duration", oldLen, value)
        }

    override var loading: Boolean?
        get() {
            return _tRG(__v_raw, "loading", __v_raw.loading, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("loading")) {
                return
            }

            val oldLen = __v_raw.loading
            __v_raw.loading = value
            _tRS(__v_raw, "loading", oldLen, value)
        }
}
