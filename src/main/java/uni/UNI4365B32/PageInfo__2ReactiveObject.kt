/*
 * Wraps a PageInfo__2 so that reads and writes of size and current go to the wrapped raw instance
 * rather than to this object's own fields. A read passes the raw value and the readonly and
 * shallow flags to _tRG. A write first asks __v_canSet, then updates the raw field and hands the
 * old and new values to _tRS.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class PageInfo__2ReactiveObject(__v_raw: PageInfo__2, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PageInfo__2(__v_raw.size, __v_raw.current), IUTSReactive<PageInfo__2> {
    override var __v_raw: PageInfo__2
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PageInfo__2ReactiveObject {
        // The clone keeps the same raw object, so a write through either wrapper changes what the
        // other one reads.
        return PageInfo__2ReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var size: Number
        get() {
            return _tRG(this.__v_raw, "size", this.__v_raw.size, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // If __v_canSet refuses the key, the setter returns silently: the raw value stays
            // unchanged and _tRS is not called.
            if (!this.__v_canSet("size")) {
                return
            }
            val oldValue = this.__v_raw.size
            this.__v_raw.size = value
            _tRS(this.__v_raw, "size", oldValue, value)
        }
    override var current: Number
        get() {
            return _tRG(this.__v_raw, "current", this.__v_raw.current, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("current")) {
                return
            }
            val oldValue = this.__v_raw.current
            this.__v_raw.current = value
            _tRS(this.__v_raw, "current", oldValue, value)
        }
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
