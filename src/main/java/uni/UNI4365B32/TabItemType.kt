/*
 * Holds a tab as a reactive record. __v_create wraps this record in a TabItemTypeReactiveObject
 * with the requested flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject

/**
 * A tab: its id and title.
 */
open class TabItemType (
    open var id: String,
    open var title: String,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return TabItemTypeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
