/*
 * Wraps a WebViewStylesAnyProgress so that progress accesses go through the reactive hooks while
 * the data stays on the raw object. Wrappers made by __v_clone share that raw object and differ
 * only in their readonly, shallow and skip flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass copy of progress is never read, because both accessors are overridden to use
 * __v_raw.
 */
class WebViewStylesAnyProgressReactiveObject(__v_raw: WebViewStylesAnyProgress, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : WebViewStylesAnyProgress(__v_raw.progress), IUTSReactive<WebViewStylesAnyProgress> {
    override var __v_raw: WebViewStylesAnyProgress
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): WebViewStylesAnyProgressReactiveObject {
        return WebViewStylesAnyProgressReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var progress: Any
        set(value) {
            if (__v_canSet("progress")) {
                // The previous value is saved before the raw field is overwritten, so _tRS
                // receives the old and new values in that order.
                val progress = __v_raw.progress
                this.__v_raw.progress = value
                _tRS(__v_raw, "progress", progress, value)
            }
        }
        get() {
            // _tRG is given this wrapper's own flags, so two wrappers over one raw object can
            // return different results.
            return _tRG(__v_raw, "progress", __v_raw.progress, __v_isReadonly, __v_isShallow)
        }
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
