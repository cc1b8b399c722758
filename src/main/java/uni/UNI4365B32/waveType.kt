/*
 * Reactive record of a wave's height and delay; __v_create wraps it in waveTypeReactiveObject,
 * passing on the readonly, shallow and skip flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class waveType(
    @JsonNotNull
    open var height: Number,
    @JsonNotNull
    open var delay: Number,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return waveTypeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
