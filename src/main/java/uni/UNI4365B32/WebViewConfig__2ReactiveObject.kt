/*
 * Wraps a WebViewConfig__2 so that all six of its properties, androidNestedScroll included, are
 * routed through the reactive helpers. The wrapped object sits in __v_raw beside the readonly,
 * shallow and skip flags. Each getter hands the raw object, key, current value and the readonly
 * and shallow flags to _tRG and returns what it gives back. Each setter checks __v_canSet for its
 * key, writes into __v_raw, and then passes the old and new values to _tRS. Wrappers made by
 * __v_clone point at the same raw object, so they all observe one shared set of values.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

internal class WebViewConfig__2ReactiveObject : WebViewConfig__2, IUTSReactive<WebViewConfig__2> {
    override var __v_raw: WebViewConfig__2
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Passes the raw object's six values in the superclass constructor's order, with
     * androidNestedScroll placed between the scroll-bar flags and bounces.
     */
    constructor(__v_raw: WebViewConfig__2, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.src, __v_raw.webview_styles, __v_raw.horizontalScrollBarAccess, __v_raw.verticalScrollBarAccess, __v_raw.androidNestedScroll, __v_raw.bounces) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Returns a fresh wrapper over the same __v_raw with new flags; the raw object itself is not
     * duplicated.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): WebViewConfig__2ReactiveObject {
        return WebViewConfig__2ReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var src: String
        get() {
            return _tRG(this.__v_raw, "src", this.__v_raw.src, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // A key refused by __v_canSet ends the setter early, leaving the raw value untouched
            // and skipping _tRS.
            if (!this.__v_canSet("src")) {
                return
            }
            // Reading the old value before assigning lets _tRS see the change; setting src from
            // "x" to "y" reports "x" as old and "y" as new.
            val oldValue = this.__v_raw.src
            this.__v_raw.src = value
            _tRS(this.__v_raw, "src", oldValue, value)
        }
    override var webview_styles: WebViewStyles__2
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
    /**
     * As in every accessor here, the key literal passed to _tRG and _tRS matches the property's
     * own name, so a renamed property needs both literals changed to keep them in step.
     */
    override var androidNestedScroll: String
        get() {
            return _tRG(this.__v_raw, "androidNestedScroll", this.__v_raw.androidNestedScroll, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("androidNestedScroll")) {
                return
            }
            val oldValue = this.__v_raw.androidNestedScroll
            this.__v_raw.androidNestedScroll = value
            _tRS(this.__v_raw, "androidNestedScroll", oldValue, value)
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
