// Stand-in for the UI library's x-radio component: (*) or ( ) and its label, chosen when its value
// is its x-radio-group's value; a tap chooses it in the group.
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXRadioXRadio : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	open var value: Any? by `$props`
	open var label: Any? by `$props`
	open var disabled: Any? by `$props`
	open val group: GenUniModulesTmxUiComponentsXRadioGroupXRadioGroup?
		get() = tmxAncestor(this, GenUniModulesTmxUiComponentsXRadioGroupXRadioGroup::class.java)
	override fun `$render`(): Any? {
		val _ctx = this
		val on = _ctx.group?.chosen == tmxText(_ctx.value)
		// The mark is the text (*) or ( ) in this stub, unlike the library's x-radio, which draws
		// a radio icon.
		return _cE("view", _uM("class" to "x-radio", "onClick" to fun() { _ctx.choose() }), _uA(
			if (on) "(*)" else "( )",
			tmxText(_ctx.label),
			renderSlot(_ctx.`$slots`, "default")
		))
	}
	open var choose = ::gen_choose_fn
	open fun gen_choose_fn() {
		if (!tmxFlag(this.disabled)) {
			this.group?.choose(tmxText(this.value))
		}
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM()
		var props = tmxProps("value" to null, "label" to "", "disabled" to false)
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXRadioXRadioClass = CreateVueComponent(GenUniModulesTmxUiComponentsXRadioXRadio::class.java)
