/*
 * Holds a question type id, question id, category id, a numeric timestamp and an optional
 * QuestionDetail that defaults to null. __v_create wraps this instance in
 * LastQuestionRecordReactiveObject with the requested readonly, shallow and skip flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class LastQuestionRecord(@JsonNotNull
    open var questionTypeId: String, @JsonNotNull
    open var questionId: String, @JsonNotNull
    open var categoryId: String, @JsonNotNull
    open var timestamp: Number,
    open var questionDetail: QuestionDetail? = null
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return LastQuestionRecordReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
