/*
 * Wraps a PlaySettings so the five settings fields are read from and written to the wrapped
 * __v_raw object instead of inherited fields. Each getter passes the raw value to _tRG along with
 * the readonly and shallow flags. Each setter checks __v_canSet for its key, writes to __v_raw,
 * then calls _tRS with the old and new values. Clones made by __v_clone share the same __v_raw, so
 * a change made through any of them is seen by all.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive

@Suppress("invisible_reference", "invisible_member")
internal class PlaySettingsReactiveObject : PlaySettings, io.dcloud.uniapp.vue.IUTSReactive<PlaySettings> {
    /**
     * Holds the real values, and every accessor below reads or writes this object.
     */
    override var __v_raw: PlaySettings
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    override var playMode: String
        get() {
            return io.dcloud.uniapp.vue._tRG<Any, String>(__v_raw, "playMode", (__v_raw.playMode), this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // A refused key turns the assignment into a silent no-op, so neither __v_raw nor _tRS
            // is touched.
            if (!this.__v_canSet("playMode")) {
                return
            }
            val oldValue = __v_raw.playMode
            __v_raw.playMode = value
            io.dcloud.uniapp.vue._tRS(__v_raw, "playMode", oldValue, value)
        }
    override var repeatCount: Number
        get() {
            return io.dcloud.uniapp.vue._tRG<Any, Number>(__v_raw, "repeatCount", (__v_raw.repeatCount), this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("repeatCount")) {
                return
            }
            // Setting repeatCount from 1 to 3 calls _tRS with oldValue 1 and value 3, after
            // __v_raw already holds 3.
            val oldValue = __v_raw.repeatCount
            __v_raw.repeatCount = value
            io.dcloud.uniapp.vue._tRS(__v_raw, "repeatCount", oldValue, value)
        }
    override var timerMinutes: Number
        get() {
            return io.dcloud.uniapp.vue._tRG<Any, Number>(__v_raw, "timerMinutes", (__v_raw.timerMinutes), this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("timerMinutes")) {
                return
            }
            val oldValue = __v_raw.timerMinutes
            __v_raw.timerMinutes = value
            io.dcloud.uniapp.vue._tRS(__v_raw, "timerMinutes", oldValue, value)
        }
    override var intervalSeconds: Number
        get() {
            return io.dcloud.uniapp.vue._tRG<Any, Number>(__v_raw, "intervalSeconds", (__v_raw.intervalSeconds), this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("intervalSeconds")) {
                return
            }
            val oldValue = __v_raw.intervalSeconds
            __v_raw.intervalSeconds = value
            io.dcloud.uniapp.vue._tRS(__v_raw, "intervalSeconds", oldValue, value)
        }
    override var autoNext: Boolean
        get() {
            return io.dcloud.uniapp.vue._tRG<Any, Boolean>(__v_raw, "autoNext", (__v_raw.autoNext), this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("autoNext")) {
                return
            }
            val oldValue = __v_raw.autoNext
            __v_raw.autoNext = value
            io.dcloud.uniapp.vue._tRS(__v_raw, "autoNext", oldValue, value)
        }

    /**
     * The parent constructor needs values, so the raw ones are passed, but reads always go to
     * __v_raw's current values rather than to these inherited fields.
     */
    constructor(__v_raw: PlaySettings, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.playMode, __v_raw.repeatCount, __v_raw.timerMinutes, __v_raw.intervalSeconds, __v_raw.autoNext) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }

    /**
     * These pick the IUTSReactive implementations of toJSON, toLog and toLogV2Simple over the ones
     * inherited through PlaySettings.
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
     * Returns a new wrapper with different flags over the same __v_raw, not a copy of the data.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PlaySettingsReactiveObject {
        return PlaySettingsReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
