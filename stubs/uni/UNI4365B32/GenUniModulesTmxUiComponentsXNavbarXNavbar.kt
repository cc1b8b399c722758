// Stand-in for the UI library's x-navbar component: a bar with a back button (< , when
// showNavBack; it goes back one page), the left slot, the title (slot or title) and the right slot.
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXNavbarXNavbar : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	open var title: Any? by `$props`
	open var showNavBack: Boolean by `$props`
	open var titleColor: Any? by `$props`
	override fun `$render`(): Any? {
		val _ctx = this
		// The back button is the text "<" in this stub, unlike the library's x-navbar, which draws
		// a back-arrow icon.
		return _cE("view", _uM("class" to "x-navbar", "style" to _nS(_uM("flexDirection" to "row"))), _uA(
			if (_ctx.showNavBack) _cE("text", _uM("class" to "x-navbar-back", "onClick" to fun() { _ctx.goBack() }), "<") else null,
			renderSlot(_ctx.`$slots`, "left"),
			_cE("view", _uM("class" to "x-navbar-title", "style" to _nS(_uM("color" to _ctx.titleColor))), _uA(if (_ctx.`$slots`["title"] != null) renderSlot(_ctx.`$slots`, "title") else tmxText(_ctx.title))),
			renderSlot(_ctx.`$slots`, "right")
		))
	}
	open var goBack = ::gen_goBack_fn
	open fun gen_goBack_fn() {
		this.`$emit`("back")
		navigateBack(null)
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM("back" to null)
		var props = tmxProps("title" to "", "showNavBack" to true, "titleColor" to null)
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXNavbarXNavbarClass = CreateVueComponent(GenUniModulesTmxUiComponentsXNavbarXNavbar::class.java)
