/*
 * Wraps a FORM_RULE so that reads and writes of type, errorMessage, max, min and trigger go to
 * __v_raw. Getters go through _tRG, and setters are gated by __v_canSet and reported through _tRS.
 * valid has no override here, so the wrapper keeps the function copied from __v_raw at
 * construction, and assigning valid on the wrapper does not reach __v_raw.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("invalid_override_return_check")
class FORM_RULEReactiveObject : FORM_RULE, IUTSReactive<FORM_RULE> {
    override var __v_raw: FORM_RULE;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * Only the six primary fields are passed, by position, so FORM_RULE's alias parameters stay
     * null and its init block assigns nothing while this wrapper is being built.
     */
    constructor(__v_raw: FORM_RULE, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.type, __v_raw.valid, __v_raw.errorMessage, __v_raw.max, __v_raw.min, __v_raw.trigger) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    /**
     * The clone uses the same raw object with new flags, so a readonly clone and a writable clone
     * both see writes made to __v_raw.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): FORM_RULEReactiveObject {
        return FORM_RULEReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override open var type: String?
        get() {
            return _tRG(__v_raw, "type", __v_raw.type, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            // A refused key leaves __v_raw untouched and sends no _tRS notification.
            if (!__v_canSet("type")) {
                return;
            }
            var oldValue = __v_raw.type;
            __v_raw.type = value;
            _tRS(__v_raw, "type", oldValue, value);
        }
    override open var errorMessage: String?
        get() {
            return _tRG(__v_raw, "errorMessage", __v_raw.errorMessage, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("errorMessage")) {
                return;
            }
            var oldValue = __v_raw.errorMessage;
            __v_raw.errorMessage = value;
            _tRS(__v_raw, "errorMessage", oldValue, value);
        }
    /**
     * max and min are nullable, so null can be assigned and is passed to _tRS like any other
     * value.
     */
    override open var max: Number?
        get() {
            return _tRG(__v_raw, "max", __v_raw.max, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("max")) {
                return;
            }
            var oldValue = __v_raw.max;
            __v_raw.max = value;
            _tRS(__v_raw, "max", oldValue, value);
        }
    override open var min: Number?
        get() {
            return _tRG(__v_raw, "min", __v_raw.min, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("min")) {
                return;
            }
            var oldValue = __v_raw.min;
            __v_raw.min = value;
            _tRS(__v_raw, "min", oldValue, value);
        }
    override open var trigger: String?
        get() {
            return _tRG(__v_raw, "trigger", __v_raw.trigger, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("trigger")) {
                return;
            }
            var oldValue = __v_raw.trigger;
            __v_raw.trigger = value;
            _tRS(__v_raw, "trigger", oldValue, value);
        }
}
