/*
 * Reads a recorded audio file into an ArrayBuffer and uploads it to a cloud path built from the
 * user id, question id and a timestamp. The upload starts only inside the read's success callback,
 * and the returned promise settles from the upload's then or catch.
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

fun uploadRecordedFile(recordedFilePath: Ref<String>, questionId: Ref<String>): UTSPromise<String>{
	return UTSPromise<String>{ resolve, reject ->
			// 获取音频文件的扩展名
			val fileExt = (recordedFilePath.value.split("/").pop() ?: "")
				.split(".")
				.pop()
				?: ""
			val folder = ""
			val id = userStore?.userInfo?.id
			// For example, id 7, question q1 and file rec.mp3 give 7/q1/<millis>.mp3.
			val cloudFileName = "${folder}${id}/${questionId.value}/${Date.now().toString(10)}.${fileExt}"
			getFileSystemManager().readFile(
				ReadFileOptions(
					filePath = recordedFilePath.value,
					success = fun(res: ReadFileSuccessResult){
						val arrayBuffer = res.data as ArrayBuffer
						uploadFile(ChooseImageTempFile(path = recordedFilePath.value, size = 0), cloudFileName, arrayBuffer)
						.then(fun(res_1: String) {
							resolve(res_1)
							console.log("上传成功:", res_1)
						}
						)
						.`catch`(fun(errr: Any?) { 
							reject(errr)
							console.error("上传失败:", errr) 
						})
					}
				))
	    }
}
