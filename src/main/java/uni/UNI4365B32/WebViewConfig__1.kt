/*
 * A variant of the web view configuration whose styles field is typed WebViewStyles__1. src and
 * the styles object are required, and the two scroll-bar access flags and bounces default to
 * false.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class WebViewConfig__1 (
    @JsonNotNull
    open var src: String,
    @JsonNotNull
    open var webview_styles: WebViewStyles__1,
    @JsonNotNull
    open var horizontalScrollBarAccess: Boolean = false,
    @JsonNotNull
    open var verticalScrollBarAccess: Boolean = false,
    @JsonNotNull
    open var bounces: Boolean = false,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        // Hands this instance to a WebViewConfig__1ReactiveObject as its raw target, together with
        // the requested flags.
        return WebViewConfig__1ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
