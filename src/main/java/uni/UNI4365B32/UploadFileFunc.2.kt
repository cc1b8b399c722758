/*
 * Uploads a recorded file. It builds a remote relative path from the user id, the question id, the
 * current millisecond time and the file's extension. It then reads the file's bytes from the local
 * file system and passes them to uploadFile. The promise is resolved with the URL that uploadFile
 * returns, or rejected with its error.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getFileSystemManager
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.Date
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console
import io.dcloud.uts.split
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniFileSystemManager.ReadFileOptions
import uts.sdk.modules.DCloudUniFileSystemManager.ReadFileSuccessResult
import uts.sdk.modules.DCloudUniMedia.ChooseImageTempFile

suspend fun uploadFileFunc(
  recordedFilePath: Ref<String>,
  questionId: Ref<String>
): UTSPromise<String> {
  return UTSPromise<String> { resolve, reject ->
    val nameParts = recordedFilePath.value.split("/");
    // pop removes and returns the last path segment, which is the file name.
    val baseFileName = nameParts.pop();
    // The extension is the text after the last dot, so "/rec/a.mp3" gives "a.mp3" and then "mp3".
    // A name without a dot is used whole.
    val suffix = (baseFileName ?: "").split(".").pop() ?: "";
    // This is nullable; a null id is written into the path as the text "null".
    val sessionId = userStore?.userInfo?.id;
    // An example result is "42/q7/123456.mp3", where the time in milliseconds keeps repeated
    // uploads of one question apart.
    val relativePath = "${sessionId}/${questionId.value}/${Date.now().toString(10)}.${suffix}";
    getFileSystemManager()
      .readFile(ReadFileOptions(filePath= recordedFilePath.value, success = { readResult: ReadFileSuccessResult ->
        val binaryData = readResult.data as ArrayBuffer;
        uploadFile(
              ChooseImageTempFile(
                recordedFilePath.value,
                0
              ),
              relativePath,
              binaryData
            )
            .then({ uploadUrl: String ->
              resolve(uploadUrl);
              // The log runs after the promise has already been resolved.
              console.log("上传成功:", uploadUrl);
            })
            .`catch`({ err: Any? ->
              reject(err);
              console.error("上传失败:", err)
            });
      }))
  }
}
