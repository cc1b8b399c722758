// Stand-in for the uni-app x runtime: the render helpers of compiled templates build a plain tree
// of VNodes; Render.update() turns an instance's tree into child instances (kept by their place
// in the tree, so their state lives on between renders) and elements (UniElement, for refs,
// selector queries and the text screen).
package io.dcloud.uniapp.vue

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

object Fragment
object Comment
object vShow

open class VNode(
	val type: Any?,
	val props: kotlin.collections.Map<String, Any?>?,
	val children: Any?,
	val patchFlag: Number? = null,
	val dynamicProps: Any? = null,
) {
	val owner: ComponentInternalInstance? = Instances.rendering
	val key: Any? get() = props?.get("key")
	/** False when v-show hides it. */
	var shown = true
	/** on* handlers, class and id passed through a component to its root. */
	var fallthrough: kotlin.collections.Map<String, Any?>? = null
	var component: ComponentInternalInstance? = null
	var el: UniElement? = null
	var text: String? = null
}

fun _cE(type: Any?, props: kotlin.collections.Map<String, Any?>? = null, children: Any? = null, patchFlag: Number? = null, dynamicProps: Any? = null, isBlock: Boolean = false): VNode =
	VNode(type, props, children, patchFlag, dynamicProps)

fun _cE(type: Any?, isBlock: Boolean): VNode = VNode(type, null, null)

fun _cV(type: Any?, props: kotlin.collections.Map<String, Any?>? = null, children: Any? = null, patchFlag: Number? = null, dynamicProps: Any? = null, isBlock: Boolean = false): VNode =
	VNode(type, props, children, patchFlag, dynamicProps)

fun _cC(text: String = "", asBlock: Boolean = false): VNode = VNode(Comment, null, text)

fun _cT(text: String, flag: Number? = null): VNode = VNode(Comment, null, text).also { it.text = text }

/** A component the template names: the class given, or the built-in element of that tag. */
fun resolveEasyComponent(name: String, component: Any? = null): Any = component ?: name
/**
 * Always returns the name: Vue's resolveComponent looks it up among registered components and
 * returns the component when found.
 */
fun resolveComponent(name: String): Any = name
fun resolveDynamicComponent(component: Any?): Any? = component

/** A slot function: remembers the instance whose template wrote it. */
class SlotFn(val owner: ComponentInternalInstance?, val fn: (Any?) -> Any?) {
	fun call(props: Any?): Any? {
		val prev = Instances.rendering
		Instances.rendering = owner
		try { return fn(props) } finally { Instances.rendering = prev }
	}
}

fun withSlotCtx(fn: () -> Any?): SlotFn = SlotFn(Instances.rendering) { fn() }

@Suppress("UNCHECKED_CAST")
fun <T> withScopedSlotCtx(fn: (T) -> Any?): SlotFn = SlotFn(Instances.rendering) { p -> fn(p as T) }

/**
 * ctx is ignored: the slot's owner is whichever instance is rendering when this is called.
 */
fun withSlotCtx(fn: () -> Any?, ctx: Any?): SlotFn = withSlotCtx(fn)

/** Adds the dynamic slots ({name, fn} maps, or null when a v-if is false) to the static ones. */
@Suppress("UNCHECKED_CAST")
fun createSlots(slots: io.dcloud.uts.Map<String, Any?>, dynamic: List<Any?>): kotlin.collections.Map<String, Any?> {
	val out = io.dcloud.uts.Map<String, Any?>()
	for ((k, v) in slots) out[k] = v
	fun add(d: Any?) {
		when (d) {
			is kotlin.collections.Map<*, *> -> { val n = d["name"] as? String; if (n != null) out[n] = d["fn"] }
			is List<*> -> d.forEach { add(it) }
		}
	}
	dynamic.forEach { add(it) }
	return out
}

/** The content of a slot of the rendering component (null when the parent gave none). */
fun renderSlot(slots: kotlin.collections.Map<String, Any?>, name: String, props: Any? = null, fallback: (() -> Any?)? = null): Any? {
	val s = slots[name]
	val content = when (s) {
		is SlotFn -> s.call(props)
		is Function<*> -> callFn(s, props)
		else -> null
	}
	return VNode(Fragment, null, content ?: fallback?.invoke())
}

