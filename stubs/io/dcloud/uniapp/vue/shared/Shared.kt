// Stand-in for the uni-app x runtime: the template helpers shared by compiled templates (text of an
// interpolation, class and style normalising, truthiness).
package io.dcloud.uniapp.vue.shared

import io.dcloud.uniapp.vue.Ref

/** The text an interpolation {{ x }} shows. */
fun _tD(v: Any?): String = when (v) {
	null -> ""
	is String -> v
	is Ref<*> -> _tD(v.value)
	is Number -> numberText(v)
	is kotlin.collections.Map<*, *>, is List<*> -> try { io.dcloud.uts.JSON.stringify(v) ?: "" } catch (t: Throwable) { v.toString() }
	else -> v.toString()
}

private fun numberText(n: Number): String {
	val d = n.toDouble()
	if (d.isNaN()) return "NaN"
	if (d.isInfinite()) return if (d > 0) "Infinity" else "-Infinity"
	if (d == Math.floor(d) && Math.abs(d) < 1e21) return d.toLong().toString()
	// Double.toString prints non-whole values in Kotlin's form, so 1e-7 shows as "1.0E-7" and
	// 1.5e21 as "1.5E21", where JavaScript's String gives "1e-7" and "1.5e+21".
	return d.toString()
}

/** JavaScript truthiness. */
fun isTrue(v: Any?): Boolean = when (v) {
	null -> false
	is Boolean -> v
	is String -> v.isNotEmpty()
	is Number -> { val d = v.toDouble(); d != 0.0 && !d.isNaN() }
	else -> true
}

/** class="..." bindings: strings, arrays and {name: condition} maps, as one class string. */
fun _nC(v: Any?): String {
	val out = ArrayList<String>()
	fun add(x: Any?) {
		when (x) {
			null -> {}
			is String -> if (x.isNotBlank()) out.add(x.trim())
			is List<*> -> x.forEach { add(it) }
			is kotlin.collections.Map<*, *> -> x.forEach { (k, c) -> if (isTrue(c)) out.add(k.toString()) }
			else -> {}
		}
	}
	add(v)
	return out.joinToString(" ")
}

/** style bindings: maps, arrays of maps and "a: b; c: d" strings, as one map. */
fun _nS(v: io.dcloud.uts.Map<String, Any?>): io.dcloud.uts.Map<String, Any?> = _nS(v as Any?, null)

fun _nS(v: Any?, more: Any? = null): io.dcloud.uts.Map<String, Any?> {
	val out = io.dcloud.uts.Map<String, Any?>()
	fun add(x: Any?) {
		when (x) {
			null -> {}
			is String -> x.split(';').forEach { d ->
				val i = d.indexOf(':')
				if (i > 0) out[d.substring(0, i).trim()] = d.substring(i + 1).trim()
			}
			is List<*> -> x.forEach { add(it) }
			is kotlin.collections.Map<*, *> -> x.forEach { (k, s) -> out[k.toString()] = s }
			else -> {}
		}
	}
	add(v)
	add(more)
	return out
}
