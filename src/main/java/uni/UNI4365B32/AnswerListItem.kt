/*
 * Reactive record for one entry in an answer list. Respondent, timing, score dimensions and
 * answers are optional, while title, type name, question id and favourite flag are required.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class AnswerListItem(
    open var username: String? = null,
    open var avatar: String? = null,
    open var id: String? = null,
    open var questionType: String? = null,
    open var takeTime: Number? = null,
    open var submitTime: String? = null,
    open var scoreDemension: UTSArray<ScoreDimension>? = null,
    open var answers: UTSArray<String>? = null,
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var questionTypeName: String,
    @JsonNotNull
    open var questionId: String,
    @JsonNotNull
    open var isFavorites: Number
) : UTSReactiveObject() {
    /**
     * Wraps this instance for the reactive system, passing itself as the raw object, so the
     * wrapper reads and writes through to this item and keeps no property values of its own.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return AnswerListItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
