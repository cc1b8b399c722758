// Stand-in for the UTS standard library (io.dcloud.uts): console, timers on the event loop,
// UTSError, globalError, the JavaScript Map and Set, the literal helpers _uM/_uO/utsMapOf, and the
// binary buffers ArrayBuffer and Uint8Array.
package io.dcloud.uts

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** A JavaScript Error: a message, thrown and caught as a Kotlin exception. */
open class UTSError(message: String? = null) : Exception(message) {
	constructor(message: Any?, unused: Unit = Unit) : this(message?.toString())

	var name: String = "Error"

	override fun toString(): String = if (message == null) name else "$name: $message"
}

/** Parse failures of the request code, per thread name (null clears the slot). */
val globalError: MutableMap<String, Throwable?> = Collections.synchronizedMap(HashMap<String, Throwable?>())

object console {
	/** Where the lines go; the host may point it elsewhere. Default: standard error. */
	@JvmStatic
	var sink: (level: String, line: String) -> Unit = { level, line -> System.err.println("[$level] $line") }

	fun log(vararg args: Any?) = out("log", args)
	fun info(vararg args: Any?) = out("info", args)
	fun debug(vararg args: Any?) = out("debug", args)
	fun warn(vararg args: Any?) = out("warn", args)
	fun error(vararg args: Any?) = out("error", args)

	private fun out(level: String, args: Array<out Any?>) {
		sink(level, args.joinToString(" ") { show(it) })
	}

	internal fun show(v: Any?): String = when (v) {
		null -> "null"
		is String -> v
		is Number -> numberToString(v)
		is Boolean -> v.toString()
		is Throwable -> v.toString()
		is UTSObject, is kotlin.collections.Map<*, *>, is Iterable<*> -> try {
			JSON.stringify(v) ?: v.toString()
		} catch (e: Throwable) {
			v.toString()
		}
		else -> v.toString().let { s ->
			// An object with no text of its own prints its fields, as the runtime shows objects.
			if (s == v.javaClass.name + "@" + Integer.toHexString(v.hashCode())) try { JSON.stringify(v) } catch (e: Throwable) { s } else s
		}
	}
}

// ---- timers: each is a post on the event loop, cancelled by its id ----

private val timers = ConcurrentHashMap<Int, Runnable>()
private val nextTimerId = AtomicInteger(1)

fun setTimeout(handler: () -> Unit, timeout: Number = 0): Number {
	val id = nextTimerId.getAndIncrement()
	timers[id] = UTSEventLoop.post(timeout.toLong().coerceAtLeast(0)) {
		if (timers.remove(id) != null) runTimer(handler)
	}
	return id
}

fun setInterval(handler: () -> Unit, timeout: Number = 0): Number {
	val id = nextTimerId.getAndIncrement()
	val delay = timeout.toLong().coerceAtLeast(1)
	fun arm() {
		timers[id] = UTSEventLoop.post(delay) {
			if (timers.containsKey(id)) {
				arm()
				runTimer(handler)
			}
		}
	}
	arm()
	return id
}

/** A timer callback that throws is reported, as an uncaught error in JavaScript; the loop goes on. */
private fun runTimer(handler: () -> Unit) {
	try {
		handler()
	} catch (e: Throwable) {
		console.error("Uncaught", e.stackTraceToString())
	}
}

fun clearTimeout(id: Number?) {
	if (id == null) return
	timers.remove(id.toInt())?.let { UTSEventLoop.cancel(it) }
}

fun clearInterval(id: Number?) = clearTimeout(id)

// ---- Map and Set ----

/** A JavaScript Map: insertion-ordered keys; also the type of the `_uM(...)` literals. */
open class Map<K, V> : LinkedHashMap<K, V> {
	constructor() : super()

	/** `new Map([[k, v], ...])`. */
	@Suppress("UNCHECKED_CAST")
	constructor(entries: List<List<Any?>>?) : super() {
		entries?.forEach { e -> put(e[0] as K, e.getOrNull(1) as V) }
	}

	// Keys match by equals and hashCode, as in LinkedHashMap, not by identity as in a JavaScript
	// Map, so two distinct but equal objects share one entry.
	fun set(key: K, value: V): Map<K, V> {
		put(key, value)
		return this
	}

	fun has(key: K): Boolean = containsKey(key)

	fun delete(key: K): Boolean {
		val had = containsKey(key)
		remove(key)
		return had
	}

	// The loop runs over a copy, so entries added in the callback are not visited and deleted ones
	// still are, unlike JavaScript's Map.forEach.
	fun forEach(callback: (value: V, key: K) -> Unit) {
		for ((k, v) in entries.toList()) callback(v, k)
	}

	fun forEach(callback: (value: V) -> Unit) {
		for (v in values.toList()) callback(v)
	}
}

/** A JavaScript Set: insertion-ordered values. */
open class Set<E> : LinkedHashSet<E> {
	constructor() : super()
	constructor(items: Iterable<E>?) : super() {
		items?.forEach { add(it) }
	}

	fun has(value: E): Boolean = contains(value)

	fun delete(value: E): Boolean = remove(value)

	/**
	 * Same copy as Map.forEach: values added during the loop are skipped, unlike JavaScript's
	 * Set.forEach, which visits them.
	 */
	fun forEach(callback: (value: E) -> Unit) {
		for (v in toList()) callback(v)
	}
}

fun <K, V> _uM(vararg pairs: Pair<K, V>): Map<K, V> = Map<K, V>().also { m -> pairs.forEach { m[it.first] = it.second } }

fun <K, V> utsMapOf(vararg pairs: Pair<K, V>): Map<K, V> = Map<K, V>().also { m -> pairs.forEach { m[it.first] = it.second } }

/** An object literal: a UTSJSONObject with the given keys in order. */
fun _uO(vararg pairs: Pair<String, Any?>): UTSJSONObject = UTSJSONObject().also { o -> pairs.forEach { o[it.first] = it.second } }

// ---- binary data ----

/** A fixed-length block of bytes. */
class ArrayBuffer(val bytes: ByteArray) {
	constructor(byteLength: Number) : this(ByteArray(byteLength.toInt()))

	val byteLength: Number get() = bytes.size

	fun slice(begin: Number = 0, end: Number? = null): ArrayBuffer {
		val b = begin.toInt().let { if (it < 0) (bytes.size + it).coerceAtLeast(0) else it.coerceAtMost(bytes.size) }
		val e = (end?.toInt() ?: bytes.size).let { if (it < 0) (bytes.size + it).coerceAtLeast(0) else it.coerceAtMost(bytes.size) }
		return ArrayBuffer(if (b < e) bytes.copyOfRange(b, e) else ByteArray(0))
	}
}

/** Unsigned bytes over an ArrayBuffer: values 0..255, stored modulo 256. */
class Uint8Array(val buffer: ArrayBuffer) {
	constructor(length: Number) : this(ArrayBuffer(length))
	constructor(bytes: ByteArray) : this(ArrayBuffer(bytes.copyOf()))
	constructor(source: Uint8Array) : this(ArrayBuffer(source.buffer.bytes.copyOf()))

	val length: Number get() = buffer.bytes.size
	val byteLength: Number get() = buffer.bytes.size

	/**
	 * An index outside the array throws ArrayIndexOutOfBoundsException here, while JavaScript
	 * gives undefined.
	 */
	operator fun get(index: Number): Number = buffer.bytes[index.toInt()].toInt() and 0xff

	operator fun set(index: Number, value: Number) {
		val i = index.toInt()
		if (i >= 0 && i < buffer.bytes.size) buffer.bytes[i] = value.toLong().toByte()
	}
}
