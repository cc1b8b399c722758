// Stand-in for the UI library's x-drawer component: while it is shown, its title, a close button
// [x] (unless showClose is false), its slot, and [cancel] [confirm] when showFooter. The buttons
// emit cancel / confirm and close it (update:show false, close).
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXDrawerXDrawer : TmxPopup {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	open var title: Any? by `$props`
	open var showTitle: Boolean by `$props`
	open var showClose: Boolean by `$props`
	open var showFooter: Boolean by `$props`
	open var cancelText: Any? by `$props`
	open var confirmText: Any? by `$props`
	override fun `$render`(): Any? {
		val _ctx = this
		_ctx.syncShow()
		if (!_ctx.visible) {
			return _cE("view", _uM("class" to "x-drawer"))
		}
		return _cE("view", _uM("class" to "x-drawer"), _uA(
			if (_ctx.showTitle) _cE("text", _uM("class" to "x-drawer-title"), tmxText(_ctx.title)) else null,
			if (_ctx.showClose) _cE("text", _uM("class" to "x-drawer-close", "onClick" to fun() { _ctx.close() }), "[x]") else null,
			_cE("view", _uM("class" to "x-drawer-content"), _uA(renderSlot(_ctx.`$slots`, "default"))),
			if (_ctx.showFooter) _cE("view", _uM("class" to "x-drawer-footer"), _uA(_ctx.button(_ctx.cancelText, "cancel"), _ctx.button(_ctx.confirmText, "confirm"))) else null
		))
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM("update:show" to null, "open" to null, "close" to null, "cancel" to null, "confirm" to null)
		var props = tmxProps("show" to false, "title" to "", "showTitle" to true, "showClose" to true, "showFooter" to false, "cancelText" to "Cancel", "confirmText" to "Confirm")
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXDrawerXDrawerClass = CreateVueComponent(GenUniModulesTmxUiComponentsXDrawerXDrawer::class.java)
