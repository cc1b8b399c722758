/*
 * Defines a horizontally scrolling tab bar that is driven by a list of tabs and a selected id
 * bound through v-model. The setup function binds modelValue with useModel. Its returned render
 * function draws one item per tab and gives the tab whose id equals modelValue an active text
 * class and an indicator bar. A click does not change any local state; it emits update:modelValue
 * with that tab's id, so the selection moves only once the parent binds the value back. The
 * companion object declares the props, the emitted event and a style sheet built from shared size
 * and color values.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.useModel
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * Both props are read through `$props` delegation, so they always reflect what the parent
 * currently passes.
 */
open class GenComponentsCustomTabsCustomTabs : VueComponent {
    constructor(instance: ComponentInternalInstance) : super(instance) {}
    open var tabList: UTSArray<TabItemType> by `$props`
    open var modelValue: String? by `$props`
    companion object {
        // Renders the tab list; clicking a tab emits "update:modelValue" with the tab id.
        var setup: (__props: GenComponentsCustomTabsCustomTabs) -> Any? = fun(__props: GenComponentsCustomTabsCustomTabs): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsCustomTabsCustomTabs
            val _cache = __ins.renderCache
            // Reading modelValue.value in the render function makes a re-render follow each change
            // the parent pushes into the prop.
            val modelValue = useModel<String>(__ins.props, "modelValue")
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // This only emits the event. If the parent does not update modelValue, the highlight
            // stays on the old tab.
            val selectTab = fun(tabId: String) {
                emit("update:modelValue", tabId)
            }
            return fun(): Any? {
                return _cE("scroll-view", _uM("class" to "custom-tabs-container", "direction" to "horizontal", "show-scrollbar" to false, "scroll-with-animation" to true), _uA(
                    _cE("view", _uM("class" to "custom-tabs"), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(_ctx.tabList, fun(tab, index, __index, _cached): Any {
                            // Each tab id serves as its list key and as its selection value. Two
                            // tabs that share an id would both show as active.
                            return _cE("view", _uM("key" to tab.id, "class" to "custom-tab-item", "onClick" to fun() {
                                selectTab(tab.id as String)
                            }), _uA(
                                _cE("text", _uM("class" to _nC(_uA("custom-tab-text", _uM("custom-tab-text-active" to (modelValue.value == tab.id))))), _tD(tab.title), 3),
                                if (modelValue.value == tab.id) {
                                    _cE("view", _uM("key" to 0, "class" to "custom-tab-indicator"))
                                } else {
                                    // When the tab is not selected, a v-if comment placeholder
                                    // takes the indicator's slot, so the item keeps the same child
                                    // layout.
                                    _cC("v-if", true)
                                }
                            ), 8, _uA("onClick"))
                        }), 128)
                    ))
                ))
            }
        }
        /**
         * The style sheet is normalized once on first access. After that, every use shares the
         * cached result.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * This getter rebuilds the raw map on each read, but the lazy styles property reads it
         * only once.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                val tabsHeight = 50;
                val borderWidth = 3;
                val paddingHorizontal = 20;
                val paddingVertical = 0;
                val primaryColor = "#ffd800";
                val inactiveColor = "#b9b9b9";
                val activeTextColor = "#333333";
                val containerBgColor = "#f6f8f9";
                // The indicator is 20 wide (paddingHorizontal) and 3 tall (borderWidth), with all
                // corners rounded by 3. It is centered under the text by left 50% plus
                // translateX(-50%), and it sits at bottom 0.
                return _uM("custom-tabs-container" to _pS(_uM("width" to "100%", "height" to tabsHeight, "backgroundColor" to containerBgColor)), "custom-tabs" to _pS(_uM("display" to "flex", "flexDirection" to "row", "height" to "100%", "paddingTop" to paddingVertical, "paddingRight" to paddingHorizontal, "paddingBottom" to paddingVertical, "paddingLeft" to paddingHorizontal)), "custom-tab-item" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "height" to "100%", "position" to "relative", "marginRight" to paddingHorizontal)), "custom-tab-indicator" to _pS(_uM("position" to "absolute", "bottom" to paddingVertical, "left" to "50%", "transform" to "translateX(-50%)", "width" to paddingHorizontal, "height" to borderWidth, "backgroundColor" to primaryColor, "borderTopLeftRadius" to borderWidth, "borderTopRightRadius" to borderWidth, "borderBottomRightRadius" to borderWidth, "borderBottomLeftRadius" to borderWidth)), "custom-tab-text" to _pS(_uM("color" to inactiveColor, "fontSize" to 14, "fontWeight" to "bold")), "custom-tab-text-active" to _pS(_uM("color" to activeTextColor, "fontWeight" to "bold")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * This is the only event the component declares, and it matches the one selectTab emits.
         */
        var emits: Map<String, Any?> = _uM("update:modelValue" to null)
        /**
         * The default factory returns a new empty array for each instance, so an omitted tabList
         * renders no tab items.
         */
        var props = _nP(_uM("tabList" to _uM("type" to "Array", "default" to fun(): UTSArray<TabItemType> {
            return UTSArray()
        }
        ), "modelValue" to _uM("type" to "String")))
        var propsNeedCastKeys = _uA(
            "tabList"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
