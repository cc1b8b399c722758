// Stand-in for the uni-app x runtime: the app object (App.uvue's class extends BaseApp) and its
// launch: the app's own start code registers its routes and config, then mounts the app, which
// runs onLaunch/onShow and opens the first page of the route table.
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.appframe.AppConfig
import io.dcloud.uniapp.vue.VueApp
import io.dcloud.uniapp.vue.callFn

open class OnLaunchOptions(open var path: String = "", open var query: Any? = null)

open class BaseApp {
	val hooks = HashMap<String, ArrayList<Any>>()
	open fun onLaunch(fn: (options: OnLaunchOptions) -> Unit) { hooks.getOrPut("launch") { ArrayList() }.add(fn) }
	open fun onAppShow(fn: (options: OnLaunchOptions) -> Unit) { hooks.getOrPut("show") { ArrayList() }.add(fn) }
	open fun onAppHide(fn: () -> Unit) { hooks.getOrPut("hide") { ArrayList() }.add(fn) }
	fun call(name: String, vararg args: Any?) { hooks[name]?.toList()?.forEach { callFn(it, *args) } }
}

object UniAppHost {
	var vueApp: VueApp? = null
	var app: BaseApp? = null
	var config: AppConfig? = null

	/** Launches the app and opens its first page (the first route registered, or the one the
	 * system property pte.first.page names, with its query if it has one). A dialog route (a page
	 * named ...Dialog... or ...Modal..., which the app opens with openDialogPage) opens as a dialog
	 * page over the first page. */
	fun mount(vueApp: VueApp, app: BaseApp) {
		this.vueApp = vueApp
		this.app = app
		val wanted = System.getProperty("pte.first.page")
		val chosen = wanted?.let { PageStack.resolve("/" + it.trimStart('/')) }
		if (chosen != null && chosen.first == null) HostScreen.show("[launch] no route $wanted: the first page opens")
		val dialog = chosen?.first?.takeIf { Regex("Dialog|Modal").containsMatchIn(it.path.substringAfterLast('/')) }
		val first = (if (dialog == null) chosen?.first else null) ?: PageStack.routes.values.firstOrNull()
			?: throw IllegalStateException("no page in the route table")
		val query = if (chosen?.first != null && dialog == null) chosen.second else OnLoadOptions()
		val opts = OnLaunchOptions(first.path, query)
		app.call("launch", opts)
		app.call("show", opts)
		if (first.component.exists) {
			HostScreen.show("[launch] " + first.path)
			try { PageStack.open(first, query) } catch (e: Throwable) { io.dcloud.uniapp.vue.reportError("launch", e) }
			if (dialog != null) {
				HostScreen.show("[openDialogPage] /" + dialog.path)
				try { PageStack.openDialog(dialog, chosen!!.second) } catch (e: Throwable) { io.dcloud.uniapp.vue.reportError("launch", e) }
			}
		} else {
			HostScreen.show("[launch] first page " + first.path + " is not in the build")
		}
	}

	fun reset() {
		vueApp = null
		app = null
		PageStack.stack.clear()
		PageStack.tabs.clear()
		PageStack.routes.clear()
	}
}
