/*
 * Renders a help page with a top bar, a tappable "feedback" entry and a single-question FAQ panel,
 * all built from tmx-ui components inside a scroll-view. The constructor hooks the page lifecycle:
 * it forwards scroll offset and readiness to xProvitae and re-emits resize, hide, ready and show
 * as named events. The companion's setup runs once per instance and returns a render function.
 * That function closes over two local navigation handlers, one that opens the feedback page and
 * one that pops the stack. Styles are built once, lazily, from styles0.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToFail
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.xSvgU.XSvgUComponent

open class GenPagesMeQuestionFeedBackQuestionFeedBack : Page {
    /**
     * Each hook is registered against __ins, so it fires only for this page instance; registration
     * happens during construction, before any of the events can occur.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(op: OnPageScrollOptions) {
            // Forwards every scroll event's offset unchanged, so xProvitae always holds the latest
            // scrollTop of this page.
            xProvitae.setScrollTop(op.scrollTop)
        }, __ins)
        onResize(fun(_: OnResizeOptions) {
            // Re-emits the resize as a named "onResize" event with an empty callback, so listeners
            // learn only that a resize happened, not the new size.
            `$emit`("onResize", fun() {})
        }, __ins)
        onLoad(fun(_: OnLoadOptions) {
        }, __ins)
        onPageHide(fun() {
            `$emit`("onHide", fun() {})
        }, __ins)
        onReady(fun() {
            `$emit`("onReady", fun() {})
            // The page is flagged ready only after "onReady" has been emitted, so listeners of
            // that event still see the pre-ready flag.
            xProvitae.setPageReady(true)
        }, __ins)
        onPageShow(fun() {
            // Emitted on every show, including a return from the feedback page, not just the first
            // display.
            `$emit`("onShow", fun() {})
        }, __ins)
    }

    companion object {
        /**
         * setup receives the page but reads everything from getCurrentInstance(), whose !! throws
         * if setup runs outside component setup. It returns a reference to __sfc__render rather
         * than a node tree, so the tree is rebuilt from current state on each render.
         */
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesMeQuestionFeedBackQuestionFeedBack) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesMeQuestionFeedBackQuestionFeedBack
            // Render cache of this instance, kept alongside the instance proxy for the render
            // closure.
            val _cache = __ins.renderCache
            // On navigation failure the error is logged and a plain toast with no icon is shown;
            // nothing is retried and the user stays on this page.
            fun onGoFeedback() {
                navigateTo(NavigateToOptions(
                    url = "/pages/feedBack/feedBack",
                    fail = { err: NavigateToFail ->
                        console.error("Navigation failed:", err)
                        // The target page may not be available yet
                        showToast(ShowToastOptions(
                            title = "功能暂未开放",
                            icon = "none"
                        ))
                    }
                ))
            }
            fun onGoBack() {
                // Passes no options, so the default back behaviour applies; this is the only way
                // back because the navbar's own back button is hidden.
                navigateBack(null)
            }

            // The seven components are resolved inside the function, so each render looks them up
            // again by tag name together with their classes.
            fun __sfc__render(): Any? {
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_x_text = resolveEasyComponent("x-text", GenUniModulesTmxUiComponentsXTextXTextClass)
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_cell = resolveEasyComponent("x-cell", GenUniModulesTmxUiComponentsXCellXCellClass)
                val _component_x_sheet = resolveEasyComponent("x-sheet", GenUniModulesTmxUiComponentsXSheetXSheetClass)
                val _component_x_collapse_item = resolveEasyComponent("x-collapse-item", GenUniModulesTmxUiComponentsXCollapseItemXCollapseItemClass)
                val _component_x_collapse = resolveEasyComponent("x-collapse", GenUniModulesTmxUiComponentsXCollapseXCollapseClass)
                // The root fragment has two children: the navbar and a scroll-view with flex 1,
                // which takes the remaining height and holds two white sheets.
                return _cE(Fragment, null, _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false, "titleColor" to "#ffffff"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                        // The left slot replaces the hidden back button with a full-width,
                        // 50px-high tap area that calls onGoBack; the 24px icon comes from
                        // default__6.
                        return _uA(
                            _cE("view", _uM("class" to "flex-center", "style" to _nS(_uM("height" to "50px", "width" to "100%", "align-items" to "flex-start")), "onClick" to ::onGoBack), _uA(
                                _cE("image", _uM("class" to "ml-20", "src" to default__6, "style" to _nS(_uM("width" to "24px", "height" to "24px"))), null, 4)
                            ), 4)
                        )
                    }
                    ), "title" to withSlotCtx(fun(): UTSArray<Any> {
                        // The title slot sets its own dark text colour, which overrides the white
                        // titleColor passed to the navbar for this text.
                        return _uA(
                            _cE("text", _uM("style" to _nS(_uM("color" to "#333333", "font-size" to "16px", "font-weight" to "bold"))), "APP常见问题&反馈", 4)
                        )
                    }
                    ), "_" to 1)),
                    _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1", "background-color" to "#fafafb"))), _uA(
                        _cV(_component_x_sheet, _uM("margin" to _uA(
                            "20",
                            "16",
                            "20",
                            "16"
                        ), "padding" to _uA(
                            "0",
                            "8",
                            "0",
                            "8"
                        ), "round" to _uA(
                            "12"
                        ), "color" to "#fff"
                        ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The first sheet holds only one cell; it is rounded with radius 12
                            // and uses four-value margin and padding.
                            return _uA(
                                _cV(_component_x_cell, _uM("margin" to _uA(
                                    "0"
                                ), "padding" to _uA(
                                    "16",
                                    "0",
                                    "12",
                                    "0"
                                ), "link" to false, "class" to "", "onClick" to fun() {
                                    // Cell taps go through a wrapper lambda to onGoFeedback, which
                                    // opens the feedback page or shows the fallback toast.
                                    onGoFeedback()
                                }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // The cell's default slot lays out a 22px SVG icon and a bold
                                    // 14px label in one left-aligned row.
                                    return _uA(
                                        _cE("view", _uM("class" to "flex-row flex-row-center-start"), _uA(
                                            _cE("view", _uM("class" to "flex flex-row flex-row-center-start"), _uA(
                                                _cE(XSvgUComponent.name, _uM("src" to "/static/images/me/question-feedback.svg", "width" to 22, "height" to 22, "style" to _nS(_uM("width" to "22px", "height" to "22px"))), null, 4)
                                            )),
                                            _cV(_component_x_text, _uM("_class" to "text-weight-b ml-20", "font-size" to "14px", "color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    "我要反馈"
                                                )
                                            }
                                            ), "_" to 1))
                                        ))
                                    )
                                }
                                ), "right" to withSlotCtx(fun(): UTSArray<Any> {
                                    // The right slot draws a grey 26px arrow icon; link is false,
                                    // so the cell adds no link styling of its own.
                                    return _uA(
                                        _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "fontSize" to "26px", "color" to "#B9B9B9"))
                                    )
                                }
                                ), "_" to 1), 8, _uA(
                                    "onClick"
                                ))
                            )
                        }
                        ), "_" to 1)),
                        _cV(_component_x_sheet, _uM("margin" to _uA(
                            "0"
                        ), "padding" to _uA(
                            "20",
                            "16",
                            "20",
                            "0"
                        ), "round" to _uA(
                            "0"
                        ), "color" to "#fff", "class" to "flex-1"
                        ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The second sheet has class flex-1 and zero radius, so it fills the
                            // rest of the scroll area below the rounded card; it starts with a
                            // 14px icon and a bold section heading.
                            return _uA(
                                _cE("view", _uM("class" to "flex flex-row flex-row-center-start"), _uA(
                                    _cE("view", _uM("class" to "flex flex-row flex-row-center-start mr-8"), _uA(
                                        _cE(XSvgUComponent.name, _uM("src" to "/static/images/me/title-icon.svg", "width" to 14, "height" to 14, "style" to _nS(_uM("width" to "14px", "height" to "14px"))), null, 4)
                                    )),
                                    _cV(_component_x_text, _uM("font-size" to "16px", "color" to "#333", "_style" to "font-weight:bold;"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            "常见问题"
                                        )
                                    }
                                    ), "_" to 1))
                                )),
                                _cV(_component_x_sheet, _uM("padding" to _uA(
                                    "0"
                                )), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // Inner sheet with zero padding, so the collapse lines up with
                                    // the section heading.
                                    return _uA(
                                        _cV(_component_x_collapse, _uM("multiple" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            // multiple is false on this collapse, which holds a
                                            // single item.
                                            return _uA(
                                                _cV(_component_x_collapse_item, _uM("name" to "3", "title" to "为什么无法录音？"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    // Item named "3" has a fixed title and a static
                                                    // paragraph; the text uses the collapse-content-text
                                                    // class from styles0.
                                                    return _uA(
                                                        _cE("text", _uM("class" to "collapse-content-text"), "在贴牌代工这一业务方面，据阿宽食品官网显示，其公司旗下拥有全资及绝对控股的五大生产基地，分别是：成都龙泉驿工厂、北京顺义工厂、杭州富阳工厂、四川宜宾工厂、四川德阳工厂。 根据光大证券研究所数据，2018年-2021年，阿宽销售额复合增长率在行业前十厂商中排名第1，2021年的方便面销售额已位居内资品牌前3。")
                                                    )
                                                }
                                                ), "_" to 1))
                                            )
                                        }
                                        ), "_" to 1))
                                    )
                                }
                                ), "_" to 1))
                            )
                        }
                        ), "_" to 1))
                    ), 4)
                ), 64)
            }
            // The reference is returned without being called, so the framework owns when rendering
            // happens.
            return ::__sfc__render
        }
        /**
         * Lazy, so the style map is normalized once, on first access, and then shared by every
         * instance of this page.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // collapse-content-text gives the answer a 12-unit padding on each side, corners
                // rounded by 7, a light grey background and grey 12-size text with a 20px line
                // height. The xCollapseItemContent entry sets its top padding to 0 through a key
                // with a leading "!".
                return _uM("collapse-content-text" to _pS(_uM("paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "backgroundImage" to "none", "backgroundColor" to "#f6f8f9", "borderTopLeftRadius" to 7, "borderTopRightRadius" to 7, "borderBottomRightRadius" to 7, "borderBottomLeftRadius" to 7, "fontSize" to 12, "color" to "#848484", "lineHeight" to "20px")), "xCollapseItemContent" to _pS(_uM("!paddingTop" to 0)))
            }
        /**
         * The page declares no injections, events, props or local components, so all of these maps
         * and lists are empty; inheritAttrs stays true, so attributes passed to the page are not
         * blocked.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
