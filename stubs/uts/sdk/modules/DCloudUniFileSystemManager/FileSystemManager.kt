// Stand-in for the uni-app x runtime's file system manager (uni.getFileSystemManager()), on real
// files: the paths the app holds are files of the device folder (UniDevice.file).
package uts.sdk.modules.DCloudUniFileSystemManager

import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.extapi.UniDevice
import io.dcloud.uniapp.extapi.uniBuffer
import io.dcloud.uts.UTSEventLoop

open class ReadFileOptions(
	open var filePath: String,
	open var encoding: String? = null,
	open var success: ((res: ReadFileSuccessResult) -> Unit)? = null,
	open var fail: ((err: IFileSystemManagerFail) -> Unit)? = null,
	open var complete: ((res: Any) -> Unit)? = null,
)

/** data is an ArrayBuffer, or a String when an encoding was asked for. */
open class ReadFileSuccessResult(open var data: Any)

open class IFileSystemManagerFail(errCode: Number, errMsg: String) : UniError("uni-fileSystemManager", errCode, errMsg)

open class FileSystemManager {
	open fun readFile(options: ReadFileOptions) {
		val f = UniDevice.file(options.filePath)
		UTSEventLoop.background({
			if (!f.isFile) throw java.io.FileNotFoundException(options.filePath)
			f.readBytes()
		}) { r ->
			r.fold({ bytes ->
				val enc = options.encoding?.lowercase()?.replace("-", "")
				// Any encoding this stub does not list, including ucs2 and utf16le, is decoded as
				// UTF-8, whereas uni's readFile reads ucs2 and utf16le as little-endian UTF-16.
				val data: Any = when (enc) {
					null, "" -> uniBuffer(bytes)
					"base64" -> java.util.Base64.getEncoder().encodeToString(bytes)
					"hex" -> bytes.joinToString("") { "%02x".format(it) }
					"ascii", "latin1", "binary" -> String(bytes, Charsets.ISO_8859_1)
					else -> String(bytes, Charsets.UTF_8)
				}
				val res = ReadFileSuccessResult(data)
				options.success?.invoke(res)
				options.complete?.invoke(res)
			}, {
				val err = IFileSystemManagerFail(1300002, "readFile:fail no such file or directory, open " + options.filePath)
				options.fail?.invoke(err)
				options.complete?.invoke(err)
			})
		}
	}
}
