package uni.UNI4365B32

import io.dcloud.uniapp.extapi.createSelectorQuery
import io.dcloud.uniapp.framework.extapi.NodeInfo
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniResizeObserver
import io.dcloud.uniapp.runtime.UniResizeObserverEntry
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.isNaN
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.plus
import io.dcloud.uts.times
import io.dcloud.uts.toString

open class GenUniModulesTmxUiComponentsXRadioButtonXRadioButton : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
        onMounted(fun(){
            this.nowId = this.modelValue
            this.setPos()
            val item = this.`$refs`["xRadioButton"] as UniElement?
            if (item == null) {
                return
            }
            if (this.resizeObserver == null) {
                this.resizeObserver = UniResizeObserver(fun(entries: UTSArray<UniResizeObserverEntry>){
                    entries.forEach(fun(entry: UniResizeObserverEntry){
                        if (entry.target == item) {
                            this.setPos()
                        }
                    }
                    )
                }
                )
            }
            this.resizeObserver!!.observe(item)
        }
        , __ins)
        onBeforeUnmount(fun(){
            if (this.resizeObserver != null) {
                this.resizeObserver!!.disconnect()
            }
        }
        , __ins)
        this.`$watch`(fun(): String {
            return this.modelValue
        }
        , fun(newVal: String){
            if (this.nowId == newVal) {
                return
            }
            this.nowId = newVal
            this.setPos()
        }
        )
    }
    open var list: UTSArray<RADIO_BUTTON> by `$props`
    open var modelValue: String by `$props`
    open var bgColor: String by `$props`
    open var darkBgColor: String by `$props`
    open var activeColor: String by `$props`
    open var darkActiveColor: String by `$props`
    open var activeFontColor: String by `$props`
    open var fontColor: String by `$props`
    open var fontSize: String by `$props`
    open var height: String by `$props`
    open var space: String by `$props`
    open var round: String by `$props`
    open var textStyle: String by `$props`
    open var nowId: String by `$data`
    open var id: String by `$data`
    open var pos_x: Number by `$data`
    open var pos_w: Number by `$data`
    open var first: Boolean by `$data`
    open var resizeObserver: UniResizeObserver? by `$data`
    open var _list: UTSArray<RADIO_BUTTON> by `$data`
    open var _textStyle: String by `$data`
    open var _bgColor: String by `$data`
    open var _activeColor: String by `$data`
    open var _activeFontColor: String by `$data`
    open var _fontColor: String by `$data`
    open var _fontSize: String by `$data`
    open var _height: String by `$data`
    open var _space: String by `$data`
    open var _round: String by `$data`
    open var _styleRadioButtonBgMap: Map<String, String> by `$data`
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
        return _cE("view", _uM("class" to "xRadioButton", "ref" to "xRadioButton", "style" to _nS(_uM("height" to _ctx._height, "padding" to _ctx._space, "backgroundColor" to _ctx._bgColor, "borderRadius" to _ctx._round))), _uA(
            _cE("view", _uM("class" to "xRadioButtonWrap"), _uA(
                _cE("view", _uM("class" to "xRadioButtonBtns"), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(_ctx._list, fun(item, index, _i, _c): Any {
                        return _cE("view", _uM("onClick" to fun(){
                            _ctx.itemClick(item, index)
                        }
                        , "key" to index, "id" to _ctx.id + "-" + item.id, "class" to _nC(_uA(
                            _uA("xRadioButtonBtnItem-ids-" + item.id, if (item.disabled == true) {
                                "xRadioButtonDisabled"
                            } else {
                                ""
                            }
    ),
                            "xRadioButtonBtnItem"
                        ))), _uA(
                            if (_ctx.getIcon(item) != "") {
                                _cV(_component_x_icon, _uM("key" to 0, "style" to _nS(_uM("marginRight" to if (item.title == "") {
                                    "0px"
                                } else {
                                    "5px"
                                }
    )), "name" to item.icon, "font-size" to _ctx._fontSize, "color" to if (item.id == _ctx.nowId) {
                                    _ctx._activeFontColor
                                } else {
                                    _ctx._fontColor
                                }
    ), null, 8, _uA(
                                    "style",
                                    "name",
                                    "font-size",
                                    "color"
                                ))
                            } else {
                                _cC("v-if", true)
                            },
                            _cE("text", _uM("class" to "xRadioButtonDisabledText", "style" to _nS(_uA(_uM("fontSize" to _ctx._fontSize, "color" to if (item.id == _ctx.nowId) {
                                _ctx._activeFontColor
                            } else {
                                _ctx._fontColor
                            }
    ), _ctx._textStyle))), _tD(item.title), 5)
                        ), 10, _uA(
                            "onClick",
                            "id"
                        ))
                    }
    ), 128)
                )),
                _cE("view", _uM("class" to "xRadioButtonbgBtn", "style" to _nS(_ctx._styleRadioButtonBgMap)), null, 4)
            ))
        ), 4)
    }
    open var itemClick = ::gen_itemClick_fn
    open fun gen_itemClick_fn(item: RADIO_BUTTON, index: Number) {
        this.`$emit`("click", item.id, index)
        if (this.nowId == item.id) {
            return
        }
        if (item.disabled == true) {
            return
        }
        this.nowId = item.id
        this.setPos()
        this.`$emit`("update:modelValue", this.nowId)
        this.`$emit`("change", this.nowId, index)
    }
    open var setPos = ::gen_setPos_fn
    open fun gen_setPos_fn() {
        val query = createSelectorQuery().`in`(this)
        query.selectAll(".xRadioButtonBtnItem").boundingClientRect().exec(fun(array: UTSArray<Any?>){
            var nowX: Number = 0
            val result = array[0] as UTSArray<NodeInfo>
            val nowIndex = result.findIndex(fun(item: NodeInfo): Boolean {
                return item.id!! == this.id + "-" + this.nowId
            }
            )
            if (nowIndex > -1) {
                // Offset of the selected button is the total width of the buttons before it
                result.slice(0, nowIndex).forEach(fun(item: NodeInfo){
                    nowX += item.width!!
                }
                )
                this.pos_x = nowX
                this.pos_w = result[nowIndex].width!!
            }
            this.`$nextTick`(fun(){
                this.first = false
            }
            )
        }
        )
    }
    open var getIcon = ::gen_getIcon_fn
    open fun gen_getIcon_fn(item: RADIO_BUTTON): String {
        return item.icon ?: ""
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("xRadioButtonDisabledText" to _pS(_uM("textOverflow" to "ellipsis", "whiteSpace" to "nowrap", "lines" to 1)), "xRadioButton" to _pS(_uM("display" to "flex", "flexDirection" to "row")), "xRadioButtonWrap" to _pS(_uM("height" to "100%", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "position" to "relative")), "xRadioButtonBtnItem" to _pS(_uM("display" to "flex", "height" to "100%", "paddingTop" to 0, "paddingRight" to 12, "paddingBottom" to 0, "paddingLeft" to 12, "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "flexGrow" to 1, "flexShrink" to 0, "flexBasis" to "0%")), "xRadioButtonDisabled" to _pS(_uM("opacity" to 0.5)), "xRadioButtonBtns" to _pS(_uM("position" to "absolute", "zIndex" to 5, "height" to "100%", "left" to 0, "top" to 0, "width" to "100%", "display" to "flex", "flexDirection" to "row", "justifyContent" to "flex-start")), "xRadioButtonbgBtn" to _pS(_uM("height" to "100%", "backgroundColor" to "#FFFFFF", "width" to 0, "transitionTimingFunction" to "cubic-bezier(0.18,0.89,0.32,1)", "transitionProperty" to "transform", "transitionDuration" to "0ms")), "@TRANSITION" to _uM("xRadioButtonbgBtn" to _uM("timingFunction" to "cubic-bezier(0.18,0.89,0.32,1)", "property" to "transform", "duration" to "0ms")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any?> = _uM("change" to null, "click" to null, "update:modelValue" to null)
        var props = _nP(_uM("list" to _uM("type" to "Array", "default" to fun(): UTSArray<RADIO_BUTTON> {
            return UTSArray()
        }
), "modelValue" to _uM("type" to "String", "default" to ""), "bgColor" to _uM("type" to "String", "default" to "#f3f5f8"), "darkBgColor" to _uM("type" to "String", "default" to ""), "activeColor" to _uM("type" to "String", "default" to "white"), "darkActiveColor" to _uM("type" to "String", "default" to ""), "activeFontColor" to _uM("type" to "String", "default" to ""), "fontColor" to _uM("type" to "String", "default" to "#333333"), "fontSize" to _uM("type" to "String", "default" to "16"), "height" to _uM("type" to "String", "default" to "40"), "space" to _uM("type" to "String", "default" to "2"), "round" to _uM("type" to "String", "default" to ""), "textStyle" to _uM("type" to "String", "default" to "")))
        var propsNeedCastKeys = _uA(
            "list",
            "modelValue",
            "bgColor",
            "darkBgColor",
            "activeColor",
            "darkActiveColor",
            "activeFontColor",
            "fontColor",
            "fontSize",
            "height",
            "space",
            "round",
            "textStyle"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
    override fun data(): Map<String, Any?> {
        val id = "xRadiobutton-button-id-" + getUid()
        return _uM("nowId" to "", "id" to id, "pos_x" to 0, "pos_w" to 0, "first" to true, "resizeObserver" to null, "_list" to computed(fun(): UTSArray<RADIO_BUTTON> {
            return this.list
        }
), "_textStyle" to computed(fun(): String {
            return this.textStyle
        }
), "_bgColor" to computed(fun(): String {
            return if (xConfig.dark == "dark") {
                if (this.darkBgColor != "") {
                    getDefaultColor(this.darkBgColor)
                } else {
                    getDefaultColor(xConfig.backgroundColorContentDark)
                }
            } else {
                getDefaultColor(this.bgColor)
            }
        }
), "_activeColor" to computed(fun(): String {
            return if (xConfig.dark == "dark") {
                if (this.darkActiveColor != "") {
                    getDefaultColor(this.darkActiveColor)
                } else {
                    getDefaultColor(xConfig.inputDarkColor)
                }
            } else {
                getDefaultColor(this.activeColor)
            }
        }
), "_activeFontColor" to computed(fun(): String {
            return if (this.activeFontColor == "") {
                getDefaultColor(xConfig.color)
            } else {
                getDefaultColor(this.activeFontColor)
            }
        }
), "_fontColor" to computed(fun(): String {
            return if (xConfig.dark == "dark") {
                "#ffffff"
            } else {
                getDefaultColor(this.fontColor)
            }
        }
), "_fontSize" to computed(fun(): String {
            var targetSize = checkIsCssUnit(this.fontSize, xConfig.unit)
            if (!numberEquals(xConfig.fontScale, 1)) {
                var parseSize = parseInt(targetSize)
                if (isNaN(parseSize)) {
                    parseSize = 14
                }
                targetSize = (parseSize * xConfig.fontScale).toString(10) + getUnit(targetSize)
            }
            return targetSize
        }
), "_height" to computed(fun(): String {
            return checkIsCssUnit(this.height, xConfig.unit)
        }
), "_space" to computed(fun(): String {
            return checkIsCssUnit(this.space, xConfig.unit)
        }
), "_round" to computed(fun(): String {
            return if (this.round == "") {
                checkIsCssUnit(xConfig.radioButtonRadius, xConfig.unit)
            } else {
                checkIsCssUnit(this.round, xConfig.unit)
            }
        }
), "_styleRadioButtonBgMap" to computed(fun(): Map<String, String> {
            val data: Map<String, String> = Map()
            data["transitionDuration"] = if (this.first) {
                "0ms"
            } else {
                "350ms"
            }
            data["backgroundColor"] = this._activeColor
            data["width"] = this.pos_w.toString(10) + "px"
            data["borderRadius"] = this._round
            data["transform"] = "translateX(" + this.pos_x.toString(10) + "px)"
            return data
        }
))
    }
}
