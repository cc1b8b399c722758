/*
 * Shows a full-screen page holding a rounded dialog box with a title and a body text, both taken
 * from i18n keys when the page is set up. The constructor hooks the page lifecycle: scroll and
 * ready events are written into the shared xProvitae object, and resize, hide, ready and show are
 * re-sent as "onResize", "onHide", "onReady" and "onShow" events. The companion's setup reads the
 * two translations into refs and returns a render function that nests the two text nodes inside an
 * inner view and an outer container. The class names used there are styled by styles0, which
 * styles wraps lazily.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesPermissionExplanPermissionExplan : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            // The latest scroll offset is written to the shared xProvitae object on every scroll
            // event, so other code can read where this page is scrolled to.
            xProvitae.scrollTop = options.scrollTop
        }, __ins)
        onResize(fun(options: OnResizeOptions) {
            `$emit`("onResize", fun() {})
        }, __ins)
        onLoad(fun(options: OnLoadOptions) {}, __ins)
        onPageHide(fun() {
            `$emit`("onHide", fun() {})
        }, __ins)
        onReady(fun() {
            `$emit`("onReady", fun() {})
            // The flag is set only after the ready event has been emitted, and nothing in this
            // class sets it back to false.
            xProvitae.pageReady = true
        }, __ins)
        onPageShow(fun() {
            `$emit`("onShow", fun() {})
        }, __ins)
    }

    companion object {
        var setup: (GenPagesPermissionExplanPermissionExplan) -> Any? = fun(__props: GenPagesPermissionExplanPermissionExplan): Any? {
            val instance = getCurrentInstance()!!
            val proxy = instance.proxy as GenPagesPermissionExplanPermissionExplan
            val renderCache = instance.renderCache
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!
            // Both translations are computed once, when setup runs; nothing here writes to these
            // refs again, so the dialog keeps the text from that moment.
            val title = ref(i18n.global.t("common.recordPermission_title", null, null))
            val text = ref(i18n.global.t("common.recordPermission_text", null, null))
            return fun(): Any? {
                return _cE("view", _uM("class" to "dialog-container"), _uA(_cE("view", _uM("class" to "dialog-inner"), _uA(_cE("text", _uM("class" to "dialog-title"), _tD(unref(title)), 1), _cE("text", _uM("class" to "dialog-text"), _tD(unref(text)), 1)))))
            }
        }

        /**
         * Lazy, so the styles are normalised once on first access; the list passed to _nCS holds
         * only styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0,
            ))
        }
        /**
         * This getter builds a new map on every read, which is why styles caches the result.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The inner box has the same radius of 12 on all four corners, and title and body
                // share font size 22; the body differs only by its grey colour and a top margin of
                // 6.
                return _uM("dialog-container" to _pS(_uM("width" to "100%", "height" to "100%", "display" to "flex", "alignItems" to "center")), "dialog-inner" to _pS(_uM("backgroundColor" to "#f0f0edff", "marginTop" to 60, "width" to "90%", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 22, "paddingRight" to 12, "paddingBottom" to 22, "paddingLeft" to 12)), "dialog-title" to _pS(_uM("fontSize" to 22, "fontWeight" to "bold", "color" to "#333333")), "dialog-text" to _pS(_uM("marginTop" to 6, "fontSize" to 22, "fontWeight" to "bold", "color" to "#767676ff")))
            }
        /**
         * The page declares no props, emits, injections or child components, so these option maps
         * stay empty.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
