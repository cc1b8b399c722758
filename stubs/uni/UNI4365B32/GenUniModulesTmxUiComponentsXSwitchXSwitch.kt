// Stand-in for the UI library's x-switch component: [on] or [off]; a tap flips it and emits
// update:modelValue and change with the new state.
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uts.Map
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXSwitchXSwitch : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	private val modelSync = TmxPropSync()
	open var modelValue: Any? by `$props`
	open var disabled: Any? by `$props`
	open var checked: Boolean by `$data`
	override fun `$render`(): Any? {
		this.modelSync.check(tmxFlag(this.modelValue)) { this.checked = it }
		val _ctx = this
		// The state is the text [on] or [off] in this stub, unlike the library's x-switch, which
		// draws a track and a thumb.
		return _cE("text", _uM("class" to "x-switch", "onClick" to fun() { _ctx.toggle() }), if (_ctx.checked) "[on]" else "[off]")
	}
	open var toggle = ::gen_toggle_fn
	open fun gen_toggle_fn() {
		if (tmxFlag(this.disabled)) {
			return
		}
		this.checked = !this.checked
		this.`$emit`("update:modelValue", this.checked)
		this.`$emit`("change", this.checked)
	}
	override fun data(): Map<String, Any?> {
		return _uM("checked" to tmxFlag(this.modelValue))
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM("update:modelValue" to null, "change" to null)
		var props = tmxProps("modelValue" to false, "disabled" to false)
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXSwitchXSwitchClass = CreateVueComponent(GenUniModulesTmxUiComponentsXSwitchXSwitch::class.java)
