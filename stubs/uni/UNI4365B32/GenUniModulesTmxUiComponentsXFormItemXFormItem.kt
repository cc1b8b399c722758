// Stand-in for the UI library's x-form-item component: one field of its x-form: its label (with *
// when required), its slot, and the message of its first failing rule after the form checked it.
// A rule (FORM_RULE) fails when its check function returns false, or, without one, when the value's
// length (a number's value) is outside min..max; with no rules a required field fails when empty.
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXFormItemXFormItem : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins) {
		onMounted(fun() {
			this.form?.register(this)
		}, __ins)
		onBeforeUnmount(fun() {
			this.form?.unregister(this)
		}, __ins)
	}
	open var field: String by `$props`
	open var rule: Any? by `$props`
	open var label: Any? by `$props`
	open var required: Boolean by `$props`
	open var showLabel: Boolean by `$props`
	open var errorText: String by `$data`
	open val form: GenUniModulesTmxUiComponentsXFormXForm?
		get() = tmxAncestor(this, GenUniModulesTmxUiComponentsXFormXForm::class.java)
	override fun `$render`(): Any? {
		val _ctx = this
		return _cE("view", _uM("class" to "x-form-item"), _uA(
			if (_ctx.showLabel && tmxText(_ctx.label) != "") _cE("text", _uM("class" to "x-form-item-label"), tmxText(_ctx.label) + (if (_ctx.required) " *" else "")) else null,
			renderSlot(_ctx.`$slots`, "default"),
			if (_ctx.errorText != "") _cE("text", _uM("class" to "x-form-item-error"), _ctx.errorText) else null
		))
	}
	/** Checks this field's value in [model]: the message of the first failing rule, or null. */
	open var validate = ::gen_validate_fn
	open fun gen_validate_fn(model: Any?): String? {
		val value = tmxField(model, this.field)
		val rules = (this.rule as? List<*>)?.filterIsInstance<FORM_RULE>() ?: emptyList()
		var error: String? = null
		for (r in rules) {
			if (!this.passes(r, value)) {
				error = r.errorMessage ?: (tmxText(this.label) + " ?")
				break
			}
		}
		if (rules.isEmpty() && this.required && tmxText(value) == "") {
			error = tmxText(this.label) + " *"
		}
		this.errorText = error ?: ""
		return error
	}
	open fun passes(r: FORM_RULE, value: Any?): Boolean {
		val check = r.valid
		if (check != null) {
			return check(value)
		}
		if (r.min != null || r.max != null) {
			val size = if (value is Number) value.toDouble() else tmxText(value).length.toDouble()
			return (r.min == null || size >= r.min!!.toDouble()) && (r.max == null || size <= r.max!!.toDouble())
		}
		return !this.required || tmxText(value) != ""
	}
	override fun data(): Map<String, Any?> {
		return _uM("errorText" to "")
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM()
		var props = tmxProps("field" to "", "rule" to null, "label" to "", "required" to false, "showLabel" to true)
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXFormItemXFormItemClass = CreateVueComponent(GenUniModulesTmxUiComponentsXFormItemXFormItem::class.java)
