// Stand-in for the UI library's x-input component: a native input (or textarea for
// type="textarea") showing its value and placeholder, with its left icon, a clear button (x)
// when showClear, the count n/max when showChartCount, the right slot, and the footer slot when
// showFooter. Typing emits update:modelValue and input; confirm, focus, blur and
// keyboardheightchange are passed on.
package uni.UNI4365B32

import io.dcloud.uniapp.runtime.UniInputBlurEvent
import io.dcloud.uniapp.runtime.UniInputConfirmEvent
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.runtime.UniInputFocusEvent
import io.dcloud.uniapp.runtime.UniInputKeyboardHeightChangeEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXInputXInput : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	open var modelValue: Any? by `$props`
	open var placeholder: Any? by `$props`
	open var type: String by `$props`
	open var password: Any? by `$props`
	open var leftIcon: Any? by `$props`
	open var showClear: Any? by `$props`
	open var showChartCount: Any? by `$props`
	open var maxlength: Any? by `$props`
	open var focus: Any? by `$props`
	open var disabled: Any? by `$props`
	open var showFooter: Any? by `$props`
	override fun `$render`(): Any? {
		val _ctx = this
		val value = tmxText(_ctx.modelValue)
		val max = tmxNum(_ctx.maxlength, -1)
		// The left icon shows as its name in brackets and the clear button as the letter x in this
		// stub, unlike the library's x-input, which draws both as icons.
		return _cE("view", _uM("class" to "x-input"), _uA(
			if (_ctx.leftIcon != null && _ctx.leftIcon != "") _cE("text", null, "[" + tmxText(_ctx.leftIcon) + "]") else null,
			_cE(if (_ctx.type == "textarea") "textarea" else "input", _uM(
				"class" to "x-input-input",
				"modelValue" to value,
				"value" to value,
				"placeholder" to tmxText(_ctx.placeholder),
				"password" to (tmxFlag(_ctx.password) || _ctx.type == "password"),
				"type" to _ctx.type,
				"maxlength" to max,
				"focus" to tmxFlag(_ctx.focus),
				"disabled" to tmxFlag(_ctx.disabled),
				"onInput" to fun(e: UniInputEvent?) { _ctx.onInput(e?.detail?.value ?: "") },
				"onConfirm" to fun(e: UniInputConfirmEvent?) { _ctx.`$emit`("confirm", e?.detail?.value ?: tmxText(_ctx.modelValue)) },
				"onFocus" to fun(e: UniInputFocusEvent?) { _ctx.`$emit`("focus", e) },
				"onBlur" to fun(e: UniInputBlurEvent?) { _ctx.`$emit`("blur", e) },
				"onKeyboardheightchange" to fun(e: UniInputKeyboardHeightChangeEvent?) { _ctx.`$emit`("keyboardheightchange", e) }
			)),
			if (tmxFlag(_ctx.showClear) && value != "") _cE("text", _uM("class" to "x-input-clear", "onClick" to fun() { _ctx.onInput(""); _ctx.`$emit`("clear") }), "x") else null,
			if (tmxFlag(_ctx.showChartCount)) _cE("text", null, value.length.toString() + (if (max.toInt() >= 0) "/" + max.toInt() else "")) else null,
			renderSlot(_ctx.`$slots`, "right"),
			if (tmxFlag(_ctx.showFooter)) renderSlot(_ctx.`$slots`, "footer") else null
		))
	}
	open var onInput = ::gen_onInput_fn
	open fun gen_onInput_fn(text: String) {
		val max = tmxNum(this.maxlength, -1).toInt()
		val value = if (max >= 0 && text.length > max) text.substring(0, max) else text
		this.`$emit`("update:modelValue", value)
		this.`$emit`("input", value)
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM("update:modelValue" to null, "input" to null, "confirm" to null, "focus" to null, "blur" to null, "keyboardheightchange" to null, "clear" to null)
		var props = tmxProps("modelValue" to "", "placeholder" to "", "type" to "text", "password" to false, "leftIcon" to "", "showClear" to false, "showChartCount" to false, "maxlength" to -1, "focus" to false, "disabled" to false, "showFooter" to false)
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXInputXInputClass = CreateVueComponent(GenUniModulesTmxUiComponentsXInputXInput::class.java)
