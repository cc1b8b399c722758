/*
 * Gives LanguageItem a reactive view whose value and label properties forward to the wrapped
 * __v_raw object. Reads pass through _tRG with the readonly and shallow flags. Writes are gated by
 * __v_canSet and then passed to _tRS with the previous and new values. __v_clone creates another
 * wrapper over the same raw object, so changes made through one view appear in all others.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("INTERFACE_WITH_SUPERCLASS", "OVERRIDING_FINAL_MEMBER", "RETURN_TYPE_MISMATCH_ON_OVERRIDE", "CONFLICTING_OVERLOADS")
class LanguageItemReactiveObject(__v_raw: LanguageItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): LanguageItem(__v_raw!!.value, __v_raw!!.label), IUTSReactive<LanguageItem> {
    override var __v_raw: LanguageItem;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): LanguageItemReactiveObject {
        return LanguageItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var value: String
        get() {
            return _tRG<String>(__v_raw, "value", __v_raw.value, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("value")) {
                return;
            }
            // Inside this setter the parameter named value shadows the property, so the raw field
            // is read as __v_raw.value and saved as oldValue before it is replaced.
            var oldValue: String = __v_raw.value;
            __v_raw.value = value;
            _tRS(__v_raw, "value", oldValue, value);
        }
    override var label: String
        get() {
            return _tRG<String>(__v_raw, "label", __v_raw.label, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("label")) {
                return;
            }
            val label = __v_raw.label;
            __v_raw.label = value;
            _tRS(__v_raw, "label", label, value);
        }
    init {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
}
