// Stand-in for the uni-app x runtime: Vue's reactivity (ref, reactive, computed, watch, watchEffect,
// nextTick). There are no proxies: a write to a ref or a reactive object asks for a flush on the
// event loop, and a flush re-checks every watcher against a snapshot of what it last saw, then
// re-renders the open pages (see Scheduler).
package io.dcloud.uniapp.vue

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise

/** The flush: watchers, then a render of the open pages, then the nextTick callbacks. */
object Scheduler {
	/** Set by the page host: re-renders what is on screen. */
	var renderHook: (() -> Unit)? = null
	private var queued = false
	private val ticks = ArrayList<() -> Unit>()
	private var flushing = false

	private var dirty = false

	fun queueFlush() {
		if (flushing) { dirty = true; return }
		if (queued) return
		queued = true
		try {
			io.dcloud.uts.UTSEventLoop.post(0) { queued = false; flush() }
		} catch (e: Throwable) {
			// No event loop (plain JVM code): the host's next command flushes.
			queued = false
		}
	}

	fun nextTick(fn: () -> Unit) {
		ticks.add(fn)
		queueFlush()
	}

	/** Runs watchers and renders until nothing changes any more (bounded). */
	fun flush() {
		if (flushing) return
		flushing = true
		try {
			for (round in 0 until 30) {
				dirty = false
				val fired = Watchers.check()
				try { renderHook?.invoke() } catch (e: Throwable) { reportError("render", e) }
				val t = ArrayList(ticks)
				ticks.clear()
				for (fn in t) try { fn() } catch (e: Throwable) { reportError("nextTick", e) }
				// The render may have handed children new props: their watchers are checked again.
				if (!fired && !dirty && t.isEmpty() && ticks.isEmpty() && !Watchers.check()) break
			}
		} finally {
			flushing = false
		}
	}
}

/** An error thrown by app code the host called (a hook, a watcher, a render): logged, shown, not fatal. */
fun reportError(where: String, e0: Throwable) {
	val e = if (e0 is java.lang.reflect.InvocationTargetException) e0.targetException else e0
	System.err.println("[host] error in $where: $e")
	e.printStackTrace()
	io.dcloud.uniapp.framework.HostScreen.show("[error] $where: $e")
}

/** A value that an effect read, with the snapshot taken then. */
class Dep(val read: () -> Any?, val snap: String)

open class Effect(val owner: GenericComponentInstance?) {
	val deps = ArrayList<Dep>()
	var stopped = false
	open fun changed(): Boolean = deps.any { d -> Snapshot.of(Watchers.untracked(d.read)) != d.snap }
	open fun fire() {}
}

object Watchers {
	var active: Effect? = null
	val all = ArrayList<Effect>()

	fun track(read: () -> Any?) {
		val e = active ?: return
		e.deps.add(Dep(read, Snapshot.of(untracked(read))))
	}

	fun <T> untracked(fn: () -> T): T {
		val prev = active
		active = null
		try { return fn() } finally { active = prev }
	}

	fun <T> collect(e: Effect, fn: () -> T): T {
		val prev = active
		e.deps.clear()
		active = e
		try { return fn() } finally { active = prev }
	}

	/** Fires every watcher whose sources changed; true if any fired. */
	fun check(): Boolean {
		var fired = false
		for (e in ArrayList(all)) {
			if (e.stopped) continue
			val ch = try { e.changed() } catch (t: Throwable) { false }
			if (ch) {
				fired = true
				try { e.fire() } catch (t: Throwable) { reportError("watcher", t) }
			}
		}
		return fired
	}

	fun stopOwned(owner: GenericComponentInstance) {
		all.filter { it.owner === owner }.forEach { it.stopped = true }
		all.removeAll { it.stopped }
	}
}

/** A structural snapshot of a value, so that changes inside arrays and objects are seen. */
object Snapshot {
	private val fieldCache = HashMap<Class<*>, List<java.lang.reflect.Field>>()

	fun of(v: Any?): String {
		val sb = StringBuilder()
		write(sb, v, 0)
		return sb.toString()
	}

