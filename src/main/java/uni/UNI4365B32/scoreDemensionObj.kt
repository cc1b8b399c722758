/*
 * Pairs a name with a score, both strings that default to empty and are marked @JsonNotNull.
 * __v_create wraps this instance in a scoreDemensionObjReactiveObject.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class scoreDemensionObj : UTSReactiveObject {
    @JsonNotNull
    open var name: String = ""
    @JsonNotNull
    open var score: String = ""
    constructor(name: String, score: String) : super() {
        this.name = name
        this.score = score
    }
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return scoreDemensionObjReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
