// Stand-in for the uni-app x runtime's phone module: the options of uni.makePhoneCall.
package uts.sdk.modules.DCloudUniMakePhoneCall

open class MakePhoneCallOptions(
	open var phoneNumber: String,
	open var success: ((res: Any) -> Unit)? = null,
	open var fail: ((err: Any) -> Unit)? = null,
	open var complete: ((res: Any) -> Unit)? = null,
)