	private fun fields(c: Class<*>): List<java.lang.reflect.Field> = fieldCache.getOrPut(c) {
		val out = ArrayList<java.lang.reflect.Field>()
		var k: Class<*>? = c
		while (k != null && k != Any::class.java) {
			for (f in k.declaredFields) {
				if (java.lang.reflect.Modifier.isStatic(f.modifiers) || f.name.contains("$")) continue
				try { f.isAccessible = true; out.add(f) } catch (t: Throwable) {}
			}
			k = k.superclass
		}
		out
	}

	private fun write(sb: StringBuilder, v0: Any?, depth: Int) {
		if (sb.length > 200000) return
		var v = v0
		if (v is IUTSReactive<*>) v = v.__v_raw
		if (v is Ref<*>) v = v.peek()
		when {
			v == null -> sb.append("null")
			v is String -> sb.append('"').append(v).append('"')
			v is Number -> { val d = v.toDouble(); sb.append(if (d == Math.floor(d) && !d.isInfinite()) d.toLong().toString() else d.toString()) }
			v is Boolean || v is Char -> sb.append(v)
			v is Function<*> -> sb.append("fn")
			depth > 6 -> sb.append("#").append(System.identityHashCode(v))
			v is kotlin.collections.Map<*, *> -> {
				sb.append('{')
				for ((k, x) in v) { sb.append(k).append(':'); write(sb, x, depth + 1); sb.append(',') }
				sb.append('}')
			}
			v is Iterable<*> -> {
				sb.append('[')
				for (x in v) { write(sb, x, depth + 1); sb.append(',') }
				sb.append(']')
			}
			v is Array<*> -> write(sb, v.toList(), depth)
			isData(v.javaClass) -> {
				sb.append(v.javaClass.simpleName).append('{')
				for (f in fields(v.javaClass)) {
					sb.append(f.name).append(':')
					write(sb, try { f.get(v) } catch (t: Throwable) { null }, depth + 1)
					sb.append(',')
				}
				sb.append('}')
			}
			else -> sb.append("#").append(System.identityHashCode(v))
		}
	}

	private fun isData(c: Class<*>): Boolean {
		val n = c.name
		return (n.startsWith("uni.") || n.startsWith("uts.") || n.startsWith("io.dcloud.uts.")) &&
			!VueComponent::class.java.isAssignableFrom(c) && !GenericComponentInstance::class.java.isAssignableFrom(c)
	}
}

open class Ref<T>(initial: T) {
	private var v: T = initial
	/** The value without tracking it. */
	open fun peek(): T = v
	open var value: T
		get() {
			Watchers.track { this.peek() }
			return v
		}
		set(nv) {
			v = nv
			Scheduler.queueFlush()
		}
	override fun toString(): String = "Ref(" + v + ")"
}

/**
 * Unlike Vue's computed, which caches its value until a dependency changes, the getter here runs
 * on every read and every peek, and a write with no setter is silently dropped.
 */
@Suppress("UNCHECKED_CAST")
open class ComputedRef<T>(val getter: () -> T, val setter: ((T) -> Unit)? = null) : Ref<T>(null as T) {
	override fun peek(): T = getter()
	override var value: T
		get() = getter()
		set(nv) { setter?.invoke(nv) }
}

typealias WritableComputedRef<T> = ComputedRef<T>

fun <T> ref(value: T): Ref<T> = Ref(value)
/**
 * The shallow flag is ignored, here and in shallowRef: watchers compare structural snapshots, so
 * changes inside the value are still seen, unlike Vue's shallowRef, which reacts only to replacing
 * .value.
 */
fun <T> ref(value: T, shallow: Boolean): Ref<T> = Ref(value)
@Suppress("UNCHECKED_CAST")
fun <T> ref(): Ref<T?> = Ref(null as T?)
fun <T> shallowRef(value: T): Ref<T> = Ref(value)

fun <T> computed(getter: () -> T): ComputedRef<T> = ComputedRef(getter)
fun <T> computed(getter: () -> T, debug: Boolean): ComputedRef<T> = ComputedRef(getter)

fun isRef(v: Any?): Boolean = v is Ref<*>

fun <T> unref(v: Ref<T>): T = v.value
fun <T> unref(v: T): T = v

/** Writes through a ref held in a map, or the map entry itself. */
@Suppress("UNCHECKED_CAST")
fun setRefValue(target: MutableMap<String, Any?>, key: String, value: Any?) {
	val cur = target[key]
	if (cur is Ref<*>) (cur as Ref<Any?>).value = value else target[key] = value
	Scheduler.queueFlush()
}

