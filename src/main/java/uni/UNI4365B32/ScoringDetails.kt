/*
 * Holds one scoring result as sixteen nullable fields, all defaulting to null so that an empty
 * instance can be built with no arguments, and hands out a reactive wrapper over itself when one
 * is requested.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.UTSArray

open class ScoringDetails (
    open var words: UTSArray<WordAnalysis>? = null,
    open var emotion: String? = null,
    open var fluency: Number? = null,
    open var speed: String? = null,
    open var overall: Number? = null,
    open var refText: String? = null,
    open var service: String? = null,
    open var version: String? = null,
    open var integrity: Number? = null,
    open var intonation: String? = null,
    open var pronunciation: Number? = null,
    open var Result: ResultType? = null,
    open var fromDetail: String? = null,
    open var typeName: String? = null,
    open var repeatWordIdxList: UTSArray<String>? = null,
    open var reReadRate: String? = null,

) : UTSReactiveObject() {
    /**
     * Passes this instance itself, not a copy, so writes made through the wrapper land in these
     * same fields.
     */
    override fun __v_create(__v_isReadonly:Boolean, __v_isShallow:Boolean, __v_skip:Boolean):UTSReactiveObject {
        return ScoringDetailsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
