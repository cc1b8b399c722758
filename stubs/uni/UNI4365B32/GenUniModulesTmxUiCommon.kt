// Stand-in for the UI library's shared component code: what several of its components use
// (the nearest ancestor of a kind, a field of a model object, prop values as text, number or flag).
package uni.UNI4365B32

import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.UTSObject
import kotlin.reflect.full.memberProperties

/** The nearest ancestor component of class [cls] (a group around its items, a form around its fields). */
fun <T> tmxAncestor(c: VueComponent, cls: Class<T>): T? {
	var p = c.`$parent`
	while (p != null) {
		if (cls.isInstance(p)) {
			return cls.cast(p)
		}
		p = p.`$parent`
	}
	return null
}

/** The value of [key] in a model object (a JSON object, a map or a typed object). */
fun tmxField(model: Any?, key: String): Any? {
	return when (model) {
		null -> null
		is UTSObject -> model[key]
		is kotlin.collections.Map<*, *> -> model[key]
		else -> model::class.memberProperties.firstOrNull { it.name == key }?.getter?.call(model)
	}
}

fun tmxText(v: Any?): String = _tD(v)

fun tmxNum(v: Any?, def: Number = 0): Number = when (v) {
	is Number -> v
	is String -> v.trim().removeSuffix("px").removeSuffix("%").toDoubleOrNull() ?: def
	else -> def
}

fun tmxFlag(v: Any?): Boolean = if (v is String) v == "true" || v == "1" else isTrue(v)

/**
 * Follows a prop into a component's own state: [check] runs apply when the prop's value is not the
 * one seen last time (a list is compared by its items). Components call it as they render, so the
 * state takes each new value the parent renders with, and keeps its own changes in between.
 */
class TmxPropSync {
	private var seen: Any? = null
	private var first = true

	fun <T> check(value: T, apply: (T) -> Unit) {
		val snap: Any? = if (value is List<*>) ArrayList(value) else value
		if (this.first || snap != this.seen) {
			this.first = false
			this.seen = snap
			apply(value)
		}
	}
}

/** The event object handed on with a tap. */
fun tmxClick(): UniPointerEvent = UniPointerEvent("click")

/** A props declaration from name to default value (the type follows the default). */
fun tmxProps(vararg defaults: Pair<String, Any?>): io.dcloud.uts.Map<String, Any?> {
	val out = io.dcloud.uts.Map<String, Any?>()
	for ((name, d) in defaults) {
		val type = when (d) {
			is String -> "String"
			is Boolean -> "Boolean"
			is Number -> "Number"
			is Function<*> -> "Array"
			else -> null
		}
		out[name] = if (type == null) io.dcloud.uts._uM<String, Any?>("default" to null) else io.dcloud.uts._uM<String, Any?>("type" to type, "default" to d)
	}
	return out
}

/** A 0..100 value as text: "42%". */
fun tmxPercent(v: Any?): String {
	val n = tmxNum(v).toDouble()
	return Math.round(if (n.isNaN()) 0.0 else n).toString() + "%"
}

/**
 * What the UI library's pop-up components (x-modal, x-drawer, x-overlay) share: they are open while
 * `visible`, which follows the show prop; closing emits update:show false and close.
 */
abstract class TmxPopup(__ins: io.dcloud.uniapp.vue.ComponentInternalInstance) : VueComponent(__ins) {
	open var show: Any? by `$props`
	open var visible: Boolean by `$data`

	private val showSync = TmxPropSync()

	/** Call first in `$render`: a new show value from the parent opens or closes it. */
	fun syncShow() {
		this.showSync.check(tmxFlag(this.show)) { this.visible = it }
	}

	override fun data(): io.dcloud.uts.Map<String, Any?> {
		return io.dcloud.uts._uM("visible" to tmxFlag(this.show))
	}

	open fun open() {
		if (!this.visible) {
			this.visible = true
			this.`$emit`("update:show", true)
			this.`$emit`("open")
		}
	}

	open fun close() {
		if (this.visible) {
			this.visible = false
			this.`$emit`("update:show", false)
			this.`$emit`("close")
		}
	}

	/** A button of the pop-up: [text], which emits [event] and closes it. */
	fun button(text: Any?, event: String): Any = io.dcloud.uniapp.vue._cE("text", io.dcloud.uts._uM("class" to "x-popup-" + event, "onClick" to fun() {
		this.`$emit`(event)
		this.close()
	}), "[" + tmxText(text) + "]")
}
