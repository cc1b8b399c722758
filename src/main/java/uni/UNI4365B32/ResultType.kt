/*
 * Scoring result model that, as a UTSReactiveObject, can produce its own reactive wrapper.
 * totalScore, fullScore and rawEssay are required and marked @JsonNotNull. essayFeedback and
 * essayAdvice are nullable and default to null.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * 结果类型
 */
open class ResultType: UTSReactiveObject {
	open var essayFeedback: EssayFeedback? = null
	@JsonNotNull
	open var totalScore: Number = 0
		get() {
			return field
		}
		set(value) {
			field = value
		}
	@JsonNotNull
	open var fullScore: Number = 0
		get() {
			return field
		}
		set(value) {
			field = value
		}
	open var essayAdvice: String? = null
	@JsonNotNull
	open var rawEssay: String = ""
		get() {
			return field
		}
		set(value) {
			field = value
		}
	/**
	 * The defaulted nullable parameters come before required ones, so skipping them needs named
	 * arguments: for example, ResultType(totalScore = 8, fullScore = 10, rawEssay = text) leaves
	 * feedback and advice null.
	 */
	constructor(essayFeedback: EssayFeedback? = null, totalScore: Number, fullScore: Number, essayAdvice: String? = null, rawEssay: String) {
		this.essayFeedback = essayFeedback
		this.totalScore = totalScore
		this.fullScore = fullScore
		this.essayAdvice = essayAdvice
		this.rawEssay = rawEssay
	}
	/**
	 * Wraps this instance itself, not a copy, so writes made through the returned wrapper change
	 * this object.
	 */
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return ResultTypeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
