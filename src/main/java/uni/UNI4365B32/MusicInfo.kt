/*
 * Holds eight string fields as a reactive object, all required and none nullable. __v_create wraps
 * this instance in a MusicInfoReactiveObject, passing the readonly, shallow and skip flags
 * through.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * No parameter has a default, so callers must supply every string, even an empty one.
 */
open class MusicInfo(
	id: String,
	question: String,
	src: String,
	questionNumber: String,
	questionType: String,
	tagColor: String,
	title: String,
	content: String
) : UTSReactiveObject() {
	@JsonNotNull
	open var id: String = id
	@JsonNotNull
	open var question: String = question
	@JsonNotNull
	open var src: String = src
	@JsonNotNull
	open var questionNumber: String = questionNumber
	@JsonNotNull
	open var questionType: String = questionType
	@JsonNotNull
	open var tagColor: String = tagColor
	@JsonNotNull
	open var title: String = title
	@JsonNotNull
	open var content: String = content
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return MusicInfoReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
