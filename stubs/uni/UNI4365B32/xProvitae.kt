// Stand-in for the UI library's page-state object (xProvitae): the page's scroll offset and
// whether the page is ready, written by the pages' onPageScroll / onReady.
package uni.UNI4365B32

object xProvitae {
	var scrollTop: Number = 0
	var pageReady: Boolean = false

	@JvmName("setScrollTopFrom")
	fun setScrollTop(top: Number) {
		this.scrollTop = top
	}

	@JvmName("setPageReadyFrom")
	fun setPageReady(ready: Boolean) {
		this.pageReady = ready
	}
}
