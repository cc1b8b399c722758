// Stand-in for the UI library's x-icon component: shows its name (or its slot) as text, [name]; a tap goes to the parent's onClick.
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

open class GenUniModulesTmxUiComponentsXIconXIcon : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	open var name: Any? by `$props`
	open var color: Any? by `$props`
	open var fontSize: Any? by `$props`
	open var size: Any? by `$props`
	override fun `$render`(): Any? {
		val _ctx = this
		// The stub shows the slot or the name as bracketed text, while the library's x-icon draws
		// the named icon as a glyph from its icon font.
		val content: Any? = if (_ctx.`$slots`["default"] != null) renderSlot(_ctx.`$slots`, "default") else "[" + tmxText(_ctx.name) + "]"
		return _cE("text", _uM("class" to "x-icon", "style" to _nS(_uM("color" to _ctx.color, "fontSize" to (_ctx.fontSize ?: _ctx.size)))), _uA(content))
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM()
		var props = tmxProps("name" to null, "color" to null, "fontSize" to null, "size" to null)
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXIconXIconClass = CreateVueComponent(GenUniModulesTmxUiComponentsXIconXIcon::class.java)
