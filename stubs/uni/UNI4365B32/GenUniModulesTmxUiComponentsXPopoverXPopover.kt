// Stand-in for the UI library's x-popover component: its slot, which a tap opens or closes, and
// while open its menu slot; with isClickClose a tap on the menu closes it.
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXPopoverXPopover : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	open var isClickClose: Boolean by `$props`
	open var opened: Boolean by `$data`
	override fun `$render`(): Any? {
		val _ctx = this
		// The menu slot is placed in the normal layout right after the trigger in this stub,
		// unlike the library's x-popover, which shows it as a floating layer next to the trigger.
		return _cE("view", _uM("class" to "x-popover"), _uA(
			_cE("view", _uM("class" to "x-popover-trigger", "onClick" to fun() { _ctx.setOpen(!_ctx.opened) }), _uA(renderSlot(_ctx.`$slots`, "default"))),
			if (_ctx.opened) _cE("view", if (_ctx.isClickClose) _uM("class" to "x-popover-menu", "onClick" to fun() { _ctx.setOpen(false) }) else _uM("class" to "x-popover-menu"), _uA(renderSlot(_ctx.`$slots`, "menu"))) else null
		))
	}
	open var setOpen = ::gen_setOpen_fn
	open fun gen_setOpen_fn(open: Boolean) {
		this.opened = open
		this.`$emit`(if (open) "open" else "close")
	}
	override fun data(): Map<String, Any?> {
		return _uM("opened" to false)
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM("open" to null, "close" to null)
		var props = tmxProps("isClickClose" to false)
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXPopoverXPopoverClass = CreateVueComponent(GenUniModulesTmxUiComponentsXPopoverXPopover::class.java)
