/*
 * Reactive wrapper for SortConfigItem that routes title, field and options through the reactive
 * hooks instead of its own fields. Getters hand the raw item, the key, the current value and the
 * readonly and shallow flags to _tRG. Setters check __v_canSet, keep the old value, write the new
 * one to __v_raw and then give both to _tRS.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

@Suppress("UNCHECKED_CAST")
class SortConfigItemReactiveObject(__v_raw: SortConfigItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SortConfigItem(
__v_raw.title, 
__v_raw.field, 
__v_raw.options
), IUTSReactive<SortConfigItem> {
    override var __v_raw: SortConfigItem
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Makes a wrapper with new flags over the same __v_raw, so a write that succeeds through one
     * wrapper is visible through the other.
     */
    override fun  __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SortConfigItemReactiveObject {
        return SortConfigItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var title: String
        get() = _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow)
        set(value) {
            // A refused key makes the assignment a silent no-op, with no _tRS call.
            if (!__v_canSet("title")) {
                return
            }
            val oldValue = @Suppress("USELESS_CAST") (__v_raw!!.title as String);
            __v_raw!!.title = value;
            _tRS(__v_raw, "title", oldValue, value)
        }
    override var field: String
        get() = _tRG(__v_raw, "field", __v_raw.field, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("field")) {
                return
            }
            val oldValue = @Suppress("USELESS_CAST") (__v_raw!!.field as String);
            __v_raw!!.field = value;
            _tRS(__v_raw, "field", oldValue, value)
        }
    /**
     * Only assigning a new list passes through here; edits to the items of the current list do
     * not.
     */
    override var options: UTSArray<SortConfigOption>
        get() = _tRG(__v_raw, "options", __v_raw.options, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("options")) {
                return
            }
            val oldValue = @Suppress("USELESS_CAST") (__v_raw!!.options as UTSArray<SortConfigOption>);
            __v_raw!!.options = value;
            _tRS(__v_raw, "options", oldValue, value)
        }
}
