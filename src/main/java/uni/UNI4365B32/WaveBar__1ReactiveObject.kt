/*
 * Proxies a WaveBar__1 so that height and delay reads pass through _tRG with this wrapper's
 * readonly and shallow flags. Writes pass the __v_canSet check first. A write updates the raw
 * object and then calls _tRS with the previous and new values.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
class WaveBar__1ReactiveObject : WaveBar__1, IUTSReactive<WaveBar__1> {
    override var __v_raw: WaveBar__1
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The super arguments only satisfy WaveBar__1's constructor, because every access afterwards
     * is redirected to __v_raw.
     */
    constructor(__v_raw: WaveBar__1, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.height, __v_raw.delay) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): WaveBar__1ReactiveObject {
        // The clone changes only the flags and wraps the same raw object, so both wrappers share
        // its state.
        return WaveBar__1ReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var height: Number
        get() {
            return _tRG(this.__v_raw, "height", this.__v_raw.height, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!__v_canSet("height")) {
                return;
            }
            // The value is captured before the assignment, since afterwards only the new value
            // remains on the raw object.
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
