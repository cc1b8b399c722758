// Stand-in for the UI library's x-circle-progress component: its slot, or its value as a percentage, NN%.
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

/**
 * Shows only text (the slot, or the value as a percentage) and never reads showLabel, where the
 * library component draws a progress ring.
 */
open class GenUniModulesTmxUiComponentsXCircleProgressXCircleProgress : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	open var modelValue: Any? by `$props`
	open var showLabel: Any? by `$props`
	override fun `$render`(): Any? {
		val _ctx = this
		val content: Any? = if (_ctx.`$slots`["default"] != null) renderSlot(_ctx.`$slots`, "default") else tmxPercent(_ctx.modelValue)
		return _cE("view", _uM("class" to "x-circle-progress"), _uA(content))
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM()
		var props = tmxProps("modelValue" to null, "showLabel" to null)
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXCircleProgressXCircleProgressClass = CreateVueComponent(GenUniModulesTmxUiComponentsXCircleProgressXCircleProgress::class.java)
