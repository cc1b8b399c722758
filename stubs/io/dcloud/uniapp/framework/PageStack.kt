// Stand-in for the uni-app x runtime: the page stack. The app's route table registers each page
// class by path (tab pages marked); the routing APIs open, close and switch pages here, running
// the page hooks (onLoad with the query, onShow, onReady, onHide, onUnload) in their order.
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Render
import io.dcloud.uniapp.vue.Scheduler

class PageRoute(val path: String, val component: CreateVueComponent, val isTab: Boolean, var tabText: String?, var title: String?)

class PageEntry(val route: PageRoute, val ins: ComponentInternalInstance, val query: OnLoadOptions, val isDialog: Boolean) {
	val root = UniElement("page")
	val dialogs = ArrayList<PageEntry>()
}

object PageStack {
	val routes = LinkedHashMap<String, PageRoute>()
	val stack = ArrayList<PageEntry>()
	/** Tab pages stay alive while another tab is shown. */
	val tabs = LinkedHashMap<String, PageEntry>()

	/** The route table: called by the app's start for every page. */
	fun register(path: String, component: CreateVueComponent, isTab: Boolean = false, tabText: String? = null, title: String? = null) {
		val p = path.trimStart('/')
		routes[p] = PageRoute(p, component, isTab, tabText, title)
	}

	val top: PageEntry? get() = stack.lastOrNull()

	fun entryOf(ins: ComponentInternalInstance): PageEntry? {
		var i: ComponentInternalInstance? = ins
		while (i?.parent != null) i = i.parent
		return (stack + tabs.values + stack.flatMap { it.dialogs }).firstOrNull { it.ins === i }
	}

	/** Splits a URL into a registered route and its query; relative paths start at the top page. */
	fun resolve(url: String): Pair<PageRoute?, OnLoadOptions> {
		val q = url.indexOf('?')
		var path = if (q >= 0) url.substring(0, q) else url
		val query = OnLoadOptions()
		if (q >= 0) for (part in url.substring(q + 1).split('&')) {
			if (part.isEmpty()) continue
			val i = part.indexOf('=')
			val k = if (i >= 0) part.substring(0, i) else part
			val v = if (i >= 0) part.substring(i + 1) else ""
			query[decode(k)] = decode(v)
		}
		if (!path.startsWith("/")) {
			val base = top?.route?.path?.substringBeforeLast('/', "") ?: ""
			val parts = ArrayList(base.split('/').filter { it.isNotEmpty() })
			for (seg in path.split('/')) when (seg) {
				"", "." -> {}
				".." -> if (parts.isNotEmpty()) parts.removeAt(parts.size - 1)
				else -> parts.add(seg)
			}
			path = parts.joinToString("/")
		}
		return Pair(routes[path.trimStart('/')], query)
	}

	private fun decode(s: String): String = try { java.net.URLDecoder.decode(s.replace("+", "%2B"), "UTF-8") } catch (t: Throwable) { s }

	/** Builds a page: setup, onLoad(query), onShow, first render, mounted, onReady. */
	fun open(route: PageRoute, query: OnLoadOptions, isDialog: Boolean = false): PageEntry {
		val ins = Render.create(route.component, null, null, null)
		ins.route = route.path
		val e = PageEntry(route, ins, query, isDialog)
		if (isDialog) top?.dialogs?.add(e) else stack.add(e)
		if (route.isTab && !isDialog) tabs[route.path] = e
		dispatch(e, "load", query)
		dispatch(e, "show")
		e.root.children.clear()
		Render.update(ins, e.root)
		Render.runPostHooks()
		dispatch(e, "ready")
		Scheduler.queueFlush()
		return e
	}

	/** Calls a page hook on the page and on every component in it. */
	fun dispatch(e: PageEntry, name: String, vararg args: Any?): List<Any?> {
		val out = ArrayList<Any?>()
		fun walk(i: ComponentInternalInstance) {
			out.addAll(i.callHook(name, *args))
			for (c in i.childByPath.values.toList()) walk(c)
		}
		walk(e.ins)
		return out
	}

	fun close(e: PageEntry) {
		for (d in e.dialogs.toList()) close(d)
		e.dialogs.clear()
		dispatch(e, "unload")
		Render.unmount(e.ins)
		stack.remove(e)
		if (tabs[e.route.path] === e) tabs.remove(e.route.path)
		for (s in stack) s.dialogs.remove(e)
	}

	fun hide(e: PageEntry?) {
		if (e != null) dispatch(e, "hide")
	}

	fun show(e: PageEntry?) {
		if (e != null) {
			dispatch(e, "show")
			Scheduler.queueFlush()
		}
	}

	fun navigateTo(route: PageRoute, query: OnLoadOptions) {
		hide(top)
		open(route, query)
	}

	fun redirectTo(route: PageRoute, query: OnLoadOptions) {
		top?.let { if (it.route.isTab) { hide(it); stack.remove(it) } else close(it) }
		open(route, query)
	}

	fun reLaunch(route: PageRoute, query: OnLoadOptions) {
		for (e in stack.reversed()) close(e)
		for (e in tabs.values.toList()) close(e)
		stack.clear()
		tabs.clear()
		open(route, query)
	}

	fun switchTab(route: PageRoute) {
		val cur = top
		for (e in stack.reversed()) if (!e.route.isTab) close(e)
		if (cur != null && cur.route.isTab && cur.route.path != route.path) hide(cur)
		stack.clear()
		val t = tabs[route.path]
		if (t != null) {
			stack.add(t)
			if (cur !== t) show(t)
		} else open(route, OnLoadOptions())
	}

	/** Closes [delta] pages; false when only one page is open. */
	fun navigateBack(delta: Int): Boolean {
		if (stack.size <= 1) return false
		val n = delta.coerceIn(1, stack.size - 1)
		for (i in 0 until n) close(stack.last())
		show(top)
		return true
	}

	fun openDialog(route: PageRoute, query: OnLoadOptions) {
		open(route, query, true)
	}

	/** Closes the given dialog page, or the last one opened. */
	fun closeDialog(page: Any?): Boolean {
		val all = stack.flatMap { it.dialogs }
		// With no page given, only the last dialog page opened is closed here, whereas
		// uni.closeDialogPage then closes all of the current page's dialog pages.
		val d = all.firstOrNull { it.ins.proxy === page } ?: all.lastOrNull() ?: return false
		close(d)
		Scheduler.queueFlush()
		return true
	}

	/** The pages to draw, the top page then its dialog pages. */
	fun visible(): List<PageEntry> {
		val t = top ?: return emptyList()
		return listOf(t) + t.dialogs
	}

	/** Re-renders the visible pages from their current state. */
	fun render() {
		for (e in visible()) {
			e.root.children.clear()
			e.root.texts.clear()
			Render.update(e.ins, e.root)
		}
		Render.runPostHooks()
	}

	init {
		Scheduler.renderHook = { render() }
	}
}
