/*
 * Holds the settings of one web view, including an extra nested-scroll string, and on request
 * returns a reactive wrapper of itself. The suppression lets the open properties below be declared
 * without initializers, because the constructor assigns each one.
 */
@file:Suppress("MUST_BE_INITIALIZED_OR_FINAL_OR_ABSTRACT")
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

internal open class WebViewConfig__2 : UTSReactiveObject {
    @JsonNotNull
    open var src: String
    @JsonNotNull
    open var webview_styles: WebViewStyles__2
    @JsonNotNull
    open var horizontalScrollBarAccess: Boolean = false
    @JsonNotNull
    open var verticalScrollBarAccess: Boolean = false
    @JsonNotNull
    open var androidNestedScroll: String
    @JsonNotNull
    open var bounces: Boolean = false
    /**
     * androidNestedScroll has no default but follows defaulted parameters, so a call that omits
     * the booleans must name it: WebViewConfig__2(src = s, webview_styles = w, androidNestedScroll
     * = n) leaves all three flags false.
     */
    constructor(src: String, webview_styles: WebViewStyles__2, horizontalScrollBarAccess: Boolean = false, verticalScrollBarAccess: Boolean = false, androidNestedScroll: String, bounces: Boolean = false) : super() {
        this.src = src
        this.webview_styles = webview_styles
        this.horizontalScrollBarAccess = horizontalScrollBarAccess
        this.verticalScrollBarAccess = verticalScrollBarAccess
        this.androidNestedScroll = androidNestedScroll
        this.bounces = bounces
    }
    /**
     * Wraps this same instance, not a copy, so writes through the wrapper change this object.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return WebViewConfig__2ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
