/*
 * Gives a CHIDREN_ITEM a reactive view whose id and ele reads pass through _tRG and whose writes
 * pass through _tRS. Each setter checks __v_canSet before touching the raw object. The flags set
 * at construction decide how _tRG treats each read.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("invalid_reified_usage", "USELESS_CAST", "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER", "NAME_SHADOWING", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "USELESS_IS_CHECK", "UNUSED_PARAMETER", "KDOC_WITHOUT_PARAM_TAG", "KDOC_WITHOUT_RETURN_TAG", "USELESS_CAST_TO_NULLABLE")
class CHIDREN_ITEMReactiveObject(
    __v_raw: CHIDREN_ITEM,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
) : CHIDREN_ITEM(__v_raw.id, __v_raw.ele), IUTSReactive<CHIDREN_ITEM> {
    /**
     * The single store for id and ele; clones made by __v_clone share it.
     */
    override var __v_raw: CHIDREN_ITEM
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Copies only the flags, not the data, so writes through either wrapper reach the same raw
     * object.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CHIDREN_ITEMReactiveObject {
        return CHIDREN_ITEMReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: String
        get() {
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A refused write returns early: the raw id stays as it was and no change is reported.
            if (!__v_canSet("id")) {
                return
            }
            val oldValue = this.__v_raw.id
            this.__v_raw.id = value
            _tRS(this.__v_raw, "id", oldValue, value)
        }
    /**
     * ele uses the same guarded path as id, keyed by "ele".
     */
    override var ele: GenUniModulesTmxUiComponentsXCollapseItemXCollapseItem
        get() {
            return _tRG(__v_raw, "ele", __v_raw.ele, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("ele")) {
                return
            }
            // The old component reference is captured first so _tRS can be given both old and new
            // values.
            val oldValue = this.__v_raw.ele
            this.__v_raw.ele = value
            _tRS(this.__v_raw, "ele", oldValue, value)
        }
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
