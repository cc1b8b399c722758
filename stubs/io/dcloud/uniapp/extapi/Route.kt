// Stand-in for the uni-app x runtime: the routing uni APIs (navigateTo, redirectTo, reLaunch,
// switchTab, navigateBack, dialog pages, interceptors), the app-wide event bus ($emit/$on/$off/
// $once) and the element queries (createSelectorQuery, getElementById) over the rendered tree.
// Navigation runs on the event loop after the calling handler, as on a device.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.AsyncApiResult
import io.dcloud.uniapp.framework.HostScreen
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.PageRoute
import io.dcloud.uniapp.framework.PageStack
import io.dcloud.uniapp.framework.extapi.*
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.Render
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.callFn
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSEventLoop

open class AsyncApiSuccessResult(errMsg: String = "ok") : AsyncApiResult(errMsg)

/** An interceptor of a uni API: invoke sees (and may change) the options; false stops the call. */
open class Interceptor(
	open var invoke: ((options: Nothing) -> Any?)? = null,
	open var success: ((result: AsyncApiSuccessResult) -> Unit)? = null,
	open var fail: ((error: Nothing) -> Unit)? = null,
	open var complete: ((result: AsyncApiResult) -> Unit)? = null,
)

object Interceptors {
	val byApi = LinkedHashMap<String, ArrayList<Interceptor>>()

	/** Runs the invoke hooks; false when one of them refused the call. */
	fun invoke(api: String, options: Any): Boolean {
		for (i in byApi[api].orEmpty().toList()) {
			val r = callFn(i.invoke, options)
			if (r == false) return false
		}
		return true
	}

	/** Runs the success or fail hooks with the result, then complete (which takes an AsyncApiResult). */
	fun settle(api: String, ok: Boolean, result: Any?) {
		for (i in byApi[api].orEmpty().toList()) {
			if (ok) callFn(i.success, result) else callFn(i.fail, result)
			callFn(i.complete, result as? AsyncApiResult ?: AsyncApiResult((result as? io.dcloud.uniapp.UniError)?.errMsg ?: "$api:fail"))
		}
	}
}

fun addInterceptor(name: String, interceptor: Interceptor) {
	Interceptors.byApi.getOrPut(name) { ArrayList() }.add(interceptor)
}

/** Removes the given interceptor of the API, or all of them when it is null. */
fun removeInterceptor(name: String, interceptor: Interceptor? = null) {
	if (interceptor == null) Interceptors.byApi.remove(name) else Interceptors.byApi[name]?.remove(interceptor)
}

private fun <S, F> route(api: String, url: String?, options: Any, success: ((S) -> Unit)?, fail: ((F) -> Unit)?, complete: ((AsyncApiResult) -> Unit)?,
		ok: () -> S, err: (String) -> F, run: (PageRoute?, OnLoadOptions) -> String?) {
	UTSEventLoop.post(0) {
		if (!Interceptors.invoke(api, options)) {
			val e = err("$api:fail interceptor refused")
			fail?.invoke(e); Interceptors.settle(api, false, e); complete?.invoke(AsyncApiResult("$api:fail"))
			return@post
		}
		val target = (options as? NavigateToOptions)?.url ?: url
		val (r, q) = if (target != null) PageStack.resolve(target) else Pair(null, OnLoadOptions())
		val problem = try { run(r, q) } catch (t: Throwable) { t.printStackTrace(); "$api:fail " + t }
		if (problem == null) {
			HostScreen.show("[$api] " + (target ?: "") )
			val s = ok()
			success?.invoke(s); Interceptors.settle(api, true, s); complete?.invoke(AsyncApiResult("$api:ok"))
		} else {
			HostScreen.show("[$api] failed: $problem")
			val e = err(problem)
			fail?.invoke(e); Interceptors.settle(api, false, e); complete?.invoke(AsyncApiResult(problem))
		}
	}
}

private fun notFound(r: PageRoute?, url: String): String? =
	if (r == null) "page `$url` is not found" else if (!r.component.exists) "page `$url` is not in the build" else null

fun navigateTo(options: NavigateToOptions) {
	route("navigateTo", null, options, options.success, options.fail, options.complete, { NavigateToSuccess() }, { NavigateToFail(4, it) }) { r, q ->
		notFound(r, options.url) ?: if (r!!.isTab) "can not navigateTo a tabbar page" else { PageStack.navigateTo(r, q); null }
	}
}

fun redirectTo(options: RedirectToOptions) {
	route("redirectTo", options.url, options, options.success, options.fail, options.complete, { RedirectToSuccess() }, { RedirectToFail(4, it) }) { r, q ->
		notFound(r, options.url) ?: if (r!!.isTab) "can not redirectTo a tabbar page" else { PageStack.redirectTo(r, q); null }
	}
}

