// Stand-in for the uni-app x runtime's network module: the options, results and tasks of
// uni.request, uni.uploadFile and uni.downloadFile (the calls are in io.dcloud.uniapp.extapi).
package uts.sdk.modules.DCloudUniNetwork

import io.dcloud.uniapp.UniError
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

open class RequestOptions<T>(
	open var url: String,
	open var data: Any? = null,
	open var header: UTSJSONObject? = null,
	open var method: String? = "GET",
	open var timeout: Number? = 60000,
	open var dataType: String? = null,
	open var responseType: String? = null,
	open var success: ((res: RequestSuccess<T>) -> Unit)? = null,
	open var fail: ((err: RequestFail) -> Unit)? = null,
	open var complete: ((res: Any) -> Unit)? = null,
)

open class RequestSuccess<T>(
	open var data: T?,
	open var statusCode: Number,
	open var header: Any,
	open var cookies: UTSArray<String>,
)

open class RequestFail(errCode: Number, errMsg: String) : UniError("uni-request", errCode, errMsg)

interface RequestTask {
	fun abort()
}

open class UploadFileOptions(
	open var url: String,
	open var filePath: String? = null,
	open var name: String? = "file",
	open var header: UTSJSONObject? = null,
	open var formData: UTSJSONObject? = null,
	open var timeout: Number? = 60000,
	open var success: ((res: UploadFileSuccess) -> Unit)? = null,
	open var fail: ((err: UploadFileFail) -> Unit)? = null,
	open var complete: ((res: Any) -> Unit)? = null,
)

open class UploadFileSuccess(open var data: String, open var statusCode: Number)

open class UploadFileFail(errCode: Number, errMsg: String) : UniError("uni-uploadFile", errCode, errMsg)

open class DownloadFileOptions(
	open var url: String,
	open var header: UTSJSONObject? = null,
	open var filePath: String? = null,
	open var timeout: Number? = 120000,
	open var success: ((res: DownloadFileSuccess) -> Unit)? = null,
	open var fail: ((err: DownloadFileFail) -> Unit)? = null,
	open var complete: ((res: Any) -> Unit)? = null,
)

open class DownloadFileSuccess(open var tempFilePath: String, open var statusCode: Number)

open class DownloadFileFail(errCode: Number, errMsg: String) : UniError("uni-downloadFile", errCode, errMsg)

open class OnProgressDownloadResult(
	open var progress: Number,
	open var totalBytesWritten: Number,
	open var totalBytesExpectedToWrite: Number,
)

interface DownloadTask {
	fun abort()
	fun onProgressUpdate(callback: (result: OnProgressDownloadResult) -> Unit)
}
