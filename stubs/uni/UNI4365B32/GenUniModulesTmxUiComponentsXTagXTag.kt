// Stand-in for the UI library's x-tag component: its slot (or label) as a tag, [text]; a tap goes to the parent's onClick.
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

open class GenUniModulesTmxUiComponentsXTagXTag : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	open var label: Any? by `$props`
	open var disabled: Any? by `$props`
	override fun `$render`(): Any? {
		val _ctx = this
		// The tag is its text in square brackets in this stub, unlike the library's x-tag, which
		// draws a styled badge.
		return _cE("text", _uM("class" to _nC(_uA("x-tag", if (tmxFlag(_ctx.disabled)) "x-tag-disabled" else ""))), _uA("[", tmxText(_ctx.label), renderSlot(_ctx.`$slots`, "default"), "]"))
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM()
		var props = tmxProps("label" to null, "disabled" to null)
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXTagXTagClass = CreateVueComponent(GenUniModulesTmxUiComponentsXTagXTag::class.java)
