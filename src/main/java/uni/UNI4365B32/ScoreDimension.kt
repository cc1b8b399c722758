/*
 * Describes one named scoring dimension whose score is typed Any, with an optional description and
 * list of content strings. When the reactive system wraps it, __v_create returns a
 * ScoreDimensionReactiveObject over this same instance.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class ScoreDimension : UTSReactiveObject {
    @JsonNotNull
    open var name: String = ""
    /**
     * These defaults are placeholders; the constructor always overwrites name and score.
     */
    @JsonNotNull
    open var score: Any = Any()
    open var skillDescription: String? = null
    open var content: UTSArray<String>? = null
    constructor(name: String, score: Any, skillDescription: String? = null, content: UTSArray<String>? = null) : super() {
        this.name = name
        this.score = score
        this.skillDescription = skillDescription
        this.content = content
    }
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ScoreDimensionReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
