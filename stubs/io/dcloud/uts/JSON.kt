// Stand-in for the UTS standard library (io.dcloud.uts): the JavaScript JSON object. Parsing gives
// UTSJSONObject / UTSArray / Number / String / Boolean / null, or a typed object through Gson;
// cacheParseGson is a real Gson that knows UTSArray, UTSJSONObject, Number and @JsonNotNull.
package io.dcloud.uts

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Strictness
import com.google.gson.ToNumberStrategy
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.StringReader
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.jvm.isAccessible

object JSON {
	val cacheParseGson: Gson by lazy { buildGson() }

	@JvmName("cacheParseGsonOf")
	fun getCacheParseGson(): Gson = cacheParseGson

	/** JSON.stringify: never null (the app's code takes it as a String); a function is written as null. */
	fun <T> stringify(value: T): String {
		val sb = StringBuilder()
		write(sb, value, 0)
		return sb.toString()
	}

	/** JSON.parse: the plain value; text that is not JSON throws a SyntaxError, as in JavaScript. */
	fun parse(text: String?): Any? = if (text == null) null else try {
		readText(text)
	} catch (e: Exception) {
		throw UTSError("SyntaxError: " + (e.message ?: "invalid JSON")).also { it.name = "SyntaxError" }
	}

	// The typed forms take Any? so that a call without type arguments picks the plain form above.
	inline fun <reified T> parse(text: Any?): T? = parse(text?.toString(), object : TypeToken<T>() {}.type)

	/** Typed parse: null when the text is not JSON or the value does not fit [type] (a missing @JsonNotNull field, a wrong kind). */
	@Suppress("UNCHECKED_CAST")
	fun <T> parse(text: String?, type: Type): T? {
		val plain = (try { parse(text) } catch (e: UTSError) { null }) ?: return null
		return try {
			convert(plain, type) as T?
		} catch (e: Exception) {
			null
		}
	}

	inline fun <reified T> parseType(text: String?): T? = parse(text, object : TypeToken<T>() {}.type)

	fun parseObject(text: String?): UTSJSONObject? = parse(text) as? UTSJSONObject

	inline fun <reified T> parseObject(text: Any?): T? = parse(text?.toString(), object : TypeToken<T>() {}.type)

	@Suppress("UNCHECKED_CAST")
	fun parseArray(text: String?): UTSArray<Any?>? = parse(text) as? UTSArray<Any?>

	inline fun <reified T> parseArray(text: Any?): UTSArray<T>? = parse(text?.toString(), object : TypeToken<UTSArray<T>>() {}.type)

	// ---- conversion between plain values and typed objects ----

	/** A value as a plain JSON value (UTSJSONObject, UTSArray, Number, String, Boolean, null). */
	fun plain(value: Any?): Any? = when (value) {
		null, is String, is Boolean, is UTSJSONObject -> value
		is Number -> normalize(value)
		is UTSArray<*> -> if (value.all { it == null || it is String || it is Boolean || it is Number || it is UTSJSONObject }) value else readText(stringify(value))
		else -> readText(stringify(value))
	}

	/** Converts [data] to [type] through its JSON form (Gson with the UTS adapters). */
	fun convert(data: Any?, type: Type): Any? {
		if (data == null) return null
		val raw = rawClass(type)
		if (raw == Any::class.java) return plain(data)
		if (raw == UTSJSONObject::class.java) return plain(data) as? UTSJSONObject ?: throw JsonParseException("not an object")
		if (raw == String::class.java && data is String) return data
		if (raw.isInstance(data) && (type is Class<*>) && data !is UTSArray<*> && data !is kotlin.collections.Map<*, *>) return data
		return cacheParseGson.fromJson<Any?>(stringify(data), type)
	}

	internal fun rawClass(type: Type): Class<*> = when (type) {
		is Class<*> -> type
		is ParameterizedType -> rawClass(type.rawType)
		else -> TypeToken.get(type).rawType
	}

	// ---- reading ----

	internal fun readText(text: String): Any? {
		val r = JsonReader(StringReader(text))
		// LEGACY_STRICT still lets Gson accept true, false and null in any letter case, the
		// escapes \' and backslash-newline, and raw control characters inside strings, all of
		// which JavaScript's JSON.parse rejects.
		r.setStrictness(Strictness.LEGACY_STRICT)
		val v = readValue(r)
		if (r.peek() != JsonToken.END_DOCUMENT) throw JsonParseException("Unexpected text after JSON")
		return v
	}

	internal fun readValue(r: JsonReader): Any? = when (r.peek()) {
		JsonToken.BEGIN_OBJECT -> {
			val o = UTSJSONObject()
			r.beginObject()
			while (r.hasNext()) {
				val k = r.nextName()
				o.map[k] = readValue(r)
			}
			r.endObject()
			o
		}
		JsonToken.BEGIN_ARRAY -> {
			val a = UTSArray<Any?>()
			r.beginArray()
			while (r.hasNext()) a.add(readValue(r))
			r.endArray()
			a
		}
		JsonToken.STRING -> r.nextString()
		JsonToken.NUMBER -> numberOf(r.nextString())
		JsonToken.BOOLEAN -> r.nextBoolean()
		JsonToken.NULL -> { r.nextNull(); null }
		else -> throw JsonParseException("Unexpected token " + r.peek())
	}