/** Wraps a handler with its modifiers: .stop ends the event's bubbling, .prevent its default, .self skips bubbled events. */
fun withModifiers(fn: Any?, modifiers: List<String>): (Any?) -> Any? = { e ->
	val ev = e as? io.dcloud.uniapp.runtime.UniEvent
	if ("stop" in modifiers) ev?.stopPropagation()
	if ("prevent" in modifiers) ev?.preventDefault()
	if ("self" in modifiers && ev != null && ev.target !== ev.currentTarget) null else callFn(fn, e)
}

/**
 * The keys are ignored, so the handler runs for every event, whereas Vue's withKeys calls it only
 * when the event's key is in the list.
 */
fun withKeys(fn: Any?, keys: List<String>): (Any?) -> Any? = { e -> callFn(fn, e) }

/** v-show and other directives: kept on the vnode. */
fun withDirectives(vnode: VNode, directives: List<Any?>): VNode {
	for (d in directives) {
		// Only v-show has an effect; other directives' hooks are never called, unlike Vue, which
		// runs them on mount and update.
		if (d is List<*> && d.isNotEmpty() && d[0] === vShow) vnode.shown = io.dcloud.uniapp.vue.shared.isTrue(if (d.size > 1) d[1] else null)
	}
	return vnode
}

object RenderHelpers {
	fun <T> renderList(source: List<T>?, fn: (item: T, index: Number, __index: Number, _cached: Any?) -> Any?): UTSArray<Any?> {
		val out = UTSArray<Any?>()
		source?.forEachIndexed { i, x -> out.add(fn(x, i, i, null)) }
		return out
	}

	fun renderList(source: UTSJSONObject?, fn: (value: Any?, key: String, index: Number, _cached: Any?) -> Any?): UTSArray<Any?> {
		val out = UTSArray<Any?>()
		var i = 0
		source?.toMap()?.forEach { (k, v) -> out.add(fn(v, k, i, null)); i++ }
		return out
	}

	fun <V> renderList(source: kotlin.collections.Map<String, V>?, fn: (value: V, key: String, index: Number, _cached: Any?) -> Any?): UTSArray<Any?> {
		val out = UTSArray<Any?>()
		var i = 0
		source?.forEach { (k, v) -> out.add(fn(v, k, i, null)); i++ }
		return out
	}

	fun renderList(source: Number, fn: (item: Number, index: Number, __index: Number, _cached: Any?) -> Any?): UTSArray<Any?> {
		val out = UTSArray<Any?>()
		for (i in 0 until source.toInt()) out.add(fn(i + 1, i, i, null))
		return out
	}
}

/** Normalised props declaration: kept as written. */
fun _nP(props: io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, Any?>>): io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, Any?>> = props
fun _nP(props: io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, Any?>>, vararg more: Any?): io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, Any?>> = props

/** Parsed style of one selector: kept as data under the empty state key. */
@Suppress("UNCHECKED_CAST")
fun <V> _pS(style: kotlin.collections.Map<String, Any?>): io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, V>> {
	val inner = io.dcloud.uts.Map<String, V>()
	for ((k, v) in style) if (v != null) inner[k] = v as V
	val out = io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, V>>()
	out[""] = inner
	return out
}

/** Normalised component styles: the style sheets merged into one map. */
@Suppress("UNCHECKED_CAST")
fun <V> _nCS(sheets: List<Any?>, vararg more: Any?): io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, V>>> {
	val out = io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, V>>>()
	for (s in sheets) (s as? kotlin.collections.Map<String, Any?>)?.forEach { (k, v) -> out[k] = v as io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, V>> }
	return out
}

/** Turns an instance's render output into instances and elements. */
object Render {
	/** Hooks to call once the current update is done (mounted), in order. */
	private val postHooks = ArrayList<() -> Unit>()

	/** Creates a page or component instance, runs its constructor, data() and setup. */
	fun create(type: CreateVueComponent, vnodeProps: kotlin.collections.Map<String, Any?>?, slots: Any?, parent: ComponentInternalInstance?): ComponentInternalInstance {
		val ins = ComponentInternalInstance()
		ins.type = type
		ins.parent = parent
		setProps(ins, vnodeProps, slots)
		Instances.withCurrent(ins) {
			val proxy = type.construct(ins)
			ins.proxy = proxy
			for ((k, v) in proxy.data()) ins.data[k] = v
			val setup = type.option("setup")
			val result = when (arityOf(setup)) {
				1 -> callFn(setup, proxy)
				2 -> callFn(setup, proxy, SetupContext(ins))
				else -> null
			}
			ins.renderFn = if (result is Function0<*>) { { result() } } else { { proxy.`$render`() } }
		}
		return ins
	}

