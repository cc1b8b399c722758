/*
 * Wraps PageType the same way: current and size are read and written on __v_raw, never through the
 * fields this object received from its superclass constructor. PageType.__v_create builds it, and
 * __v_clone reuses the raw object with new flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class PageTypeReactiveObject(__v_raw: PageType, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PageType(__v_raw.current, __v_raw.size), IUTSReactive<PageType> {
    override var __v_raw: PageType
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PageTypeReactiveObject {
        return PageTypeReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var current: Number
        get() {
            return _tRG(this.__v_raw, "current", this.__v_raw.current, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("current")) {
                return
            }
            // The old value is read before the raw field is overwritten, so changing current from
            // 1 to 2 passes 1 and 2 to _tRS.
            val oldValue = this.__v_raw.current
            this.__v_raw.current = value
            _tRS(this.__v_raw, "current", oldValue, value)
        }
    override var size: Number
        get() {
            return _tRG(this.__v_raw, "size", this.__v_raw.size, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("size")) {
                return
            }
            val oldValue = this.__v_raw.size
            this.__v_raw.size = value
            _tRS(this.__v_raw, "size", oldValue, value)
        }
    /**
     * These four overridden properties have no initialisers, so they get their values here.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
