/*
 * Reactive wrapper around a ScoreStore. The result field is read through _tRG using this wrapper's
 * readonly and shallow flags and is written into __v_raw. The store object therefore stays the
 * only holder of the value, and wrappers made by __v_clone share it.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class ScoreStoreReactiveObject : ScoreStore, IUTSReactive<ScoreStore> {
    override var __v_raw: ScoreStore
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    constructor(__v_raw: ScoreStore, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.result) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ScoreStoreReactiveObject {
        return ScoreStoreReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var result: AIScoreParseResult?
        get() {
            return _tRG(this.__v_raw, "result", this.__v_raw.result, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // A refused write leaves result unchanged and reports nothing.
            if (!this.__v_canSet("result")) {
                return
            }
            // Captured before the write so that _tRS sees both the previous and the new result,
            // including when either is null.
            val oldValue = this.__v_raw.result
            this.__v_raw.result = value
            _tRS(this.__v_raw, "result", oldValue, value)
        }
}
