// Stand-in for the UI library's x-form component: the form around its x-form-item fields, over the
// model object given as modelValue. valid(fields) checks the rules of the named fields (of all
// fields when the list is empty) against the model, shows each failing field's message under it,
// emits update:modelValid, and returns FORM_SUBMIT_RESULT: valid, the first failing field (key)
// and its message, and formData with every field's name and value.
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

open class GenUniModulesTmxUiComponentsXFormXForm : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	open var modelValue: Any? by `$props`
	/** The fields inside, in the order they were mounted. */
	open var items: UTSArray<FORM_ITEM> = UTSArray()
	override fun `$render`(): Any? {
		return _cE("view", _uM("class" to "x-form"), _uA(renderSlot(this.`$slots`, "default")))
	}
	open fun register(item: GenUniModulesTmxUiComponentsXFormItemXFormItem) {
		if (this.items.none { it.ele === item }) {
			this.items.add(FORM_ITEM(id = item.`$`.uid.toString(), ele = item, top = this.items.size, name = item.field))
		}
	}
	open fun unregister(item: GenUniModulesTmxUiComponentsXFormItemXFormItem) {
		this.items.removeAll { it.ele === item }
	}
	open var valid = ::gen_valid_fn
	open fun gen_valid_fn(fields: UTSArray<String>): FORM_SUBMIT_RESULT {
		val formData = UTSArray<FORM_SUBMIT_OBJECT>()
		var key = ""
		var message = ""
		for (it in this.items) {
			val field = it.ele.field
			formData.add(FORM_SUBMIT_OBJECT(key = field, value = tmxField(this.modelValue, field)))
			if (fields.isNotEmpty() && !fields.contains(field)) {
				continue
			}
			val error = it.ele.validate(this.modelValue)
			if (error != null && key == "") {
				key = field
				message = error
			}
		}
		val ok = key == ""
		this.`$emit`("update:modelValid", ok)
		return FORM_SUBMIT_RESULT(valid = ok, errorMessage = message, key = key, formData = formData)
	}
	open var clearValidate = ::gen_clearValidate_fn
	open fun gen_clearValidate_fn() {
		this.items.forEach { it.ele.errorText = "" }
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM("update:modelValid" to null, "update:modelValue" to null)
		var props = tmxProps("modelValue" to null, "modelValid" to false)
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXFormXFormClass = CreateVueComponent(GenUniModulesTmxUiComponentsXFormXForm::class.java)
