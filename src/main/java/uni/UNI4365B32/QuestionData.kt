/*
 * Stores a numbered question and its answer as a reactive object, and __v_create wraps this
 * instance in a QuestionDataReactiveObject that forwards reads and writes to it.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class QuestionData (
   @JsonNotNull open var id: Number,
   @JsonNotNull open var question: String,
   @JsonNotNull open var answer: String
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return QuestionDataReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
