/*
 * Builds a page with a navbar, whose left slot holds a back-arrow image that returns to the
 * previous page, and a bold title, above a scroll-view holding a sheet with one fixed block of
 * text. The constructor registers lifecycle hooks. The hide, show, ready and resize hooks
 * re-broadcast their event as a global emit, and the scroll and ready hooks also copy the scroll
 * position and readiness into xProvitae. The companion's setup runs once per instance and returns
 * the render closure, which rebuilds the tree on each call. The other companion fields declare no
 * props, emits, injections, components or styles.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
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
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesMePrivacyPolicyPrivacyPolicy : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            // Each scroll event overwrites scrollTop, so xProvitae holds only the latest offset,
            // not a history.
            xProvitae.scrollTop = options.scrollTop
        }, __ins)
        onResize(fun(options: OnResizeOptions) {
            // Only the event name is emitted with an empty callback; nothing from options is
            // forwarded to listeners.
            uni__emit("onResize", fun() {})
        }, __ins)
        // Registered with an empty body, so any query options passed when the page loads are
        // ignored.
        onLoad(fun(options: OnLoadOptions) {
        }, __ins)
        onPageHide(fun() {
            uni__emit("onHide", fun() {})
        }, __ins)
        onReady(fun() {
            uni__emit("onReady", fun() {})
            // Set to true here and never reset by this page, not even in the hide hook.
            xProvitae.pageReady = true
        }, __ins)
        onPageShow(fun() {
            uni__emit("onShow", fun() {})
        }, __ins)
    }

    companion object {
        var setup = fun(__props: GenPagesMePrivacyPolicyPrivacyPolicy): Any? {
            // The non-null assertion throws if setup runs outside component creation, when no
            // current instance exists.
            val instance = getCurrentInstance()!!
            val __ins = instance.proxy as GenPagesMePrivacyPolicyPrivacyPolicy
            var _cache = instance.renderCache
            val navigationBack = fun() {
                // Passing null uses navigateBack's defaults, which go back one page.
                uni_navigateBack(null)
            }
            val render = fun(): Any {
                // These three lookups run on every render call, not once per instance.
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_x_text = resolveEasyComponent("x-text", GenUniModulesTmxUiComponentsXTextXTextClass)
                val _component_x_sheet = resolveEasyComponent("x-sheet", GenUniModulesTmxUiComponentsXSheetXSheetClass)
                // The root fragment has two children, navbar then scroll-view, and flag 64 marks
                // it as stable, so that child order must not vary between renders.
                return _cE(Fragment, null, _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false, "titleColor" to "#ffffff"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                        // Because showNavBack is false, this 50px full-width view is the page's
                        // back control, calling navigationBack on click.
                        return _uA(
                            _cE("view", _uM("class" to "flex-center", "style" to _nS(_uM("height" to "50px", "width" to "100%", "align-items" to "flex-start")), "onClick" to navigationBack), _uA(
                                _cE("image", _uM("class" to "ml-20", "src" to default__6, "style" to _nS(_uM("width" to "24px", "height" to "24px"))), null, 4)
                            ), 4)
                        )
                    }), "title" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("text", _uM("style" to _nS(_uM("color" to "#333333", "font-size" to "16px", "font-weight" to "bold"))), "隐私政策", 4)
                        )
                    }), "_" to 1)),
                    _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1", "background-color" to "#fafafb"))), _uA(
                        _cV(_component_x_sheet, _uM("margin" to _uA(
                            "20",
                            "30",
                            "20",
                            "0"
                        ), "padding" to _uA(
                            "0"
                        ), "round" to _uA(
                            "12"
                        ), "color" to "#fafafb"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The sheet's color equals the scroll-view background #fafafb, so the
                            // text is set apart only by the sheet's margins and padding.
                            return _uA(
                                _cV(_component_x_text, _uM("font-size" to "14px", "color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // The content is a literal here, not loaded or translated, so
                                    // changing it means editing this string.
                                    return _uA(
                                        " 在贴牌代工这一业务方面，据阿宽食品官网显示，其公司旗下拥有全资及绝对控股的五大生产基地，分别是：成都龙泉驿工厂、北京顺义工厂、杭州富阳工厂、四川宜宾工厂、四川德阳工厂。 根据光大证券研究所数据，2018年-2021年，阿宽销售额复合增长率在行业前十厂商中排名第1，2021年的方便面销售额已位居内资品牌前3。 "
                                    )
                                }), "_" to 1))
                            )
                        }), "_" to 1))
                    ), 4)
                ), 64)
            }
            return render
        }

        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * With no props declared, propsNeedCastKeys stays empty as well.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Built lazily from an empty array, so the page carries no style rules of its own.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
    }
}
