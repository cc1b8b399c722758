/*
 * Reads a recorded file into an ArrayBuffer and passes it to uploadFile under a generated remote
 * name, wrapping the callback flow in a promise. The promise resolves with uploadFile's result or
 * rejects with its error.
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
import uts.sdk.modules.DCloudUniFileSystemManager.FileSystemManager
import uts.sdk.modules.DCloudUniFileSystemManager.ReadFileOptions
import uts.sdk.modules.DCloudUniFileSystemManager.ReadFileSuccessResult
import uts.sdk.modules.DCloudUniMedia.ChooseImageTempFile

internal suspend fun uploadFileFunc(recordedFilePath: Ref<String>, questionId: Ref<String>): UTSPromise<String> {
    return UTSPromise<String>(fun(resolve, reject){
    var fileExtension = split(recordedFilePath.value, "/").pop();
    // Takes the last path segment, then its text after the last dot: "a/rec.mp3" gives "rec.mp3",
    // then "mp3". A name with no dot is used whole.
    var fileType = (split(fileExtension ?: "", ".").pop() ?: "");
    // Builds userId/questionId/millisecondTimestamp.extension, e.g. "7/42/123.mp3" when now is
    // 123. Without user info, the first segment is the text "null".
    var tmpFileName = "".plus(if (userStore?.userInfo!=null) userStore!!.userInfo!!.id else null).plus("/").plus(questionId.value).plus("/").plus(toString(Date.now(), 10)).plus(".").plus(fileType);
    val fs = getFileSystemManager() as FileSystemManager;
    fs.readFile(ReadFileOptions(filePath = recordedFilePath.value, success = fun(res: ReadFileSuccessResult){
        val buffer = (res.data as ArrayBuffer);
        uploadFile(ChooseImageTempFile(path = recordedFilePath.value, size = 0), tmpFileName, buffer).then(fun(res){
            resolve(res)
            console.log("上传成功:", res);
        }).`catch`(fun(err){
            // 上传失败处理
            reject(err)
            console.error("上传失败:", err);
        })
    }));})
}
