/*
 * Stores current and size as plain numbers, and __v_create returns a PageTypeReactiveObject over
 * this instance with the given readonly, shallow and skip flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class PageType(
    @JsonNotNull
    open var current: Number,
    @JsonNotNull
    open var size: Number,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return PageTypeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
