/*
 * Holds one question's data, which may contain a nested list of further ChildrenQuestionDetail
 * items, and can produce a reactive wrapper around itself.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class ChildrenQuestionDetail (
        @JsonNotNull
        open var id: String,
        open var questionNumber: String? = null,
        open var title: String? = null,
        open var question: String? = null,
        open var questionType: String? = null,
        open var tagColor: String? = null,
        open var materials: UTSArray<Material>? = null,
        @JsonNotNull
        open var answerOptions: UTSArray<AnswerOption>,
        open var materialPoint: String? = null,
        open var difficultyLevel: Number? = null,
        open var frequencyLevel: Number? = null,
        open var answers: UTSArray<String>? = null,
        open var questionTotalTime: Number? = null,
        open var answerTime: Number? = null,
        open var ponderTime: Number? = null,
        open var practicable: Number? = null,
        open var childrenQuestionDetail: UTSArray<ChildrenQuestionDetail>? = null,
        open var exercisesNumber: Number? = null,
        open var answerDetail: String? = null
) : UTSReactiveObject() {

    /**
     * The wrapper is built around this same instance rather than a copy, so changes made through
     * it land here.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ChildrenQuestionDetailReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
