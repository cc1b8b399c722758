/*
 * Wraps a QuestionSearchTypeResult so that its four fields are read through _tRG and written
 * through _tRS. The raw result is kept in __v_raw, and each overridden property works on it
 * directly, so values written through the wrapper land in the raw object and are seen by anything
 * holding it. A write is dropped silently when __v_canSet refuses it. __v_clone makes another view
 * over the same raw result with new flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class QuestionSearchTypeResultReactiveObject: IUTSReactive<QuestionSearchTypeResult>, QuestionSearchTypeResult {
    override var __v_raw: QuestionSearchTypeResult
    override var __v_isReadonly: Boolean = false
    override var __v_isShallow: Boolean = false
    override var __v_skip: Boolean = false
    /**
     * The values given to super exist only for the base constructor; the overridden properties
     * below never read them.
     */
    constructor(__v_raw: QuestionSearchTypeResult, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(count = __v_raw.count, tagColor = __v_raw.tagColor, typeId = __v_raw.typeId, typeName = __v_raw.typeName) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * No copy of the raw result is made, so clones with different flags share every field value.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): QuestionSearchTypeResultReactiveObject {
        return QuestionSearchTypeResultReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var count: Number
        get() {
            return _tRG(__v_raw, "count", __v_raw.count, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("count")) {
                return
            }
            // The previous count is captured before the write so that _tRS sees both values. For
            // example, raising count from 3 to 5 reports 3 as old and 5 as new.
            val oldValue = __v_raw.count
            __v_raw.count = value
            _tRS(__v_raw, "count", oldValue, value)
        }
    override var tagColor: String
        get() {
            return _tRG(__v_raw, "tagColor", __v_raw.tagColor, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("tagColor")) {
                return
            }
            val oldValue = __v_raw.tagColor
            __v_raw.tagColor = value
            _tRS(__v_raw, "tagColor", oldValue, value)
        }
    override var typeId: String
        get() {
            return _tRG(__v_raw, "typeId", __v_raw.typeId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("typeId")) {
                return
            }
            val oldValue = __v_raw.typeId
            __v_raw.typeId = value
            _tRS(__v_raw, "typeId", oldValue, value)
        }
    override var typeName: String
        get() {
            return _tRG(__v_raw, "typeName", __v_raw.typeName, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("typeName")) {
                return
            }
            val oldValue = __v_raw.typeName
            __v_raw.typeName = value
            _tRS(__v_raw, "typeName", oldValue, value)
        }
}
