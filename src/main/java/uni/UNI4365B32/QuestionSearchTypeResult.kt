/*
 * Holds a count, tag colour, type id and type name as mutable fields. __v_create hands this same
 * instance and the three flags to QuestionSearchTypeResultReactiveObject, so the wrapper works on
 * these fields.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class QuestionSearchTypeResult(
    @JsonNotNull
    open var count: Number,
    @JsonNotNull
    open var tagColor: String,
    @JsonNotNull
    open var typeId: String,
    @JsonNotNull
    open var typeName: String
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return QuestionSearchTypeResultReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
