// Stand-in for the uni-app x runtime's privacy module: the options and results of
// uni.getPrivacySetting and uni.onPrivacyAuthorizationChange.
package uts.sdk.modules.DCloudUniPrivacy

open class GetPrivacySettingOptions(
	open var success: ((result: GetPrivacySettingSuccessResult) -> Unit)? = null,
	open var fail: ((err: Any) -> Unit)? = null,
	open var complete: ((res: Any) -> Unit)? = null,
)

open class GetPrivacySettingSuccessResult(open var needAuthorization: Boolean)

open class PrivacyChangeResult(open var needAuthorization: Boolean)