fun reLaunch(options: ReLaunchOptions) {
	route("reLaunch", options.url, options, options.success, options.fail, options.complete, { ReLaunchSuccess() }, { ReLaunchFail(4, it) }) { r, q ->
		notFound(r, options.url) ?: run { PageStack.reLaunch(r!!, q); null }
	}
}

fun switchTab(options: SwitchTabOptions) {
	route("switchTab", options.url, options, options.success, options.fail, options.complete, { SwitchTabSuccess() }, { SwitchTabFail(4, it) }) { r, _ ->
		notFound(r, options.url) ?: if (!r!!.isTab) "can not switch to no-tabBar page" else { PageStack.switchTab(r); null }
	}
}

fun navigateBack(options: NavigateBackOptions? = null) {
	route("navigateBack", null, options ?: NavigateBackOptions(), options?.success, options?.fail, options?.complete, { NavigateBackSuccess() }, { NavigateBackFail(4, it) }) { _, _ ->
		if (PageStack.navigateBack(options?.delta?.toInt() ?: 1)) null else "cannot navigate back at first page"
	}
}

fun openDialogPage(options: OpenDialogPageOptions) {
	route("openDialogPage", options.url, options, options.success, options.fail, options.complete, { AsyncApiSuccessResult("openDialogPage:ok") }, { OpenDialogPageFail(4, it) }) { r, q ->
		notFound(r, options.url) ?: run { PageStack.openDialog(r!!, q); null }
	}
}

fun closeDialogPage(options: CloseDialogPageOptions? = null) {
	route("closeDialogPage", null, options ?: CloseDialogPageOptions(), options?.success, options?.fail, options?.complete, { AsyncApiSuccessResult("closeDialogPage:ok") }, { CloseDialogPageFail(4, it) }) { _, _ ->
		if (PageStack.closeDialog(options?.dialogPage)) null else "no dialog page is open"
	}
}

/** The app-wide event bus. */
object EventBus {
	class Listener(val fn: Any?, val once: Boolean)
	val listeners = LinkedHashMap<String, ArrayList<Listener>>()
}

fun `$on`(eventName: String, callback: Any?) {
	EventBus.listeners.getOrPut(eventName) { ArrayList() }.add(EventBus.Listener(callback, false))
}

fun `$once`(eventName: String, callback: Any?) {
	EventBus.listeners.getOrPut(eventName) { ArrayList() }.add(EventBus.Listener(callback, true))
}

/** Removes the listener, or every listener of the event when it is null. */
fun `$off`(eventName: String, callback: Any? = null) {
	if (callback == null) EventBus.listeners.remove(eventName) else EventBus.listeners[eventName]?.removeAll { it.fn === callback }
}

fun `$emit`(eventName: String, args: Any? = null) {
	val list = EventBus.listeners[eventName] ?: return
	for (l in list.toList()) {
		if (l.once) list.remove(l)
		callFn(l.fn, args)
	}
	io.dcloud.uniapp.vue.Scheduler.queueFlush()
}

/** Elements of the visible pages. */
private fun allElements(): List<UniElement> = PageStack.visible().flatMap { it.root.findAll { true } }

fun getElementById(id: Any?): UniElement? {
	val s = id?.toString() ?: return null
	return allElements().firstOrNull { it.id == s }
}

open class SelectorQuery {
	private var scope: List<UniElement>? = null
	private val steps = ArrayList<Pair<List<UniElement>, Boolean>>()
	private var last: Pair<String, Boolean>? = null

	fun `in`(component: Any?): SelectorQuery {
		val c = component as? VueComponent
		scope = if (c != null) listOfNotNull(Render.firstElement(c.`$`.subTree)) else null
		return this
	}

	private fun find(selector: String): List<UniElement> {
		val roots = scope ?: PageStack.visible().map { it.root }
		return roots.flatMap { r -> r.findAll { it.matches(selector) } }
	}

	fun select(selector: String): SelectorQuery { last = Pair(selector, false); return this }
	fun selectAll(selector: String): SelectorQuery { last = Pair(selector, true); return this }

	fun boundingClientRect(callback: ((Any?) -> Unit)? = null): SelectorQuery {
		val l = last ?: return this
		steps.add(Pair(find(l.first), l.second))
		return this
	}

	fun fields(fields: Any?, callback: ((Any?) -> Unit)? = null): SelectorQuery = boundingClientRect(callback)

	fun exec(callback: ((result: UTSArray<Any?>) -> Unit)? = null) {
		val out = UTSArray<Any?>()
		for ((els, all) in steps) {
			val infos = els.map { e ->
				val r = e.getBoundingClientRect()
				NodeInfo(id = e.id, left = r.left, right = r.right, top = r.top, bottom = r.bottom, width = r.width, height = r.height, node = e)
			}
			out.add(if (all) UTSArray<NodeInfo>().also { it.addAll(infos) } else infos.firstOrNull())
		}
		UTSEventLoop.post(0) { callback?.invoke(out) }
	}
}

fun createSelectorQuery(): SelectorQuery = SelectorQuery()
