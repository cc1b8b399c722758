// Stand-in for the UI library's x-collapse-item component: its title with + or -, which a tap
// opens or closes through its x-collapse, and its slot while open.
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXCollapseItemXCollapseItem : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	open var name: Any? by `$props`
	open var title: Any? by `$props`
	open var opened: Boolean by `$data`
	open val collapse: GenUniModulesTmxUiComponentsXCollapseXCollapse?
		get() = tmxAncestor(this, GenUniModulesTmxUiComponentsXCollapseXCollapse::class.java)
	open fun key(): String = if (this.name == null || this.name == "") "item-" + this.`$`.uid else tmxText(this.name)
	open fun isOpen(): Boolean = this.collapse?.openNames?.contains(this.key()) ?: this.opened
	override fun `$render`(): Any? {
		val _ctx = this
		val open = _ctx.isOpen()
		return _cE("view", _uM("class" to "x-collapse-item"), _uA(
			_cE("text", _uM("class" to "x-collapse-item-title", "onClick" to fun() { _ctx.toggle() }), tmxText(_ctx.title) + (if (open) " -" else " +")),
			if (open) _cE("view", _uM("class" to "x-collapse-item-content"), _uA(renderSlot(_ctx.`$slots`, "default"))) else null
		))
	}
	open var toggle = ::gen_toggle_fn
	open fun gen_toggle_fn() {
		val c = this.collapse
		if (c != null) {
			c.toggle(this.key())
		} else {
			this.opened = !this.opened
		}
	}
	override fun data(): Map<String, Any?> {
		return _uM("opened" to false)
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM()
		var props = tmxProps("name" to "", "title" to "")
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXCollapseItemXCollapseItemClass = CreateVueComponent(GenUniModulesTmxUiComponentsXCollapseItemXCollapseItem::class.java)
