/*
 * Pairs an id string with an ele component object. As a reactive object it hands out a
 * CHIDREN_ITEMReactiveObject wrapping itself when asked for a reactive view.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull

@Suppress("invalid_reified_usage", "USELESS_CAST", "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER", "NAME_SHADOWING", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "USELESS_IS_CHECK", "UNUSED_PARAMETER", "KDOC_WITHOUT_PARAM_TAG", "KDOC_WITHOUT_RETURN_TAG", "USELESS_CAST_TO_NULLABLE")
open class CHIDREN_ITEM(
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var ele: GenUniModulesTmxUiComponentsXCollapseItemXCollapseItem
) : io.dcloud.uniapp.vue.UTSReactiveObject() {
    /**
     * Wraps this very instance, so changes made through the wrapper land in this object's id and
     * ele.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): io.dcloud.uniapp.vue.UTSReactiveObject {
        return CHIDREN_ITEMReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
