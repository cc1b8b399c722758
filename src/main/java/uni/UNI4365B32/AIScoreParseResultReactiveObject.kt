/*
 * Wraps an AIScoreParseResult. Each property read goes through _tRG, and each write first passes a
 * __v_canSet check and then goes through _tRS. The superclass constructor receives the raw
 * object's current values, but every property is overridden to read and write __v_raw. The real
 * values therefore live in the wrapped object, not in the wrapper's inherited fields. __v_clone
 * builds a new wrapper around the same raw object with different flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class AIScoreParseResultReactiveObject constructor(
	__v_raw: AIScoreParseResult,
	__v_isReadonly: Boolean,
	__v_isShallow: Boolean,
	__v_skip: Boolean
) : AIScoreParseResult(__v_raw.userId, __v_raw.questionId, __v_raw.examinationId, __v_raw.scoringDetails, __v_raw.scoreDemension, __v_raw.answerContent, __v_raw.typeName, __v_raw.postIds), IUTSReactive<AIScoreParseResult> {
	/**
	 * The wrapped object; every getter and setter below reads or writes this object rather than
	 * the wrapper's own inherited fields.
	 */
	override var __v_raw: AIScoreParseResult
	override var __v_isReadonly: Boolean
	override var __v_isShallow: Boolean
	override var __v_skip: Boolean
	/**
	 * The clone shares __v_raw with this wrapper, so a write through either wrapper changes the
	 * same underlying object.
	 */
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): AIScoreParseResultReactiveObject {
		return AIScoreParseResultReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
	/**
	 * The overridden flag properties have no initializers, so they get their values here from the
	 * constructor parameters.
	 */
	init {
		this.__v_raw = __v_raw
		this.__v_isReadonly = __v_isReadonly
		this.__v_isShallow = __v_isShallow
		this.__v_skip = __v_skip
	}
	override var userId: String
		get() {
			// _tRG receives the raw object, the property name, the current raw value and both
			// flags, and the getter returns whatever _tRG gives back.
			return _tRG<String>(this.__v_raw, "userId", this.__v_raw.userId, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			// When __v_canSet refuses, the write is dropped without notice and _tRS is not called.
			if (!__v_canSet("userId")) {
				return
			}
			// The old value is read before the assignment so that _tRS receives both the previous
			// value and the new one.
			var oldValue = this.__v_raw.userId
			this.__v_raw.userId = value
			_tRS<String>(this.__v_raw, "userId", oldValue, value)
		}
	override var questionId: String
		get() {
			return _tRG<String>(this.__v_raw, "questionId", this.__v_raw.questionId, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!__v_canSet("questionId")) {
				return
			}
			var oldValue = this.__v_raw.questionId
			this.__v_raw.questionId = value
			_tRS<String>(this.__v_raw, "questionId", oldValue, value)
		}
	override var examinationId: String?
		get() {
			return _tRG<String?>(this.__v_raw, "examinationId", this.__v_raw.examinationId, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!__v_canSet("examinationId")) {
				return
			}
			var oldValue = this.__v_raw.examinationId
			this.__v_raw.examinationId = value
			_tRS<String?>(this.__v_raw, "examinationId", oldValue, value)
		}
	override var scoringDetails: ScoringDetails?
		get() {
			return _tRG<ScoringDetails?>(this.__v_raw, "scoringDetails", this.__v_raw.scoringDetails, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!__v_canSet("scoringDetails")) {
				return
			}
			var oldValue = this.__v_raw.scoringDetails
			this.__v_raw.scoringDetails = value
			_tRS<ScoringDetails?>(this.__v_raw, "scoringDetails", oldValue, value)
		}
	/**
	 * The getter hands back _tRG's result for the array rather than the raw array itself.
	 */
	override var scoreDemension: UTSArray<scoreDemensionObj>
		get() {
			return _tRG<UTSArray<scoreDemensionObj>>(this.__v_raw, "scoreDemension", this.__v_raw.scoreDemension, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!__v_canSet("scoreDemension")) {
				return
			}
			var oldValue = this.__v_raw.scoreDemension
			this.__v_raw.scoreDemension = value
			_tRS<UTSArray<scoreDemensionObj>>(this.__v_raw, "scoreDemension", oldValue, value)
		}
	override var answerContent: UTSArray<String>
		get() {
			return _tRG<UTSArray<String>>(this.__v_raw, "answerContent", this.__v_raw.answerContent, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!__v_canSet("answerContent")) {
				return
			}
			var oldValue = this.__v_raw.answerContent
			this.__v_raw.answerContent = value
			_tRS<UTSArray<String>>(this.__v_raw, "answerContent", oldValue, value)
		}
	override var typeName: String?
		get() {
			return _tRG<String?>(this.__v_raw, "typeName", this.__v_raw.typeName, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!__v_canSet("typeName")) {
				return
			}
			var oldValue = this.__v_raw.typeName
			this.__v_raw.typeName = value
			_tRS<String?>(this.__v_raw, "typeName", oldValue, value)
		}
	/**
	 * Every property follows the same pattern; the nullable ones pass the nullable type as the
	 * type argument.
	 */
	override var postIds: UTSArray<String>?
		get() {
			return _tRG<UTSArray<String>?>(this.__v_raw, "postIds", this.__v_raw.postIds, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!__v_canSet("postIds")) {
				return
			}
			var oldValue = this.__v_raw.postIds
			this.__v_raw.postIds = value
			_tRS<UTSArray<String>?>(this.__v_raw, "postIds", oldValue, value)
		}
}
