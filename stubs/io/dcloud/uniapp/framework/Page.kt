// Stand-in for the uni-app x runtime: pages (the Page base class, page lifecycle hooks,
// getCurrentPages) and the framework's element and event types.
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.Instances
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.UTSArray

const val CSS_VAR_STATUS_BAR_HEIGHT: String = "var(--status-bar-height)"
const val CSS_VAR_WINDOW_TOP: String = "var(--window-top)"
const val CSS_VAR_WINDOW_BOTTOM: String = "var(--window-bottom)"

/** A page: a component opened by the router, with its route and the query it was opened with. */
open class Page(__ins: ComponentInternalInstance, __renderer: String? = null) : VueComponent(__ins) {
	open val route: String get() = `$`.route
	open val options: OnLoadOptions get() = PageStack.entryOf(`$`)?.query ?: OnLoadOptions()
}

/** The query of the page's URL, by name (a JSON object whose values are strings). */
open class OnLoadOptions : io.dcloud.uts.UTSJSONObject() {
	override operator fun get(key: String): String? = super.get(key)?.toString()
}

open class OnPageScrollOptions(open var scrollTop: Number = 0)
open class OnResizeOptions(open var size: Any? = null, open var deviceOrientation: String = "portrait")
open class OnBackPressOptions(open var from: String = "backbutton")

private fun hook(name: String, fn: Function<*>, target: GenericComponentInstance?) {
	(target ?: Instances.current)?.addHook(name, fn)
}

fun onLoad(hook: (options: OnLoadOptions) -> Unit, target: GenericComponentInstance? = null) = hook("load", hook, target)
fun onShow(hook: () -> Unit, target: GenericComponentInstance? = null) = hook("show", hook, target)
fun onHide(hook: () -> Unit, target: GenericComponentInstance? = null) = hook("hide", hook, target)
fun onPageShow(hook: () -> Unit, target: GenericComponentInstance? = null) = hook("show", hook, target)
fun onPageHide(hook: () -> Unit, target: GenericComponentInstance? = null) = hook("hide", hook, target)
fun onReady(hook: () -> Unit, target: GenericComponentInstance? = null) = hook("ready", hook, target)
fun onUnload(hook: () -> Unit, target: GenericComponentInstance? = null) = hook("unload", hook, target)
fun onPageScroll(hook: (options: OnPageScrollOptions) -> Unit, target: GenericComponentInstance? = null) = hook("pageScroll", hook, target)
fun onResize(hook: (options: OnResizeOptions) -> Unit, target: GenericComponentInstance? = null) = hook("resize", hook, target)
fun onBackPress(hook: (options: OnBackPressOptions) -> Boolean, target: GenericComponentInstance? = null) = hook("backPress", hook, target)
fun onReachBottom(hook: () -> Unit, target: GenericComponentInstance? = null) = hook("reachBottom", hook, target)
fun onPullDownRefresh(hook: () -> Unit, target: GenericComponentInstance? = null) = hook("pullDownRefresh", hook, target)

/** The pages on the stack, bottom first. */
fun getCurrentPages(): UTSArray<Page> {
	val out = UTSArray<Page>()
	for (e in PageStack.stack) (e.ins.proxy as? Page)?.let { out.add(it) }
	return out
}

open class UniSliderElement(tag: String = "slider") : UniElement(tag) {
	private var set: Number? = null
	open var value: Number
		get() = set ?: (attributes["value"] as? Number) ?: 0
		set(v) { set = v }
}

open class UniSliderChangeEventDetail(open var value: Number)
open class UniSliderChangeEvent(type: String = "change", open var detail: UniSliderChangeEventDetail) : UniEvent(type)

open class UniRadioGroupChangeEventDetail(open var value: String)
open class UniRadioGroupChangeEvent(type: String = "change", open var detail: UniRadioGroupChangeEventDetail) : UniEvent(type)

open class UniCheckboxGroupChangeEventDetail(open var value: UTSArray<String>)
open class UniCheckboxGroupChangeEvent(type: String = "change", open var detail: UniCheckboxGroupChangeEventDetail) : UniEvent(type)

open class UniSwitchChangeEventDetail(open var value: Boolean)
open class UniSwitchChangeEvent(type: String = "change", open var detail: UniSwitchChangeEventDetail) : UniEvent(type)
