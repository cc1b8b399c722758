// Stand-in for the UI library's x-radio-group component: holds the value of its chosen x-radio;
// a tap on an item chooses its value and emits update:modelValue and change.
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXRadioGroupXRadioGroup : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	private val modelSync = TmxPropSync()
	open var modelValue: Any? by `$props`
	open var chosen: String by `$data`
	override fun `$render`(): Any? {
		this.modelSync.check(tmxText(this.modelValue)) { this.chosen = it }
		return _cE("view", _uM("class" to "x-radio-group"), _uA(renderSlot(this.`$slots`, "default")))
	}
	open var choose = ::gen_choose_fn
	open fun gen_choose_fn(value: String) {
		if (this.chosen == value) {
			return
		}
		this.chosen = value
		this.`$emit`("update:modelValue", value)
		this.`$emit`("change", value)
	}
	override fun data(): Map<String, Any?> {
		return _uM("chosen" to tmxText(this.modelValue))
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM("update:modelValue" to null, "change" to null)
		/**
		 * The stub declares direction but never reads it, unlike the library's x-radio-group,
		 * which lays its items out in a row or a column by it.
		 */
		var props = tmxProps("modelValue" to "", "direction" to "row")
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXRadioGroupXRadioGroupClass = CreateVueComponent(GenUniModulesTmxUiComponentsXRadioGroupXRadioGroup::class.java)
