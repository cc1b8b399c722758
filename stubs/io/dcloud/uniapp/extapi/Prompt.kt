// Stand-in for the uni-app x runtime: toast, modal and loading, put on the text screen through
// HostScreen. A modal waits for the host's answer (`modal ok|cancel`); a second modal opened
// meanwhile waits behind the first.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.framework.HostScreen
import io.dcloud.uts.UTSEventLoop
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

/** A uni API that the app also holds as a value (`val t = showToast; t!!(...)`, `showModal.invoke(...)`). */
open class UniApi<O, R>(private val body: (O) -> R) : (O) -> R {
	@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
	override operator fun invoke(options: O): R = body(options)
}

internal object UniOk {
	override fun toString() = "{errMsg: ok}"
}

val showToast: UniApi<ShowToastOptions, Unit> = UniApi { o ->
	HostScreen.show("[toast] " + o.title)
	UTSEventLoop.post {
		o.success?.invoke(UniOk)
		o.complete?.invoke(UniOk)
	}
}

/** The modal waits on the screen behind any modal already open. */
val showModal: UniApi<ShowModalOptions, Unit> = UniApi { o ->
	val buttons = if (o.showCancel == false) "[${o.confirmText ?: "确定"}]" else "[${o.confirmText ?: "确定"}|${o.cancelText ?: "取消"}]"
	val text = listOf(o.title, o.content).filter { !it.isNullOrEmpty() }.joinToString(" | ") + " " + buttons
	HostScreen.openModal(text) { confirm ->
		val res = UniShowModalResult(confirm, !confirm, if (o.editable == true) "" else null)
		o.success?.invoke(res)
		o.complete?.invoke(res)
	}
}

fun showLoading(options: ShowLoadingOptions) {
	HostScreen.loading = options.title
	HostScreen.show("[loading] " + options.title)
	UTSEventLoop.post {
		options.success?.invoke(UniOk)
		options.complete?.invoke(UniOk)
	}
}

fun hideLoading(options: Any? = null) {
	if (HostScreen.loading != null) {
		HostScreen.loading = null
		HostScreen.show("[loading] done")
	}
}
