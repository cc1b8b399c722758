/*
 * Renders a five-axis radar chart through the x-echart component from a seriesValues prop of
 * scores. The setup function derives a plotted copy of the scores in formattedSeriesValues. The
 * chartOption computed object combines that copy with the other props and localized axis names.
 * handleInit passes that object to the chart as a JSON string, and only when x-echart raises its
 * init event. The companion object holds the prop declarations and defaults that the framework
 * reads when it creates the component.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.parseFloat
import io.dcloud.uts.parseInt
import io.dcloud.uts.times
import io.dcloud.uts.toString

/**
 * Every prop property is delegated to $props, so each read returns the parent's value or the
 * default declared in props below.
 */
open class GenComponentsRedarChartRedarChart : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var seriesValues: UTSArray<Number> by `$props`
    open var seriesName: String by `$props`
    open var title: String by `$props`
    open var color: String by `$props`
    open var height: String by `$props`
    open var showLabels: Boolean by `$props`
    open var showArea: Boolean by `$props`
    open var shape: String by `$props`
    open var maxValue: Number by `$props`
    companion object {
        /**
         * Runs once per component instance: it builds the reactive state and returns the render
         * function that draws the chart.
         */
        var setup: (GenComponentsRedarChartRedarChart) -> Any? = fun(__props: GenComponentsRedarChartRedarChart): Any? {
            val __ins = getCurrentInstance()!!
            val instanceProxy = __ins.proxy as GenComponentsRedarChartRedarChart
            val _cache = __ins.renderCache
            val _ctx = __props
            // The non-null assertions throw if the app has no $i18n installed, so the component
            // needs the i18n plugin to be set up before it mounts.
            val i18n: UvueI18n? = getCurrentInstance()!!.proxy!!.`$i18n`!!
            // Stays null until the render function binds it to the x-echart instance through
            // ref_key and ref.
            val echartRef = ref<GenUniModulesTmxUiComponentsXEchartXEchart?>(null)
            // The fourth score becomes a 0-100 rating by its distance from 155; the third is scaled by 100
            val formattedSeriesValues = computed(fun(): UTSArray<Number> {
                // slice works on a copy so the parent's seriesValues array is left unchanged; a
                // null prop yields an empty array, and both index checks below then skip.
                var values = (_ctx.seriesValues ?: UTSArray()).slice()
                val temp = values[3]
                if (temp != null) {
                    // The value goes through JSON.stringify and then parseInt, so any fraction is
                    // dropped first. Example: 120 gives |120-155| = 35, 35/155 ≈ 0.226, 1-0.226 =
                    // 0.774, then ×100 and ceil gives 78. An input of 155 gives 100, and 0 gives
                    // 0.
                    values[3] = Math.ceil(Math.abs(1 - Math.abs(parseInt(JSON.stringify(values[3] ?: 0) ?: "0") - 155) / 155) * 100)
                }
                if (values[2] != null) {
                    // parseFloat keeps fractions, so 0.85 is plotted as 85.
                    values[2] = parseFloat(JSON.stringify(values[2] ?: 0) ?: "0") * 100
                }
                return values
            })
            // Axis labels show the raw seriesValues, read directly at indexes 0 to 4, while the
            // plotted data uses formattedSeriesValues. That is why the fourth axis is labelled out
            // of 155 but has a max of 100. The area gradient appends 33 and 11 to the color prop,
            // which forms #RRGGBBAA alpha values only when color is a six-digit hex string such as
            // the default #ffd800.
            val chartOption = computed(fun(): UTSJSONObject {
                return _uO("title" to _uO("text" to _ctx.title, "left" to "center", "textStyle" to _uO("fontSize" to 16, "fontWeight" to "bold", "color" to "#2C3E50")), "color" to _uA<String>(
                    _ctx.color
                ), "legend" to _uO("data" to _uA(
                    i18n!!.global.t("index.practice.ai_scroe.ability_data.0", null, null),
                    i18n.global.t("index.practice.ai_scroe.ability_data.1", null, null),
                    i18n.global.t("index.practice.ai_scroe.ability_data.3", null, null),
                    i18n.global.t("index.practice.ai_scroe.ability_data.3", null, null),
                    i18n.global.t("index.practice.ai_scroe.content", null, null)
                ), "bottom" to 10, "textStyle" to _uO("fontSize" to 12, "color" to "#7F8C8D")), "radar" to _uO("shape" to _ctx.shape, "center" to _uA(
                    "50%",
                    "55%"
                ), "radius" to "60%", "indicator" to _uA(
                    _uO("name" to "${i18n.global.t("index.practice.ai_scroe.ability_data.0", null, null)} (${_ctx.seriesValues[0].toString(10)}/90)", "max" to 90, "color" to "#3498DB"),
                    _uO("name" to "${i18n.global.t("index.practice.ai_scroe.ability_data.1", null, null)} (${_ctx.seriesValues[1].toString(10)}/90)", "max" to 90, "color" to "#2ECC71"),
                    _uO("name" to "${i18n.global.t("index.practice.ai_scroe.ability_data.3", null, null)} (${(_ctx.seriesValues[2] * 100).toString(10)}/100)", "max" to 100, "color" to "#E74C3C"),
                    _uO("name" to "(${_ctx.seriesValues[3].toString(10)}/155)${i18n.global.t("index.practice.ai_scroe.ability_data.4", null, null)}", "max" to 100, "color" to "#F39C12"),
                    _uO("name" to "(${_ctx.seriesValues[4].toString(10)}/90)${i18n.global.t("index.practice.ai_scroe.content", null, null)}", "max" to 90, "color" to "#9B59B6")
                ), "splitArea" to _uO("show" to _ctx.showArea, "areaStyle" to _uO("color" to _uA(
                                "rgba(52, 152, 219, 0.02)",
                                "rgba(52, 152, 219, 0.05)",
                                "rgba(52, 152, 219, 0.08)",
                                "rgba(52, 152, 219, 0.11)",
                                "rgba(52, 152, 219, 0.14)"
                ))), "splitLine" to _uO("show" to true, "lineStyle" to _uO("color" to "rgba(44, 62, 80, 0.08)", "width" to 1)), "axisName" to _uO("color" to "#2C3E50", "fontSize" to 12, "fontWeight" to "600"), "axisLine" to _uO("show" to true, "lineStyle" to _uO("color" to "rgba(44, 62, 80, 0.12)", "width" to 1))), "series" to _uA(
                                _uO("name" to "Score Analysis", "type" to "radar", "label" to _uO("show" to false, "position" to "top", "formatter" to "{c}", "color" to "#FFFFFF", "fontSize" to 11, "fontWeight" to "600", "backgroundColor" to _ctx.color, "borderColor" to "#FFFFFF", "borderWidth" to 2, "borderRadius" to 4, "padding" to _uA<Number>(
                                        3,
                                        6
                                )), "areaStyle" to _uO("color" to _uO("type" to "radial", "x" to 0.5, "y" to 0.5, "r" to 0.8, "colorStops" to _uA(
                                            _uO("offset" to 0, "color" to "${_ctx.color}33"),
                                            _uO("offset" to 1, "color" to "${_ctx.color}11")
                                ))), "lineStyle" to _uO("color" to _ctx.color, "width" to 3, "shadowBlur" to 6, "shadowColor" to _ctx.color, "shadowOffsetX" to 0, "shadowOffsetY" to 2, "cap" to "round"), "symbol" to "circle", "symbolSize" to 8, "itemStyle" to _uO("color" to _ctx.color, "borderColor" to "#ffffff", "borderWidth" to 2, "shadowBlur" to 4, "shadowColor" to "rgba(0, 0, 0, 0.2)", "shadowOffsetX" to 0, "shadowOffsetY" to 1), "data" to _uA(
                                        _uO("value" to formattedSeriesValues.value, "name" to _ctx.seriesName)
                                ))
                ))
            })
            // Handles x-echart's init event. Nothing else in this component sends the option
            // again, so prop changes after init are not pushed to the chart from here.
            val handleInit = fun() {
                if (echartRef.value != null) {
                    // The chart receives the option as a serialized JSON string, not as an object,
                    // so the chart gets a snapshot of chartOption taken at the moment of the call.
                    echartRef.value!!.setOptions(JSON.stringify(chartOption.value))
                }
            }
            return fun(): Any? {
                // Resolves x-echart by name, using the generated class shown here, before each
                // render creates the chart node.
                val _component_x_echart = resolveEasyComponent("x-echart", GenUniModulesTmxUiComponentsXEchartXEchartClass)
                // ref_key and ref together fill echartRef with the chart instance, and onInit
                // wires the chart's init event to handleInit.
                return _cV(_component_x_echart, _uM("ref_key" to "echartRef", "ref" to echartRef, "onInit" to handleInit), null, 512)
            }
        }
        /**
         * Styles are built lazily from an empty list, so this component adds no scoped styles of
         * its own.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * The seriesValues default is a factory function, so each instance gets its own array. In
         * its fourth default entry, 35, |35-155| = 120, and 1-120/155 ≈ 0.226 becomes 23 on the
         * chart.
         */
        var props = _nP(_uM("seriesValues" to _uM("type" to "Array", "default" to fun(): UTSArray<Number> {
            return _uA<Number>(
                42,
                30,
                20,
                35,
                50
            )
        }), "seriesName" to _uM("type" to "String", "default" to "Allocated Budget"), "title" to _uM("type" to "String", "default" to ""), "color" to _uM("type" to "String", "default" to "#ffd800"), "height" to _uM("type" to "String", "default" to "300px"), "showLabels" to _uM("type" to "Boolean", "default" to true), "showArea" to _uM("type" to "Boolean", "default" to true), "shape" to _uM("type" to "String", "default" to "polygon"), "maxValue" to _uM("type" to "Number", "default" to 100)))
        /**
         * Names all nine declared props, which are the ones the framework converts to their
         * declared types before the delegated properties read them.
         */
        var propsNeedCastKeys = _uA(
            "seriesValues",
            "seriesName",
            "title",
            "color",
            "height",
            "showLabels",
            "showArea",
            "shape",
            "maxValue"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
