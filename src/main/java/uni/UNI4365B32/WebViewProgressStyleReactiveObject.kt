/*
 * Wraps a WebViewProgressStyle so that its one color property is read through _tRG, using this
 * wrapper's readonly and shallow flags. Writes go into __v_raw only when __v_canSet allows them,
 * and the old and new colors are then passed to _tRS. __v_clone makes another wrapper over the
 * same raw object, so every wrapper sees one shared color.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

internal class WebViewProgressStyleReactiveObject : WebViewProgressStyle, IUTSReactive<WebViewProgressStyle> {
    override var __v_raw: WebViewProgressStyle
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    constructor(__v_raw: WebViewProgressStyle, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.color) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): WebViewProgressStyleReactiveObject {
        return WebViewProgressStyleReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var color: String
        get() {
            return _tRG(this.__v_raw, "color", this.__v_raw.color, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // A rejected write leaves color unchanged and skips _tRS entirely.
            if (!this.__v_canSet("color")) {
                return
            }
            val oldValue = this.__v_raw.color
            this.__v_raw.color = value
            _tRS(this.__v_raw, "color", oldValue, value)
        }
}
