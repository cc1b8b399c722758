// Stand-in for the UI library's x-dropdown-menu component: a row of x-dropdown-item, of which one
// at a time is open.
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXDropdownMenuXDropdownMenu : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	/** The uid of the open item's instance, 0 when none is open. */
	open var openUid: Number by `$data`
	override fun `$render`(): Any? {
		return _cE("view", _uM("class" to "x-dropdown-menu"), _uA(renderSlot(this.`$slots`, "default")))
	}
	override fun data(): Map<String, Any?> {
		return _uM("openUid" to 0)
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM()
		var props = tmxProps()
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXDropdownMenuXDropdownMenuClass = CreateVueComponent(GenUniModulesTmxUiComponentsXDropdownMenuXDropdownMenu::class.java)
