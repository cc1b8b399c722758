/*
 * Keeps the text, the kind and the visibility in three refs that the render function reads. error
 * and success both go through show, and the parent reaches them through the exposed map behind the
 * two properties below. While the bar is hidden, only a placeholder comment is rendered, so it
 * takes up no space. The setTimeout id is the only state shared between calls to show.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

val GenComponentsGlobalSnackbarGlobalSnackbarClass = CreateVueComponent(GenComponentsGlobalSnackbarGlobalSnackbar::class.java)

/**
 * A message bar at the bottom of the page. The parent holds it by ref and calls error(msg) or
 * success(msg); the bar shows the message for three seconds.
 */
open class GenComponentsGlobalSnackbarGlobalSnackbar : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	// Reads the function that setup put into the exposed map under "error", so it works only after
	// setup has run. The setter stores a replacement in that same map.
	open var error: (msg: String) -> Unit
		get() {
			return unref(this.`$exposed`["error"]) as (msg: String) -> Unit
		}
		set(value) {
			setRefValue(this.`$exposed`, "error", value)
		}
	open var success: (msg: String) -> Unit
		get() {
			return unref(this.`$exposed`["success"]) as (msg: String) -> Unit
		}
		set(value) {
			setRefValue(this.`$exposed`, "success", value)
		}
	companion object {
		var setup = fun(__props: GenComponentsGlobalSnackbarGlobalSnackbar, __setupCtx: SetupContext): Any? {
			val __expose = __setupCtx.expose
			val message = ref("")
			val type = ref("success")
			val visible = ref(false)
			// A newer message restarts the three seconds.
			var timer: Number? = null
			// kind becomes the suffix of the class name. For example, "error" renders the classes
			// snackbar and snackbar-error, and the second supplies the background colour.
			val show = fun(msg: String, kind: String) {
				message.value = msg
				type.value = kind
				visible.value = true
				// Without this step, the earlier timer would hide the new message before its own
				// full display time had passed.
				if (timer != null) {
					clearTimeout(timer!!)
				}
				// After the timer fires it sets timer back to null, so the next show has nothing
				// to clear.
				timer = setTimeout(fun() {
					visible.value = false
					timer = null
				}, 3000)
			}
			val error = fun(msg: String) {
				show(msg, "error")
			}
			val success = fun(msg: String) {
				show(msg, "success")
			}
			// Only error and success are exposed. show and the refs stay inside setup.
			__expose(_uM("error" to error, "success" to success))
			return fun(): Any? {
				return if (visible.value) {
					_cE("view", _uM("class" to _nC(_uA("snackbar", "snackbar-" + type.value))), _uA(
						_cE("text", _uM("class" to "snackbar-text"), _tD(message.value), 1)
					), 2)
				} else {
					_cC("v-if", true)
				}
			}
		}
		val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
			_nCS(_uA(
				styles0
			))
		}
		val styles0: Map<String, Map<String, Map<String, Any?>>>
			get() {
				// The bar is fixed 20 in from the left and right edges and 40 up from the bottom,
				// with white 14-size text.
				return _uM("snackbar" to _pS(_uM("position" to "fixed", "left" to 20, "right" to 20, "bottom" to 40, "paddingTop" to 12, "paddingRight" to 16, "paddingBottom" to 12, "paddingLeft" to 16, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8)), "snackbar-error" to _pS(_uM("backgroundColor" to "#e53935")), "snackbar-success" to _pS(_uM("backgroundColor" to "#43a047")), "snackbar-text" to _pS(_uM("color" to "#ffffff", "fontSize" to 14)))
			}
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		var emits: Map<String, Any?> = _uM()
		var props = _nP(_uM())
		var propsNeedCastKeys = UTSArray<String>()
		var components: Map<String, CreateVueComponent> = _uM()
	}
}
