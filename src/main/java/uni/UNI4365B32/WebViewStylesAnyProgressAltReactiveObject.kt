/*
 * Wraps a WebViewStylesAnyProgressAlt so that progress is read through _tRG and written through
 * _tRS, with the value kept on the raw object. Each wrapper keeps its own flags. Cloning only
 * swaps those flags and shares the raw object.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The progress passed to the superclass only fills its constructor; the accessors below go to
 * __v_raw.
 */
class WebViewStylesAnyProgressAltReactiveObject(__v_raw: WebViewStylesAnyProgressAlt, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : WebViewStylesAnyProgressAlt(__v_raw.progress), IUTSReactive<WebViewStylesAnyProgressAlt> {
    override var __v_raw: WebViewStylesAnyProgressAlt
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): WebViewStylesAnyProgressAltReactiveObject {
        return WebViewStylesAnyProgressAltReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var progress: Any
        set(value) {
            // When __v_canSet refuses the key, the write is dropped without raising an error and
            // the raw value is left as it was.
            if (__v_canSet("progress")) {
                val progress = __v_raw.progress
                this.__v_raw.progress = value
                _tRS(__v_raw, "progress", progress, value)
            }
        }
        get() {
            // The getter hands the current raw value and this wrapper's readonly and shallow flags
            // to _tRG and returns whatever comes back.
            return _tRG(__v_raw, "progress", __v_raw.progress, __v_isReadonly, __v_isShallow)
        }
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
