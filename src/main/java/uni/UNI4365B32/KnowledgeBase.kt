/*
 * Stores a question text, a user sentence and a loading flag that defaults to false. It builds a
 * KnowledgeBaseReactiveObject over itself when __v_create is called.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class KnowledgeBase(
    @JsonNotNull
    open var questionContent: String,
    @JsonNotNull
    open var userSentence: String,
    @JsonNotNull
    open var loading: Boolean = false
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return KnowledgeBaseReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip) as UTSReactiveObject
    }
}
