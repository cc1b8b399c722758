/*
 * Holds a checkbox item's id plus three string values, nowvalue, value and unvalue. As a reactive
 * object it hands out a CHECKBOX_ITEM_INFOReactiveObject wrapping itself when asked for a reactive
 * view.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull

@Suppress("invalid_reified_usage", "USELESS_CAST", "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER", "NAME_SHADOWING", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "USELESS_IS_CHECK", "UNUSED_PARAMETER", "KDOC_WITHOUT_PARAM_TAG", "KDOC_WITHOUT_RETURN_TAG", "USELESS_CAST_TO_NULLABLE")
open class CHECKBOX_ITEM_INFO(
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var nowvalue: String,
    @JsonNotNull
    open var value: String,
    @JsonNotNull
    open var unvalue: String
) : io.dcloud.uniapp.vue.UTSReactiveObject() {
    /**
     * Passes this instance as the raw object, so writes made through the returned wrapper change
     * this instance's fields.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): io.dcloud.uniapp.vue.UTSReactiveObject {
        return CHECKBOX_ITEM_INFOReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
