/*
 * Wraps a FORM_ITEM so that every read and write of id, ele, top and name goes to the wrapped
 * __v_raw object and not to the values copied into FORM_ITEM by the constructor. Each getter
 * passes the raw object, the key, the current raw value and the readonly and shallow flags to _tRG
 * and returns what it gives back. Each setter checks __v_canSet first, then stores the value into
 * __v_raw and hands the old and new values to _tRS.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("invalid_override_return_check")
class FORM_ITEMReactiveObject : FORM_ITEM, IUTSReactive<FORM_ITEM> {
    override var __v_raw: FORM_ITEM;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    constructor(__v_raw: FORM_ITEM, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.id, __v_raw.ele, __v_raw.top, __v_raw.name) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    /**
     * The clone wraps the same __v_raw object and changes only the three flags, so a write through
     * either wrapper shows up in the other.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): FORM_ITEMReactiveObject {
        return FORM_ITEMReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override open var id: String
        get() {
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            // When __v_canSet refuses the key, the assignment is dropped without error, __v_raw is
            // left unchanged and _tRS is not called.
            if (!__v_canSet("id")) {
                return;
            }
            // The old value is read before the write so that _tRS receives both the previous and
            // the new value.
            var oldValue = __v_raw.id;
            __v_raw.id = value;
            _tRS(__v_raw, "id", oldValue, value);
        }
    override open var ele: GenUniModulesTmxUiComponentsXFormItemXFormItem
        get() {
            return _tRG(__v_raw, "ele", __v_raw.ele, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("ele")) {
                return;
            }
            var oldValue = __v_raw.ele;
            __v_raw.ele = value;
            _tRS(__v_raw, "ele", oldValue, value);
        }
    override open var top: Number
        get() {
            return _tRG(__v_raw, "top", __v_raw.top, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("top")) {
                return;
            }
            var oldValue = __v_raw.top;
            __v_raw.top = value;
            _tRS(__v_raw, "top", oldValue, value);
        }
    override open var name: String
        get() {
            return _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("name")) {
                return;
            }
            var oldValue = __v_raw.name;
            __v_raw.name = value;
            _tRS(__v_raw, "name", oldValue, value);
        }
}
