// Stand-in for the UI library's x-checkbox component: [x] or [ ] and its label. Inside an
// x-checkbox-group it shows and flips whether its value is in the group's list; on its own its
// model is its value ("1" unless given) when checked and "0" when not, and a tap emits
// update:modelValue and change with the new model.
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXCheckboxXCheckbox : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	open var modelValue: Any? by `$props`
	open var value: Any? by `$props`
	open var label: Any? by `$props`
	open var disabled: Any? by `$props`
	open val group: GenUniModulesTmxUiComponentsXCheckboxGroupXCheckboxGroup?
		get() = tmxAncestor(this, GenUniModulesTmxUiComponentsXCheckboxGroupXCheckboxGroup::class.java)
	open fun checkedValue(): String = if (this.value == null) "1" else tmxText(this.value)
	open fun isChecked(): Boolean {
		val g = this.group
		return if (g != null) g.isChecked(this.checkedValue()) else tmxText(this.modelValue) == this.checkedValue()
	}
	override fun `$render`(): Any? {
		val _ctx = this
		return _cE("view", _uM("class" to "x-checkbox", "onClick" to fun() { _ctx.toggle() }), _uA(
			if (_ctx.isChecked()) "[x]" else "[ ]",
			tmxText(_ctx.label),
			renderSlot(_ctx.`$slots`, "default")
		))
	}
	open var toggle = ::gen_toggle_fn
	open fun gen_toggle_fn() {
		if (tmxFlag(this.disabled)) {
			return
		}
		val g = this.group
		if (g != null) {
			g.toggle(this.checkedValue())
			return
		}
		val next = if (this.isChecked()) "0" else this.checkedValue()
		this.`$emit`("update:modelValue", next)
		this.`$emit`("change", next)
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM("update:modelValue" to null, "change" to null)
		var props = tmxProps("modelValue" to null, "value" to null, "label" to "", "disabled" to false)
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXCheckboxXCheckboxClass = CreateVueComponent(GenUniModulesTmxUiComponentsXCheckboxXCheckbox::class.java)
