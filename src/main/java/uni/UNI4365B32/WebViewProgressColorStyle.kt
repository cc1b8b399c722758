/*
 * Holds one non-null color string. When a reactive view is requested, it wraps itself in a
 * WebViewProgressColorStyleReactiveObject as the raw object.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("USELESS_CAST")

open class WebViewProgressColorStyle(
    @JsonNotNull
    open var color: String) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return WebViewProgressColorStyleReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
