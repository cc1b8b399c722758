/*
 * Holds one color string for use inside this module only, and through __v_create returns a
 * WebViewProgressStyle__1ReactiveObject wrapping this same instance.
 */
@file:Suppress("MUST_BE_INITIALIZED_OR_FINAL_OR_ABSTRACT")
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

internal open class WebViewProgressStyle__1 : UTSReactiveObject {
    @JsonNotNull
    open var color: String
    constructor(color: String) : super() {
        this.color = color
    }
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return WebViewProgressStyle__1ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
