// Stand-in for the UTS standard library (io.dcloud.uts): JavaScript numbers on kotlin.Number. The
// operators work across Int, Long and Double (whole results in Int range come back as Int, the
// way one JavaScript number type would show them), plus numberEquals, parseInt, parseFloat,
// isNaN, toString(radix), toFixed, Math and UTSNumber.
package io.dcloud.uts

import java.math.BigDecimal
import java.math.RoundingMode

private fun isWhole(n: Number) = n is Int || n is Long || n is Short || n is Byte

private fun ofLong(v: Long): Number = if (v >= Int.MIN_VALUE && v <= Int.MAX_VALUE) v.toInt() else v

private fun ofDouble(d: Double): Number = JSON.normalize(d)

operator fun Number.plus(other: Number): Number {
	if (isWhole(this) && isWhole(other)) {
		val a = toLong()
		val b = other.toLong()
		val r = a + b
		if (((a xor r) and (b xor r)) >= 0) return ofLong(r)
	}
	return ofDouble(toDouble() + other.toDouble())
}

operator fun Number.plus(other: String): String = numberToString(this) + other

operator fun Number.minus(other: Number): Number {
	if (isWhole(this) && isWhole(other)) {
		val a = toLong()
		val b = other.toLong()
		val r = a - b
		if (((a xor b) and (a xor r)) >= 0) return ofLong(r)
	}
	return ofDouble(toDouble() - other.toDouble())
}

operator fun Number.times(other: Number): Number {
	if (isWhole(this) && isWhole(other)) {
		try {
			return ofLong(java.lang.Math.multiplyExact(toLong(), other.toLong()))
		} catch (e: ArithmeticException) {
			// too large for a Long: as a Double below
		}
	}
	return ofDouble(toDouble() * other.toDouble())
}

operator fun Number.div(other: Number): Number {
	if (isWhole(this) && isWhole(other)) {
		val b = other.toLong()
		if (b != 0L && toLong() % b == 0L) return ofLong(toLong() / b)
	}
	return ofDouble(toDouble() / other.toDouble())
}

operator fun Number.rem(other: Number): Number {
	if (isWhole(this) && isWhole(other) && other.toLong() != 0L) return ofLong(toLong() % other.toLong())
	return ofDouble(toDouble() % other.toDouble())
}

operator fun Number.inc(): Number = this + 1

operator fun Number.dec(): Number = this - 1

operator fun Number.unaryMinus(): Number = if (isWhole(this) && toLong() != 0L) ofLong(-toLong()) else ofDouble(-toDouble())

operator fun Number.compareTo(other: Number): Int {
	if (isWhole(this) && isWhole(other)) return toLong().compareTo(other.toLong())
	// Kotlin's compareTo on Doubles uses total ordering, which puts NaN above every number and
	// -0.0 below 0.0. So here NaN > 1 and 1 < NaN are both true, while in JavaScript every
	// comparison with NaN is false.
	return toDouble().compareTo(other.toDouble())
}

@JvmName("plus2")
fun plus(a: Number, b: Number): Number = a + b

@JvmName("minus2")
fun minus(a: Number, b: Number): Number = a - b

@JvmName("times2")
fun times(a: Number, b: Number): Number = a * b

@JvmName("div2")
fun div(a: Number, b: Number): Number = a / b

@JvmName("rem2")
fun rem(a: Number, b: Number): Number = a % b

/** JavaScript ==: numbers by value whatever their Kotlin type, everything else by equals. */
fun numberEquals(a: Any?, b: Any?): Boolean {
	if (a is Number && b is Number) {
		if (isWhole(a) && isWhole(b)) return a.toLong() == b.toLong()
		return a.toDouble() == b.toDouble()
	}
	return a == b
}

@JvmName("numberEqualsWith")
fun Any?.numberEquals(other: Any?): Boolean = numberEquals(this, other)

/** A number as JavaScript prints it: no ".0" on whole numbers, "NaN", "Infinity". */
fun numberToString(n: Number): String {
	if (isWhole(n)) return n.toString()
	val d = n.toDouble()
	if (d.isNaN()) return "NaN"
	if (d.isInfinite()) return if (d > 0) "Infinity" else "-Infinity"
	// BigDecimal(d) prints the exact binary value of the double. JavaScript instead pads its
	// shortest round-trip digits with zeros, so whole doubles above 2^53 can print differently
	// here.
	if (d == java.lang.Math.rint(d) && java.lang.Math.abs(d) < 1e21) return BigDecimal(d).toPlainString()
	val abs = java.lang.Math.abs(d)
	if (abs >= 1e-6 && abs < 1e21) return BigDecimal(d.toString()).stripTrailingZeros().toPlainString()
	val s = d.toString() // like 1.0E-7
	val mant = s.substringBefore('E').removeSuffix(".0")
	val exp = s.substringAfter('E').toInt()
	return mant + "e" + (if (exp >= 0) "+" else "-") + java.lang.Math.abs(exp)
}

