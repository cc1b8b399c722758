/*
 * Reactive wrapper for ScoreDimensionVariant. Every field access is routed to the wrapped raw
 * object, so the wrapper holds no state of its own beyond its three flags. Getters return whatever
 * _tRG gives back for the raw value under the readonly and shallow flags. Setters are gated by
 * __v_canSet and report each change to _tRS with the value before and after.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class ScoreDimensionVariantReactiveObject : ScoreDimensionVariant, IUTSReactive<ScoreDimensionVariant> {
    override var __v_raw: ScoreDimensionVariant
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Passing the raw values to super only satisfies the parent constructor. Those inherited
     * copies go stale once any setter runs, because the overrides read and write __v_raw instead.
     */
    constructor(__v_raw: ScoreDimensionVariant, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.name, __v_raw.score, __v_raw.skillDescription, __v_raw.content) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Wrappers made here share one raw object, so they differ only in how reads and writes are
     * treated, not in the data they see.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ScoreDimensionVariantReactiveObject {
        return ScoreDimensionVariantReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var name: String
        get() {
            return _tRG(this.__v_raw, "name", this.__v_raw.name, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // A refused write is a no-op: nothing is stored and no change is reported, with no
            // error raised to the caller.
            if (!this.__v_canSet("name")) {
                return
            }
            // Captured first, so that _tRS gets the previous value even though the raw field is
            // overwritten on the next line.
            val oldValue = this.__v_raw.name
            this.__v_raw.name = value
            _tRS(this.__v_raw, "name", oldValue, value)
        }
    override var score: Any
        get() {
            return _tRG(this.__v_raw, "score", this.__v_raw.score, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("score")) {
                return
            }
            val oldValue = this.__v_raw.score
            this.__v_raw.score = value
            _tRS(this.__v_raw, "score", oldValue, value)
        }
    override var skillDescription: String?
        get() {
            return _tRG(this.__v_raw, "skillDescription", this.__v_raw.skillDescription, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("skillDescription")) {
                return
            }
            val oldValue = this.__v_raw.skillDescription
            this.__v_raw.skillDescription = value
            _tRS(this.__v_raw, "skillDescription", oldValue, value)
        }
    override var content: UTSArray<String>?
        get() {
            return _tRG(this.__v_raw, "content", this.__v_raw.content, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("content")) {
                return
            }
            val oldValue = this.__v_raw.content
            this.__v_raw.content = value
            _tRS(this.__v_raw, "content", oldValue, value)
        }
}
