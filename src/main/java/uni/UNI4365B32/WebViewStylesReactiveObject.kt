/*
 * Wraps a WebViewStyles so that its progress style is read and written through the reactive hooks,
 * with the raw object as the single store. Clones share that raw object and only change the flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * Passing the raw progress to the superclass only satisfies its constructor; reads and writes
 * bypass that field.
 */
class WebViewStylesReactiveObject(__v_raw: WebViewStyles, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : WebViewStyles(__v_raw.progress), IUTSReactive<WebViewStyles> {
    override var __v_raw: WebViewStyles
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): WebViewStylesReactiveObject {
        return WebViewStylesReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var progress: WebViewProgressStyle
        set(value) {
            // A write that __v_canSet rejects is skipped without an error, leaving the raw
            // progress unchanged.
            if (__v_canSet("progress")) {
                val progress = __v_raw.progress
                this.__v_raw.progress = value
                _tRS(__v_raw, "progress", progress, value)
            }
        }
        get() {
            // The value returned here comes from _tRG, not directly from the raw field.
            return _tRG(__v_raw, "progress", __v_raw.progress, __v_isReadonly, __v_isShallow)
        }
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
