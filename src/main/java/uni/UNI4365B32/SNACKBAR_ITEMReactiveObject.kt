/*
 * Wraps a SNACKBAR_ITEM so that every read and write of its six properties goes through the
 * uni-app reactive hooks. The wrapper extends SNACKBAR_ITEM, so it can be passed wherever the
 * plain item is expected. Each overridden accessor, however, works on the wrapped raw object
 * rather than on inherited state. Reads go to _tRG with the readonly and shallow flags. Writes
 * first ask __v_canSet, then store into the raw object and pass the old and new values to _tRS.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class SNACKBAR_ITEMReactiveObject: SNACKBAR_ITEM, IUTSReactive<SNACKBAR_ITEM>{
    override var __v_raw: SNACKBAR_ITEM
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The raw object's current values are passed up only because the superclass constructor needs
     * them. The accessors below never consult these copies, so later changes made directly to the
     * raw object still show through the wrapper.
     */
    constructor(__v_raw: SNACKBAR_ITEM, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.background, __v_raw.color, __v_raw.fontSize, __v_raw.content, __v_raw.id, __v_raw.icon) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SNACKBAR_ITEMReactiveObject {
        // Builds a fresh wrapper around the same raw object, not around this wrapper. Readonly,
        // shallow and skip variants therefore all share one underlying item, and a write through
        // any of them is seen by the others.
        return SNACKBAR_ITEMReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var background: String
        get() {
            return _tRG(__v_raw, "background", __v_raw.background, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("background")) {
                return
            }
            val oldValue = __v_raw.background
            __v_raw.background = value
            _tRS(__v_raw, "background", oldValue, value)
        }
    override var color: String
        get() {
            return _tRG(__v_raw, "color", __v_raw.color, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("color")) {
                return
            }
            val oldValue = __v_raw.color
            __v_raw.color = value
            _tRS(__v_raw, "color", oldValue, value)
        }
    override var fontSize: String
        get() {
            return _tRG(__v_raw, "fontSize", __v_raw.fontSize, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("fontSize")) {
                return
            }
            val oldValue = __v_raw.fontSize
            __v_raw.fontSize = value
            _tRS(__v_raw, "fontSize", oldValue, value)
        }
    override var content: String
        get() {
            return _tRG(__v_raw, "content", __v_raw.content, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("content")) {
                return
            }
            val oldValue = __v_raw.content
            __v_raw.content = value
            _tRS(__v_raw, "content", oldValue, value)
        }
    override var id: Number
        get() {
            return _tRG(__v_raw, "id", __v_raw.id, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("id")) {
                return
            }
            val oldValue = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", oldValue, value)
        }
    override var icon: String
        get() {
            return _tRG(__v_raw, "icon", __v_raw.icon, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("icon")) {
                return
            }
            val oldValue = __v_raw.icon
            __v_raw.icon = value
            _tRS(__v_raw, "icon", oldValue, value)
        }
}