/** toString(radix) on any value (numbers in that radix, whole ones without ".0"; others as toString()). */
fun Any?.toString(radix: Number): String {
	if (this !is Number) return this?.toString() ?: "null"
	val r = radix.toInt()
	if (r == 10) return numberToString(this)
	val d = toDouble()
	// Only whole values are written in the radix. Fractional ones fall back to decimal, while
	// JavaScript writes (0.5).toString(2) as "0.1". For a radix outside 2 to 36, Long.toString
	// uses 10, where JavaScript throws a RangeError.
	if (d == java.lang.Math.rint(d) && !d.isInfinite()) return java.lang.Long.toString(d.toLong(), r)
	return numberToString(this)
}

@JvmName("toStringOf")
fun toString(n: Any?, radix: Number): String = n.toString(radix)

fun Number.toFixed(digits: Number): String {
	val d = toDouble()
	if (d.isNaN()) return "NaN"
	if (d.isInfinite()) return numberToString(d)
	// Values of 1e21 or more print in full digits here, where JavaScript's toFixed falls back to
	// exponent form. JavaScript also throws a RangeError for digits outside 0 to 100, which is not
	// checked here.
	return BigDecimal(d).setScale(digits.toInt(), RoundingMode.HALF_UP).toPlainString()
}

/** parseInt: the leading integer of the text (after spaces), or NaN. */
fun parseInt(value: Any?, radix: Number? = null): Number {
	var s = (value?.let { if (it is Number) numberToString(it) else it.toString() } ?: return Double.NaN).trim()
	var sign = 1L
	if (s.startsWith("-") || s.startsWith("+")) {
		if (s[0] == '-') sign = -1L
		s = s.substring(1)
	}
	var r = radix?.toInt() ?: 0
	if ((r == 0 || r == 16) && (s.startsWith("0x") || s.startsWith("0X"))) {
		s = s.substring(2)
		r = 16
	}
	if (r == 0) r = 10
	if (r < 2 || r > 36) return Double.NaN
	val digits = s.takeWhile { Character.digit(it, r) >= 0 }
	if (digits.isEmpty()) return Double.NaN
	val big = java.math.BigInteger(digits, r)
	// Results below 2^63 stay exact Longs, while JavaScript's parseInt returns a double. For
	// example, "9007199254740993" keeps its last digit here but becomes 9007199254740992 in
	// JavaScript.
	return if (big.bitLength() < 63) ofLong(sign * big.toLong()) else ofDouble(sign * big.toDouble())
}

private val floatPrefix = Regex("^[+-]?(Infinity|(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?)")

/** parseFloat: the leading decimal number of the text (after spaces), or NaN. */
fun parseFloat(value: Any?): Number {
	if (value is Number) return value
	val s = value?.toString()?.trim() ?: return Double.NaN
	val m = floatPrefix.find(s) ?: return Double.NaN
	val t = m.value
	if (t.endsWith("Infinity")) return if (t.startsWith("-")) Double.NEGATIVE_INFINITY else Double.POSITIVE_INFINITY
	return ofDouble(t.toDouble())
}

/** isNaN: true when the value, as a number, is NaN. */
fun isNaN(value: Any?): Boolean = when (value) {
	null -> false
	is Number -> value.toDouble().isNaN()
	is Boolean -> false
	is String -> value.isNotBlank() && value.trim().toDoubleOrNull() == null
	else -> true
}

object UTSNumber {
	fun parseInt(value: Any?, radix: Number? = null): Number = io.dcloud.uts.parseInt(value, radix)
	fun parseFloat(value: Any?): Number = io.dcloud.uts.parseFloat(value)
	fun isNaN(value: Any?): Boolean = value is Number && value.toDouble().isNaN()
	fun isInteger(value: Any?): Boolean = value is Number && value.toDouble().let { !it.isInfinite() && it == java.lang.Math.rint(it) }
}

object Math {
	val PI: Number = kotlin.math.PI

	fun floor(x: Number): Number = ofDouble(kotlin.math.floor(x.toDouble()))
	fun ceil(x: Number): Number = ofDouble(kotlin.math.ceil(x.toDouble()))
	fun round(x: Number): Number = ofDouble(kotlin.math.floor(x.toDouble() + 0.5))
	fun abs(x: Number): Number = if (isWhole(x)) ofLong(kotlin.math.abs(x.toLong())) else ofDouble(kotlin.math.abs(x.toDouble()))
	fun sqrt(x: Number): Number = ofDouble(kotlin.math.sqrt(x.toDouble()))
	fun pow(x: Number, y: Number): Number = ofDouble(java.lang.Math.pow(x.toDouble(), y.toDouble()))
	fun random(): Number = java.lang.Math.random()

	fun min(vararg values: Number): Number {
		var best: Number = Double.POSITIVE_INFINITY
		for (v in values) {
			if (v.toDouble().isNaN()) return Double.NaN
			if (v < best) best = v
		}
		return best
	}

	fun max(vararg values: Number): Number {
		var best: Number = Double.NEGATIVE_INFINITY
		for (v in values) {
			if (v.toDouble().isNaN()) return Double.NaN
			if (v > best) best = v
		}
		return best
	}
}
