// Stand-in for the uni-app x runtime: the component model. A page or component class is built
// from its CreateVueComponent (the class and its companion's setup/props/emits), with its props,
// data, slots, refs and exposed values kept on its ComponentInternalInstance.
package io.dcloud.uniapp.vue

import io.dcloud.uts.UTSArray
import kotlin.reflect.KProperty

/** Holds props ($props) or data ($data) and serves them as property delegates. */
@Suppress("UNCHECKED_CAST")
class VueStore(private val unwrap: Boolean) : io.dcloud.uts.Map<String, Any?>() {
	operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T {
		val k = property.name
		Watchers.track { val x = this[k]; if (unwrap && x is Ref<*>) x.peek() else x }
		val v = this[k]
		return (if (unwrap && v is Ref<*>) v.value else v) as T
	}

	operator fun <T> setValue(thisRef: Any?, property: KProperty<*>, value: T) {
		val k = property.name
		val cur = this[k]
		if (unwrap && cur is Ref<*> && cur !is ComputedRef<*>) (cur as Ref<Any?>).value = value else this[k] = value
		Scheduler.queueFlush()
	}
}

/** The instance behind a page or component: everything the host keeps for it. */
open class GenericComponentInstance {
	lateinit var type: CreateVueComponent
	var parent: ComponentInternalInstance? = null
	var proxy: VueComponent? = null
	val uid = nextUid++
	val renderCache = UTSArray<Any?>()
	val props = VueStore(false)
	val data = VueStore(true)
	/** The props as the parent wrote them (with the on* handlers, class, style ...). */
	var vnodeProps: kotlin.collections.Map<String, Any?> = emptyMap()
	var slots: MutableMap<String, Any?> = LinkedHashMap()
	val refs: MutableMap<String, Any?> = LinkedHashMap()
	val exposed: MutableMap<String, Any?> = LinkedHashMap()
	val hooks = HashMap<String, ArrayList<Function<*>>>()
	var renderFn: (() -> Any?)? = null
	var subTree: Any? = null
	var isMounted = false
	var beforeMountCalled = false
	var isUnmounted = false
	/** Child components and elements of the last render, by their place in the tree. */
	val childByPath = HashMap<String, ComponentInternalInstance>()
	val elementByPath = HashMap<String, io.dcloud.uniapp.runtime.UniElement>()
	/** Set on a page's instance: the page's route and query. */
	var route: String = ""

	fun addHook(name: String, fn: Function<*>) {
		hooks.getOrPut(name) { ArrayList() }.add(fn)
	}

	/** Calls the hooks of this name; their results, in order. */
	fun callHook(name: String, vararg args: Any?): List<Any?> {
		val list = hooks[name] ?: return emptyList()
		return ArrayList(list).map { fn ->
			try { Instances.withCurrent(this as ComponentInternalInstance) { callFn(fn, *args) } } catch (e: Throwable) { reportError(name + " hook of " + type.name, e); null }
		}
	}

	/** Emits a component event to the parent's on<Event> handler. */
	fun emit(event: String, vararg args: Any?) {
		val h = vnodeProps[handlerName(event)] ?: vnodeProps["on" + event]
		if (h != null) callFn(h, *args)
		Scheduler.queueFlush()
	}

	companion object {
		var nextUid = 1
		fun handlerName(event: String): String {
			val camel = event.split('-').mapIndexed { i, s -> if (i == 0) s else s.replaceFirstChar { it.uppercaseChar() } }.joinToString("")
			return "on" + camel.replaceFirstChar { it.uppercaseChar() }
		}
	}
}

open class ComponentInternalInstance : GenericComponentInstance()

/** The number of parameters a function value takes (lambdas, anonymous functions, references). */
fun arityOf(fn: Any?): Int = (fn as? kotlin.jvm.internal.FunctionBase<*>)?.arity ?: when (fn) {
	is Function0<*> -> 0
	is Function1<*, *> -> 1
	is Function2<*, *, *> -> 2
	is Function3<*, *, *, *> -> 3
	is Function4<*, *, *, *, *> -> 4
	else -> -1
}

