/*
 * Wraps a QuestionData so each property read goes through _tRG, and each write lands on the
 * wrapped instance followed by _tRS with the old and new values. A write is dropped silently when
 * __v_canSet refuses that key. The readonly and shallow flags given at construction are passed to
 * _tRG on every read.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class QuestionDataReactiveObject : QuestionData, IUTSReactive<QuestionData> {
    /**
     * Property values live in this wrapped object, because the overridden accessors never read the
     * copies handed to the superclass constructor.
     */
    override var __v_raw: QuestionData
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    override var id: Number
        get() = _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("id")) {
                return
            }
            // The old value is captured before assignment so _tRS receives both sides of the
            // change.
            val oldValue = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", oldValue, value)
        }
    override var question: String
        get() = _tRG(__v_raw, "question", __v_raw.question, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("question")) {
                return
            }
            val oldValue = __v_raw.question
            __v_raw.question = value
            _tRS(__v_raw, "question", oldValue, value)
        }
    override var answer: String
        get() = _tRG(__v_raw, "answer", __v_raw.answer, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("answer")) {
                return
            }
            val oldValue = __v_raw.answer
            __v_raw.answer = value
            _tRS(__v_raw, "answer", oldValue, value)
        }
    constructor(__v_raw: QuestionData, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.id, __v_raw.question, __v_raw.answer) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Builds the new wrapper over the same raw object rather than over this wrapper, so a clone
     * never wraps another wrapper.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): QuestionDataReactiveObject {
        return QuestionDataReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
