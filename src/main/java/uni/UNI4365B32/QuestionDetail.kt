/*
 * Describes one question with required text, type, tag colour and difficulty and frequency levels.
 * Materials, answer options, answers, child questions, timing values and other details are
 * optional and default to null. As a reactive object, it is wrapped by __v_create in a
 * QuestionDetailReactiveObject built around this instance.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class QuestionDetail (
    @JsonNotNull open var id: String,
    @JsonNotNull open var title: String,
    @JsonNotNull open var question: String,
    @JsonNotNull open var questionType: String,
    @JsonNotNull open var tagColor: String,
    open var materials: UTSArray<Material>? = null,
    open var answerOptions: UTSArray<AnswerOption>? = null,
    open var answers: UTSArray<String>? = null,
    open var childrenQuestionDetail: UTSArray<ChildrenQuestionDetail>? = null,
    open var materialPoint: String? = null,
    @JsonNotNull open var difficultyLevel: Number,
    @JsonNotNull open var frequencyLevel: Number,
    open var exercisesNumber: Number? = null,
    open var answerTime: Number? = null,
    open var ponderTime: Number? = null,
    open var questionTotalTime: Number? = null,
    open var practicable: Number? = null,
    open var questionNumber: String? = null,
    open var answerDetail: String? = null,
    open var questionTypeId: String? = null
) : UTSReactiveObject() {
    /**
     * The readonly, shallow and skip flags pass unchanged to the new wrapper, which keeps this
     * instance as its raw object.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return QuestionDetailReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
