// Stand-in for the UTS standard library (io.dcloud.uts): the JavaScript String methods the app
// calls (JavaScript semantics: replace with a string pattern replaces the first match, split keeps
// regex groups, substring clamps and swaps), UTSRegExp, and encodeURIComponent/decodeURIComponent.
package io.dcloud.uts

import java.util.regex.Matcher
import java.util.regex.Pattern

typealias string = String
typealias number = Number
typealias boolean = Boolean
typealias any = Any

/** A JavaScript RegExp: `UTSRegExp(source, flags)` with flags g, i, m, s, u, y. */
class UTSRegExp(val source: String, val flags: String = "") {
	val global: Boolean = flags.contains('g')
	val sticky: Boolean = flags.contains('y')
	var lastIndex: Number = 0
	internal val pattern: Pattern = Pattern.compile(javaPattern(source), run {
		var f = 0
		if (flags.contains('i')) f = f or Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
		if (flags.contains('m')) f = f or Pattern.MULTILINE
		if (flags.contains('s')) f = f or Pattern.DOTALL
		f
	})

	/** The match at or after lastIndex (g, y) or from the start, with its groups; null when none. */
	fun exec(s: String): UTSArray<String?>? {
		val from = if (global || sticky) lastIndex.toInt() else 0
		if (from > s.length) {
			lastIndex = 0
			return null
		}
		val m = pattern.matcher(s)
		val found = if (sticky) m.region(from, s.length).lookingAt() else m.find(from)
		if (!found) {
			if (global || sticky) lastIndex = 0
			return null
		}
		// After an empty match, lastIndex moves one past it here. JavaScript's exec leaves it at
		// the match end and lets the caller step past.
		if (global || sticky) lastIndex = if (m.end() == m.start()) m.end() + 1 else m.end()
		return groupsOf(m)
	}

	fun test(s: String?): Boolean = exec(s ?: "null") != null

	override fun toString(): String = "/$source/$flags"
}

/**
 * A JavaScript pattern in java.util.regex's terms: inside a character class `[` and `&` are plain
 * characters in JavaScript (Java nests and intersects classes), `[]` matches nothing and `[^]`
 * anything; outside, a `{` that starts no quantifier is a plain character.
 */
internal fun javaPattern(js: String): String {
	val sb = StringBuilder()
	var inClass = false
	var i = 0
	while (i < js.length) {
		val c = js[i]
		when {
			c == '\\' && i + 1 < js.length -> { sb.append(c).append(js[i + 1]); i++ }
			inClass && c == ']' -> { inClass = false; sb.append(c) }
			inClass && (c == '[' || c == '&') -> sb.append('\\').append(c)
			c == '[' && js.startsWith("[]", i) -> { sb.append("(?!)"); i++ }
			c == '[' && js.startsWith("[^]", i) -> { sb.append("[\\s\\S]"); i += 2 }
			c == '[' -> { inClass = true; sb.append(c); if (js.startsWith("[^", i)) { sb.append('^'); i++ } }
			c == '{' && !Regex("""\{\d+(,\d*)?}""").matchesAt(js, i) -> sb.append("\\{")
			else -> sb.append(c)
		}
		i++
	}
	return sb.toString()
}

internal fun groupsOf(m: Matcher): UTSArray<String?> {
	val out = UTSArray<String?>()
	for (i in 0..m.groupCount()) out.add(m.group(i))
	return out
}

fun String?.includes(search: String, position: Number = 0): Boolean =
	this != null && this.indexOf(search, position.toInt().coerceIn(0, length)) >= 0

fun String.indexOf(search: String, fromIndex: Number = 0): Number =
	(this as java.lang.String).indexOf(search, fromIndex.toInt().coerceAtLeast(0))

fun String.charAt(index: Number): String {
	val i = index.toInt()
	return if (i < 0 || i >= length) "" else this[i].toString()
}

fun String.charCodeAt(index: Number): Number {
	val i = index.toInt()
	return if (i < 0 || i >= length) Double.NaN else this[i].code
}

fun String.toLowerCase(): String = lowercase()

fun String.toUpperCase(): String = uppercase()

fun String.substring(start: Number, end: Number? = null): String {
	fun clamp(n: Number): Int {
		val d = n.toDouble()
		return if (d.isNaN()) 0 else d.coerceIn(0.0, length.toDouble()).toInt()
	}
	var a = clamp(start)
	var b = if (end == null) length else clamp(end)
	if (a > b) a = b.also { b = a }
	return (this as java.lang.String).substring(a, b)
}

fun String.padStart(targetLength: Number, padString: String = " "): String {
	val n = targetLength.toInt()
	if (n <= length || padString.isEmpty()) return this
	val fill = StringBuilder()
	while (fill.length < n - length) fill.append(padString)
	return fill.substring(0, n - length) + this
}

fun String.padEnd(targetLength: Number, padString: String = " "): String {
	val n = targetLength.toInt()
	if (n <= length || padString.isEmpty()) return this
	val fill = StringBuilder()
	while (fill.length < n - length) fill.append(padString)
	return this + fill.substring(0, n - length)
}

/** split by a string: "" splits into characters; "a,b".split(",") is ["a", "b"]. */
fun String.split(separator: String, limit: Number? = null): UTSArray<String> {
	val parts: List<String> = if (separator.isEmpty()) map { it.toString() } else (this as CharSequence).split(separator)
	val out = UTSArray<String>(parts)
	// A negative limit drops elements from the end here, since slice counts from the end.
	// JavaScript converts the limit to an unsigned 32-bit value, so -1 keeps every part; the regex
	// split below does the same.
	return if (limit != null && limit.toInt() < out.size) out.slice(0, limit) else out
}

