// Stand-in for the UI library's x-overlay component: while it is shown, its slot and a close
// button [x] (unless overlayClick is false), which closes it (update:show false, close).
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXOverlayXOverlay : TmxPopup {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	open var overlayClick: Boolean by `$props`
	override fun `$render`(): Any? {
		val _ctx = this
		_ctx.syncShow()
		if (!_ctx.visible) {
			return _cE("view", _uM("class" to "x-overlay"))
		}
		return _cE("view", _uM("class" to "x-overlay"), _uA(
			if (_ctx.overlayClick) _cE("text", _uM("class" to "x-overlay-close", "onClick" to fun() { _ctx.close() }), "[x]") else null,
			renderSlot(_ctx.`$slots`, "default")
		))
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM("update:show" to null, "open" to null, "close" to null)
		var props = tmxProps("show" to false, "overlayClick" to true)
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXOverlayXOverlayClass = CreateVueComponent(GenUniModulesTmxUiComponentsXOverlayXOverlay::class.java)
