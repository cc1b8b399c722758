/*
 * Proxies a WebViewConfig field by field, for src, webview_styles, the two scroll-bar access flags
 * and bounces. Each getter returns whatever _tRG yields for the raw value under the stored
 * readonly and shallow flags. Each setter follows the same three steps: it asks __v_canSet,
 * assigns to __v_raw, then passes the old and new values to _tRS. The wrapper holds only __v_raw
 * and three flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
class WebViewConfigReactiveObject : WebViewConfig, IUTSReactive<WebViewConfig> {
    override var __v_raw: WebViewConfig
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Passing the raw fields to super only meets the parent constructor, because the overrides
     * below never touch the inherited copies.
     */
    constructor(__v_raw: WebViewConfig, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.src, __v_raw.webview_styles, __v_raw.horizontalScrollBarAccess, __v_raw.verticalScrollBarAccess, __v_raw.bounces) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): WebViewConfigReactiveObject {
        // A new wrapper around the same raw config, so flag changes never detach it from the
        // original data.
        return WebViewConfigReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var src: String
        get() {
            // The caller gets _tRG's return value, not necessarily the raw string itself.
            return _tRG(this.__v_raw, "src", this.__v_raw.src, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            // A refused write is dropped without an exception and without a _tRS notification.
            if (!__v_canSet("src")) {
                return;
            }
            val oldValue = this.__v_raw.src;
            this.__v_raw.src = value;
            _tRS(this.__v_raw, "src", oldValue, value);
        }
    override var webview_styles: WebViewStyles
        get() {
            // The styles object goes to _tRG together with the shallow flag, so what is returned
            // for this nested object is left to _tRG.
            return _tRG(this.__v_raw, "webview_styles", this.__v_raw.webview_styles, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!__v_canSet("webview_styles")) {
                return;
            }
            // The old reference is kept before being replaced, so _tRS can be given both objects.
            val oldValue = this.__v_raw.webview_styles;
            this.__v_raw.webview_styles = value;
            _tRS(this.__v_raw, "webview_styles", oldValue, value);
        }
    override var horizontalScrollBarAccess: Boolean
        get() {
            return _tRG(this.__v_raw, "horizontalScrollBarAccess", this.__v_raw.horizontalScrollBarAccess, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            // The Boolean setters follow the same guard, assign and notify order as src.
            if (!__v_canSet("horizontalScrollBarAccess")) {
                return;
            }
            val oldValue = this.__v_raw.horizontalScrollBarAccess;
            this.__v_raw.horizontalScrollBarAccess = value;
            _tRS(this.__v_raw, "horizontalScrollBarAccess", oldValue, value);
        }
    override var verticalScrollBarAccess: Boolean
        get() {
            return _tRG(this.__v_raw, "verticalScrollBarAccess", this.__v_raw.verticalScrollBarAccess, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!__v_canSet("verticalScrollBarAccess")) {
                return;
            }
            val oldValue = this.__v_raw.verticalScrollBarAccess;
            this.__v_raw.verticalScrollBarAccess = value;
            _tRS(this.__v_raw, "verticalScrollBarAccess", oldValue, value);
        }
    override var bounces: Boolean
        get() {
            return _tRG(this.__v_raw, "bounces", this.__v_raw.bounces, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!__v_canSet("bounces")) {
                return;
            }
            val oldValue = this.__v_raw.bounces;
            this.__v_raw.bounces = value;
            _tRS(this.__v_raw, "bounces", oldValue, value);
        }
}
