/*
 * Describes one question in a search result: five required non-null strings plus four optional
 * fields that default to null when absent.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class SearchQuestion (
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var questionTypeId: String,
    @JsonNotNull
    open var questionTypeName: String,
    @JsonNotNull
    open var tagColor: String,
    @JsonNotNull
    open var title: String,
    open var difficultyLevel: String? = null,
    open var frequencyLevel: Number? = null,
    open var material: String? = null,
    open var questionNumber: String? = null,
) : UTSReactiveObject() {
    /**
     * Wraps this instance itself, not a copy, passing along the readonly, shallow and skip flags
     * unchanged.
     */
    override fun __v_create(__v_isReadonly:Boolean, __v_isShallow:Boolean, __v_skip:Boolean):UTSReactiveObject {
        return SearchQuestionReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
