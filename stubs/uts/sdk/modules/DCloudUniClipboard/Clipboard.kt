// Stand-in for the uni-app x runtime's clipboard module: the options and results of
// uni.setClipboardData.
package uts.sdk.modules.DCloudUniClipboard

open class SetClipboardDataOptions(
	open var data: String,
	open var showToast: Boolean? = true,
	open var success: ((res: SetClipboardDataSuccess) -> Unit)? = null,
	open var fail: ((err: Any) -> Unit)? = null,
	open var complete: ((res: Any) -> Unit)? = null,
)

open class SetClipboardDataSuccess
