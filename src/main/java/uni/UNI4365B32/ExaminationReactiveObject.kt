/*
 * Wraps an Examination so that each of its ten fields is read and written through the uni-app Vue
 * reactivity hooks. The wrapper keeps the wrapped instance in __v_raw along with three flags.
 * Every getter passes the raw value and the readonly and shallow flags to _tRG. Every setter first
 * asks __v_canSet, then writes the raw object, then reports the old and new values to _tRS.
 * Instances come from Examination.__v_create or from __v_clone.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
class ExaminationReactiveObject : Examination, io.dcloud.uniapp.vue.IUTSReactive<Examination> {
    /**
     * Target of every accessor: reads and writes go to this object, not to the state inherited
     * from Examination.
     */
    override open var __v_raw: Examination
    override open var __v_isReadonly: Boolean
    override open var __v_isShallow: Boolean
    override open var __v_skip: Boolean
    /**
     * The super call copies the raw object's current values into the inherited fields only to
     * satisfy the Examination constructor. The overridden accessors never read those copies, so
     * later changes on __v_raw stay visible through the wrapper.
     */
    constructor(__v_raw: Examination, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(
        __v_raw.examPaperId,
        __v_raw.examinationId,
        __v_raw.examPaperName,
        __v_raw.questionIds,
        __v_raw.leftTime, 
        __v_raw.totalTime,
        __v_raw.currentQuestionIdIdx,
        __v_raw.examSegments,
        __v_raw.currentSegmentIndex,
        __v_raw.examPaperType
    ) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Builds a wrapper with different flags around the same raw object, so the clone and this
     * wrapper share one set of field values; a readonly clone still sees writes made through a
     * writable one.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ExaminationReactiveObject {
        return ExaminationReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override open var examPaperId: String
        get() {
            // The key is passed as a string, so it must match the name the setter gives to _tRS;
            // the hook's result is cast back to String.
            return _tRG(__v_raw, "examPaperId", __v_raw.examPaperId, __v_isReadonly, __v_isShallow) as String
        }
        set(value) {
            // When __v_canSet refuses the key, the setter returns without writing the raw object
            // or calling _tRS, so the assignment is dropped without error.
            if (!__v_canSet("examPaperId")) {
                return
            }
            // The old value is captured before the write so that _tRS receives both the previous
            // and the new value.
            var oldValue = __v_raw.examPaperId
            __v_raw.examPaperId = value
            _tRS(__v_raw, "examPaperId", oldValue, value)
        }
    override open var examinationId: String
        get() {
            return _tRG(__v_raw, "examinationId", __v_raw.examinationId, __v_isReadonly, __v_isShallow) as String
        }
        set(value) {
            if (!__v_canSet("examinationId")) {
                return
            }
            var oldValue = __v_raw.examinationId
            __v_raw.examinationId = value
            _tRS(__v_raw, "examinationId", oldValue, value)
        }
    override open var examPaperName: String
        get() {
            return _tRG(__v_raw, "examPaperName", __v_raw.examPaperName, __v_isReadonly, __v_isShallow) as String
        }
        set(value) {
            if (!__v_canSet("examPaperName")) {
                return
            }
            var oldValue = __v_raw.examPaperName
            __v_raw.examPaperName = value
            _tRS(__v_raw, "examPaperName", oldValue, value)
        }
    override open var questionIds: UTSArray<String>
        get() {
            // This setter runs only when the whole array is replaced; changing elements inside the
            // array does not pass through it.
            return _tRG(__v_raw, "questionIds", __v_raw.questionIds, __v_isReadonly, __v_isShallow) as UTSArray<String>
        }
        set(value) {
            if (!__v_canSet("questionIds")) {
                return
            }
            var oldValue = __v_raw.questionIds
            __v_raw.questionIds = value
            _tRS(__v_raw, "questionIds", oldValue, value)
        }
    override open var leftTime: Number?
        get() {
            // The cast is to Number? so that a null leftTime passes through without a cast
            // failure.
            return _tRG(__v_raw, "leftTime", __v_raw.leftTime, __v_isReadonly, __v_isShallow) as Number?
        }
        set(value) {
            if (!__v_canSet("leftTime")) {
                return
            }
            var oldValue = __v_raw.leftTime
            // Assigning null here is allowed and is reported to _tRS like any other value.
            __v_raw.leftTime = value
            _tRS(__v_raw, "leftTime", oldValue, value)
        }
    override open var totalTime: Number
        get() {
            return _tRG(__v_raw, "totalTime", __v_raw.totalTime, __v_isReadonly, __v_isShallow) as Number
        }
        set(value) {
            if (!__v_canSet("totalTime")) {
                return
            }
            var oldValue = __v_raw.totalTime
            __v_raw.totalTime = value
            _tRS(__v_raw, "totalTime", oldValue, value)
        }
    override open var currentQuestionIdIdx: Number
        get() {
            return _tRG(__v_raw, "currentQuestionIdIdx", __v_raw.currentQuestionIdIdx, __v_isReadonly, __v_isShallow) as Number
        }
        set(value) {
            if (!__v_canSet("currentQuestionIdIdx")) {
                return
            }
            var oldValue = __v_raw.currentQuestionIdIdx
            __v_raw.currentQuestionIdIdx = value
            _tRS(__v_raw, "currentQuestionIdIdx", oldValue, value)
        }
    override open var examSegments: UTSArray<ExamSegments>
        get() {
            return _tRG(__v_raw, "examSegments", __v_raw.examSegments, __v_isReadonly, __v_isShallow) as UTSArray<ExamSegments>
        }
        set(value) {
            if (!__v_canSet("examSegments")) {
                return
            }
            var oldValue = __v_raw.examSegments
            __v_raw.examSegments = value
            _tRS(__v_raw, "examSegments", oldValue, value)
        }
    override open var currentSegmentIndex: Number
        get() {
            return _tRG(__v_raw, "currentSegmentIndex", __v_raw.currentSegmentIndex, __v_isReadonly, __v_isShallow) as Number
        }
        set(value) {
            if (!__v_canSet("currentSegmentIndex")) {
                return
            }
            var oldValue = __v_raw.currentSegmentIndex
            __v_raw.currentSegmentIndex = value
            _tRS(__v_raw, "currentSegmentIndex", oldValue, value)
        }
    override open var examPaperType: Number
        get() {
            return _tRG(__v_raw, "examPaperType", __v_raw.examPaperType, __v_isReadonly, __v_isShallow) as Number
        }
        set(value) {
            if (!__v_canSet("examPaperType")) {
                return
            }
            var oldValue = __v_raw.examPaperType
            __v_raw.examPaperType = value
            _tRS(__v_raw, "examPaperType", oldValue, value)
        }
}
