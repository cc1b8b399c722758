/*
 * Holds the order list's page size and number as a reactive-capable object; both fields are
 * required.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject

/**
 * Which page of the order list to load: its size and its number (from 1).
 */
open class PageInfo__2(
    open var size: Number,
    open var current: Number
) : UTSReactiveObject() {
    /**
     * Wraps this page in PageInfo__2ReactiveObject with the given flags when it is made reactive.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return PageInfo__2ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
