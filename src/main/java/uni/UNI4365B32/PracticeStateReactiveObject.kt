/*
 * Wraps a PracticeState so that reads and writes of its five properties go to the raw state object
 * in __v_raw. Getters pass the raw value with its key and the readonly and shallow flags to _tRG.
 * Setters check __v_canSet, store the new value on the raw object and report the old and new
 * values to _tRS. __v_clone gives another wrapper over the same raw state.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray

class PracticeStateReactiveObject: PracticeState, IUTSReactive<PracticeState> {
    override var `__v_raw`: PracticeState
    override var `__v_isReadonly`: Boolean
    override var `__v_isShallow`: Boolean
    override var `__v_skip`: Boolean
    override var lastQuestionRecord: LastQuestionRecord?
        get() {
            // Unlike the other four getters in this class, this one returns the _tRG result
            // without a cast.
            return _tRG(__v_raw, "lastQuestionRecord", __v_raw.lastQuestionRecord, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A refused key drops the write: the raw state keeps its value and _tRS is not called.
            if (!__v_canSet("lastQuestionRecord")) {
                return
            }
            // Captured before the raw write so that _tRS receives the value being replaced.
            val oldValue = __v_raw.lastQuestionRecord
            __v_raw.lastQuestionRecord = value
            _tRS(__v_raw, "lastQuestionRecord", oldValue, value)
        }
    override var questionList: UTSArray<QuestionListItem>
        get() {
            // The cast checks only that the result is a UTSArray; the element type is erased at
            // runtime.
            return _tRG(__v_raw, "questionList", __v_raw.questionList, __v_isReadonly, __v_isShallow) as UTSArray<QuestionListItem>
        }
        set(value) {
            if (!__v_canSet("questionList")) {
                return
            }
            val oldValue = __v_raw.questionList
            __v_raw.questionList = value
            _tRS(__v_raw, "questionList", oldValue, value)
        }
    override var questionListQuery: Map<String, DefaultParams>
        get() {
            // Likewise, only the Map type is checked, not its String and DefaultParams type
            // arguments.
            return _tRG(__v_raw, "questionListQuery", __v_raw.questionListQuery, __v_isReadonly, __v_isShallow) as Map<String, DefaultParams>
        }
        set(value) {
            if (!__v_canSet("questionListQuery")) {
                return
            }
            val oldValue = __v_raw.questionListQuery
            __v_raw.questionListQuery = value
            _tRS(__v_raw, "questionListQuery", oldValue, value)
        }
    override var currentPage: Number
        get() {
            // The cast to Number throws ClassCastException if _tRG returns any other type.
            return _tRG(__v_raw, "currentPage", __v_raw.currentPage, __v_isReadonly, __v_isShallow) as Number
        }
        set(value) {
            if (!__v_canSet("currentPage")) {
                return
            }
            val oldValue = __v_raw.currentPage
            __v_raw.currentPage = value
            _tRS(__v_raw, "currentPage", oldValue, value)
        }
    override var isWeekly: Any
        get() {
            // The cast to Any accepts any non-null result, whatever kind of value isWeekly holds;
            // a null result would throw.
            return _tRG(__v_raw, "isWeekly", __v_raw.isWeekly, __v_isReadonly, __v_isShallow) as Any
        }
        set(value) {
            if (!__v_canSet("isWeekly")) {
                return
            }
            val oldValue = __v_raw.isWeekly
            __v_raw.isWeekly = value
            _tRS(__v_raw, "isWeekly", oldValue, value)
        }
    /**
     * The superclass receives a snapshot of the raw values, but the overridden accessors always go
     * to __v_raw.
     */
    constructor(__v_raw: PracticeState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.lastQuestionRecord, __v_raw.questionList, __v_raw.questionListQuery, __v_raw.currentPage, __v_raw.isWeekly) {
        this.`__v_raw` = __v_raw
        this.`__v_isReadonly` = __v_isReadonly
        this.`__v_isShallow` = __v_isShallow
        this.`__v_skip` = __v_skip
    }
    /**
     * Wraps the same raw state, not this wrapper, so clones share storage and never nest.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PracticeStateReactiveObject {
        return PracticeStateReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
