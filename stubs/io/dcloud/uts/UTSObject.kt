// Stand-in for the UTS standard library (io.dcloud.uts): the base of typed objects (read and
// written by key through their properties, like a JavaScript object), the plain JSON object
// UTSJSONObject, the JsonNotNull field marker and UTSType (a captured generic type).
package io.dcloud.uts

import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

/** A field that JSON parsing must find present and non-null, else the parse fails. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonNotNull

/** Captures its type argument, like a Gson TypeToken: `object : UTSType<X>() {}.getType()`. */
abstract class UTSType<T> {
	fun getType(): Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
	@get:JvmName("typeOf")
	val type: Type get() = getType()
}

/** The properties of a typed object, in declaration order (superclass first), by name. */
internal object UTSProps {
	private val cache = ConcurrentHashMap<Class<*>, LinkedHashMap<String, KProperty1<Any, *>>>()

	@Suppress("UNCHECKED_CAST")
	fun of(cls: Class<*>): LinkedHashMap<String, KProperty1<Any, *>> = cache.getOrPut(cls) {
		val byName = HashMap<String, KProperty1<Any, *>>()
		try {
			for (p in cls.kotlin.memberProperties) byName[p.name] = p as KProperty1<Any, *>
		} catch (e: Throwable) {
			// not a Kotlin class: no properties by reflection
		}
		val order = ArrayList<String>()
		val chain = generateSequence(cls) { it.superclass }.filter { !it.name.startsWith("java.") && !it.name.startsWith("kotlin.") }.toList().asReversed()
		for (c in chain) for (f in c.declaredFields) {
			if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers)) continue
			if (!order.contains(f.name)) order.add(f.name)
		}
		val out = LinkedHashMap<String, KProperty1<Any, *>>()
		for (name in order) {
			if (name.startsWith("__v_") || name.startsWith("$")) continue
			val p = byName[name] ?: continue
			out[name] = p
		}
		out
	}

	fun get(obj: Any, key: String): Any? {
		val p = of(obj.javaClass)[key] ?: return Undefined
		p.isAccessible = true
		return p.get(obj)
	}

	@Suppress("UNCHECKED_CAST")
	fun set(obj: Any, key: String, value: Any?): Boolean {
		val p = of(obj.javaClass)[key] as? KMutableProperty1<Any, Any?> ?: return false
		p.isAccessible = true
		p.set(obj, value)
		return true
	}

	/** Marker for a key that the object does not have. */
	object Undefined
}

open class UTSObject {
	@Transient
	private var extraKeys: LinkedHashMap<String, Any?>? = null

	/** Reads a property by name (or a key added at run time); null when absent. */
	open operator fun get(key: String): Any? {
		val v = UTSProps.get(this, key)
		if (v !== UTSProps.Undefined) return v
		return extraKeys?.get(key)
	}

	/** Writes a property by name; a key the class does not declare is kept beside it. */
	open operator fun set(key: String, value: Any?) {
		if (UTSProps.set(this, key, value)) return
		val m = extraKeys ?: LinkedHashMap<String, Any?>().also { extraKeys = it }
		m[key] = value
	}

	/** The keys and values, as JSON.stringify writes them. */
	internal open fun entriesForJson(): List<Pair<String, Any?>> {
		val out = ArrayList<Pair<String, Any?>>()
		for ((name, p) in UTSProps.of(javaClass)) {
			val value = try {
				p.isAccessible = true
				p.get(this)
			} catch (e: Exception) {
				continue // a lateinit not yet set, or a property reflection cannot read
			}
			out.add(name to value)
		}
		extraKeys?.forEach { (k, v) -> out.add(k to v) }
		return out
	}

	override fun toString(): String = try {
		JSON.stringify(this) ?: ""
	} catch (e: Exception) {
		javaClass.simpleName
	}

	companion object {
		/** Converts a plain value (UTSJSONObject, map, list ...) to [type] through its JSON form. */
		@Suppress("UNCHECKED_CAST")
		fun <T> toGenericType(data: Any?, type: Type): T {
			return JSON.convert(data, type) as T
		}
	}
}

/** A plain JSON object: ordered keys to values (String, Number, Boolean, null, UTSJSONObject, UTSArray). */
open class UTSJSONObject() : UTSObject() {
	@Transient
	internal val map = LinkedHashMap<String, Any?>()

	/** Copies the keys of a map, a UTSJSONObject or a typed object. */
	constructor(source: Any?) : this() {
		when (source) {
			null -> {}
			is UTSJSONObject -> map.putAll(source.map)
			is kotlin.collections.Map<*, *> -> source.forEach { (k, v) -> map[k.toString()] = JSON.plain(v) }
			is UTSObject -> source.entriesForJson().forEach { (k, v) -> map[k] = v }
			else -> (JSON.plain(source) as? UTSJSONObject)?.let { map.putAll(it.map) }
		}
	}

	override operator fun get(key: String): Any? = map[key]
	override operator fun set(key: String, value: Any?) {
		map[key] = value
	}

	fun getString(key: String): String? = getPath(key) as? String
	fun getString(key: String, def: String): String = getString(key) ?: def
	fun getNumber(key: String): Number? = getPath(key) as? Number
	fun getBoolean(key: String): Boolean? = getPath(key) as? Boolean
	fun getJSON(key: String): UTSJSONObject? = getPath(key) as? UTSJSONObject
	fun getAny(key: String): Any? = getPath(key)
	@Suppress("UNCHECKED_CAST")
	fun <T> getArray(key: String): UTSArray<T>? = getPath(key) as? UTSArray<T>

	/** A key, or a dotted path "a.b" when the key itself is absent. */
	private fun getPath(key: String): Any? {
		if (map.containsKey(key) || !key.contains('.')) return map[key]
		var cur: Any? = this
		for (part in key.split('.')) {
			cur = when (cur) {
				is UTSJSONObject -> cur.map[part]
				is List<*> -> part.toIntOrNull()?.let { cur.getOrNull(it) }
				else -> return null
			}
		}
		return cur
	}

	fun toMap(): kotlin.collections.Map<String, Any?> = LinkedHashMap(map)
	fun toJSONString(): String = JSON.stringify(this) ?: "{}"

	override fun entriesForJson(): List<Pair<String, Any?>> = map.entries.map { it.key to it.value }

	override fun equals(other: Any?): Boolean = this === other
	override fun hashCode(): Int = System.identityHashCode(this)

	companion object {
		fun keys(obj: Any?): UTSArray<String> = when (obj) {
			is UTSJSONObject -> UTSArray(obj.map.keys)
			is UTSObject -> UTSArray(obj.entriesForJson().map { it.first })
			is kotlin.collections.Map<*, *> -> UTSArray(obj.keys.map { it.toString() })
			else -> UTSArray()
		}

		/** Object.assign: copies the keys of each source into [target], which is returned. */
		fun assign(target: UTSJSONObject, vararg sources: Any?): UTSJSONObject {
			for (s in sources) {
				val o = s as? UTSJSONObject ?: UTSJSONObject(s)
				for ((k, v) in o.map) target.map[k] = v
			}
			return target
		}

		/** Object.assign, then the merged object converted to [T]. */
		inline fun <reified T> assign(target: Any?, vararg sources: Any?): T {
			val merged = UTSJSONObject(target)
			assign(merged, *sources)
			return JSON.convert(merged, object : com.google.gson.reflect.TypeToken<T>() {}.type) as T
		}
	}
}