	/** A JSON number as Int when it is a whole number in Int range, else Long or Double. */
	internal fun numberOf(s: String): Number {
		// The text "-0" becomes Int 0 here, so the sign is lost, where JavaScript's JSON.parse
		// gives negative zero.
		if (!s.contains('.') && !s.contains('e') && !s.contains('E')) {
			s.toIntOrNull()?.let { return it }
			s.toLongOrNull()?.let { return it }
		}
		return normalize(s.toDouble())
	}

	/** JavaScript has one number type: a whole Double in Int range becomes Int. */
	internal fun normalize(n: Number): Number {
		if (n is Double || n is Float) {
			val d = n.toDouble()
			if (d == java.lang.Math.rint(d) && d >= Int.MIN_VALUE && d <= Int.MAX_VALUE && !(d == 0.0 && 1 / d < 0)) return d.toInt()
			return d
		}
		if (n is Byte || n is Short) return n.toInt()
		if (n is Long && n >= Int.MIN_VALUE && n <= Int.MAX_VALUE) return n.toInt()
		if (n is Int || n is Long) return n
		return normalize(n.toDouble())
	}

	/** Values read by Gson as Object (LinkedTreeMap, ArrayList, Double) made plain. */
	internal fun fromGsonPlain(v: Any?): Any? = when (v) {
		is UTSJSONObject, is UTSArray<*> -> v
		is kotlin.collections.Map<*, *> -> UTSJSONObject().also { o -> v.forEach { (k, x) -> o.map[k.toString()] = fromGsonPlain(x) } }
		is List<*> -> UTSArray<Any?>().also { a -> v.forEach { a.add(fromGsonPlain(it)) } }
		is Number -> normalize(v)
		else -> v
	}

	// ---- writing ----

	internal fun write(sb: StringBuilder, v: Any?, depth: Int) {
		// Depth, not identity, stands for a cycle here: an acyclic value nested more than 200
		// levels deep also throws, and a real cycle throws only after 200 levels, while JavaScript
		// throws a TypeError as soon as it meets the cycle.
		if (depth > 200) throw IllegalStateException("JSON.stringify: cyclic structure")
		// A Date goes through toISOString, which throws for an invalid date, whereas JavaScript
		// writes such a date as null through its toJSON; a Map is written with its entries, where
		// JavaScript writes {} for a Map.
		when (v) {
			null, is Unit -> sb.append("null")
			is String -> quote(sb, v)
			is Char -> quote(sb, v.toString())
			is Boolean -> sb.append(v)
			is Number -> {
				val d = v.toDouble()
				if (d.isNaN() || d.isInfinite()) sb.append("null") else sb.append(numberToString(v))
			}
			is Date -> quote(sb, v.toISOString())
			is Enum<*> -> quote(sb, v.name)
			is Function<*> -> sb.append("null")
			is UTSJSONObject -> writeObject(sb, v.map.entries.map { it.key to it.value }, depth, true)
			is UTSObject -> writeObject(sb, v.entriesForJson(), depth, false)
			is kotlin.collections.Map<*, *> -> writeObject(sb, v.entries.map { it.key.toString() to it.value }, depth, true)
			is Iterable<*> -> writeArray(sb, v.toList(), depth)
			is Array<*> -> writeArray(sb, v.toList(), depth)
			is IntArray -> writeArray(sb, v.toList(), depth)
			is DoubleArray -> writeArray(sb, v.toList(), depth)
			is ByteArray -> writeArray(sb, v.toList(), depth)
			is Throwable -> {
				val entries = ArrayList<Pair<String, Any?>>()
				entries.addAll(objectEntries(v))
				if (entries.none { it.first == "message" } && v.message != null) entries.add("message" to v.message)
				writeObject(sb, entries, depth, false)
			}
			else -> writeObject(sb, objectEntries(v), depth, false)
		}
	}

	/** The properties of a class that is neither a map nor a UTSObject (option objects and the like). */
	internal fun objectEntries(v: Any): List<Pair<String, Any?>> {
		val out = ArrayList<Pair<String, Any?>>()
		for ((name, p) in UTSProps.of(v.javaClass)) {
			val value = try {
				p.isAccessible = true
				p.get(v)
			} catch (e: Exception) {
				continue
			}
			out.add(name to value)
		}
		return out
	}

	private fun writeObject(sb: StringBuilder, entries: List<Pair<String, Any?>>, depth: Int, keepNull: Boolean) {
		sb.append('{')
		var first = true
		for ((k, x) in entries) {
			if (x is Function<*>) continue
			if (x == null && !keepNull) continue
			if (!first) sb.append(',')
			first = false
			quote(sb, k)
			sb.append(':')
			write(sb, x, depth + 1)
		}
		sb.append('}')
	}

