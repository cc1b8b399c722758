/*
 * Mutable state for a stream practice session: the chosen questions and their ids, index and count
 * values, the question type and category, an isPracticing flag, answerdIds and the full
 * questionList. Every field is set in the secondary constructor, which is why the file suppresses
 * the must-be-initialized check for properties declared without initializers. __v_create hands
 * this instance to StreamPracticeStateReactiveObject along with the readonly, shallow and skip
 * flags.
 */
@file:Suppress("MUST_BE_INITIALIZED_OR_FINAL_OR_ABSTRACT")
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class StreamPracticeState : UTSReactiveObject {
    @JsonNotNull
    open var selectedQuestions: UTSArray<QuestionListItem>
    @JsonNotNull
    open var selectedQuestionIds: UTSArray<String>
    @JsonNotNull
    open var currentQuestionIndex: Number
    @JsonNotNull
    open var totalQuestionCount: Number
    @JsonNotNull
    open var startIndex: Number
    @JsonNotNull
    open var questionTypeId: String
    @JsonNotNull
    open var categoryId: String
    @JsonNotNull
    open var isPracticing: Boolean
    @JsonNotNull
    open var answerdIds: UTSArray<String>
    @JsonNotNull
    open var selectedQuestionCount: Number
    @JsonNotNull
    open var questionList: UTSArray<QuestionListItem>
    /**
     * Stores each argument as given, with no checks. Nothing ties selectedQuestionCount to the
     * size of selectedQuestions, or keeps currentQuestionIndex below totalQuestionCount.
     * isPracticing defaults to false.
     */
    constructor(selectedQuestions: UTSArray<QuestionListItem>, selectedQuestionIds: UTSArray<String>, currentQuestionIndex: Number, totalQuestionCount: Number, startIndex: Number, questionTypeId: String, categoryId: String, isPracticing: Boolean = false, answerdIds: UTSArray<String>, selectedQuestionCount: Number, questionList: UTSArray<QuestionListItem>) : super() {
        this.selectedQuestions = selectedQuestions
        this.selectedQuestionIds = selectedQuestionIds
        this.currentQuestionIndex = currentQuestionIndex
        this.totalQuestionCount = totalQuestionCount
        this.startIndex = startIndex
        this.questionTypeId = questionTypeId
        this.categoryId = categoryId
        this.isPracticing = isPracticing
        this.answerdIds = answerdIds
        this.selectedQuestionCount = selectedQuestionCount
        this.questionList = questionList
    }
    override fun __v_create(isReadonly: Boolean, isShallow: Boolean, isSkip: Boolean): UTSReactiveObject {
        return StreamPracticeStateReactiveObject(this, isReadonly, isShallow, isSkip)
    }
}
