/*
 * Gives a filter tab's id and name a reactive form, so that changes to either field can be tracked
 * when the tab is made reactive.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject

/**
 * A filter tab: its id and the name shown.
 */
open class FilterTabType (
    open var id: String,
    open var name: String,
) : UTSReactiveObject() {
    /**
     * Returns a FilterTabTypeReactiveObject that wraps this instance with the requested readonly,
     * shallow and skip flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return FilterTabTypeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
