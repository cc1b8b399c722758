/*
 * Uploads a picked file in two steps. First it asks the server, through commonApi, for a presigned
 * address for the bucket, path and content type. Then it PUTs the bytes to that address with the
 * same Content-Type and resolves with the object's path. The content type comes from the path's
 * extension, and the same value is used for signing and for the PUT. Any failure in either step
 * rejects the returned promise, and no path is returned.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.request
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniMedia.ChooseImageTempFile
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess

/** The bucket the app's files (recordings, images, avatars) are kept in. */
const val UPLOAD_BUCKET = "pte"

/**
 * The text after the last dot, lowercased, is matched. For example, "rec/a.M4A" gives "audio/mp4".
 * A path with no dot, or an unknown extension, gives "application/octet-stream".
 */
private fun uploadContentType(cloudPath: String): String {
	return when (cloudPath.substringAfterLast('.', "").lowercase()) {
		"png" -> "image/png"
		"jpg", "jpeg" -> "image/jpeg"
		"gif" -> "image/gif"
		"webp" -> "image/webp"
		"mp3" -> "audio/mpeg"
		"aac" -> "audio/aac"
		"m4a" -> "audio/mp4"
		"wav" -> "audio/wav"
		"amr" -> "audio/amr"
		else -> "application/octet-stream"
	}
}

/**
 * Uploads a file's bytes under cloudPath: asks the server for a presigned address, PUTs the
 * bytes there, and resolves with the object's path ("/" + cloudPath), which the app stores and
 * later shows through the file host.
 */
fun uploadFile(file: ChooseImageTempFile, cloudPath: String, data: Any?): UTSPromise<String> {
	return wrapUTSPromise(suspend w@{
		val contentType = uploadContentType(cloudPath)
		// reqGeneratePresignedUrl resolves the data as JSON text, so a string comes back quoted.
		val answer = await(commonApi.reqGeneratePresignedUrl(UPLOAD_BUCKET, cloudPath, contentType))
		// A quoted answer is parsed as a JSON string to remove the quotes; an unquoted one is used
		// as it is.
		val presignedUrl = if (answer.startsWith("\"")) (JSON.parse(answer) as String) else answer
		// The callback-style request is wrapped in a promise, so await suspends until the PUT
		// ends. A rejection here propagates out, so no path is returned for a failed upload.
		await(UTSPromise<Any?>(fun(resolve: (Any?) -> Unit, reject: (Any?) -> Unit) {
			request<Any>(RequestOptions<Any>(url = presignedUrl, method = "PUT", data = data, header = _uO("Content-Type" to contentType), success = fun(res: RequestSuccess<Any>) {
				// Any 2xx status counts as success, for example 204; otherwise the error names the
				// status and the local file.
				if (res.statusCode.toInt() in 200..299) {
					resolve(null)
				} else {
					reject(UTSError("上传失败:" + res.statusCode.toInt() + " " + file.path))
				}
			}, fail = fun(err: RequestFail) {
				reject(err)
			}))
		}))
		// For example, cloudPath "audio/1.mp3" resolves to "/audio/1.mp3".
		return@w "/" + cloudPath
	})
}

/** The upload function, for callers that take it as a value. */
fun getUploadFile(): (ChooseImageTempFile, String, Any?) -> UTSPromise<String> {
	return ::uploadFile
}
