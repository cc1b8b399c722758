/*
 * Has the same shape as PageType: current and size numbers, and __v_create returns a
 * PageType__1ReactiveObject built from this instance and the three flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class PageType__1(
    @JsonNotNull
    open var current: Number,
    @JsonNotNull
    open var size: Number,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return PageType__1ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
