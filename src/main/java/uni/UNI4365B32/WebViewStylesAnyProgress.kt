/*
 * Carries a progress value typed as Any, which is not checked here, and supplies
 * WebViewStylesAnyProgressReactiveObject as its reactive wrapper.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("USELESS_CAST")

open class WebViewStylesAnyProgress(
    @JsonNotNull
    open var progress: Any) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return WebViewStylesAnyProgressReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
