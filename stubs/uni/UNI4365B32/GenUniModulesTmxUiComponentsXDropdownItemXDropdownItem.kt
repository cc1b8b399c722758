// Stand-in for the UI library's x-dropdown-item component: its title with v or ^, which a tap
// opens or closes (closing the other items of its menu), and its slot while open.
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXDropdownItemXDropdownItem : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	open var title: Any? by `$props`
	open var opened: Boolean by `$data`
	open val menu: GenUniModulesTmxUiComponentsXDropdownMenuXDropdownMenu?
		get() = tmxAncestor(this, GenUniModulesTmxUiComponentsXDropdownMenuXDropdownMenu::class.java)
	open fun isOpen(): Boolean {
		val m = this.menu
		return if (m != null) m.openUid == this.`$`.uid else this.opened
	}
	override fun `$render`(): Any? {
		val _ctx = this
		val open = _ctx.isOpen()
		return _cE("view", _uM("class" to "x-dropdown-item"), _uA(
			_cE("text", _uM("class" to "x-dropdown-item-title", "onClick" to fun() { _ctx.toggle() }), tmxText(_ctx.title) + (if (open) " ^" else " v")),
			if (open) _cE("view", _uM("class" to "x-dropdown-item-content"), _uA(renderSlot(_ctx.`$slots`, "default"))) else null
		))
	}
	open var toggle = ::gen_toggle_fn
	open fun gen_toggle_fn() {
		val open = !this.isOpen()
		this.opened = open
		this.menu?.openUid = if (open) this.`$`.uid else 0
		this.`$emit`(if (open) "open" else "close")
	}
	override fun data(): Map<String, Any?> {
		return _uM("opened" to false)
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM("open" to null, "close" to null)
		var props = tmxProps("title" to "")
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXDropdownItemXDropdownItemClass = CreateVueComponent(GenUniModulesTmxUiComponentsXDropdownItemXDropdownItem::class.java)
