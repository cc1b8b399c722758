/*
 * A reactive wrapper for SortOption that keeps no data of its own: label, value and direction each
 * read from the wrapped source through _tRG. Writes go to the source only after a __v_canSet
 * check, and each change is then reported to _tRS. Because __v_clone passes on the same raw
 * object, the original wrapper and every clone see each other's writes.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class SortOptionReactiveObject(source: SortOption, isReadonly: Boolean, isShallow: Boolean, isSkip: Boolean) : SortOption(source.label, source.value, source.direction), IUTSReactive<SortOption> {
    /**
     * The source object whose fields the accessors read and write; the readonly and shallow flags
     * below are passed to _tRG on every read.
     */
    override var __v_raw: SortOption
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    init {
        this.__v_raw = source
        this.__v_isReadonly = isReadonly
        this.__v_isShallow = isShallow
        this.__v_skip = isSkip
    }
    /**
     * Only the flags change; the new wrapper shares __v_raw with this one.
     */
    override fun __v_clone(isReadonly: Boolean, isShallow: Boolean, isSkip: Boolean): SortOptionReactiveObject {
        return SortOptionReactiveObject(this.__v_raw, isReadonly, isShallow, isSkip)
    }
    override var label: String
        get() {
            return _tRG(this.__v_raw, "label", this.__v_raw.label, this.__v_isReadonly, this.__v_isShallow) as String
        }
        set(value) {
            // A refused write returns silently, leaving both the raw field and _tRS untouched.
            if (!__v_canSet("label")) {
                return
            }
            val from = this.__v_raw.label
            this.__v_raw.label = value
            _tRS(this.__v_raw, "label", from, value)
        }
    override var value: String
        get() {
            return _tRG(this.__v_raw, "value", this.__v_raw.value, this.__v_isReadonly, this.__v_isShallow) as String
        }
        set(value) {
            if (!__v_canSet("value")) {
                return
            }
            val from = this.__v_raw.value
            this.__v_raw.value = value
            _tRS(this.__v_raw, "value", from, value)
        }
    override var direction: String
        get() {
            return _tRG(this.__v_raw, "direction", this.__v_raw.direction, this.__v_isReadonly, this.__v_isShallow) as String
        }
        set(value) {
            if (!__v_canSet("direction")) {
                return
            }
            // Captured before the assignment so that _tRS gets both the previous direction and the
            // new one.
            val from = this.__v_raw.direction
            this.__v_raw.direction = value
            _tRS(this.__v_raw, "direction", from, value)
        }
}
