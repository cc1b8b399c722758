// Stand-in for the UI library's x-sticky component: its scoped default slot, told whether the page
// has scrolled past it (xProvitae.scrollTop beyond its offset).
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.SlotData
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXStickyXStickySlotDataDefault(
	@JsonNotNull
	open var isFixed: Boolean = false,
) : SlotData()

open class GenUniModulesTmxUiComponentsXStickyXSticky : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	open var offset: Any? by `$props`
	override fun `$render`(): Any? {
		// The stub only tells the slot whether the page has scrolled past offset and never pins
		// anything, unlike the library's x-sticky, which holds its content at the top.
		val fixed = xProvitae.scrollTop.toDouble() > tmxNum(this.offset).toDouble()
		return _cE("view", _uM("class" to "x-sticky"), _uA(renderSlot(this.`$slots`, "default", GenUniModulesTmxUiComponentsXStickyXStickySlotDataDefault(isFixed = fixed))))
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM()
		var props = tmxProps("offset" to 0)
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXStickyXStickyClass = CreateVueComponent(GenUniModulesTmxUiComponentsXStickyXSticky::class.java)
