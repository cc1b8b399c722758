/*
 * Holds the non-null progress style for a web view and wraps itself in a
 * WebViewStylesReactiveObject when a reactive view is requested.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("USELESS_CAST")

open class WebViewStyles(
    @JsonNotNull
    open var progress: WebViewProgressStyle) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return WebViewStylesReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
