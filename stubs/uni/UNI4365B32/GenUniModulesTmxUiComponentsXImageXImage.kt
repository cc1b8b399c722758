// Stand-in for the UI library's x-image component: an image element with its src; with preview a tap opens the image preview.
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

open class GenUniModulesTmxUiComponentsXImageXImage : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	open var src: Any? by `$props`
	open var width: Any? by `$props`
	open var height: Any? by `$props`
	open var preview: Any? by `$props`
	override fun `$render`(): Any? {
		val _ctx = this
		val props = _uM<String, Any?>("class" to "x-image", "src" to _ctx.src, "style" to _nS(_uM("width" to _ctx.width, "height" to _ctx.height)))
		if (tmxFlag(_ctx.preview) && _ctx.src != null) {
			props["onClick"] = fun() {
				io.dcloud.uniapp.extapi.previewImage(uts.sdk.modules.DCloudUniPreviewImage.PreviewImageOptions(urls = _uA(tmxText(_ctx.src))))
			}
		}
		return _cE("image", props)
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM()
		var props = tmxProps("src" to null, "width" to null, "height" to null, "preview" to null)
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXImageXImageClass = CreateVueComponent(GenUniModulesTmxUiComponentsXImageXImage::class.java)
