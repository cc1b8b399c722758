/*
 * Wraps a CHECKBOX_ITEM_INFO so every property read goes through _tRG and every write through
 * _tRS, with the wrapped raw object as the one store. Each getter hands _tRG the raw value plus
 * the readonly and shallow flags. Each setter first asks __v_canSet, then overwrites the raw field
 * and reports old and new values to _tRS. The superclass constructor gets the raw field values,
 * but the overrides never read those inherited copies.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("invalid_reified_usage", "USELESS_CAST", "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER", "NAME_SHADOWING", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "USELESS_IS_CHECK", "UNUSED_PARAMETER", "KDOC_WITHOUT_PARAM_TAG", "KDOC_WITHOUT_RETURN_TAG", "USELESS_CAST_TO_NULLABLE")
class CHECKBOX_ITEM_INFOReactiveObject(
    __v_raw: CHECKBOX_ITEM_INFO,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
) : CHECKBOX_ITEM_INFO(__v_raw.id, __v_raw.nowvalue, __v_raw.value, __v_raw.unvalue), IUTSReactive<CHECKBOX_ITEM_INFO> {
    /**
     * Every getter and setter reads and writes through this object, and clones keep the same one.
     */
    override var __v_raw: CHECKBOX_ITEM_INFO
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Makes a new wrapper over the same raw object with other flags, so both wrappers see each
     * other's writes.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CHECKBOX_ITEM_INFOReactiveObject {
        return CHECKBOX_ITEM_INFOReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: String
        get() {
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // If __v_canSet refuses, the assignment is dropped with no error, no change to the raw
            // field and no _tRS call.
            if (!__v_canSet("id")) {
                return
            }
            // The old value is kept before overwriting so _tRS receives both the previous and the
            // new value of id.
            val oldValue = this.__v_raw.id
            this.__v_raw.id = value
            _tRS(this.__v_raw, "id", oldValue, value)
        }
    /**
     * Same guarded read and write path as id, keyed by "nowvalue".
     */
    override var nowvalue: String
        get() {
            return _tRG(__v_raw, "nowvalue", __v_raw.nowvalue, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("nowvalue")) {
                return
            }
            val oldValue = this.__v_raw.nowvalue
            this.__v_raw.nowvalue = value
            _tRS(this.__v_raw, "nowvalue", oldValue, value)
        }
    /**
     * Same guarded read and write path as id, keyed by "value".
     */
    override var value: String
        get() {
            return _tRG(__v_raw, "value", __v_raw.value, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("value")) {
                return
            }
            val oldValue = this.__v_raw.value
            this.__v_raw.value = value
            _tRS(this.__v_raw, "value", oldValue, value)
        }
    /**
     * Same guarded read and write path as id, keyed by "unvalue".
     */
    override var unvalue: String
        get() {
            return _tRG(__v_raw, "unvalue", __v_raw.unvalue, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("unvalue")) {
                return
            }
            val oldValue = this.__v_raw.unvalue
            this.__v_raw.unvalue = value
            _tRS(this.__v_raw, "unvalue", oldValue, value)
        }
    /**
     * The getters, setters and __v_clone all rely on __v_raw, which is only assigned here.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
