/*
 * Records one form item as a reactive data object: an id, the item component instance in ele, a
 * numeric top value and a name, all required. __v_create wraps the instance in
 * FORM_ITEMReactiveObject.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull

open class FORM_ITEM (
        @JsonNotNull
        open var id: String,
        @JsonNotNull
        open var ele: GenUniModulesTmxUiComponentsXFormItemXFormItem,
        @JsonNotNull
        open var top: Number,
        @JsonNotNull
        open var name: String
) : io.dcloud.uniapp.vue.UTSReactiveObject(){
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): io.dcloud.uniapp.vue.UTSReactiveObject {
        return FORM_ITEMReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
