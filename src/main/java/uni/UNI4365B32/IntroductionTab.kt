/*
 * Holds one introduction tab (id, label, optional text) as a reactive-capable object.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject

/**
 * A tab of an introduction: its id, label and text.
 */
open class IntroductionTab (
    open var id: String,
    open var label: String,
    open var text: String? = null,
) : UTSReactiveObject() {
    /**
     * When made reactive, the tab is wrapped in an IntroductionTabReactiveObject with the given
     * readonly, shallow and skip flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return IntroductionTabReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
