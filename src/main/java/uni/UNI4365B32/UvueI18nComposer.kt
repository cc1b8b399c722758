/*
 * Provides the message formatting and the composer of UvueI18n. parse splits a message into text
 * and slot tokens, and compile fills the slots from an object, map or array. createComposer builds
 * closures over one reactive messages map and one locale ref. find, translate and the plural
 * function look a key up in the current or given locale, then in the fallback, then format the
 * message. The root composer's locale ref writes every change to storage; child composers only
 * start from it.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uO

/**
 * One piece of a parsed message: plain text, a named slot `{name}` or a list slot `{0}`.
 */
open class Token(open var type: String, open var value: String)

/**
 * Splits a message into text and `{...}` slots. An unclosed `{` stays text.
 */
fun parse(format: String): UTSArray<Token> {
	/**
	 * For example, "Hi {name}, {0}!" gives text "Hi ", named "name", text ", ", list "0" and text
	 * "!".
	 */
	val tokens = _uA<Token>()
	var text = ""
	var i = 0
	while (i < format.length) {
		val c = format[i]
		if (c == '{') {
			// indexOf gives -1 when no brace closes, so end > i fails and the brace is kept as
			// text. For example, "a{b" gives one text token "a{b".
			val end = format.indexOf('}', i + 1)
			if (end > i) {
				if (text != "") {
					tokens.push(Token("text", text))
					text = ""
				}
				val name = format.substring(i + 1, end).trim()
				// Only all-digit names become list slots: "{ 1 }" is trimmed to list "1", and "{}"
				// gives a named slot with an empty name.
				tokens.push(Token(if (name.isNotEmpty() && name.all { it.isDigit() }) "list" else "named", name))
				i = end + 1
				continue
			}
		}
		text += c
		i++
	}
	if (text != "") {
		tokens.push(Token("text", text))
	}
	return tokens
}

/**
 * Fills the slots from values: an object (or map) for named slots, an array for list slots.
 * A slot with no value is left out.
 */
fun compile(tokens: UTSArray<Token>, values: Any?): UTSArray<Any> {
	val out = _uA<Any>()
	for (token in tokens) {
		var v: Any? = null
		when (token.type) {
			"text" -> v = token.value
			"list" -> {
				val idx = token.value.toInt()
				// An index at or beyond the array's length leaves the slot empty, and it is
				// dropped below.
				if (values is UTSArray<*> && idx < values.length.toInt()) {
					v = values[idx]
				}
			}
			else -> {
				if (values is UTSJSONObject) {
					v = values[token.value]
				} else if (values is Map<*, *>) {
					v = (values as Map<Any?, Any?>).get(token.value)
				}
			}
		}
		if (v != null) {
			// Whole numbers print without a decimal part: 3.0 gives "3", while 2.5 stays a number.
			// Null values are dropped, and text tokens are always kept.
			out.push(if (v is Number && v.toDouble() == kotlin.math.floor(v.toDouble())) v.toLong().toString() else v)
		}
	}
	return out
}

/**
 * The locale names a message map holds.
 */
fun getAllKeys(messages: Map<String, UTSJSONObject>): UTSArray<String> {
	val keys = _uA<String>()
	messages.forEach(fun(_: UTSJSONObject, key: String) {
		keys.push(key)
	})
	return keys
}

/**
 * Looks a dotted key up in a nested message object.
 */
private fun lookupMessage(messages: UTSJSONObject?, key: String): String? {
	if (messages == null) {
		return null
	}
	// A flat key that contains dots, such as "a.b" stored as one key, is tried before the nested
	// walk.
	val direct = messages[key]
	if (direct is String) {
		return direct
	}
	var node: Any? = messages
	// Any step that is not an object ends the walk with null, and a final value that is not a
	// string also gives null.
	for (part in key.split(".")) {
		if (node !is UTSJSONObject) {
			return null
		}
		node = node[part]
	}
	return node as? String
}

/**
 * Raised before each composer is built, so the first composer gets id 1.
 */
private var composerId = 0

/**
 * The locale of the root composer: the first one and every change are kept in storage under "uVueI18nLocale", the
 * key the pages read back, so the choice survives a restart.
 */
private class StoredLocaleRef(initial: String) : Ref<String>(initial) {
	/**
	 * The starting locale is written to storage when the root composer is created, not only when
	 * the locale changes.
	 */
	init {
		uni_setStorageSync("uVueI18nLocale", initial)
	}
	override var value: String
		get() = super.value
		set(v) {
			super.value = v
			uni_setStorageSync("uVueI18nLocale", v)
		}
}

/**
 * Builds the composer of an UvueI18n from its options: locale, fallbackLocale and messages
 * (one object a locale). A child composer starts from its root's locale; the root's locale is
 * kept in storage.
 */
