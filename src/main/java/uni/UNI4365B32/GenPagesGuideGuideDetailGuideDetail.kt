/*
 * Shows one guide entry: the title in the navigation bar and the page at the given URL in a
 * web-view below it. Both values come from the page options in onLoad and are held in refs. The
 * render function reads them through unref. The web-view is created only once the URL is
 * non-empty, and its load errors are logged. A custom back image replaces the navbar's own back
 * arrow.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.console
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * One entry of the PTE guide, opened from the guide directory with `url` (the entry's uri) and
 * `title` (its directory name): the title in the nav bar and the entry's page in a web-view.
 */
open class GenPagesGuideGuideDetailGuideDetail : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
    }
    companion object {
        var setup: (__props: GenPagesGuideGuideDetailGuideDetail) -> Any? = fun(__props: GenPagesGuideGuideDetailGuideDetail): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesGuideGuideDetailGuideDetail
            // Holds the page title. It stays empty until onLoad runs, and also when the option is
            // missing.
            val title = ref("")
            val url = ref("")
            val goBack = fun() {
                uni_navigateBack(null)
            }
            // Load errors are logged only; the page does not change.
            val onError = fun(error: Any) {
                console.error("WebView 错误:", error)
            }
            onLoad(fun(options: OnLoadOptions) {
                title.value = options["title"] ?: ""
                // A missing url option leaves this empty, which keeps the web-view from being
                // created at all.
                url.value = options["url"] ?: ""
            })
            return fun(): Any? {
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_web_view = resolveComponent("web-view")
                return _cE(Fragment, null, _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false, "titleColor" to "#ffffff"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to "flex-center", "style" to _nS(_uM("height" to "50px", "width" to "100%", "align-items" to "flex-start")), "onClick" to goBack), _uA(
                                _cE("image", _uM("class" to "ml-20", "src" to default__6, "style" to _nS(_uM("width" to "24px", "height" to "24px"))), null, 4)
                            ), 4)
                        )
                    }
                    ), "title" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("text", _uM("style" to _nS(_uM("color" to "#333333", "font-size" to "16px", "font-weight" to "bold"))), _tD(unref(title)), 5)
                        )
                    }
                    ), "_" to 1)),
                    _cE("view", _uM("class" to "webview-container"), _uA(
                        if (isTrue(unref(url) != "")) {
                            // Patch flag 8 with the list of style and src tells the renderer to
                            // compare only those props on update. onError is bound to the logging
                            // handler.
                            _cV(_component_web_view, _uM("key" to 0, "style" to _nS(_uM("width" to "100%", "height" to "100%")), "id" to "web-view", "src" to unref(url), "onError" to onError), null, 8, _uA(
                                "style",
                                "src"
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                    ))
                ), 64)
            }
        }
        /**
         * Built once on first access from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // flexGrow 1 with a 0% basis lets the container take all height left below the
                // navbar, so the web-view's 100% height fills it.
                return _uM("webview-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
