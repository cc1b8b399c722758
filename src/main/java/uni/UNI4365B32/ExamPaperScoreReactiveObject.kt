/*
 * Gives reactive access to an ExamPaperScore by forwarding each of its six properties to the raw
 * instance held in __v_raw. Every getter hands the raw value, the property name and the readonly
 * and shallow flags to _tRG and returns the result. Every setter asks __v_canSet first, then
 * writes the raw object and reports the old and new values to _tRS. The wrapper keeps no property
 * state of its own, so all wrappers over one raw object, such as those from __v_clone, see and
 * change the same data.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * The values passed to the superclass constructor fill its own fields, but the overriding
 * accessors below never read those fields; every access goes to __v_raw.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class ExamPaperScoreReactiveObject(__v_raw: ExamPaperScore, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ExamPaperScore(__v_raw.examPaperName, __v_raw.examScoreDetails, __v_raw.answerList, __v_raw.examSegments, __v_raw.scoreStatus, __v_raw.examPaperType), IUTSReactive<ExamPaperScore> {
    override var __v_raw: ExamPaperScore
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Runs after the superclass constructor has finished; __v_raw and the three flags have no
     * initializers, so they get their values only here.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Keeps the same raw object and changes only the three flags, so a readonly clone and a
     * writable one share state.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ExamPaperScoreReactiveObject {
        return ExamPaperScoreReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var examPaperName: String
        get() {
            return _tRG(
                __v_raw,
                "examPaperName",
                __v_raw.examPaperName,
                __v_isReadonly, __v_isShallow
            )
        }
        set(value) {
            // When __v_canSet refuses, the setter returns before it touches the raw object, so the
            // value stays and _tRS is not called.
            if (!__v_canSet("examPaperName")) {
                return
            }
            // The old value is read before the write so _tRS receives both; setting "B" over "A"
            // calls _tRS with "A" and then "B".
            val old = __v_raw.examPaperName
            __v_raw.examPaperName = value
            _tRS(__v_raw, "examPaperName", old, value)
        }
    override var examScoreDetails: ExamScoreDetails?
        get() {
            return _tRG(
                __v_raw,
                "examScoreDetails",
                __v_raw.examScoreDetails,
                __v_isReadonly, __v_isShallow
            )
        }
        set(value) {
            if (!__v_canSet("examScoreDetails")) {
                return
            }
            val old = __v_raw.examScoreDetails
            __v_raw.examScoreDetails = value
            _tRS(__v_raw, "examScoreDetails", old, value)
        }
    override var answerList: UTSArray<AnswerListItem>
        get() {
            return _tRG(
                __v_raw,
                "answerList",
                __v_raw.answerList,
                __v_isReadonly, __v_isShallow
            )
        }
        set(value) {
            if (!__v_canSet("answerList")) {
                return
            }
            val old = __v_raw.answerList
            __v_raw.answerList = value
            _tRS(__v_raw, "answerList", old, value)
        }
    override var examSegments: UTSArray<Any>
        get() {
            return _tRG(
                __v_raw,
                "examSegments",
                __v_raw.examSegments,
                __v_isReadonly, __v_isShallow
            )
        }
        set(value) {
            if (!__v_canSet("examSegments")) {
                return
            }
            val old = __v_raw.examSegments
            __v_raw.examSegments = value
            _tRS(__v_raw, "examSegments", old, value)
        }
    override var scoreStatus: String
        get() {
            return _tRG(
                __v_raw,
                "scoreStatus",
                __v_raw.scoreStatus,
                __v_isReadonly, __v_isShallow
            )
        }
        set(value) {
            if (!__v_canSet("scoreStatus")) {
                return
            }
            val old = __v_raw.scoreStatus
            __v_raw.scoreStatus = value
            _tRS(__v_raw, "scoreStatus", old, value)
        }
    override var examPaperType: Number
        get() {
            return _tRG(
                __v_raw,
                "examPaperType",
                __v_raw.examPaperType,
                __v_isReadonly, __v_isShallow
            )
        }
        set(value) {
            if (!__v_canSet("examPaperType")) {
                return
            }
            // This examPaperType is the Number field of a score, not the ExamPaperType class.
            val old = __v_raw.examPaperType
            __v_raw.examPaperType = value
            _tRS(__v_raw, "examPaperType", old, value)
        }

}
