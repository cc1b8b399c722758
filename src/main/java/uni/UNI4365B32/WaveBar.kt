/*
 * Holds a height and a delay number for one bar and can wrap itself for reactive access. The
 * constructor assigns both fields, which have no initializers.
 */
@file:Suppress("MUST_BE_INITIALIZED_OR_FINAL_OR_ABSTRACT")
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class WaveBar : UTSReactiveObject {
    @JsonNotNull
    open var height: Number;
    @JsonNotNull
    open var delay: Number;
    constructor(height: Number, delay: Number) : super() {
        this.height = height;
        this.delay = delay;
    }
    /**
     * The wrapper wraps this same instance.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return WaveBarReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
