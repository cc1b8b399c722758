// Stand-in for the UI library's x-empty component: the state of a list: [loading] while loading, its title when empty, its
// more-label when there is nothing more to load, and a button when showBtn.
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * Renders only text markers ([loading] and a bracketed button label), where the library component
 * draws its own loading indicator and button.
 */
open class GenUniModulesTmxUiComponentsXEmptyXEmpty : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	open var title: Any? by `$props`
	open var loading: Any? by `$props`
	open var empty: Any? by `$props`
	open var more: Any? by `$props`
	open var moreLabel: Any? by `$props`
	open var showBtn: Any? by `$props`
	open var btnLabel: Any? by `$props`
	override fun `$render`(): Any? {
		val _ctx = this
		val text = if (tmxFlag(_ctx.loading)) "[loading]" else if (tmxFlag(_ctx.empty)) tmxText(_ctx.title) else if (tmxFlag(_ctx.more)) tmxText(_ctx.moreLabel) else ""
		return _cE("view", _uM("class" to "x-empty"), _uA(
			_cE("text", null, text),
			if (tmxFlag(_ctx.showBtn) && tmxFlag(_ctx.empty) && !tmxFlag(_ctx.loading)) _cE("text", _uM("class" to "x-empty-btn", "onClick" to fun() { _ctx.`$emit`("click", tmxClick()) }), "[" + tmxText(_ctx.btnLabel ?: "OK") + "]") else null
		))
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM("click" to null)
		var props = tmxProps("title" to null, "loading" to null, "empty" to null, "more" to null, "moreLabel" to null, "showBtn" to null, "btnLabel" to null)
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXEmptyXEmptyClass = CreateVueComponent(GenUniModulesTmxUiComponentsXEmptyXEmpty::class.java)
