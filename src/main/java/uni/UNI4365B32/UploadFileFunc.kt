/*
 * Uploads a recorded file by reading it into an ArrayBuffer and handing the bytes to uploadFile.
 * The result is exposed as a promise of the uploaded URL.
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
import uts.sdk.modules.DCloudUniMedia.ChooseImageTempFile

suspend fun uploadFileFunc(recordedFilePath: Ref<String>, questionId: Ref<String>): UTSPromise<String> {
    return UTSPromise<String>(fun(resolve, reject){
        val fileName = (recordedFilePath.value.split("/").pop() ?: "")
        val fileExtension = fileName.split(".").pop() ?: ""
        // The key joins the user id, the question id and the epoch milliseconds. For user 7,
        // question 12 and a path ending in take.mp3, it becomes 7/12/, then the current
        // milliseconds, then .mp3.
        val objectName = "${((userStore?.userInfo)?.id)}/${(questionId.value)}/${(Date.now().toString(10))}.${(fileExtension)}"
        getFileSystemManager().readFile(options = ReadFileOptions(
            filePath = recordedFilePath.value,
            success = fun(res){
                uploadFile(ChooseImageTempFile(
                    path = recordedFilePath.value,
                    size = 0
                ), objectName, res.data as ArrayBuffer).then(fun(url){
                    // Resolves with the URL returned by uploadFile. A rejected upload rejects this
                    // promise instead.
                    resolve(url)
                    console.log("上传成功:", url)
                }
                ).`catch__3`(fun(error){
                    reject(error)
                    console.error("上传失败:", error)
                })
            }

        ))
    })
}
