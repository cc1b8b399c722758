// Stand-in for the UI library's x-text component: shows its slot (or label) as one text; a tap goes to the parent's onClick.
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

open class GenUniModulesTmxUiComponentsXTextXText : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	open var color: Any? by `$props`
	open var fontSize: Any? by `$props`
	open var lineHeight: Any? by `$props`
	open var fontWeight: Any? by `$props`
	open var _style: Any? by `$props`
	open var _class: Any? by `$props`
	open var label: Any? by `$props`
	override fun `$render`(): Any? {
		val _ctx = this
		return _cE("text", _uM("class" to _nC(_uA("x-text", _ctx._class)), "style" to _nS(_uA(_uM("color" to _ctx.color, "fontSize" to _ctx.fontSize, "lineHeight" to _ctx.lineHeight, "fontWeight" to _ctx.fontWeight), _ctx._style))), _uA(tmxText(_ctx.label), renderSlot(_ctx.`$slots`, "default")))
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM()
		var props = tmxProps("color" to null, "fontSize" to null, "lineHeight" to null, "fontWeight" to null, "_style" to null, "_class" to null, "label" to null)
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXTextXTextClass = CreateVueComponent(GenUniModulesTmxUiComponentsXTextXText::class.java)
