// Stand-in for the UI library's x-loading component: shows that something is loading: [loading] and its label unless hideText.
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

open class GenUniModulesTmxUiComponentsXLoadingXLoading : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	open var label: Any? by `$props`
	open var hideText: Any? by `$props`
	override fun `$render`(): Any? {
		// The stub shows the fixed text [loading] plus the label, while the library's x-loading
		// shows an animated loading indicator.
		return _cE("text", _uM("class" to "x-loading"), _uA("[loading]", if (tmxFlag(this.hideText)) "" else tmxText(this.label)))
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM()
		var props = tmxProps("label" to null, "hideText" to null)
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXLoadingXLoadingClass = CreateVueComponent(GenUniModulesTmxUiComponentsXLoadingXLoading::class.java)
