/*
 * Gives reactive access to a SystemState. Every property getter passes the raw value and the
 * readonly and shallow flags to _tRG. Every setter first asks __v_canSet, then writes __v_raw,
 * then hands the old and new value to _tRS. All reads and writes go to the wrapped __v_raw, so
 * several wrappers made by __v_clone with different flags share one state. The three properties
 * follow the same pattern, so a new SystemState field needs the same getter and setter here.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The reactive view of SystemState: every field is read from and written to __v_raw.
 */
class SystemStateReactiveObject : SystemState, IUTSReactive<SystemState> {
    override var __v_raw: SystemState
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The superclass gets the raw values only to satisfy its constructor; the overridden accessors
     * never read those copies.
     */
    constructor(__v_raw: SystemState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.networkConnected, __v_raw.darkMode, __v_raw.publishLastPage) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * The clone keeps the same __v_raw and changes only the flags.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SystemStateReactiveObject {
        return SystemStateReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var networkConnected: Boolean
        get() {
            return _tRG(__v_raw, "networkConnected", __v_raw.networkConnected, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses, the write is dropped silently: neither the raw value nor
            // _tRS is touched.
            if (!__v_canSet("networkConnected")) {
                return
            }
            val oldValue = __v_raw.networkConnected
            __v_raw.networkConnected = value
            _tRS(__v_raw, "networkConnected", oldValue, value)
        }
    override var darkMode: Boolean
        get() {
            return _tRG(__v_raw, "darkMode", __v_raw.darkMode, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("darkMode")) {
                return
            }
            val oldValue = __v_raw.darkMode
            __v_raw.darkMode = value
            _tRS(__v_raw, "darkMode", oldValue, value)
        }
    override var publishLastPage: String
        get() {
            return _tRG(__v_raw, "publishLastPage", __v_raw.publishLastPage, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("publishLastPage")) {
                return
            }
            val oldValue = __v_raw.publishLastPage
            __v_raw.publishLastPage = value
            _tRS(__v_raw, "publishLastPage", oldValue, value)
        }
}
