/*
 * Shows a local course HTML page in a web-view under a custom navigation bar. The constructor
 * registers page hooks that store the scroll position and ready state on xProvitae and re-emit
 * resize, hide, ready and show as global events. Setup keeps reactive refs for the web-view
 * config, the title, the category id and a visibility flag. onLoad and onShow build the web-view
 * src from the category id and make it visible, and onHide hides it. The returned render function
 * reads these refs, so each change re-renders the page.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onHide
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.GenericComponentInstance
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
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import uts.sdk.modules.DCloudUniWebView.UniWebViewLoadingEvent

open class GenPagesCourseCourseDetailCourseDetail : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        val __ins_ = __ins as GenericComponentInstance
        // Each scroll event overwrites xProvitae.scrollTop with the page's current offset.
        onPageScroll(fun(options: OnPageScrollOptions){
            xProvitae.scrollTop = options.scrollTop
        }, __ins_)
        onResize(fun(_: OnResizeOptions){
            // Each lifecycle event is re-emitted globally under a fixed name, with an empty
            // function passed as the event argument.
            uni__emit("onResize", fun(){})
        }, __ins_)
        onLoad(fun(_: OnLoadOptions){}, __ins_)
        onPageHide(fun(){
            uni__emit("onHide", fun(){})
        }, __ins_)
        onReady(fun(){
            uni__emit("onReady", fun(){})
            // pageReady becomes true only after the onReady event has been emitted.
            xProvitae.pageReady = true
        }, __ins_)
        onPageShow(fun(){
            uni__emit("onShow", fun(){})
        }, __ins_)
    }
    companion object {
        var setup: (__props: GenPagesCourseCourseDetailCourseDetail) -> Any? = fun(__props: GenPagesCourseCourseDetailCourseDetail): Any? {
            val ctx = getCurrentInstance()!!
            val proxy = ctx.proxy as GenPagesCourseCourseDetailCourseDetail
            val renderCache = ctx.renderCache
            // Holds the values bound to the web-view's src, styles, scroll bar, nested scroll and
            // bounce attributes. onLoad sets src in the same callback that makes the web-view
            // visible, so the web-view is created with the course path.
            val config = ref(WebViewConfig__2("https://www.baidu.com", WebViewStyles__2(true), true, true, "vertical", true));
            val goBack = fun() {
                uni_navigateBack(null)
            };
            val onError = fun(error: Any){
                console.error("WebView 错误:", error)
            };
            val onLoading = fun(_: UniWebViewLoadingEvent){}
            ;
            // Starting visibility, also restored by onHide, so the web-view exists only between a
            // show and the next hide.
            val visibleInit = false;
            ref(visibleInit);
            val title = ref("");
            // If the page options have no categoryId, the cast yields null and the path becomes
            // "/static/course/null.html".
            val categoryId = ref<String?>("");
            val visible = ref(visibleInit);
            onLoad(fun(options: UTSJSONObject){
                console.log("WebView 页面加载完成", options)
                visible.value = true;
                // For a categoryId of "12", src becomes "/static/course/12.html".
                categoryId.value = options["categoryId"] as String?;
                val optionTitle = options["title"] as String?
                if (optionTitle != null) {
                    title.value = optionTitle;
                }
                config.value.src = "/static/course/" + categoryId.value + ".html"
            })
            onShow(fun(){
                visible.value = true;
                // Rebuilds the same path on every show, because onHide removed the web-view and it
                // must be created again.
                config.value.src = "/static/course/" + categoryId.value + ".html"
            })
            onHide(fun(){
                visible.value = visibleInit
            })
            val onDidTerminate = fun() {
                console.log("WebView did terminate")
            };
            // Render function returned by setup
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
                        if (isTrue(unref(visible))) {
                            // Patch flag 8 with this name list marks only these attributes as
                            // dynamic, so updates compare just these when config changes.
                            _cV(_component_web_view, _uM("key" to 0, "style" to _nS(_uM("width" to "100%", "height" to "100%")), "id" to "web-view", "src" to unref(config).src, "webview-styles" to unref(config).webview_styles, "horizontalScrollBarAccess" to unref(config).horizontalScrollBarAccess, "verticalScrollBarAccess" to unref(config).verticalScrollBarAccess, "android-nested-scroll" to unref(config).androidNestedScroll, "bounces" to unref(config).bounces, "onDidTerminate" to onDidTerminate, "onError" to onError, "onLoading" to onLoading), null, 8, _uA(
                                "style",
                                "src",
                                "webview-styles",
                                "horizontalScrollBarAccess",
                                "verticalScrollBarAccess",
                                "android-nested-scroll",
                                "bounces"
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                    ))
                ), 64)
            }
        }
        /**
         * Built on first access by normalizing the styles0 rules, then cached for the page.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The container takes all space left below the navbar and pads the web-view by 20
                // on every side.
                return _uM("webview-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%", "paddingTop" to 20, "paddingRight" to 20, "paddingBottom" to 20, "paddingLeft" to 20)))
            }
        /**
         * The page declares no props, injections, emits or local components, and its attributes
         * fall through to the root.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