@Suppress("UNCHECKED_CAST")
fun trySetRefValue(target: Any?, value: Any?) {
	if (target is Ref<*>) (target as Ref<Any?>).value = value
}

/** A reactive object is the object itself (typed models are wrapped by their ReactiveObject class). */
@Suppress("UNCHECKED_CAST")
fun <T> reactive(target: T): T {
	if (target is UTSReactiveObject) return target.__v_create(false, false, false) as T
	return target
}

@Suppress("UNCHECKED_CAST")
fun <T> reactive(target: T, shallow: Boolean): T {
	if (target is UTSReactiveObject) return target.__v_create(false, shallow, false) as T
	return target
}

@Suppress("UNCHECKED_CAST")
fun <T> shallowReactive(target: T): T = reactive(target, true)

/**
 * Only a UTSReactiveObject gets a read-only view; any other value comes back as it is and stays
 * writable, whereas Vue's readonly blocks writes to any object.
 */
@Suppress("UNCHECKED_CAST")
fun <T> readonly(target: T): T {
	if (target is UTSReactiveObject) return target.__v_create(true, false, false) as T
	return target
}

@Suppress("UNCHECKED_CAST")
fun <T> toRaw(v: T): T = if (v is IUTSReactive<*>) v.__v_raw as T else v

/**
 * Returns the value unmarked: unlike Vue's markRaw, a later reactive() on a UTSReactiveObject
 * still wraps it.
 */
fun <T> markRaw(v: T): T = v

inline fun <reified T> List<T>.toTypedArray(): Array<T> = Array(size) { this[it] }

/** The typed view the compiled models implement: reads and writes go through to __v_raw. */
interface IUTSReactive<T> {
	var __v_raw: T
	var __v_isReadonly: Boolean
	var __v_isShallow: Boolean
	var __v_skip: Boolean
	fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): IUTSReactive<T>
	/** Refused while the view's superclass constructor runs (its writes come before __v_raw is set). */
	fun __v_canSet(key: String): Boolean = (__v_raw as Any?) != null && !__v_isReadonly
	fun toJSON(): Any? = __v_raw
	fun toLog(): Any? = __v_raw
	fun toLogV2Simple(): Any? = __v_raw
}

/** Base of the compiled models that have a ReactiveObject view. */
abstract class UTSReactiveObject {
	abstract fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject
}

/**
 * Read of a reactive model's property: nested models are handed out through their own view. The
 * form with two type arguments takes an unused vararg so that calls without type arguments pick
 * the first form.
 */
@Suppress("UNCHECKED_CAST")
fun <V> _tRG(raw: Any?, key: String, value: V, isReadonly: Boolean, isShallow: Boolean): V {
	if (!isShallow && value is UTSReactiveObject && value !is IUTSReactive<*>) {
		return value.__v_create(isReadonly, false, false) as V
	}
	return value
}

@Suppress("UNCHECKED_CAST")
fun <T, V> _tRG(raw: T, key: String, value: V, isReadonly: Boolean, isShallow: Boolean, vararg unused: Any?): V {
	if (!isShallow && value is UTSReactiveObject && value !is IUTSReactive<*>) {
		return value.__v_create(isReadonly, false, false) as V
	}
	return value
}

/** Write of a reactive model's property: asks for a flush when the value changed. */
fun <V> _tRS(raw: Any?, key: String, oldValue: V, newValue: V) {
	if (oldValue !== newValue) Scheduler.queueFlush()
}

@Suppress("UNUSED_PARAMETER")
fun <T, V> _tRS(raw: T, key: String, oldValue: V, newValue: V, vararg unused: Any?) {
	if (oldValue !== newValue) Scheduler.queueFlush()
}

/**
 * Only immediate and once take effect: deep and flush are never read, so every watcher compares
 * deeply and runs before the render in each flush round.
 */
open class WatchOptions(
	open var deep: Boolean? = null,
	open var immediate: Boolean? = null,
	open var flush: String? = null,
	open var once: Boolean? = null,
)

typealias WatchStopHandle = () -> Unit

