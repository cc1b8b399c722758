// Stand-in for the UI library's x-checkbox-group component: holds the values of its checked
// x-checkbox items; a tap on an item adds or removes its value and emits update:modelValue and
// change with the new list.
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

open class GenUniModulesTmxUiComponentsXCheckboxGroupXCheckboxGroup : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	private val modelSync = TmxPropSync()
	open var modelValue: Any? by `$props`
	open var selected: UTSArray<String> by `$data`
	override fun `$render`(): Any? {
		this.modelSync.check(tmxStrings(this.modelValue)) { this.selected = it }
		return _cE("view", _uM("class" to "x-checkbox-group"), _uA(renderSlot(this.`$slots`, "default")))
	}
	open fun isChecked(value: Any?): Boolean {
		return this.selected.contains(tmxText(value))
	}
	open var toggle = ::gen_toggle_fn
	open fun gen_toggle_fn(value: Any?) {
		val v = tmxText(value)
		val next = UTSArray<String>(this.selected.filter { it != v })
		if (next.size == this.selected.size) {
			next.add(v)
		}
		this.selected = next
		this.`$emit`("update:modelValue", next)
		this.`$emit`("change", next)
	}
	override fun data(): Map<String, Any?> {
		return _uM("selected" to tmxStrings(this.modelValue))
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM("update:modelValue" to null, "change" to null)
		/**
		 * The direction prop is declared but never read, so the items are not laid out as a row or
		 * column as in the library's group.
		 */
		var props = tmxProps("modelValue" to null, "direction" to "row")
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

/** A list value as a list of texts. */
fun tmxStrings(v: Any?): UTSArray<String> {
	val out = UTSArray<String>()
	(v as? List<*>)?.forEach { out.add(tmxText(it)) }
	return out
}

val GenUniModulesTmxUiComponentsXCheckboxGroupXCheckboxGroupClass = CreateVueComponent(GenUniModulesTmxUiComponentsXCheckboxGroupXCheckboxGroup::class.java)
