/*
 * Reactive sort setting holding a column name and a direction, both strings.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class OrderInfo(
    @JsonNotNull
    open var column: String,
    @JsonNotNull
    open var direction: String
) : UTSReactiveObject() {
    /**
     * Wraps this instance itself, so writes through the wrapper change it.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return OrderInfoReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