/** Calls a handler whatever number of parameters it takes. */
@Suppress("UNCHECKED_CAST")
fun callFn(fn: Any?, vararg args: Any?): Any? {
	if (fn == null) return null
	val arity = arityOf(fn)
	fun a(i: Int) = if (i < args.size) args[i] else null
	return when (arity) {
		0 -> (fn as () -> Any?)()
		1 -> (fn as (Any?) -> Any?)(a(0))
		2 -> (fn as (Any?, Any?) -> Any?)(a(0), a(1))
		3 -> (fn as (Any?, Any?, Any?) -> Any?)(a(0), a(1), a(2))
		4 -> (fn as (Any?, Any?, Any?, Any?) -> Any?)(a(0), a(1), a(2), a(3))
		else -> if (fn is UTSArray<*>) fn.map { callFn(it, *args) } else null
	}
}

/** The instance that is being set up or rendered (getCurrentInstance). */
object Instances {
	var current: ComponentInternalInstance? = null
	/** The instance whose render function is running: owner of the vnodes made now. */
	var rendering: ComponentInternalInstance? = null

	fun <T> withCurrent(ins: ComponentInternalInstance?, fn: () -> T): T {
		val prev = current
		current = ins
		try { return fn() } finally { current = prev }
	}
}

fun getCurrentInstance(): ComponentInternalInstance? = Instances.current

/** The public instance of a page or component, as the compiled classes extend it. */
open class VueComponent(__ins: GenericComponentInstance) {
	val `$`: ComponentInternalInstance = __ins as ComponentInternalInstance
	val `$props`: VueStore get() = `$`.props
	val `$data`: VueStore get() = `$`.data
	val `$refs`: MutableMap<String, Any?> get() = `$`.refs
	val `$exposed`: MutableMap<String, Any?> get() = `$`.exposed
	val `$slots`: MutableMap<String, Any?> get() = `$`.slots
	val `$attrs`: kotlin.collections.Map<String, Any?> get() = `$`.vnodeProps
	val `$parent`: VueComponent? get() = `$`.parent?.proxy
	val `$root`: VueComponent? get() { var p = `$`; while (p.parent != null) p = p.parent!!; return p.proxy }
	val `$el`: Any? get() = Render.firstElement(`$`.subTree)

	open fun data(): io.dcloud.uts.Map<String, Any?> = io.dcloud.uts.Map()
	open fun `$render`(): Any? = null

	open fun `$emit`(event: String, vararg args: Any?) = `$`.emit(event, *args)
	open fun `$nextTick`(fn: () -> Unit) { Scheduler.nextTick(fn) }
	open fun `$forceUpdate`() = Scheduler.queueFlush()

	@Suppress("UNCHECKED_CAST")
	fun <T> `$watch`(source: () -> Any?, cb: (T) -> Unit, options: WatchOptions? = null): WatchStopHandle =
		Instances.withCurrent(`$`) { watch(source, { v: Any? -> cb(v as T) }, options) }
	@Suppress("UNCHECKED_CAST")
	fun <T> `$watch`(source: () -> Any?, cb: (T, T) -> Unit, options: WatchOptions? = null): WatchStopHandle =
		Instances.withCurrent(`$`) { watch(source, { n: Any?, o: Any? -> cb(n as T, o as T) }, options) }
	fun `$watch`(source: () -> Any?, cb: () -> Unit, options: WatchOptions? = null): WatchStopHandle =
		Instances.withCurrent(`$`) { watch(source, cb, options) }
}

/** The second parameter of a setup function: expose, emit, attrs, slots. */
open class SetupContext(val ins: ComponentInternalInstance) {
	val expose: (exposed: kotlin.collections.Map<String, Any?>) -> Unit = { m -> ins.exposed.putAll(m) }
	val emit: (event: String, args: Array<Any?>) -> Unit = { e, a -> ins.emit(e, *a) }
	val attrs: kotlin.collections.Map<String, Any?> get() = ins.vnodeProps
	val slots: kotlin.collections.Map<String, Any?> get() = ins.slots
}

/** Typed data handed to a scoped slot. */
open class SlotData

/**
 * A page or component class as templates and the route table name it. The companion object of
 * the class holds setup, props, emits, inheritAttrs (read by name).
 */
open class CreateVueComponent(private val givenClass: Class<*>?, private val className: String?) {
	constructor(type: Class<*>) : this(type, null)
	constructor(className: String) : this(null, className)

