/*
 * Reactive wrapper for RADIO_ITEM_INFO that forwards id, nowvalue, value and unvalue to the
 * wrapped __v_raw object. Getters pass the raw value and the readonly and shallow flags to _tRG.
 * Setters check __v_canSet, write to raw, then hand the old and new values to _tRS. A refused
 * write leaves raw unchanged and sends no notification.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class RADIO_ITEM_INFOReactiveObject : RADIO_ITEM_INFO, IUTSReactive<RADIO_ITEM_INFO> {
    override var __v_raw: RADIO_ITEM_INFO
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Shares __v_raw with the new wrapper; only the three flags differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): RADIO_ITEM_INFOReactiveObject {
        return RADIO_ITEM_INFOReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    /**
     * The values given to super seed inherited storage that the overriding accessors never read.
     */
    constructor(__v_raw: RADIO_ITEM_INFO, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.id, __v_raw.nowvalue, __v_raw.value, __v_raw.unvalue) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override var id: String
        get() = _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!this.__v_canSet("id")) {
                return
            }
            val oldValue = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", oldValue, value)
        }
    override var nowvalue: String
        get() = _tRG(__v_raw, "nowvalue", __v_raw.nowvalue, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!this.__v_canSet("nowvalue")) {
                return
            }
            // The old value is read before the write, so _tRS receives the previous nowvalue
            // rather than the new one twice.
            val oldValue = __v_raw.nowvalue
            __v_raw.nowvalue = value
            _tRS(__v_raw, "nowvalue", oldValue, value)
        }
    override var value: String
        get() = _tRG(__v_raw, "value", __v_raw.value, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!this.__v_canSet("value")) {
                return
            }
            val oldValue = __v_raw.value
            // Inside this setter, value is the setter parameter and not the property, so raw.value
            // receives the assigned string.
            __v_raw.value = value
            _tRS(__v_raw, "value", oldValue, value)
        }
    override var unvalue: String
        get() = _tRG(__v_raw, "unvalue", __v_raw.unvalue, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!this.__v_canSet("unvalue")) {
                return
            }
            val oldValue = __v_raw.unvalue
            __v_raw.unvalue = value
            _tRS(__v_raw, "unvalue", oldValue, value)
        }
}
