/*
 * Holds one parsed scoring result as a reactive object. Fields marked @JsonNotNull have non-null
 * types; the other fields are nullable and default to null.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class AIScoreParseResult (
	@JsonNotNull
	open var userId: String,
	@JsonNotNull
	open var questionId: String,
	open var examinationId: String? = null,
	open var scoringDetails: ScoringDetails? = null,
	@JsonNotNull
	open var scoreDemension: UTSArray<scoreDemensionObj>,
	@JsonNotNull
	open var answerContent: UTSArray<String>,
	open var typeName: String? = null,
	open var postIds: UTSArray<String>? = null,
) : UTSReactiveObject() {

	/**
	 * Wraps this instance so that property reads and writes go through the reactivity hooks.
	 */
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return AIScoreParseResultReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
