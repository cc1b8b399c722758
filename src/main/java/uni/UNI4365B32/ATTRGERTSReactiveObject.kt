/*
 * Reactive wrapper around an ATTRGERTS raw object. Every overridden field reads and writes the raw
 * object instead of the copies handed to the superclass constructor. Each getter passes the raw
 * value and the readonly and shallow flags to _tRG and returns its result. Each setter first asks
 * __v_canSet, then writes the raw field, then reports the old and new value to _tRS.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class ATTRGERTSReactiveObject (__v_raw: ATTRGERTS, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean):
    ATTRGERTS(__v_raw.from, __v_raw.to, __v_raw.unit, __v_raw.now, __v_raw.progress, __v_raw.name), IUTSReactive<ATTRGERTS> {
    override var __v_raw: ATTRGERTS;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * The explicit super<IUTSReactive> picks the interface's default over the version inherited
     * through ATTRGERTS. The same choice is made for toLog and toLogV2Simple.
     */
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
     * The clone shares the same raw object, so a write through either wrapper is seen by both.
     * Only the three flags differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ATTRGERTSReactiveObject {
        return ATTRGERTSReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var from: String
        get(): String {
            // The getter always returns whatever _tRG returns for the raw value, not __v_raw.from
            // directly.
            return _tRG(__v_raw, "from", __v_raw.from, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet returns false, the write is dropped silently. For example, setting
            // progress to 50 leaves __v_raw.progress at its old value, and _tRS is not called.
            if (!__v_canSet("from")) {
                return
            }
            val __v_oldValue = __v_raw.from
            __v_raw.from = value
            // The old value is captured before the raw field is overwritten, so if from changes
            // from "a" to "b", _tRS receives "a" as the old value and "b" as the new value.
            _tRS(__v_raw, "from", __v_oldValue, value)
        }
    override var to: String
        get(): String {
            return _tRG(__v_raw, "to", __v_raw.to, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("to")) {
                return
            }
            val __v_oldValue = __v_raw.to
            __v_raw.to = value
            _tRS(__v_raw, "to", __v_oldValue, value)
        }
    override var unit: String
        get(): String {
            return _tRG(__v_raw, "unit", __v_raw.unit, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("unit")) {
                return
            }
            val __v_oldValue = __v_raw.unit
            __v_raw.unit = value
            _tRS(__v_raw, "unit", __v_oldValue, value)
        }
    override var now: String
        get(): String {
            return _tRG(__v_raw, "now", __v_raw.now, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("now")) {
                return
            }
            val __v_oldValue = __v_raw.now
            __v_raw.now = value
            _tRS(__v_raw, "now", __v_oldValue, value)
        }
    override var progress: Number
        get(): Number {
            return _tRG(__v_raw, "progress", __v_raw.progress, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("progress")) {
                return
            }
            val __v_oldValue = __v_raw.progress
            __v_raw.progress = value
            _tRS(__v_raw, "progress", __v_oldValue, value)
        }
    override var name: String
        get(): String {
            return _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("name")) {
                return
            }
            val __v_oldValue = __v_raw.name
            __v_raw.name = value
            _tRS(__v_raw, "name", __v_oldValue, value)
        }
    init {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
}
