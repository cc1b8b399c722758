/*
 * Wraps a WebViewProgressColorStyle so that every read and write of color goes through the
 * reactive hooks, while the value itself stays on the raw object. The readonly, shallow and skip
 * flags belong to each wrapper, not to the data.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass constructor gets the raw color only because it requires one; the overridden
 * accessor reads and writes __v_raw instead.
 */
class WebViewProgressColorStyleReactiveObject(__v_raw: WebViewProgressColorStyle, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : WebViewProgressColorStyle(__v_raw.color), IUTSReactive<WebViewProgressColorStyle> {
    override var __v_raw: WebViewProgressColorStyle
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The clone shares the same raw object, so a color written through either wrapper is seen by
     * both.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): WebViewProgressColorStyleReactiveObject {
        return WebViewProgressColorStyleReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var color: String
        set(value) {
            if (__v_canSet("color")) {
                // The old value is captured before the write so that both the old and new color
                // reach _tRS.
                val color = __v_raw.color
                this.__v_raw.color = value
                _tRS(__v_raw, "color", color, value)
            }
        }
        get() {
            return _tRG(__v_raw, "color", __v_raw.color, __v_isReadonly, __v_isShallow)
        }
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
