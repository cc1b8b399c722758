/*
 * Wraps a ScoreDimension so that reads and writes of its four fields pass through the reactive
 * helpers, while the data itself lives only in __v_raw. Each getter hands the raw value to _tRG
 * together with the readonly and shallow flags. Each setter first checks __v_canSet, then stores
 * into the raw object and passes the old and new values to _tRS.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class ScoreDimensionReactiveObject : ScoreDimension, IUTSReactive<ScoreDimension> {
    override var __v_raw: ScoreDimension
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The superclass copy of the fields is only a starting snapshot. The overridden accessors
     * below never use it and always go to __v_raw.
     */
    constructor(__v_raw: ScoreDimension, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.name, __v_raw.score, __v_raw.skillDescription, __v_raw.content) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Only the flags change; the clone reuses the same raw object, so a change made through any
     * wrapper is seen by all of them.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ScoreDimensionReactiveObject {
        return ScoreDimensionReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var name: String
        get() {
            return _tRG(this.__v_raw, "name", this.__v_raw.name, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // When a write is refused, the setter returns silently: the raw field keeps its value
            // and _tRS is not called.
            if (!this.__v_canSet("name")) {
                return
            }
            // The old value must be read before the assignment; otherwise _tRS would receive the
            // new value twice.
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
