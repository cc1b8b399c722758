/*
 * Has the same shape as WebViewStylesAnyProgress, with an untyped non-null progress value, but its
 * reactive wrapper is WebViewStylesAnyProgressAltReactiveObject.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("USELESS_CAST")

open class WebViewStylesAnyProgressAlt(
    @JsonNotNull
    open var progress: Any) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return WebViewStylesAnyProgressAltReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
