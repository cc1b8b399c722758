/*
 * Holds one selectable language, a value and a label, as a reactive-capable object.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject

/**
 * A language the app offers: its locale code and its name.
 */
open class LanguageItem (
    open var value: String,
    open var label: String,
) : UTSReactiveObject() {
    /**
     * Produces the reactive wrapper used when the item is made reactive.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return LanguageItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