/** split by a regex: the captured groups are kept between the parts, as in JavaScript. */
fun String.split(separator: UTSRegExp, limit: Number? = null): UTSArray<String> {
	val out = UTSArray<String>()
	val m = separator.pattern.matcher(this)
	if (isEmpty()) {
		if (!m.matches()) out.add(this)
		return out
	}
	var last = 0
	var from = 0
	while (from < length && m.find(from)) {
		val st = m.start()
		val en = m.end()
		if (st >= length) break
		if (en == last) {
			from = st + 1
			continue
		}
		out.add((this as java.lang.String).substring(last, st))
		for (g in 1..m.groupCount()) out.add(m.group(g) ?: "")
		last = en
		from = en
	}
	out.add((this as java.lang.String).substring(last))
	return if (limit != null && limit.toInt() < out.size) out.slice(0, limit) else out
}

@JvmName("splitOf")
fun split(s: String, separator: String): UTSArray<String> = s.split(separator)

/** replace with a string pattern: only the first occurrence, as in JavaScript. */
fun String.replace(pattern: String, replacement: String): String {
	val i = (this as java.lang.String).indexOf(pattern)
	if (i < 0) return this
	return (this as java.lang.String).substring(0, i) + expand(replacement, pattern, emptyList(), i, this) + (this as java.lang.String).substring(i + pattern.length)
}

/** replace with a regex: every match when it has the g flag, else the first. $1, $& and $$ work. */
fun String.replace(pattern: UTSRegExp, replacement: String): String =
	replaceWith(pattern) { m -> expand(replacement, m.group(), (1..m.groupCount()).map { m.group(it) }, m.start(), this) }

/**
 * The replacer gets only the matched text. JavaScript also passes the groups, the offset and the
 * whole string.
 */
fun String.replace(pattern: UTSRegExp, replacer: (match: String) -> String): String =
	replaceWith(pattern) { m -> replacer(m.group()) }

private fun String.replaceWith(pattern: UTSRegExp, f: (Matcher) -> String): String {
	val m = pattern.pattern.matcher(this)
	val sb = StringBuilder()
	var last = 0
	var from = 0
	// The y flag is not applied: matches are searched anywhere from the start. JavaScript's
	// replace with a sticky regex matches only at lastIndex.
	while (from <= length && m.find(from)) {
		sb.append(this, last, m.start())
		sb.append(f(m))
		last = m.end()
		if (!pattern.global) break
		from = if (m.end() == m.start()) m.end() + 1 else m.end()
	}
	if (last < length) sb.append(this, last, length)
	if (pattern.global) pattern.lastIndex = 0
	return sb.toString()
}

private fun expand(rep: String, matched: String, groups: List<String?>, pos: Int, input: String): String {
	if (!rep.contains('$')) return rep
	val sb = StringBuilder()
	var i = 0
	while (i < rep.length) {
		val c = rep[i]
		if (c == '$' && i + 1 < rep.length) {
			val n = rep[i + 1]
			when {
				n == '$' -> { sb.append('$'); i += 2; continue }
				n == '&' -> { sb.append(matched); i += 2; continue }
				n == '`' -> { sb.append(input, 0, pos); i += 2; continue }
				n == '\'' -> { sb.append(input, pos + matched.length, input.length); i += 2; continue }
				n.isDigit() -> {
					var k = n - '0'
					var used = 2
					if (i + 2 < rep.length && rep[i + 2].isDigit() && (k * 10 + (rep[i + 2] - '0')) <= groups.size) {
						k = k * 10 + (rep[i + 2] - '0')
						used = 3
					}
					if (k in 1..groups.size) {
						sb.append(groups[k - 1] ?: "")
						i += used
						continue
					}
				}
			}
		}
		sb.append(c)
		i++
	}
	return sb.toString()
}

/** match: without g, the first match and its groups; with g, every match; null when none. */
fun String.match(re: UTSRegExp): UTSArray<String?>? {
	if (!re.global) {
		val m = re.pattern.matcher(this)
		return if (m.find()) groupsOf(m) else null
	}
	val out = UTSArray<String?>()
	val m = re.pattern.matcher(this)
	while (m.find()) out.add(m.group())
	re.lastIndex = 0
	return if (out.isEmpty()) null else out
}

private const val URI_UNRESERVED = "-_.!~*'()"

fun encodeURIComponent(s: String?): String? {
	if (s == null) return null
	val sb = StringBuilder()
	// toByteArray turns a lone surrogate into '?', so it encodes as %3F here, where JavaScript
	// throws a URIError.
	for (b in s.toByteArray(Charsets.UTF_8)) {
		val c = (b.toInt() and 0xff)
		val ch = c.toChar()
		if (c < 0x80 && (ch.isLetterOrDigit() || URI_UNRESERVED.indexOf(ch) >= 0)) sb.append(ch)
		else sb.append('%').append(String.format("%02X", c))
	}
	return sb.toString()
}

fun decodeURIComponent(s: String?): String? {
	if (s == null) return null
	val bytes = java.io.ByteArrayOutputStream()
	var i = 0
	while (i < s.length) {
		val c = s[i]
		if (c == '%') {
			val hex = if (i + 3 <= s.length) s.substring(i + 1, i + 3).toIntOrNull(16) else null
			if (hex == null) throw UTSError("URIError: URI malformed")
			bytes.write(hex)
			i += 3
		} else {
			bytes.write(c.toString().toByteArray(Charsets.UTF_8))
			i++
		}
	}
	// Bytes that are not valid UTF-8 decode to U+FFFD here, where JavaScript's decodeURIComponent
	// throws a URIError.
	return bytes.toString("UTF-8")
}
