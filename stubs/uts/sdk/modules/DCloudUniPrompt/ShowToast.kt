// Stand-in for the uni-app x runtime's prompt module: the options of uni.showToast.
package uts.sdk.modules.DCloudUniPrompt

open class ShowToastOptions(
	open var title: String,
	open var icon: String? = "success",
	open var image: String? = null,
	open var mask: Boolean? = false,
	open var duration: Number? = 1500,
	open var position: String? = null,
	open var success: ((res: Any) -> Unit)? = null,
	open var fail: ((err: Any) -> Unit)? = null,
	open var complete: ((res: Any) -> Unit)? = null,
)
