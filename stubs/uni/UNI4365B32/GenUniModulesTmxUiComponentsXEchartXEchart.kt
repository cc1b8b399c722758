// Stand-in for the UI library's x-echart component: emits init once it is mounted; setOptions(json)
// takes the chart's options, and it shows their values as text: the title, the radar's indicator
// names and each series item as "name: v1, v2 ...".
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXEchartXEchart : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins) {
		onMounted(fun() {
			this.`$emit`("init")
		}, __ins)
	}
	open var lines: UTSArray<String> by `$data`
	override fun `$render`(): Any? {
		return _cE("view", _uM("class" to "x-echart"), _uA(
			_cE(Fragment, null, RenderHelpers.renderList(this.lines, fun(line, index, _i, _c): Any {
				return _cE("text", _uM("key" to index), line)
			}))
		))
	}
	open var setOptions = ::gen_setOptions_fn
	/**
	 * The library's x-echart draws these options as an ECharts chart; this keeps only title text,
	 * radar indicator names and series data as text lines and ignores every other option key, such
	 * as axes or legend.
	 */
	open fun gen_setOptions_fn(json: String) {
		val opts = JSON.parseObject(json) ?: UTSJSONObject()
		val out = UTSArray<String>()
		fun list(v: Any?): List<Any?> = (v as? List<*>) ?: if (v == null) emptyList() else listOf(v)
		list(opts["title"]).forEach { t -> (t as? UTSJSONObject)?.get("text")?.let { out.add(tmxText(it)) } }
		list(opts["radar"]).forEach { r ->
			val names = list((r as? UTSJSONObject)?.get("indicator")).map { tmxText((it as? UTSJSONObject)?.get("name")) }
			if (names.isNotEmpty()) out.add(names.joinToString(", "))
		}
		list(opts["series"]).forEach { s ->
			list((s as? UTSJSONObject)?.get("data")).forEach { d ->
				val o = d as? UTSJSONObject
				val v = if (o != null) o["value"] else d
				val values = list(v).joinToString(", ") { tmxText(it) }
				out.add(if (o?.get("name") != null) tmxText(o["name"]) + ": " + values else values)
			}
		}
		this.lines = out
	}
	override fun data(): Map<String, Any?> {
		return _uM("lines" to UTSArray<String>())
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM("init" to null)
		var props = tmxProps()
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXEchartXEchartClass = CreateVueComponent(GenUniModulesTmxUiComponentsXEchartXEchart::class.java)
