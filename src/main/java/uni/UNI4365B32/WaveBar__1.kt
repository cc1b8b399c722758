/*
 * A bar's height and delay as a reactive-capable object whose __v_create wraps this instance in a
 * WaveBar__1ReactiveObject.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class WaveBar__1 (
    @JsonNotNull
    open var height: Number,
    @JsonNotNull
    open var delay: Number,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        // The wrapper receives this instance as its raw target, so the wrapper's writes land on
        // these fields.
        return WaveBar__1ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
