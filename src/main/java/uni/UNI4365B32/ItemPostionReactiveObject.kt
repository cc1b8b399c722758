/*
 * Reactive wrapper for ItemPostion: top, bottom and height live in __v_raw. Each getter forwards
 * to _tRG with the key name and flags, and each setter checks __v_canSet, writes to the raw
 * object, then calls _tRS.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * This is what ItemPostion.__v_create returns; the overridden accessors never consult the values
 * passed to the parent constructor.
 */
class ItemPostionReactiveObject(__v_raw: ItemPostion, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : ItemPostion(top = __v_raw.top, bottom = __v_raw.bottom, height = __v_raw.height), IUTSReactive<ItemPostion> {
    override var __v_raw: ItemPostion = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    override fun toJSON(): Any? {
        return super<IUTSReactive>.toJSON()
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog()
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple()
    }
    /**
     * Produces new flags over the same raw position object, so edits through either wrapper are
     * seen by both.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ItemPostionReactiveObject {
        return ItemPostionReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var top: Number
        get() {
            return _tRG(__v_raw, "top", __v_raw.top, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // The fields are independent: writing top does not recompute bottom or height, so
            // callers must keep the three consistent themselves.
            if (!__v_canSet("top")) {
                return
            }
            // Order matters here: the old top is read before the raw write, so if top moves from 0
            // to 48, _tRS gets 0 and then 48.
            val __v_old = __v_raw.top
            __v_raw.top = value
            _tRS(__v_raw, "top", __v_old, value)
        }
    override var bottom: Number
        get() {
            return _tRG(__v_raw, "bottom", __v_raw.bottom, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("bottom")) {
                return
            }
            val __v_old = __v_raw.bottom
            __v_raw.bottom = value
            _tRS(__v_raw, "bottom", __v_old, value)
        }
    override var height: Number
        get() {
            return _tRG(__v_raw, "height", __v_raw.height, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("height")) {
                return
            }
            val __v_old = __v_raw.height
            __v_raw.height = value
            _tRS(__v_raw, "height", __v_old, value)
        }
}