fun createComposer(options: UTSJSONObject, root: Composer?): Composer {
	// The option's locale comes first, then the root's current locale, then "zh-CN".
	val startLocale = (options["locale"] as? String) ?: root?.locale?.value ?: "zh-CN"
	// Only the root composer's locale is kept in storage.
	val locale: Ref<String> = if (root == null) StoredLocaleRef(startLocale) else ref<String>(startLocale)
	val fallbackSource = options["fallbackLocale"] ?: root?.fallbackLocale?.value ?: "zh-CN"
	// The fallback value is captured once at creation, so a later change of the root's fallback
	// does not reach this composer.
	val fallbackLocale = computed<Any?>(fun(): Any? {
		return fallbackSource
	})
	val initial = Map<String, UTSJSONObject>()
	val given = options["messages"]
	// Entries under messages that are not objects are skipped.
	if (given is UTSJSONObject) {
		for (name in UTSJSONObject.keys(given)) {
			val m = given[name]
			if (m is UTSJSONObject) {
				initial.set(name, m)
			}
		}
	}
	val messages = ref<Map<String, UTSJSONObject>>(initial)
	val dateFormats = Map<String, UTSJSONObject>()
	val numberFormats = Map<String, UTSJSONObject>()
	val tabBars = Map<String, UTSArray<String>>()
	val formatter = BaseFormatter()
	// The given locale, or else the current one, is tried first. The fallback is tried only when
	// it is a different string.
	val find = fun(key: String, loc: String?): String? {
		val first = loc ?: locale.value
		var msg = lookupMessage(messages.value.get(first), key)
		if (msg == null) {
			val fb = fallbackLocale.value
			if (fb is String && fb != first) {
				msg = lookupMessage(messages.value.get(fb), key)
			}
		}
		return msg
	}
	val format = fun(msg: String, values: Any?): String {
		return formatter.interpolate(msg, values).join("")
	}
	val translate = fun(key: String, values: Any?, loc: String?): String {
		// A missing key is returned as the text itself.
		val msg = find(key, loc) ?: return key
		return format(msg, values)
	}
	// Merges in place: nested objects on both sides are merged recursively, and any other value
	// from the source overwrites the target's.
	fun merge(target: UTSJSONObject, source: UTSJSONObject) {
		for (k in UTSJSONObject.keys(source)) {
			val sv = source[k]
			val tv = target[k]
			if (sv is UTSJSONObject && tv is UTSJSONObject) {
				merge(tv, sv)
			} else {
				target[k] = sv
			}
		}
	}
	composerId++
	val composer = Composer(
		composerId,
		locale,
		fallbackLocale,
		messages,
		translate,
		fun(key: String, choice: Number, loc: Any?, defaultMsg: String): String {
			// Choices are written "none | one | many"; two forms mean one | many.
			val msg = find(key, loc as? String) ?: return if (defaultMsg != "") defaultMsg else key
			val forms = msg.split("|").map { it.trim() }
			val n = choice.toInt()
			// For example, with "none | one | {count} many", a choice of 5 picks the third form
			// and gives "5 many", and 0 picks the first. With two forms, only 1 picks the first; 0
			// picks the second.
			val picked = if (forms.size >= 3) forms[if (n <= 0) 0 else if (n == 1) 1 else 2] else if (forms.size == 2) forms[if (n == 1) 0 else 1] else forms[0]
			return format(picked, _uO("count" to choice, "n" to choice))
		},
		fun(value: Any?, id: String, key: String, defaultMsg: UTSJSONObject): String {
			// Dates and numbers are formatted only as their string form; id, key and defaultMsg
			// are not used.
			return if (value == null) "" else value.toString()
		},
		fun(value: Number, id: String, key: String, defaultMsg: UTSJSONObject): String {
			return value.toString()
		},
		fun(loc: String, message: UTSJSONObject) {
			// Setting a locale's messages replaces them; the merge function below adds to them and
			// keeps existing keys.
			messages.value.set(loc, message)
		},
		fun(loc: String): UTSJSONObject {
			return messages.value.get(loc) ?: _uO()
		},
		fun(loc: String, message: UTSJSONObject) {
			val current = messages.value.get(loc)
			if (current == null) {
				messages.value.set(loc, message)
			} else {
				merge(current, message)
			}
		},
		fun(loc: String, f: UTSJSONObject) {
			dateFormats.set(loc, f)
		},
		fun(loc: String): UTSJSONObject {
			return dateFormats.get(loc) ?: _uO()
		},
		fun(loc: String, f: UTSJSONObject) {
			val current = dateFormats.get(loc)
			if (current == null) dateFormats.set(loc, f) else merge(current, f)
		},
		fun(loc: String, f: UTSJSONObject) {
			numberFormats.set(loc, f)
		},
		fun(loc: String): UTSJSONObject {
			return numberFormats.get(loc) ?: _uO()
		},
		fun(loc: String, f: UTSJSONObject) {
			val current = numberFormats.get(loc)
			if (current == null) numberFormats.set(loc, f) else merge(current, f)
		},
		fun(id: String, list: UTSArray<String>) {
			tabBars.set(id, list)
		},
		fun(key: String): UTSArray<String> {
			return tabBars.get(key) ?: _uA()
		},
		getAllKeys(initial),
		AvailabilitiesImpl()
	)
	return composer
}
