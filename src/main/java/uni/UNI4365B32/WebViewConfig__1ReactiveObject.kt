/*
 * Wraps a WebViewConfig__1 so that each of its five properties is read and written through the
 * reactive helpers instead of directly. The wrapper keeps the wrapped object in __v_raw plus three
 * flags. Each getter passes the raw object, the property key, the current value and the readonly
 * and shallow flags to _tRG and returns its result. Each setter first asks __v_canSet, then writes
 * into __v_raw and reports the old and new values to _tRS. Since every write lands on __v_raw, a
 * change made through one wrapper shows up through the raw object and through any other wrapper
 * sharing it.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

internal class WebViewConfig__1ReactiveObject : WebViewConfig__1, IUTSReactive<WebViewConfig__1> {
    override var __v_raw: WebViewConfig__1
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Supplies the raw object's current values in the order the superclass constructor expects:
     * src, webview_styles, the two scroll-bar flags, then bounces.
     */
    constructor(__v_raw: WebViewConfig__1, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.src, __v_raw.webview_styles, __v_raw.horizontalScrollBarAccess, __v_raw.verticalScrollBarAccess, __v_raw.bounces) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Builds a new wrapper over the same __v_raw with the given flags, so a readonly or shallow
     * variant shares state with this wrapper rather than copying it.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): WebViewConfig__1ReactiveObject {
        return WebViewConfig__1ReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var src: String
        get() {
            return _tRG(this.__v_raw, "src", this.__v_raw.src, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // When __v_canSet rejects the key, the assignment is dropped without error: the raw
            // value stays as it was and _tRS is not called.
            if (!this.__v_canSet("src")) {
                return
            }
            // The old value is captured before the write so _tRS gets both sides of the change;
            // setting src from "a" to "b" passes "a" and then "b".
            val oldValue = this.__v_raw.src
            this.__v_raw.src = value
            _tRS(this.__v_raw, "src", oldValue, value)
        }
    override var webview_styles: WebViewStyles__1
        get() {
            return _tRG(this.__v_raw, "webview_styles", this.__v_raw.webview_styles, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("webview_styles")) {
                return
            }
            val oldValue = this.__v_raw.webview_styles
            this.__v_raw.webview_styles = value
            _tRS(this.__v_raw, "webview_styles", oldValue, value)
        }
    override var horizontalScrollBarAccess: Boolean
        get() {
            return _tRG(this.__v_raw, "horizontalScrollBarAccess", this.__v_raw.horizontalScrollBarAccess, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("horizontalScrollBarAccess")) {
                return
            }
            val oldValue = this.__v_raw.horizontalScrollBarAccess
            this.__v_raw.horizontalScrollBarAccess = value
            _tRS(this.__v_raw, "horizontalScrollBarAccess", oldValue, value)
        }
    override var verticalScrollBarAccess: Boolean
        get() {
            return _tRG(this.__v_raw, "verticalScrollBarAccess", this.__v_raw.verticalScrollBarAccess, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("verticalScrollBarAccess")) {
                return
            }
            val oldValue = this.__v_raw.verticalScrollBarAccess
            this.__v_raw.verticalScrollBarAccess = value
            _tRS(this.__v_raw, "verticalScrollBarAccess", oldValue, value)
        }
    override var bounces: Boolean
        get() {
            return _tRG(this.__v_raw, "bounces", this.__v_raw.bounces, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("bounces")) {
                return
            }
            val oldValue = this.__v_raw.bounces
            this.__v_raw.bounces = value
            _tRS(this.__v_raw, "bounces", oldValue, value)
        }
}
