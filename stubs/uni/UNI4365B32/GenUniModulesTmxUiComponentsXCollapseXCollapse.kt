// Stand-in for the UI library's x-collapse component: holds the names of its open
// x-collapse-item (one at most unless multiple) and emits change with them when they change.
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXCollapseXCollapse : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	open var multiple: Boolean by `$props`
	open var modelValue: Any? by `$props`
	open var openNames: UTSArray<String> by `$data`
	override fun `$render`(): Any? {
		return _cE("view", _uM("class" to "x-collapse"), _uA(renderSlot(this.`$slots`, "default")))
	}
	open var toggle = ::gen_toggle_fn
	open fun gen_toggle_fn(name: String) {
		val next = UTSArray<String>()
		if (!this.openNames.contains(name)) {
			if (this.multiple) {
				next.addAll(this.openNames)
			}
			next.add(name)
		} else if (this.multiple) {
			next.addAll(this.openNames.filter { it != name })
		}
		this.openNames = next
		this.`$emit`("update:modelValue", next)
		this.`$emit`("change", next)
	}
	override fun data(): Map<String, Any?> {
		return _uM("openNames" to tmxStrings(this.modelValue))
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM("update:modelValue" to null, "change" to null)
		var props = tmxProps("multiple" to false, "modelValue" to null)
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXCollapseXCollapseClass = CreateVueComponent(GenUniModulesTmxUiComponentsXCollapseXCollapse::class.java)