/** watch(source, cb): fires cb with (new, old) when the source's snapshot changes. */
class Watcher(owner: GenericComponentInstance?, val source: () -> Any?, val cb: (Any?, Any?) -> Unit, val once: Boolean) : Effect(owner) {
	var last: Any? = null
	var snap: String = ""
	fun start(immediate: Boolean) {
		last = try { Watchers.untracked(source) } catch (t: Throwable) { null }
		snap = Snapshot.of(last)
		if (immediate) try { cb(last, null) } catch (t: Throwable) { reportError("watcher", t) }
	}
	/**
	 * Compares snapshots, not identity: an object mutated in place fires even without deep, unlike
	 * Vue, and a new object with equal content does not fire.
	 */
	override fun changed(): Boolean = Snapshot.of(Watchers.untracked(source)) != snap
	override fun fire() {
		val old = last
		last = Watchers.untracked(source)
		snap = Snapshot.of(last)
		if (once) stopped = true
		cb(last, old)
	}
}

/** watchEffect(fn): re-runs fn when a ref or prop it read has changed. */
class EffectWatcher(owner: GenericComponentInstance?, val fn: () -> Unit) : Effect(owner) {
	fun run() {
		try { Watchers.collect(this) { fn() } } catch (t: Throwable) { reportError("watchEffect", t) }
	}
	override fun fire() = run()
}

private fun addWatcher(source: () -> Any?, cb: (Any?, Any?) -> Unit, options: WatchOptions?): WatchStopHandle {
	val w = Watcher(Instances.current, source, cb, options?.once == true)
	Watchers.all.add(w)
	w.start(options?.immediate == true)
	return { w.stopped = true }
}

@Suppress("UNCHECKED_CAST")
fun <T> watch(source: () -> T, cb: (T) -> Unit, options: WatchOptions? = null): WatchStopHandle =
	addWatcher(source, { n, _ -> cb(n as T) }, options)
@Suppress("UNCHECKED_CAST")
fun <T> watch(source: () -> T, cb: (T, T) -> Unit, options: WatchOptions? = null): WatchStopHandle =
	addWatcher(source, { n, o -> cb(n as T, o as T) }, options)
fun <T> watch(source: () -> T, cb: () -> Unit, options: WatchOptions? = null): WatchStopHandle =
	addWatcher(source, { _, _ -> cb() }, options)
@Suppress("UNCHECKED_CAST")
fun <T> watch(source: Ref<T>, cb: (T) -> Unit, options: WatchOptions? = null): WatchStopHandle =
	addWatcher({ source.value }, { n, _ -> cb(n as T) }, options)
@Suppress("UNCHECKED_CAST")
fun <T> watch(source: Ref<T>, cb: (T, T) -> Unit, options: WatchOptions? = null): WatchStopHandle =
	addWatcher({ source.value }, { n, o -> cb(n as T, o as T) }, options)
fun <T> watch(source: Ref<T>, cb: () -> Unit, options: WatchOptions? = null): WatchStopHandle =
	addWatcher({ source.value }, { _, _ -> cb() }, options)

fun watchEffect(fn: () -> Unit): WatchStopHandle {
	val w = EffectWatcher(Instances.current, fn)
	Watchers.all.add(w)
	w.run()
	return { w.stopped = true }
}

/** Runs fn after the next flush (after the render), and resolves then. */
fun nextTick(fn: (() -> Unit)? = null): UTSPromise<Unit> {
	return UTSPromise<Unit>(fun(resolve: (Unit) -> Unit, _: (Any?) -> Unit) {
		Scheduler.nextTick {
			fn?.invoke()
			resolve(Unit)
		}
	})
}

/**
 * run does not collect the effects made inside it and nothing fills stops, so stop() only turns
 * run off; Vue's stop ends every effect created in run. effectScope also ignores detached.
 */
open class EffectScope {
	private val stops = ArrayList<WatchStopHandle>()
	var active = true
	fun <T> run(fn: () -> T): T? = if (active) fn() else null
	fun stop() {
		active = false
		stops.forEach { it() }
	}
}

fun effectScope(detached: Boolean = false): EffectScope = EffectScope()

/** v-model inside a component: reads the prop, writes by emitting update:name. */
@Suppress("UNCHECKED_CAST")
fun <T> useModel(props: kotlin.collections.Map<String, Any?>, name: String): Ref<T> {
	val ins = Instances.current
	return ComputedRef({ props[name] as T }, { v -> ins?.emit("update:" + name, v) })
}
