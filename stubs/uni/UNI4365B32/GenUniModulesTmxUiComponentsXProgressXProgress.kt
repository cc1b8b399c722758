// Stand-in for the UI library's x-progress component: its value as a percentage, NN%.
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

open class GenUniModulesTmxUiComponentsXProgressXProgress : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	open var modelValue: Any? by `$props`
	open var size: Any? by `$props`
	override fun `$render`(): Any? {
		// The stub shows only the value as percentage text, while the library's x-progress draws a
		// progress bar.
		return _cE("text", _uM("class" to "x-progress"), tmxPercent(this.modelValue))
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM()
		var props = tmxProps("modelValue" to null, "size" to null)
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXProgressXProgressClass = CreateVueComponent(GenUniModulesTmxUiComponentsXProgressXProgress::class.java)
