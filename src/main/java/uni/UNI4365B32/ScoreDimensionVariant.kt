/*
 * Has the same shape as ScoreDimension: a name, a score of any type, and an optional description
 * and content list. Here, though, name and score have no defaults and get their values only from
 * the constructor. __v_create wraps this instance in a ScoreDimensionVariantReactiveObject.
 */
@file:Suppress("MUST_BE_INITIALIZED_OR_FINAL_OR_ABSTRACT")
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class ScoreDimensionVariant : UTSReactiveObject {
    @JsonNotNull
    open var name: String
    @JsonNotNull
    open var score: Any
    open var skillDescription: String? = null
    open var content: UTSArray<String>? = null
    constructor(name: String, score: Any, skillDescription: String? = null, content: UTSArray<String>? = null) : super() {
        this.name = name
        this.score = score
        this.skillDescription = skillDescription
        this.content = content
    }
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ScoreDimensionVariantReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
