/*
 * Holds a question type's id, typeName, tagColor, description, and the numbers practiceNum,
 * totalNum and category as mutable fields. __v_create passes this instance and the three flags to
 * QuestionTypeReactiveObject and returns that wrapper.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class QuestionType(
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var typeName: String,
    @JsonNotNull
    open var tagColor: String,
    @JsonNotNull
    open var description: String,
    @JsonNotNull
    open var practiceNum: Number,
    @JsonNotNull
    open var totalNum: Number,
    @JsonNotNull
    open var category: Number
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return QuestionTypeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
