// Stand-in for the uni-app x runtime's image preview module: the options of uni.previewImage.
package uts.sdk.modules.DCloudUniPreviewImage

import io.dcloud.uts.UTSArray

open class PreviewImageOptions(
	open var current: Any? = null,
	open var urls: UTSArray<String>,
	open var indicator: String? = "default",
	open var loop: Boolean? = false,
	open var indexKey: String? = null,
	open var success: ((res: Any) -> Unit)? = null,
	open var fail: ((err: Any) -> Unit)? = null,
	open var complete: ((res: Any) -> Unit)? = null,
)
