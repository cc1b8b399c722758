// Stand-in for the uni-app x runtime's modal module: the options and result of uni.showModal.
package uts.sdk.modules.DCloudUniModal

open class ShowModalOptions(
	open var title: String? = null,
	open var content: String? = null,
	open var showCancel: Boolean? = true,
	open var cancelText: String? = null,
	open var cancelColor: String? = null,
	open var confirmText: String? = null,
	open var confirmColor: String? = null,
	open var editable: Boolean? = false,
	open var placeholderText: String? = null,
	open var success: ((res: UniShowModalResult) -> Unit)? = null,
	open var fail: ((err: Any) -> Unit)? = null,
	open var complete: ((res: Any) -> Unit)? = null,
)

open class UniShowModalResult(open var confirm: Boolean, open var cancel: Boolean, open var content: String? = null)
