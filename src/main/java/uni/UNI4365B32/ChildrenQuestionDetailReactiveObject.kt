/*
 * Wraps a ChildrenQuestionDetail so that every property read and write goes through the uni-app
 * reactive helpers, while the data itself stays in the wrapped __v_raw object. Each getter passes
 * the property name, the raw value and the readonly and shallow flags to _tRG and returns its
 * result. Each setter first asks __v_canSet, then stores into __v_raw and reports the old and new
 * values to _tRS. __v_clone builds further wrappers over the same raw object with other flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * Subclasses the plain type, so a wrapper can be passed wherever a ChildrenQuestionDetail is
 * expected, and also implements IUTSReactive.
 */
class ChildrenQuestionDetailReactiveObject : ChildrenQuestionDetail, IUTSReactive<ChildrenQuestionDetail> {
	/**
	 * The object that holds the real data; every accessor below reads from it and writes to it, so
	 * all wrappers sharing one __v_raw see the same values.
	 */
	override var __v_raw: ChildrenQuestionDetail
	/**
	 * Passed to _tRG on every read together with __v_isShallow; neither flag is tested directly in
	 * this class.
	 */
	override var __v_isReadonly: Boolean
	override var __v_isShallow: Boolean
	/**
	 * Only stored here and handed on by __v_clone; no accessor reads it.
	 */
	override var __v_skip: Boolean
	/**
	 * Fills the superclass from the raw object's current fields to satisfy its constructor, but
	 * the accessors here read __v_raw directly, so a later change made on the raw object shows up
	 * through the wrapper.
	 */
	constructor(__v_raw: ChildrenQuestionDetail, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.id, __v_raw.questionNumber, __v_raw.title, __v_raw.question, __v_raw.questionType, __v_raw.tagColor, __v_raw.materials, __v_raw.answerOptions, __v_raw.materialPoint, __v_raw.difficultyLevel, __v_raw.frequencyLevel, __v_raw.answers, __v_raw.questionTotalTime, __v_raw.answerTime, __v_raw.ponderTime, __v_raw.practicable, __v_raw.childrenQuestionDetail, __v_raw.exercisesNumber, __v_raw.answerDetail) {
		this.__v_raw = __v_raw
		this.__v_isReadonly = __v_isReadonly
		this.__v_isShallow = __v_isShallow
		this.__v_skip = __v_skip
	}
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ChildrenQuestionDetailReactiveObject {
		// Passes the same __v_raw rather than building a new data object, so a clone and the
		// original share their data; a write through one is seen by a read through the other.
		return ChildrenQuestionDetailReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
	override var id: String
		get() {
			// The key string must match the property, since it is what tells _tRG which field is
			// being read; the raw value is read first and passed in.
			return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			// When __v_canSet returns false, the assignment is dropped without an exception:
			// __v_raw stays unchanged and _tRS is not called.
			if (!__v_canSet("id")) {
				return
			}
			// The old value must be captured before the overwrite below, or _tRS would be given
			// the new value twice.
			val id = __v_raw.id
			__v_raw.id = value
			// Runs after the raw field already holds the new value, with the arguments key, old
			// and new in that order.
			_tRS(__v_raw, "id", id, value)
		}
	override var questionNumber: String?
		get() {
			return _tRG(__v_raw, "questionNumber", __v_raw.questionNumber, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("questionNumber")) {
				return
			}
			val questionNumber = __v_raw.questionNumber
			__v_raw.questionNumber = value
			_tRS(__v_raw, "questionNumber", questionNumber, value)
		}
	override var title: String?
		get() {
			return _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("title")) {
				return
			}
			val title = __v_raw.title
			__v_raw.title = value
			_tRS(__v_raw, "title", title, value)
		}
	override var question: String?
		get() {
			return _tRG(__v_raw, "question", __v_raw.question, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("question")) {
				return
			}
			val question = __v_raw.question
			__v_raw.question = value
			_tRS(__v_raw, "question", question, value)
		}
	override var questionType: String?
		get() {
			return _tRG(__v_raw, "questionType", __v_raw.questionType, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("questionType")) {
				return
			}
			val questionType = __v_raw.questionType
			__v_raw.questionType = value
			_tRS(__v_raw, "questionType", questionType, value)
		}
	override var tagColor: String?
		get() {
			return _tRG(__v_raw, "tagColor", __v_raw.tagColor, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("tagColor")) {
				return
			}
			val tagColor = __v_raw.tagColor
			__v_raw.tagColor = value
			_tRS(__v_raw, "tagColor", tagColor, value)
		}
	override var materials: UTSArray<Material>?
		get() {
			return _tRG(__v_raw, "materials", __v_raw.materials, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("materials")) {
				return
			}
			val materials = __v_raw.materials
			__v_raw.materials = value
			_tRS(__v_raw, "materials", materials, value)
		}
	/**
	 * Unlike most fields here, this one is non-null, so null cannot be assigned to it.
	 */
	override var answerOptions: UTSArray<AnswerOption>
		get() {
			return _tRG(__v_raw, "answerOptions", __v_raw.answerOptions, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("answerOptions")) {
				return
			}
			val answerOptions = __v_raw.answerOptions
			// Replaces the whole array reference; changing elements inside the array does not go
			// through this setter.
			__v_raw.answerOptions = value
			_tRS(__v_raw, "answerOptions", answerOptions, value)
		}
	override var materialPoint: String?
		get() {
			return _tRG(__v_raw, "materialPoint", __v_raw.materialPoint, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("materialPoint")) {
				return
			}
			val materialPoint = __v_raw.materialPoint
			__v_raw.materialPoint = value
			_tRS(__v_raw, "materialPoint", materialPoint, value)
		}
	override var difficultyLevel: Number?
		get() {
			return _tRG(__v_raw, "difficultyLevel", __v_raw.difficultyLevel, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("difficultyLevel")) {
				return
			}
			val difficultyLevel = __v_raw.difficultyLevel
			__v_raw.difficultyLevel = value
			_tRS(__v_raw, "difficultyLevel", difficultyLevel, value)
		}
	override var frequencyLevel: Number?
		get() {
			return _tRG(__v_raw, "frequencyLevel", __v_raw.frequencyLevel, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("frequencyLevel")) {
				return
			}
			val frequencyLevel = __v_raw.frequencyLevel
			__v_raw.frequencyLevel = value
			_tRS(__v_raw, "frequencyLevel", frequencyLevel, value)
		}
	override var answers: UTSArray<String>?
		get() {
			return _tRG(__v_raw, "answers", __v_raw.answers, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("answers")) {
				return
			}
			val answers = __v_raw.answers
			__v_raw.answers = value
			_tRS(__v_raw, "answers", answers, value)
		}
	override var questionTotalTime: Number?
		get() {
			return _tRG(__v_raw, "questionTotalTime", __v_raw.questionTotalTime, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("questionTotalTime")) {
				return
			}
			val questionTotalTime = __v_raw.questionTotalTime
			__v_raw.questionTotalTime = value
			_tRS(__v_raw, "questionTotalTime", questionTotalTime, value)
		}
	override var answerTime: Number?
		get() {
			return _tRG(__v_raw, "answerTime", __v_raw.answerTime, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("answerTime")) {
				return
			}
			val answerTime = __v_raw.answerTime
			__v_raw.answerTime = value
			_tRS(__v_raw, "answerTime", answerTime, value)
		}
	override var ponderTime: Number?
		get() {
			return _tRG(__v_raw, "ponderTime", __v_raw.ponderTime, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("ponderTime")) {
				return
			}
			val ponderTime = __v_raw.ponderTime
			__v_raw.ponderTime = value
			_tRS(__v_raw, "ponderTime", ponderTime, value)
		}
	override var practicable: Number?
		get() {
			return _tRG(__v_raw, "practicable", __v_raw.practicable, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("practicable")) {
				return
			}
			val practicable = __v_raw.practicable
			__v_raw.practicable = value
			_tRS(__v_raw, "practicable", practicable, value)
		}
	/**
	 * Holds nested entries of the plain type; the setter swaps the whole list using the same three
	 * steps as the other setters.
	 */
	override var childrenQuestionDetail: UTSArray<ChildrenQuestionDetail>?
		get() {
			return _tRG(__v_raw, "childrenQuestionDetail", __v_raw.childrenQuestionDetail, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("childrenQuestionDetail")) {
				return
			}
			val childrenQuestionDetail = __v_raw.childrenQuestionDetail
			__v_raw.childrenQuestionDetail = value
			_tRS(__v_raw, "childrenQuestionDetail", childrenQuestionDetail, value)
		}
	override var exercisesNumber: Number?
		get() {
			return _tRG(__v_raw, "exercisesNumber", __v_raw.exercisesNumber, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("exercisesNumber")) {
				return
			}
			val exercisesNumber = __v_raw.exercisesNumber
			__v_raw.exercisesNumber = value
			_tRS(__v_raw, "exercisesNumber", exercisesNumber, value)
		}
	override var answerDetail: String?
		get() {
			return _tRG(__v_raw, "answerDetail", __v_raw.answerDetail, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("answerDetail")) {
				return
			}
			val answerDetail = __v_raw.answerDetail
			__v_raw.answerDetail = value
			// A change made directly on __v_raw, instead of through this wrapper, skips _tRS.
			_tRS(__v_raw, "answerDetail", answerDetail, value)
		}
}
