/*
 * Wraps a SortConfigOption so that reads and writes of label and value go through the reactive
 * hooks _tRG and _tRS, while the data stays in the wrapped source object. Getters pass the raw
 * field and the readonly and shallow flags to _tRG. Setters first ask __v_canSet, then write the
 * raw object and report the old and new values to _tRS. __v_clone builds another wrapper over the
 * same raw object, so clones with different flags share state.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class SortConfigOptionReactiveObject(source: SortConfigOption, isReadonly: Boolean, isShallow: Boolean, isSkip: Boolean) : SortConfigOption(source.label, source.value), IUTSReactive<SortConfigOption> {
    /**
     * The wrapped object that holds the real label and value; every accessor below reads or writes
     * it, not the inherited fields.
     */
    override var __v_raw: SortConfigOption
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    init {
        this.__v_raw = source
        this.__v_isReadonly = isReadonly
        this.__v_isShallow = isShallow
        this.__v_skip = isSkip
    }
    override fun __v_clone(isReadonly: Boolean, isShallow: Boolean, isSkip: Boolean): SortConfigOptionReactiveObject {
        return SortConfigOptionReactiveObject(this.__v_raw, isReadonly, isShallow, isSkip)
    }
    override var label: String
        get() {
            return _tRG(this.__v_raw, "label", this.__v_raw.label, this.__v_isReadonly, this.__v_isShallow) as String
        }
        set(value) {
            // When __v_canSet refuses, the write is dropped without an error and _tRS is not
            // called.
            if (!__v_canSet("label")) {
                return
            }
            // The old value is read before the raw field is overwritten so that _tRS receives
            // both, e.g. from "A" to "B".
            val from = this.__v_raw.label
            this.__v_raw.label = value
            _tRS(this.__v_raw, "label", from, value)
        }
    override var value: Any?
        get() {
            // value is nullable, so the cast to Any? accepts a null result from _tRG.
            return _tRG(this.__v_raw, "value", this.__v_raw.value, this.__v_isReadonly, this.__v_isShallow) as Any?
        }
        set(value) {
            if (!__v_canSet("value")) {
                return
            }
            val from = this.__v_raw.value
            this.__v_raw.value = value
            _tRS(this.__v_raw, "value", from, value)
        }
}
