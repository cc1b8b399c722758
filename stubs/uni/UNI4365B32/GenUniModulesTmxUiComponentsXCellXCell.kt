// Stand-in for the UI library's x-cell component: a row with its title (slot or title), its description and right-hand slots, and > when it
// links somewhere; a tap goes to the parent's onClick.
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXCellXCell : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	open var title: Any? by `$props`
	open var label: Any? by `$props`
	open var link: Any? by `$props`
	override fun `$render`(): Any? {
		val _ctx = this
		return _cE("view", _uM("class" to "x-cell", "style" to _nS(_uM("flexDirection" to "row"))), _uA(
			_cE("view", _uM("class" to "x-cell-main"), _uA(tmxText(_ctx.title), renderSlot(_ctx.`$slots`, "default"), tmxText(_ctx.label), renderSlot(_ctx.`$slots`, "desc"))),
			_cE("view", _uM("class" to "x-cell-right"), _uA(renderSlot(_ctx.`$slots`, "right"), if (tmxFlag(_ctx.link)) ">" else ""))
		))
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM()
		var props = tmxProps("title" to null, "label" to null, "link" to null)
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXCellXCellClass = CreateVueComponent(GenUniModulesTmxUiComponentsXCellXCell::class.java)
