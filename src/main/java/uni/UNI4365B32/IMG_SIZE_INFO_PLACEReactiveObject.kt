/*
 * Wraps an IMG_SIZE_INFO_PLACE so that width and height are read through _tRG and written through
 * _tRS, with the data kept in __v_raw. A setter does nothing when __v_canSet rejects the key;
 * otherwise it records the old value, writes the raw object and then reports both values.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class IMG_SIZE_INFO_PLACEReactiveObject: IMG_SIZE_INFO_PLACE, IUTSReactive<IMG_SIZE_INFO_PLACE> {
    override var __v_raw: IMG_SIZE_INFO_PLACE
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The superclass receives a copy of the current strings, but both overridden properties below
     * read and write __v_raw instead.
     */
    constructor(__v_raw: IMG_SIZE_INFO_PLACE, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.width, __v_raw.height) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): IMG_SIZE_INFO_PLACEReactiveObject {
        return IMG_SIZE_INFO_PLACEReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var width: String
        get(): String {
            return _tRG(this.__v_raw, "width", this.__v_raw.width, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value: String){
            if (!__v_canSet("width")) {
                return
            }
            // Captured before the assignment so _tRS receives the previous width rather than the
            // new one twice.
            val emitTargetVal = this.__v_raw.width
            this.__v_raw.width = value
            _tRS(this.__v_raw, "width", emitTargetVal, value)
        }
    override var height: String
        get(): String {
            return _tRG(this.__v_raw, "height", this.__v_raw.height, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value: String){
            if (!__v_canSet("height")) {
                return
            }
            val emitTargetVal = this.__v_raw.height
            this.__v_raw.height = value
            _tRS(this.__v_raw, "height", emitTargetVal, value)
        }
}
