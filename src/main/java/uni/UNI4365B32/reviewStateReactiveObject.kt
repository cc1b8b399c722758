/*
 * Wraps a reviewState so that reviewDetail is read through _tRG and written back to the raw
 * object, which is where the value lives. Each wrapper keeps its raw object and three flags.
 * __v_clone makes a new wrapper over the same raw object with other flags, so every wrapper shares
 * one value.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class reviewStateReactiveObject : reviewState, IUTSReactive<reviewState> {
    override var __v_raw: reviewState
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    override var reviewDetail: PracticeRecord?
        get() {
            return _tRG<reviewState, PracticeRecord?>(__v_raw, "reviewDetail", __v_raw.reviewDetail, __v_isReadonly, __v_isShallow)
        }
        set(newValue) {
            // When __v_canSet refuses, the write is dropped silently: the raw object keeps its
            // value and _tRS is not called.
            if (!__v_canSet("reviewDetail")) {
                return
            }
            val oldValue = __v_raw.reviewDetail
            __v_raw.reviewDetail = newValue
            _tRS(__v_raw, "reviewDetail", oldValue, newValue)
        }
    constructor(__v_raw: reviewState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.reviewDetail) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): reviewStateReactiveObject {
        return reviewStateReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
