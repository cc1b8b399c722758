/*
 * Wraps a QuestionDetail so that every property read and write goes through the reactive helpers,
 * while the values themselves live in the wrapped raw object. Each getter hands _tRG the raw
 * object, the property's key, its current raw value and the readonly and shallow flags, then casts
 * the result to the declared type. Each setter first asks __v_canSet about the key and does
 * nothing if refused. Otherwise it writes the raw field and passes the key with the old and new
 * values to _tRS. Several wrappers can share one raw object and differ only in their flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * The superclass is built from the raw object's current values, but every property overridden
 * below reads and writes __v_raw. As a result, an edit made directly on the raw object shows up on
 * the next read through the wrapper.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class QuestionDetailReactiveObject(__v_raw: QuestionDetail, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : QuestionDetail(__v_raw.id, __v_raw.title, __v_raw.question, __v_raw.questionType, __v_raw.tagColor, __v_raw.materials, __v_raw.answerOptions, __v_raw.answers, __v_raw.childrenQuestionDetail, __v_raw.materialPoint, __v_raw.difficultyLevel, __v_raw.frequencyLevel, __v_raw.exercisesNumber, __v_raw.answerTime, __v_raw.ponderTime, __v_raw.questionTotalTime, __v_raw.practicable, __v_raw.questionNumber, __v_raw.answerDetail, __v_raw.questionTypeId), IUTSReactive<QuestionDetail> {
    /**
     * All accessors delegate to this object. Because it is a var, reassigning it points every
     * later read and write at a different QuestionDetail.
     */
    override var __v_raw: QuestionDetail = __v_raw
    /**
     * The readonly and shallow flags are forwarded on each read, while __v_skip is only stored
     * here and handed on by __v_clone.
     */
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * Builds a new wrapper around the same raw object rather than a copy, so writes through either
     * wrapper change the same QuestionDetail; only the three flags differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): QuestionDetailReactiveObject {
        return QuestionDetailReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: String
        get() {
            // The string key is the only thing naming the field to _tRG, so it must match the
            // property name exactly. The cast to non-null String throws if _tRG returns null or a
            // non-String.
            return _tRG(__v_raw, "id", __v_raw.id, this.__v_isReadonly, this.__v_isShallow) as String
        }
        set(value) {
            // When __v_canSet refuses, the assignment is dropped silently with no exception, so a
            // caller cannot tell from the setter whether it took effect.
            if (!__v_canSet("id")) {
                return
            }
            // Kotlin evaluates arguments left to right, so the third argument captures the old id
            // before also() stores the new one. For an id changing from "a" to "b", _tRS receives
            // "a" and "b", with __v_raw.id already "b".
            _tRS(__v_raw, "id", __v_raw.id, value.also{ __v_raw.id = it })
        }
    override var title: String
        get() {
            return _tRG(__v_raw, "title", __v_raw.title, this.__v_isReadonly, this.__v_isShallow) as String
        }
        set(value) {
            if (!__v_canSet("title")) {
                return
            }
            _tRS(__v_raw, "title", __v_raw.title, value.also{ __v_raw.title = it })
        }
    override var question: String
        get() {
            return _tRG(__v_raw, "question", __v_raw.question, this.__v_isReadonly, this.__v_isShallow) as String
        }
        set(value) {
            if (!__v_canSet("question")) {
                return
            }
            _tRS(__v_raw, "question", __v_raw.question, value.also{ __v_raw.question = it })
        }
    override var questionType: String
        get() {
            return _tRG(__v_raw, "questionType", __v_raw.questionType, this.__v_isReadonly, this.__v_isShallow) as String
        }
        set(value) {
            if (!__v_canSet("questionType")) {
                return
            }
            _tRS(__v_raw, "questionType", __v_raw.questionType, value.also{ __v_raw.questionType = it })
        }
    override var tagColor: String
        get() {
            return _tRG(__v_raw, "tagColor", __v_raw.tagColor, this.__v_isReadonly, this.__v_isShallow) as String
        }
        set(value) {
            if (!__v_canSet("tagColor")) {
                return
            }
            _tRS(__v_raw, "tagColor", __v_raw.tagColor, value.also{ __v_raw.tagColor = it })
        }
    override var materials: UTSArray<Material>?
        get() {
            // The nullable cast lets a null list through. Because of generic erasure, the element
            // type Material is not checked at runtime, which is why UNCHECKED_CAST is suppressed.
            return _tRG(__v_raw, "materials", __v_raw.materials, this.__v_isReadonly, this.__v_isShallow) as UTSArray<Material>?
        }
        set(value) {
            if (!__v_canSet("materials")) {
                return
            }
            // Assigning here replaces the whole list, null included; changing elements inside the
            // returned array does not pass through this setter or reach _tRS.
            _tRS(__v_raw, "materials", __v_raw.materials, value.also{ __v_raw.materials = it })
        }
    override var answerOptions: UTSArray<AnswerOption>?
        get() {
            return _tRG(__v_raw, "answerOptions", __v_raw.answerOptions, this.__v_isReadonly, this.__v_isShallow) as UTSArray<AnswerOption>?
        }
        set(value) {
            if (!__v_canSet("answerOptions")) {
                return
            }
            _tRS(__v_raw, "answerOptions", __v_raw.answerOptions, value.also{ __v_raw.answerOptions = it })
        }
    override var answers: UTSArray<String>?
        get() {
            return _tRG(__v_raw, "answers", __v_raw.answers, this.__v_isReadonly, this.__v_isShallow) as UTSArray<String>?
        }
        set(value) {
            if (!__v_canSet("answers")) {
                return
            }
            _tRS(__v_raw, "answers", __v_raw.answers, value.also{ __v_raw.answers = it })
        }
    override var childrenQuestionDetail: UTSArray<ChildrenQuestionDetail>?
        get() {
            // Like the other list properties, only the UTSArray type is checked by this cast, not
            // that each element is a ChildrenQuestionDetail.
            return _tRG(__v_raw, "childrenQuestionDetail", __v_raw.childrenQuestionDetail, this.__v_isReadonly, this.__v_isShallow) as UTSArray<ChildrenQuestionDetail>?
        }
        set(value) {
            if (!__v_canSet("childrenQuestionDetail")) {
                return
            }
            _tRS(__v_raw, "childrenQuestionDetail", __v_raw.childrenQuestionDetail, value.also{ __v_raw.childrenQuestionDetail = it })
        }
    override var materialPoint: String?
        get() {
            return _tRG(__v_raw, "materialPoint", __v_raw.materialPoint, this.__v_isReadonly, this.__v_isShallow) as String?
        }
        set(value) {
            if (!__v_canSet("materialPoint")) {
                return
            }
            _tRS(__v_raw, "materialPoint", __v_raw.materialPoint, value.also{ __v_raw.materialPoint = it })
        }
    override var difficultyLevel: Number
        get() {
            return _tRG(__v_raw, "difficultyLevel", __v_raw.difficultyLevel, this.__v_isReadonly, this.__v_isShallow) as Number
        }
        set(value) {
            if (!__v_canSet("difficultyLevel")) {
                return
            }
            _tRS(__v_raw, "difficultyLevel", __v_raw.difficultyLevel, value.also{ __v_raw.difficultyLevel = it })
        }
    override var frequencyLevel: Number
        get() {
            return _tRG(__v_raw, "frequencyLevel", __v_raw.frequencyLevel, this.__v_isReadonly, this.__v_isShallow) as Number
        }
        set(value) {
            if (!__v_canSet("frequencyLevel")) {
                return
            }
            _tRS(__v_raw, "frequencyLevel", __v_raw.frequencyLevel, value.also{ __v_raw.frequencyLevel = it })
        }
    override var exercisesNumber: Number?
        get() {
            // Unlike difficultyLevel and frequencyLevel, this Number is nullable, so an unset
            // value reads back as null instead of failing the cast.
            return _tRG(__v_raw, "exercisesNumber", __v_raw.exercisesNumber, this.__v_isReadonly, this.__v_isShallow) as Number?
        }
        set(value) {
            if (!__v_canSet("exercisesNumber")) {
                return
            }
            _tRS(__v_raw, "exercisesNumber", __v_raw.exercisesNumber, value.also{ __v_raw.exercisesNumber = it })
        }
    override var answerTime: Number?
        get() {
            return _tRG(__v_raw, "answerTime", __v_raw.answerTime, this.__v_isReadonly, this.__v_isShallow) as Number?
        }
        set(value) {
            if (!__v_canSet("answerTime")) {
                return
            }
            _tRS(__v_raw, "answerTime", __v_raw.answerTime, value.also{ __v_raw.answerTime = it })
        }
    override var ponderTime: Number?
        get() {
            return _tRG(__v_raw, "ponderTime", __v_raw.ponderTime, this.__v_isReadonly, this.__v_isShallow) as Number?
        }
        set(value) {
            if (!__v_canSet("ponderTime")) {
                return
            }
            _tRS(__v_raw, "ponderTime", __v_raw.ponderTime, value.also{ __v_raw.ponderTime = it })
        }
    override var questionTotalTime: Number?
        get() {
            return _tRG(__v_raw, "questionTotalTime", __v_raw.questionTotalTime, this.__v_isReadonly, this.__v_isShallow) as Number?
        }
        set(value) {
            if (!__v_canSet("questionTotalTime")) {
                return
            }
            _tRS(__v_raw, "questionTotalTime", __v_raw.questionTotalTime, value.also{ __v_raw.questionTotalTime = it })
        }
    override var practicable: Number?
        get() {
            // The cast is to Number?, so any numeric value, or null, passes through unchanged.
            return _tRG(__v_raw, "practicable", __v_raw.practicable, this.__v_isReadonly, this.__v_isShallow) as Number?
        }
        set(value) {
            if (!__v_canSet("practicable")) {
                return
            }
            _tRS(__v_raw, "practicable", __v_raw.practicable, value.also{ __v_raw.practicable = it })
        }
    override var questionNumber: String?
        get() {
            return _tRG(__v_raw, "questionNumber", __v_raw.questionNumber, this.__v_isReadonly, this.__v_isShallow) as String?
        }
        set(value) {
            if (!__v_canSet("questionNumber")) {
                return
            }
            _tRS(__v_raw, "questionNumber", __v_raw.questionNumber, value.also{ __v_raw.questionNumber = it })
        }
    override var answerDetail: String?
        get() {
            return _tRG(__v_raw, "answerDetail", __v_raw.answerDetail, this.__v_isReadonly, this.__v_isShallow) as String?
        }
        set(value) {
            if (!__v_canSet("answerDetail")) {
                return
            }
            _tRS(__v_raw, "answerDetail", __v_raw.answerDetail, value.also{ __v_raw.answerDetail = it })
        }
    override var questionTypeId: String?
        get() {
            // Each of the twenty constructor arguments has a matching override in this class. A
            // QuestionDetail property without an override here would not be routed through _tRG
            // and _tRS.
            return _tRG(__v_raw, "questionTypeId", __v_raw.questionTypeId, this.__v_isReadonly, this.__v_isShallow) as String?
        }
        set(value) {
            if (!__v_canSet("questionTypeId")) {
                return
            }
            // As in every setter, the raw field already holds the new value by the time _tRS runs.
            _tRS(__v_raw, "questionTypeId", __v_raw.questionTypeId, value.also{ __v_raw.questionTypeId = it })
        }
}
