/*
 * Reactive view of an OralScoreDimension that forwards every read and write of name and score to
 * the wrapped raw object. Reads go through _tRG with the readonly and shallow flags, and accepted
 * writes are reported to _tRS with the old and new value.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class OralScoreDimensionReactiveObject : OralScoreDimension, IUTSReactive<OralScoreDimension> {
    override var __v_raw: OralScoreDimension;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;

    /**
     * Inherited fields are seeded from the raw object only to satisfy the superclass constructor,
     * and the overridden accessors never touch them.
     */
    constructor(__v_raw: OralScoreDimension, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.name, __v_raw.score) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): OralScoreDimensionReactiveObject {
        return OralScoreDimensionReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var name: String
        get() = _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("name")) {
                return;
            }
            // The old value must be read before the assignment, otherwise _tRS would receive the
            // new value twice.
            val state = __v_raw.name;
            __v_raw.name = value;
            _tRS(__v_raw, "name", state, value);
        }
    override var score: String
        get() = _tRG(__v_raw, "score", __v_raw.score, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("score")) {
                return;
            }
            val state = __v_raw.score;
            __v_raw.score = value;
            _tRS(__v_raw, "score", state, value);
        }
}
