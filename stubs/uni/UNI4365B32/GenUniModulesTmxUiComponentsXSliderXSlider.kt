// Stand-in for the UI library's x-slider component: its value (with min..max when showLabel) and
// the buttons [-] and [+], which move it by one step within min..max and emit input and change
// with the new value.
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXSliderXSlider : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	private val modelSync = TmxPropSync()
	open var value: Any? by `$props`
	open var min: Any? by `$props`
	open var max: Any? by `$props`
	open var step: Any? by `$props`
	open var showLabel: Any? by `$props`
	open var current: Number by `$data`
	override fun `$render`(): Any? {
		this.modelSync.check(tmxNum(this.value)) { this.current = it }
		val _ctx = this
		// The stub moves the value only through the [-] and [+] taps, one step at a time, while
		// the library's x-slider is moved by dragging along a track.
		return _cE("view", _uM("class" to "x-slider"), _uA(
			_cE("text", _uM("class" to "x-slider-minus", "onClick" to fun() { _ctx.move(-1) }), "[-]"),
			_cE("text", null, tmxText(_ctx.current) + (if (tmxFlag(_ctx.showLabel)) " (" + tmxText(_ctx.min) + ".." + tmxText(_ctx.max) + ")" else "")),
			_cE("text", _uM("class" to "x-slider-plus", "onClick" to fun() { _ctx.move(1) }), "[+]")
		))
	}
	open var move = ::gen_move_fn
	open fun gen_move_fn(dir: Number) {
		val lo = tmxNum(this.min).toDouble()
		val hi = tmxNum(this.max, 100).toDouble()
		val next = Math.min(hi, Math.max(lo, this.current.toDouble() + dir.toDouble() * tmxNum(this.step, 1).toDouble()))
		val v: Number = if (next == Math.floor(next)) next.toInt() else next
		this.current = v
		this.`$emit`("update:value", v)
		this.`$emit`("input", v)
		this.`$emit`("change", v)
	}
	override fun data(): Map<String, Any?> {
		return _uM("current" to tmxNum(this.value))
	}
	companion object {
		var inheritAttrs = true
		var emits: Map<String, Any?> = _uM("update:value" to null, "input" to null, "change" to null)
		var props = tmxProps("value" to 0, "min" to 0, "max" to 100, "step" to 1, "showLabel" to false)
		var components: Map<String, CreateVueComponent> = _uM()
	}
}

val GenUniModulesTmxUiComponentsXSliderXSliderClass = CreateVueComponent(GenUniModulesTmxUiComponentsXSliderXSlider::class.java)
