/*
 * Renders a language picker that switches the app locale between the entries of a fixed list. The
 * constructor hooks page lifecycle events, rebroadcasting them on the global event bus and
 * recording scroll position and readiness on xProvitae. The companion setup holds the selected
 * code in the reactive lang ref, restores it from storage on load, and returns a render closure.
 * Tapping a row calls setLanguage, which updates both locales and lang, then emits
 * languageChanged.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.numberEquals

open class GenPagesMeLanguageLanguage : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Each scroll event overwrites the shared offset on xProvitae, so it holds this page's
        // most recent position.
        onPageScroll(fun(e: OnPageScrollOptions){
            xProvitae.scrollTop = e.scrollTop
        }, __ins)
        // Resize, hide, ready and show are re-emitted as global events with empty callbacks, so
        // listeners elsewhere can react without a reference to this page.
        onResize(fun(_: OnResizeOptions){
            uni__emit("onResize", fun(){})
        }, __ins)
        onLoad(fun(_: OnLoadOptions){
        }, __ins)
        onPageHide(fun(){
            uni__emit("onHide", fun(){})
        }, __ins)
        onReady(fun(){
            uni__emit("onReady", fun(){})
            // pageReady is set only after onReady has been emitted, so listeners of that event
            // still see the earlier value.
            xProvitae.pageReady = true
        }, __ins)
        onPageShow(fun(){
            uni__emit("onShow", fun(){})
        }, __ins)
    }
    companion object {
        /**
         * Runs once per component instance: it defines reactive state and handlers, then returns
         * the closure that re-renders when lang changes.
         */
        var setup: (__props: GenPagesMeLanguageLanguage) -> Any? = fun(__props: GenPagesMeLanguageLanguage): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesMeLanguageLanguage
            val _cache = __ins.renderCache
            val back = fun() {
                uni_navigateBack(null)
            }
            // Selected locale code, zh-CN until onLoad restores a stored value; it drives the
            // radio group's modelValue and the bold label styling.
            val lang = ref("zh-CN")
            // Each LanguageItem pairs a locale code with its display label, and list order is row
            // order.
            val languages = ref(_uA(
                LanguageItem("zh-CN", "简体中文"),
                LanguageItem("en-US", "English")
            ))
            // Captured during setup so setLanguage, called later from click handlers, can still
            // reach this component's proxy.
            val instance = getCurrentInstance()!!
            // Switches the app locale and notifies listeners
            val setLanguage = fun(value: String) {
                if (instance == null) {
                    return
                }
                val proxy = instance.proxy
                if (proxy == null) {
                    return
                }
                // Setting both the component locale and the global i18n locale lets $t here and on
                // other pages resolve in the new language. lang is set afterwards so the check
                // mark and bold label follow.
                proxy.`$locale`.value = value
                i18n.global.locale.value = value
                lang.value = value
                // No payload is sent, so listeners read the new locale from i18n themselves.
                uni__emit("languageChanged", null)
            }
            // Restores the locale saved by the i18n plugin
            onLoad(fun(_: OnLoadOptions) {
                // Only the displayed selection is restored here; the i18n locale is left
                // unchanged. An empty string keeps the zh-CN default.
                val savedLang = uni_getStorageSync("uVueI18nLocale") as String
                if (savedLang != "") {
                    lang.value = savedLang
                }
            })
            // Builds a navbar with a back icon and the translated meLanguage.choose title,
            // followed by a rounded white sheet holding the radio group.
            return fun(): Any? {
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_x_text = resolveEasyComponent("x-text", GenUniModulesTmxUiComponentsXTextXTextClass)
                val _component_x_radio = resolveEasyComponent("x-radio", GenUniModulesTmxUiComponentsXRadioXRadioClass)
                val _component_x_radio_group = resolveEasyComponent("x-radio-group", GenUniModulesTmxUiComponentsXRadioGroupXRadioGroupClass)
                val _component_x_sheet = resolveEasyComponent("x-sheet", GenUniModulesTmxUiComponentsXSheetXSheetClass)
                return _cE(Fragment, null, _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false, "titleColor" to "#ffffff"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to "flex-center", "style" to _nS(_uM("height" to "50px", "width" to "100%", "align-items" to "flex-start")), "onClick" to back), _uA(
                                _cE("image", _uM("class" to "ml-20", "src" to defaultIcon, "style" to _nS(_uM("width" to "24px", "height" to "24px"))), null, 4)
                            ), 4)
                        )
                    }), "title" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE(
                                "text",
                                _uM("style" to _nS(_uM("color" to "#333333", "font-size" to "16px", "font-weight" to "bold"))),
                                _tD(_ctx.`$t`("meLanguage.choose")),
                                5
                            )
                        )
                    }), "_" to 1)),
                    _cV(_component_x_sheet, _uM("margin" to _uA("20", "16", "20", "0"), "padding" to _uA("16", "20", "16", "20"), "round" to _uA("12"), "color" to "#fff"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cV(_component_x_radio_group, _uM("modelValue" to unref(lang), "onUpdate:modelValue" to fun(`$event`: String){
                                trySetRefValue(lang, `$event`)
                            }, "direction" to "column"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(unref(languages), fun(item, index, __index, _cached): Any {
                                        // The whole row is the tap target, and the radio inside
                                        // has pointer-events none, so taps reach this handler
                                        // instead.
                                        return _cE("view", _uM("hover-class" to "opacity-5", "hover-stay-time" to 100, "onClick" to fun(){
                                            setLanguage(item.value)
                                        }, "key" to index, "class" to "flex flex-row flex-row-center-between", "style" to _nS(if (numberEquals(index, 0)) {
                                            "border-bottom: 1px solid #eee"
                                        } else {
                                            ""
                                        })), _uA(
                                            _cV(_component_x_text, _uM("font-size" to "14px", "_style" to if (item.value == unref(lang)) {
                                                "font-weight:bold;color:#333;"
                                            } else {
                                                "color:#B9B9B9"
                                            }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _tD(item.label)
                                                )
                                            }), "_" to 2), 1032, _uA("_style")),
                                            _cV(_component_x_radio, _uM("style" to _nS(_uM("pointer-events" to "none")), "class" to "py-12", "value" to item.value, "labelSpace" to "0", "icon" to "check-line", "iconSize" to "36"), null, 8, _uA("style", "value"))
                                        ), 12, _uA("onClick"))
                                    }), 128)
                                )
                            }), "_" to 1), 8, _uA("modelValue"))
                        )
                    }), "_" to 1))
                ), 64)
            }
        }
        /**
         * Built lazily from an empty list, so the page adds no component styles of its own.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
    
        /**
         * Attributes are inherited, and no injections, emits, props or child component
         * registrations are declared.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
