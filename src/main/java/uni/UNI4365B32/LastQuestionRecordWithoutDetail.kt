/*
 * Carries the same four required fields as LastQuestionRecord, with no questionDetail member.
 * __v_create returns a LastQuestionRecordWithoutDetailReactiveObject that wraps this instance with
 * the given flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class LastQuestionRecordWithoutDetail(@JsonNotNull
    open var questionTypeId: String, @JsonNotNull
    open var questionId: String, @JsonNotNull
    open var categoryId: String, @JsonNotNull
    open var timestamp: Number
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return LastQuestionRecordWithoutDetailReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