	val type: Class<*> by lazy { givenClass ?: Class.forName(className!!) }
	val name: String get() = givenClass?.simpleName ?: className!!.substringAfterLast('.')
	/** False when the class is not in the build. */
	val exists: Boolean get() = try { type; true } catch (t: Throwable) { false }

	private val companion: Any? by lazy { try { type.getField("Companion").get(null) } catch (t: Throwable) { null } }

	fun option(name: String): Any? {
		val c = companion ?: return null
		val getter = "get" + name.replaceFirstChar { it.uppercaseChar() }
		return try { c.javaClass.getMethod(getter).invoke(c) } catch (t: NoSuchMethodException) {
			try { c.javaClass.getMethod(name).invoke(c) } catch (t2: NoSuchMethodException) { null }
		}
	}

	@Suppress("UNCHECKED_CAST")
	val propsDef: kotlin.collections.Map<String, Any?> by lazy { (option("props") as? kotlin.collections.Map<String, Any?>) ?: emptyMap() }
	@Suppress("UNCHECKED_CAST")
	val emitsDef: kotlin.collections.Map<String, Any?> by lazy { (option("emits") as? kotlin.collections.Map<String, Any?>) ?: emptyMap() }
	val inheritAttrs: Boolean by lazy { option("inheritAttrs") as? Boolean ?: true }

	fun isPage(): Boolean = io.dcloud.uniapp.framework.Page::class.java.isAssignableFrom(type)

	fun construct(ins: ComponentInternalInstance): VueComponent {
		for (c in type.constructors) {
			val p = c.parameterTypes
			if (p.size in 1..2 && p[0].isAssignableFrom(ComponentInternalInstance::class.java)) {
				return (if (p.size == 1) c.newInstance(ins) else c.newInstance(ins, "")) as VueComponent
			}
		}
		throw IllegalStateException("no constructor for " + type.name)
	}
}

open class VueAppConfig {
	val globalProperties: MutableMap<String, Any?> = LinkedHashMap()
}

/** The app: the App component, plugins and global properties. */
open class VueApp(val rootComponent: CreateVueComponent?) {
	val config = VueAppConfig()
	val plugins = ArrayList<VuePlugin>()
	fun use(plugin: VuePlugin): VueApp {
		plugins.add(plugin)
		plugin.install(this)
		return this
	}
	fun use(plugin: Any?): VueApp {
		if (plugin is VuePlugin) return use(plugin)
		return this
	}
}

open class VuePlugin(val install: (app: VueApp) -> Unit)

fun definePlugin(plugin: VuePlugin): VuePlugin = plugin

fun createSSRApp(root: CreateVueComponent): VueApp = VueApp(root)
fun createApp(root: CreateVueComponent): VueApp = VueApp(root)

// Lifecycle hooks of components; the instance is the current one when it is not given.
private fun hook(name: String, fn: Function<*>, target: GenericComponentInstance?) {
	(target ?: Instances.current)?.addHook(name, fn)
}

fun onBeforeMount(hook: () -> Unit, target: GenericComponentInstance? = null) = hook("beforeMount", hook, target)
fun onMounted(hook: () -> Unit, target: GenericComponentInstance? = null) = hook("mounted", hook, target)
fun onBeforeUpdate(hook: () -> Unit, target: GenericComponentInstance? = null) = hook("beforeUpdate", hook, target)
fun onUpdated(hook: () -> Unit, target: GenericComponentInstance? = null) = hook("updated", hook, target)
fun onBeforeUnmount(hook: () -> Unit, target: GenericComponentInstance? = null) = hook("beforeUnmount", hook, target)
fun onUnmounted(hook: () -> Unit, target: GenericComponentInstance? = null) = hook("unmounted", hook, target)
fun onActivated(hook: () -> Unit, target: GenericComponentInstance? = null) = hook("activated", hook, target)
fun onDeactivated(hook: () -> Unit, target: GenericComponentInstance? = null) = hook("deactivated", hook, target)

/** For setup code written by hand: expose values on the current instance. */
fun expose(exposed: kotlin.collections.Map<String, Any?>) {
	Instances.current?.exposed?.putAll(exposed)
}
