/*
 * Holds practice state: a last question record, a question list, a map of DefaultParams by string
 * key, the current page and an untyped isWeekly value. __v_create wraps the object in a
 * PracticeStateReactiveObject. The file-level suppression lets the open properties go without
 * initializers, since the only constructor assigns them.
 */
@file:Suppress("MUST_BE_INITIALIZED_OR_FINAL_OR_ABSTRACT")
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray

open class PracticeState : UTSReactiveObject {
    open var lastQuestionRecord: LastQuestionRecord? = null as LastQuestionRecord?
    @JsonNotNull
    open var questionList: UTSArray<QuestionListItem>
    @JsonNotNull
    open var questionListQuery: Map<String, DefaultParams>
    @JsonNotNull
    open var currentPage: Number
    @JsonNotNull
    open var isWeekly: Any
    constructor(lastQuestionRecord: LastQuestionRecord? = null as LastQuestionRecord?, questionList: UTSArray<QuestionListItem>, questionListQuery: Map<String, DefaultParams>, currentPage: Number, isWeekly: Any): super() {
        this.lastQuestionRecord = lastQuestionRecord
        this.questionList = questionList
        this.questionListQuery = questionListQuery
        this.currentPage = currentPage
        this.isWeekly = isWeekly
    }
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        // The wrapper keeps this instance as its raw object, so writes made through the wrapper
        // land here.
        return PracticeStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
