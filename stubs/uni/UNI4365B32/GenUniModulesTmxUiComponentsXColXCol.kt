// Stand-in for the UI library's x-col component: a column of a row around its slot; a tap goes to the parent's onClick.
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

open class GenUniModulesTmxUiComponentsXColXCol : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	open var span: Any? by `$props`
	override fun `$render`(): Any? {
		// span is only handed on as an attribute of the view and no width is worked out from it,
		// unlike the library's x-col, which sizes the column by its span.
		return _cE("view", _uM("class" to "x-col", "span" to this.span), _uA(renderSlot(this.`$slots`, "default")))
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM()
		var props = tmxProps("span" to null)
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXColXColClass = CreateVueComponent(GenUniModulesTmxUiComponentsXColXCol::class.java)
