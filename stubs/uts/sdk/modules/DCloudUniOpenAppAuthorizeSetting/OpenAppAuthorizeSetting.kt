// Stand-in for the uni-app x runtime: the options of uni.openAppAuthorizeSetting.
package uts.sdk.modules.DCloudUniOpenAppAuthorizeSetting

open class OpenAppAuthorizeSettingOptions(
	open var success: ((res: Any) -> Unit)? = null,
	open var fail: ((err: Any) -> Unit)? = null,
	open var complete: ((res: Any) -> Unit)? = null,
)
