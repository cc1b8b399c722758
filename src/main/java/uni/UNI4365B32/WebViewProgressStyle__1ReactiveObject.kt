/*
 * Wraps a WebViewProgressStyle__1 so that its color is read through _tRG with the readonly and
 * shallow flags. A write is stored into __v_raw only when __v_canSet permits it, and the change is
 * then reported to _tRS. Clones made by __v_clone share the same raw object and differ only in
 * their flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

internal class WebViewProgressStyle__1ReactiveObject : WebViewProgressStyle__1, IUTSReactive<WebViewProgressStyle__1> {
    override var __v_raw: WebViewProgressStyle__1
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    constructor(__v_raw: WebViewProgressStyle__1, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.color) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): WebViewProgressStyle__1ReactiveObject {
        return WebViewProgressStyle__1ReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var color: String
        get() {
            return _tRG(this.__v_raw, "color", this.__v_raw.color, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("color")) {
                return
            }
            // The previous color is read before the assignment so that _tRS receives both values;
            // changing "red" to "blue" reports "red" as old and "blue" as new.
            val oldValue = this.__v_raw.color
            this.__v_raw.color = value
            _tRS(this.__v_raw, "color", oldValue, value)
        }
}
