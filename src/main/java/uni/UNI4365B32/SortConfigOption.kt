/*
 * Holds one sort choice as a reactive record. __v_create wraps this record in a
 * SortConfigOptionReactiveObject with the flags the reactive system requests.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject

/**
 * One choice of a sort menu: its label and the value it sorts by.
 */
open class SortConfigOption (
    open var label: String,
    open var value: Any? = null,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return SortConfigOptionReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