	@Suppress("UNCHECKED_CAST")
	fun setProps(ins: ComponentInternalInstance, vnodeProps0: kotlin.collections.Map<String, Any?>?, slots: Any?) {
		val vnodeProps = vnodeProps0 ?: emptyMap()
		ins.vnodeProps = vnodeProps
		ins.slots = LinkedHashMap()
		(slots as? kotlin.collections.Map<String, Any?>)?.forEach { (k, v) -> if (k != "_") ins.slots[k] = v }
		for ((name, def0) in ins.type.propsDef) {
			val def = def0 as? kotlin.collections.Map<String, Any?>
			val kebab = name.replace(Regex("([A-Z])")) { "-" + it.value.lowercase() }
			val given = when {
				vnodeProps.containsKey(name) -> vnodeProps[name]
				vnodeProps.containsKey(kebab) -> vnodeProps[kebab]
				else -> Absent
			}
			val t = def?.get("type")
			val v = if (given !== Absent && given != null) given else if (def != null && def.containsKey("default")) {
				val d = def["default"]
				if (d is Function<*> && t != "Function") callFn(d) else d
			} else if (given !== Absent) given else if (t == "Boolean") false else null
			ins.props[name] = v
		}
	}

	private object Absent

	/** Renders an instance (and its children, recursively) from its current state. */
	fun update(ins: ComponentInternalInstance, parentEl: UniElement? = null) {
		if (ins.isUnmounted) return
		val fn = ins.renderFn ?: return
		if (!ins.isMounted && !ins.beforeMountCalled) {
			ins.beforeMountCalled = true
			ins.callHook("beforeMount")
		}
		val prevR = Instances.rendering
		Instances.rendering = ins
		val tree = try { Instances.withCurrent(ins) { fn() } } catch (e: Throwable) {
			reportError("render of " + ins.type.name, e)
			val el = UniElement.create("render-error")
			el.reset("render-error", null, true)
			el.appendText("<" + ins.type.name + ": " + e + ">")
			parentEl?.appendChild(el)
			return
		} finally { Instances.rendering = prevR }
		if (ins.type.inheritAttrs && tree is VNode) {
			val declared = ins.type.emitsDef.keys.map { GenericComponentInstance.handlerName(it) }.toSet()
			// Only on* handlers not declared as emits or props, id and class fall through; Vue
			// passes every attribute not declared as a prop or emit, style included.
			val ft = ins.vnodeProps.filter { (k, _) -> (k.startsWith("on") && k !in declared && !ins.type.propsDef.containsKey(k)) || k == "id" || k == "class" }
			if (ft.isNotEmpty()) tree.fallthrough = ft
		}
		ins.refs.clear()
		val seen = HashSet<String>()
		val seenEl = HashSet<String>()
		patch(ins, tree, "r", seen, seenEl, parentEl)
		for (k in ins.childByPath.keys.toList()) if (k !in seen) unmount(ins.childByPath.remove(k)!!)
		ins.elementByPath.keys.retainAll(seenEl)
		ins.subTree = tree
		if (!ins.isMounted) {
			ins.isMounted = true
			postHooks.add { ins.callHook("mounted") }
		}
	}

	/** Runs the hooks that wait for the end of the update (mounted). */
	fun runPostHooks() {
		while (postHooks.isNotEmpty()) {
			val h = ArrayList(postHooks)
			postHooks.clear()
			h.forEach { it() }
		}
	}

	fun unmount(ins: ComponentInternalInstance) {
		if (ins.isUnmounted) return
		ins.callHook("beforeUnmount")
		for (c in ins.childByPath.values) unmount(c)
		ins.childByPath.clear()
		ins.isUnmounted = true
		Watchers.stopOwned(ins)
		ins.callHook("unmounted")
	}

	private fun setRef(node: VNode, value: Any?) {
		val r = node.props?.get("ref") ?: return
		val owner = node.owner ?: return
		when (r) {
			is String -> owner.refs[r] = value
			is Ref<*> -> @Suppress("UNCHECKED_CAST") (r as Ref<Any?>).let { if (it.peek() !== value) it.value = value }
			is Function<*> -> callFn(r, value)
		}
	}

