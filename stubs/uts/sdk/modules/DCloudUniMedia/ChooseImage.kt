// Stand-in for the uni-app x runtime's media module: the options and results of uni.chooseImage.
package uts.sdk.modules.DCloudUniMedia

import io.dcloud.uniapp.UniError
import io.dcloud.uts.UTSArray

open class ChooseImageOptions(
	open var count: Number? = 9,
	open var sizeType: UTSArray<String>? = null,
	open var sourceType: UTSArray<String>? = null,
	open var albumMode: String? = null,
	open var success: ((res: ChooseImageSuccess) -> Unit)? = null,
	open var fail: ((err: ChooseImageFail) -> Unit)? = null,
	open var complete: ((res: Any) -> Unit)? = null,
)

open class ChooseImageTempFile(open var path: String, open var size: Number)

open class ChooseImageSuccess(open var tempFilePaths: UTSArray<String>, open var tempFiles: UTSArray<ChooseImageTempFile>, open var errMsg: String = "chooseImage:ok")

open class ChooseImageFail(errCode: Number, errMsg: String) : UniError("uni-chooseImage", errCode, errMsg)