	private fun writeArray(sb: StringBuilder, items: List<Any?>, depth: Int) {
		sb.append('[')
		for ((i, x) in items.withIndex()) {
			if (i > 0) sb.append(',')
			write(sb, x, depth + 1)
		}
		sb.append(']')
	}

	internal fun quote(sb: StringBuilder, s: String) {
		sb.append('"')
		for (c in s) {
			when (c) {
				'"' -> sb.append("\\\"")
				'\\' -> sb.append("\\\\")
				'\n' -> sb.append("\\n")
				'\r' -> sb.append("\\r")
				'\t' -> sb.append("\\t")
				'\b' -> sb.append("\\b")
				'\u000c' -> sb.append("\\f")
				else -> if (c < ' ') sb.append(String.format("\\u%04x", c.code)) else sb.append(c)
			}
		}
		sb.append('"')
	}

	// ---- Gson ----

	private fun buildGson(): Gson = GsonBuilder()
		.setObjectToNumberStrategy(ToNumberStrategy { r -> numberOf(r.nextString()) })
		.setExclusionStrategies(object : ExclusionStrategy {
			override fun shouldSkipField(f: FieldAttributes): Boolean = f.name.startsWith("__v_") || f.name.startsWith("$")
			override fun shouldSkipClass(clazz: Class<*>): Boolean = false
		})
		.registerTypeAdapterFactory(UTSTypeAdapterFactory)
		.create()

	private object UTSTypeAdapterFactory : TypeAdapterFactory {
		@Suppress("UNCHECKED_CAST")
		override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
			val raw = type.rawType
			return when {
				raw == Number::class.java -> NumberAdapter as TypeAdapter<T>
				raw == UTSJSONObject::class.java -> PlainAdapter as TypeAdapter<T>
				UTSArray::class.java.isAssignableFrom(raw) -> {
					val t = type.type
					val elemType = if (t is ParameterizedType) t.actualTypeArguments[0] else Any::class.java
					ArrayAdapter(gson.getAdapter(TypeToken.get(elemType)) as TypeAdapter<Any?>) as TypeAdapter<T>
				}
				UTSObject::class.java.isAssignableFrom(raw) -> {
					val delegate = gson.getDelegateAdapter(this, type)
					ObjectAdapter(delegate, raw) as TypeAdapter<T>
				}
				else -> null
			}
		}
	}

	private object NumberAdapter : TypeAdapter<Number?>() {
		override fun write(out: JsonWriter, value: Number?) {
			if (value == null) out.nullValue() else out.jsonValue(stringify(value))
		}

		override fun read(r: JsonReader): Number? = when (r.peek()) {
			JsonToken.NULL -> { r.nextNull(); null }
			else -> {
				val s = r.nextString()
				try {
					numberOf(s)
				} catch (e: NumberFormatException) {
					throw JsonParseException("Expected a number but was \"$s\"")
				}
			}
		}
	}

	private object PlainAdapter : TypeAdapter<Any?>() {
		override fun write(out: JsonWriter, value: Any?) {
			if (value == null) out.nullValue() else out.jsonValue(stringify(value))
		}

		override fun read(r: JsonReader): Any? {
			val v = readValue(r)
			if (v != null && v !is UTSJSONObject) throw JsonParseException("Expected an object")
			return v
		}
	}

	private class ArrayAdapter(val elem: TypeAdapter<Any?>) : TypeAdapter<UTSArray<Any?>?>() {
		override fun write(out: JsonWriter, value: UTSArray<Any?>?) {
			if (value == null) out.nullValue() else out.jsonValue(stringify(value))
		}

		override fun read(r: JsonReader): UTSArray<Any?>? {
			if (r.peek() == JsonToken.NULL) {
				r.nextNull()
				return null
			}
			val a = UTSArray<Any?>()
			r.beginArray()
			while (r.hasNext()) a.add(fromGsonPlain(elem.read(r)))
			r.endArray()
			return a
		}
	}

	/** Gson's own object reading, then the @JsonNotNull check and plain values for Any fields. */
	private class ObjectAdapter<T>(val delegate: TypeAdapter<T>, val raw: Class<*>) : TypeAdapter<T>() {
		override fun write(out: JsonWriter, value: T) {
			if (value == null) out.nullValue() else out.jsonValue(stringify(value))
		}

		override fun read(r: JsonReader): T {
			val obj = delegate.read(r) ?: return null as T
			var c: Class<*>? = obj.javaClass
			while (c != null && c != UTSObject::class.java && c != Any::class.java) {
				for (f in c.declaredFields) {
					if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers)) continue
					val notNull = f.isAnnotationPresent(JsonNotNull::class.java)
					if (!notNull && f.type != Any::class.java) continue
					f.isAccessible = true
					val v = f.get(obj)
					if (notNull && v == null) throw JsonParseException("Missing required field '" + f.name + "' of " + c.simpleName)
					if (f.type == Any::class.java && v != null) f.set(obj, fromGsonPlain(v))
				}
				c = c.superclass
			}
			return obj
		}
	}
}
