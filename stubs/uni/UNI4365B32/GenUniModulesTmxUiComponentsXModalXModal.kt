// Stand-in for the UI library's x-modal component: its trigger slot (a tap opens it) and, while it
// is shown, its title (slot or title, unless showTitle is false), a close button [x] when
// showClose, its slot (or content) and its footer (slot, or [cancel] [confirm] unless showFooter
// is false). The buttons emit cancel / confirm and close it (update:show false, close).
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXModalXModal : TmxPopup {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	open var title: Any? by `$props`
	open var content: Any? by `$props`
	open var showTitle: Boolean by `$props`
	open var showClose: Boolean by `$props`
	open var showFooter: Boolean by `$props`
	open var cancelText: Any? by `$props`
	open var confirmText: Any? by `$props`
	override fun `$render`(): Any? {
		val _ctx = this
		_ctx.syncShow()
		val trigger = if (_ctx.`$slots`["trigger"] != null) _cE("view", _uM("class" to "x-modal-trigger", "onClick" to fun() { _ctx.open() }), _uA(renderSlot(_ctx.`$slots`, "trigger"))) else null
		if (!_ctx.visible) {
			return _cE("view", _uM("class" to "x-modal"), _uA(trigger))
		}
		return _cE("view", _uM("class" to "x-modal"), _uA(
			trigger,
			_cE("view", _uM("class" to "x-modal-box"), _uA(
				if (_ctx.showTitle) _cE("view", _uM("class" to "x-modal-title"), _uA(if (_ctx.`$slots`["title"] != null) renderSlot(_ctx.`$slots`, "title") else tmxText(_ctx.title))) else null,
				if (_ctx.showClose) _cE("text", _uM("class" to "x-modal-close", "onClick" to fun() { _ctx.close() }), "[x]") else null,
				_cE("view", _uM("class" to "x-modal-content"), _uA(tmxText(_ctx.content), renderSlot(_ctx.`$slots`, "default"))),
				if (_ctx.`$slots`["footer"] != null) renderSlot(_ctx.`$slots`, "footer") else if (_ctx.showFooter) _cE("view", _uM("class" to "x-modal-footer"), _uA(_ctx.button(_ctx.cancelText, "cancel"), _ctx.button(_ctx.confirmText, "confirm"))) else null
			))
		))
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM("update:show" to null, "open" to null, "close" to null, "cancel" to null, "confirm" to null)
		var props = tmxProps("show" to false, "title" to "", "content" to "", "showTitle" to true, "showClose" to false, "showFooter" to true, "cancelText" to "Cancel", "confirmText" to "Confirm")
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXModalXModalClass = CreateVueComponent(GenUniModulesTmxUiComponentsXModalXModal::class.java)
