// Stand-in for the uni-app x runtime's loading module: the options of uni.showLoading.
// One caller passes all eight in order (the seventh a number); the last three are kept as given.
package uts.sdk.modules.DCloudUniShowLoading

open class ShowLoadingOptions(
	open var title: String,
	open var mask: Boolean? = false,
	open var success: ((res: Any) -> Unit)? = null,
	open var fail: ((err: Any) -> Unit)? = null,
	open var complete: ((res: Any) -> Unit)? = null,
	open var image: String? = null,
	open var timeout: Number? = null,
	open var position: String? = null,
)
