/*
 * Configuration for a web view, with a required src and styles object. The horizontal and vertical
 * scroll-bar access flags and bounces default to false when omitted. __v_create lets it be wrapped
 * reactively.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class WebViewConfig (
    @JsonNotNull
    open var src: String,
    @JsonNotNull
    open var webview_styles: WebViewStyles,
    @JsonNotNull
    open var horizontalScrollBarAccess: Boolean = false,
    @JsonNotNull
    open var verticalScrollBarAccess: Boolean = false,
    @JsonNotNull
    open var bounces: Boolean = false,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        // Wraps this exact instance, so changes made through the wrapper appear on this object.
        return WebViewConfigReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
