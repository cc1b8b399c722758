/*
 * Holds a single, possibly null, AI score parse result for reactive use; __v_create wraps this
 * instance in a ScoreStoreReactiveObject.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject

open class ScoreStore : UTSReactiveObject {
    open var result: AIScoreParseResult? = null
    constructor(result: AIScoreParseResult? = null) : super() {
        this.result = result
    }
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ScoreStoreReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
