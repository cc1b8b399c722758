/*
 * Wraps an ITEMINFO so that text, color and isHeightLight are read through _tRG and written
 * through _tRS, with the wrapped object in __v_raw holding the real data. Getters pass the key,
 * the raw value and the readonly and shallow flags to _tRG. Setters check __v_canSet, keep the old
 * value, update the raw object and hand the old and new values to _tRS, in that order.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class ITEMINFOReactiveObject: ITEMINFO, IUTSReactive<ITEMINFO> {
    override var __v_raw: ITEMINFO
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    constructor(__v_raw: ITEMINFO, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.text, __v_raw.color, __v_raw.isHeightLight) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * The new wrapper points at the same raw object, so edits made through either wrapper are seen
     * by both; only the flags change.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ITEMINFOReactiveObject {
        return ITEMINFOReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var text: String
        get(): String {
            return _tRG(this.__v_raw, "text", this.__v_raw.text, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value: String){
            if (!__v_canSet("text")) {
                return
            }
            val emitTargetVal = this.__v_raw.text
            this.__v_raw.text = value
            _tRS(this.__v_raw, "text", emitTargetVal, value)
        }
    override var color: String
        get(): String {
            return _tRG(this.__v_raw, "color", this.__v_raw.color, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value: String){
            if (!__v_canSet("color")) {
                return
            }
            val emitTargetVal = this.__v_raw.color
            this.__v_raw.color = value
            _tRS(this.__v_raw, "color", emitTargetVal, value)
        }
    override var isHeightLight: Boolean
        get(): Boolean {
            return _tRG(this.__v_raw, "isHeightLight", this.__v_raw.isHeightLight, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value: Boolean){
            if (!__v_canSet("isHeightLight")) {
                return
            }
            // For example, switching isHeightLight from false to true reports false and then true
            // to _tRS; a setter refused by __v_canSet leaves the flag as it was.
            val emitTargetVal = this.__v_raw.isHeightLight
            this.__v_raw.isHeightLight = value
            _tRS(this.__v_raw, "isHeightLight", emitTargetVal, value)
        }
}