	private fun patch(ins: ComponentInternalInstance, node: Any?, path: String, seen: MutableSet<String>, seenEl: MutableSet<String>, parentEl: UniElement?) {
		when (node) {
			null -> {}
			is VNode -> patchNode(ins, node, path, seen, seenEl, parentEl)
			is List<*> -> node.forEachIndexed { i, c -> patch(ins, c, path + "/" + childKey(c, i), seen, seenEl, parentEl) }
			is Array<*> -> node.forEachIndexed { i, c -> patch(ins, c, path + "/" + childKey(c, i), seen, seenEl, parentEl) }
			else -> parentEl?.appendText(io.dcloud.uniapp.vue.shared._tD(node))
		}
	}

	private fun childKey(c: Any?, i: Int): String {
		val k = (c as? VNode)?.key
		return if (k != null) "k$k" else "$i"
	}

	private fun patchNode(ins: ComponentInternalInstance, node: VNode, path: String, seen: MutableSet<String>, seenEl: MutableSet<String>, parentEl: UniElement?) {
		val t = node.type
		when {
			t === Comment -> {}
			t === Fragment -> patch(ins, node.children, path, seen, seenEl, parentEl)
			t is CreateVueComponent -> {
				val key = path + ":" + t.name
				seen.add(key)
				val props = if (node.fallthrough != null) mergeProps(node.props, node.fallthrough!!) else node.props
				var child = ins.childByPath[key]
				if (child == null || child.isUnmounted) {
					child = try { create(t, props, node.children, ins) } catch (e: Throwable) {
						val c = if (e is java.lang.reflect.InvocationTargetException) e.targetException else e
						System.err.println("[host] component " + t.name + " failed: " + c)
						val el = UniElement.create("missing-component")
						el.reset("missing-component", null, true)
						el.appendText("<" + t.name + ": " + c + ">")
						parentEl?.appendChild(el)
						return
					}
					ins.childByPath[key] = child
				} else {
					setProps(child, props, node.children)
				}
				node.component = child
				update(child, parentEl)
				setRef(node, child.proxy)
				val el = firstElement(child.subTree)
				if (el != null && !node.shown) el.hidden = true
			}
			t is String -> {
				if (t == "template" || t == "block") {
					patch(ins, (node.children as? kotlin.collections.Map<*, *>)?.let { renderSlotContent(it) } ?: node.children, path, seen, seenEl, parentEl)
					return
				}
				seenEl.add(path)
				val el = ins.elementByPath.getOrPut(path) { UniElement.create(t) }
				val props = if (node.fallthrough != null) mergeProps(node.props, node.fallthrough!!) else node.props
				el.reset(t, props, node.shown)
				node.el = el
				parentEl?.appendChild(el)
				if (node.children is kotlin.collections.Map<*, *>) patch(ins, renderSlotContent(node.children), path, seen, seenEl, el)
				else patch(ins, node.children, path, seen, seenEl, el)
				setRef(node, el)
			}
			else -> {}
		}
	}

	private fun renderSlotContent(slots: kotlin.collections.Map<*, *>): Any? {
		val s = slots["default"]
		return when (s) { is SlotFn -> s.call(null); is Function<*> -> callFn(s); else -> null }
	}

	private fun mergeProps(a: kotlin.collections.Map<String, Any?>?, b: kotlin.collections.Map<String, Any?>): kotlin.collections.Map<String, Any?> {
		val out = LinkedHashMap<String, Any?>(a ?: emptyMap())
		for ((k, v) in b) {
			val cur = out[k]
			// Handlers on both sides are chained, own first. For any other key, the vnode's own
			// value wins when not null and the fallthrough one is dropped, whereas Vue's
			// mergeProps joins class and style.
			out[k] = if (k.startsWith("on") && cur != null && v != null && cur !== v) { { e: Any? -> callFn(cur, e); callFn(v, e) } } else cur ?: v
		}
		return out
	}

	/** The first element of a rendered tree. */
	fun firstElement(tree: Any?): UniElement? = when (tree) {
		is VNode -> tree.el ?: tree.component?.let { firstElement(it.subTree) } ?: if (tree.type === Fragment) firstElement(tree.children) else null
		is List<*> -> tree.firstNotNullOfOrNull { firstElement(it) }
		else -> null
	}
}

