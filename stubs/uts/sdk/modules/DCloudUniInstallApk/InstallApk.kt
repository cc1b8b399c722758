// Stand-in for the uni-app x runtime's installer module: the options of uni.installApk.
package uts.sdk.modules.DCloudUniInstallApk

open class InstallApkOptions(
	open var filePath: String,
	open var success: ((res: Any) -> Unit)? = null,
	open var fail: ((err: Any) -> Unit)? = null,
	open var complete: ((res: Any) -> Unit)? = null,
)
