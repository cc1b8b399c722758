/*
 * Routes every read and write of a WaveBar's height and delay through the reactive helpers.
 * Getters hand the raw value and the readonly and shallow flags to _tRG and return its result.
 * Setters check __v_canSet, write to the raw WaveBar, then report the old and new values to _tRS.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
class WaveBarReactiveObject : WaveBar, IUTSReactive<WaveBar> {
    override var __v_raw: WaveBar
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The super call copies the raw values only to satisfy WaveBar's constructor, because the
     * overridden accessors below never read those copies.
     */
    constructor(__v_raw: WaveBar, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.height, __v_raw.delay) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): WaveBarReactiveObject {
        // The clone keeps the same __v_raw, so writes through either wrapper change one shared
        // WaveBar.
        return WaveBarReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var height: Number
        get() {
            return _tRG(this.__v_raw, "height", this.__v_raw.height, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            // A refused write returns silently, leaving the raw value unchanged and skipping _tRS.
            if (!__v_canSet("height")) {
                return;
            }
            val oldValue = this.__v_raw.height;
            this.__v_raw.height = value;
            _tRS(this.__v_raw, "height", oldValue, value);
        }
    override var delay: Number
        get() {
            return _tRG(this.__v_raw, "delay", this.__v_raw.delay, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!__v_canSet("delay")) {
                return;
            }
            val oldValue = this.__v_raw.delay;
            this.__v_raw.delay = value;
            _tRS(this.__v_raw, "delay", oldValue, value);
        }
}
