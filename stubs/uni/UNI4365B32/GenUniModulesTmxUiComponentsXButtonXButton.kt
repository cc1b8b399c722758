// Stand-in for the UI library's x-button component: a button showing its icon, its slot (or
// label) and [loading] while loading; a tap emits click unless it is disabled or loading.
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * Renders a plain button with text markers (the icon name in brackets and [loading]), where the
 * library component draws a styled button with a real icon and a loading indicator.
 */
open class GenUniModulesTmxUiComponentsXButtonXButton : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	open var label: Any? by `$props`
	open var icon: Any? by `$props`
	open var loading: Any? by `$props`
	open var disabled: Any? by `$props`
	override fun `$render`(): Any? {
		val _ctx = this
		return _cE("button", _uM("class" to _nC(_uA("x-button", if (tmxFlag(_ctx.disabled)) "x-button-disabled" else "")), "disabled" to tmxFlag(_ctx.disabled), "onClick" to fun() { _ctx.onClick() }), _uA(
			if (_ctx.icon != null && _ctx.icon != "") "[" + tmxText(_ctx.icon) + "]" else null,
			tmxText(_ctx.label),
			renderSlot(_ctx.`$slots`, "default"),
			if (tmxFlag(_ctx.loading)) "[loading]" else null
		))
	}
	open var onClick = ::gen_onClick_fn
	open fun gen_onClick_fn() {
		if (tmxFlag(this.disabled) || tmxFlag(this.loading)) {
			return
		}
		this.`$emit`("click", tmxClick())
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM("click" to null)
		var props = tmxProps("label" to "", "icon" to "", "loading" to false, "disabled" to false)
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXButtonXButtonClass = CreateVueComponent(GenUniModulesTmxUiComponentsXButtonXButton::class.java)
