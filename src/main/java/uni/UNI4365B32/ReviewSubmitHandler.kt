/*
 * Submits a review: it checks the description, blocks double submission with a shared flag,
 * uploads each recording that has no remote URL yet, then posts the description, picture URLs and
 * audio URLs through reviewApi and clears the caller's inputs. Uploads go through
 * uploadRecordedFile, which reads the local file and hands its contents to uploadFile inside an
 * awaited promise. Each URL it gets back is written onto the shared recording object, so a later
 * submission only uploads what is still missing.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.getFileSystemManager
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.toTypedArray
import io.dcloud.uts.Date
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.split
import io.dcloud.uts.toString

import uts.sdk.modules.DCloudUniFileSystemManager.ReadFileOptions
import uts.sdk.modules.DCloudUniFileSystemManager.ReadFileSuccessResult
import uts.sdk.modules.DCloudUniMedia.ChooseImageTempFile
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

suspend fun `handleSubmitReview`(reviewDescription: Ref<String>, i18n: UvueI18n?, isSubmitting: Ref<Boolean>, recordedFiles: UTSArray<RecordedAudioFile>, list: UTSArray<UTSJSONObject>, recordedFilePath: Ref<String>, ins: ComponentInternalInstance) {
    var successId: String = ""
    val description = reviewDescription.value.trim()
    if (description == "") {
        showToast(ShowToastOptions(title = i18n!!.global.t("reviewApplication.enter_content", null, null), icon = "none"))
        return
    }
    // This check runs before the flag is set, so a second call made while one is in flight returns
    // without a toast.
    if ((isSubmitting.value == true)) {
        return
    }
    isSubmitting.value = true
    uni_showLoading(ShowLoadingOptions(title = i18n!!.global.t("reviewApplication.submitting", null, null), mask = true))
    try {
        val ossAudioPaths = UTSArray<String>()
        if (recordedFiles.length > 0) {
            val uploadedUrls = recordedFiles.filter(fun(f): Boolean {
                return f.ossUrl != null && f.ossUrl != ""
            }).map(fun(f): String {
                return f.ossUrl as String
            })
            ossAudioPaths.push(*uploadedUrls.toTypedArray())
        }
        // Example: recordings [a with URL, b empty, c null] give ossAudioPaths [a's URL] and two
        // pending uploads, shown as "(1/2)" and then "(2/2)".
        val unuploaded = recordedFiles.filter(fun(f): Boolean {
            return f.ossUrl == null || f.ossUrl == ""
        })
        if (unuploaded.length > 0) {
            uni_showLoading(ShowLoadingOptions(title = i18n!!.global.t("reviewApplication.uploading_recording", null, null) + " (0/" + (unuploaded.length).toString(10) + ")...", mask = true))
            var i = 0
            while(unuploaded.length > i) {
                val file = unuploaded[i]
                // The index into the caller's array lets the new URL be stored back on the shared
                // object rather than only on the filtered copy.
                val originalIndex = recordedFiles.indexOf(file)
                uni_showLoading(ShowLoadingOptions(title = i18n!!.global.t("reviewApplication.uploading_recording", null, null) + " (" + (i + 1).toString() + "/" + (unuploaded.length).toString(10) + ")...", mask = true))
                try {
                    val filePath = recordedFilePath.value
                    // The extension comes from the last path segment, for example "/tmp/r.aac"
                    // gives "aac". "wav" is used only when that last piece is empty, as with a
                    // trailing "/" or ".".
                    val fileExt = filePath.split("/").pop() ?: ""
                    val fileExtParts = fileExt.split(".").pop() ?: ""
                    val ext = if (fileExtParts == "") {
                        "wav"
                    } else {
                        fileExtParts
                    }
                    val fileName = "" + userStore?.userInfo?.id + "/community/recording_" + (Date.now()).toString(10) + "." + ext
                    val cdnUrl = uploadRecordedFile(file, fileName)
                    // An empty URL is not treated as an error: the recording is simply left out
                    // and keeps no ossUrl.
                    if (cdnUrl !== "") {
                        ossAudioPaths.push(cdnUrl)
                        recordedFiles[originalIndex].ossUrl = cdnUrl
                    }
                } catch (e: Throwable) {
                    console.error("" + "录音" + (i + 1).toString() + "上传失败：", e)
                    showToast(ShowToastOptions(title = i18n!!.global.t("reviewApplication.recording_upload_failed", null, null), icon = "none"))
                    // A failed upload aborts the whole submission
                    return
                }
                i++
            }
        }
        // The effect value is fixed at "5". Pictures whose ossUrl is missing become "" and are
        // then filtered out.
        val data = PostParams__1(
            bidEvaluateDetailId = reviewStore.reviewDetail?.id,
            userTakeAnswerId = reviewStore.reviewDetail?.userTakeAnswerId,
            description = reviewDescription.value.trim(),
            effect = "5",
            pictures = list.map(fun(item): String {
                return (item["ossUrl"] as String?) ?: ""
            }).filter(fun(url): Boolean {
                return url != null && url != ""
            }),
            jmess = ossAudioPaths
        )
        console.log("" + "批复数据", data)
        val res = await(reviewApi.addReview(data))
        console.log("" + "🐠-----res-----", res)
        hideLoading(null)
        showToast(ShowToastOptions(title = i18n!!.global.t("reviewApplication.submit_success", null, null), icon = "success"))
        reviewDescription.value = ""
        // The arrays are emptied in place with splice, so the caller's references see the cleared
        // state.
        list.splice(0, list.length)
        recordedFiles.splice(0, recordedFiles.length)
        // Two notifications go out: a component event carrying the API response, and a global
        // event carrying the review detail id.
        ins.emit("submitSuccess", res ?: "")
        successId = reviewStore.reviewDetail?.id ?: ""
        `$emit`("submitReviewSuccess", successId)
    } catch (err: Throwable) {
        console.error("" + "提交点评失败：", err)
        showToast(ShowToastOptions(title = i18n!!.global.t("reviewApplication.submit_failed", null, null), icon = "none"))
    } finally {
        isSubmitting.value = false
        hideLoading(null)
    }
}
/**
 * Wraps the callback-based readFile and the promise from uploadFile into one awaitable string. It
 * resolves with the URL that uploadFile yields, and it rejects if the read fails, if building the
 * temp file or the upload call throws, or if the upload promise rejects.
 */
private suspend fun uploadRecordedFile(file: RecordedAudioFile, cloudPath: String): String {
    return await(UTSPromise<String>(fun(resolve, reject){
        val fsm = getFileSystemManager()
        fsm.readFile(ReadFileOptions(
            filePath = file.path,
            success = fun(fileContent: ReadFileSuccessResult){
                try {
                    val tempFile = ChooseImageTempFile(file.path, 0)
                    uploadFile(tempFile, cloudPath, fileContent.data)
                        .then(fun(cdnUrl: String){
                            resolve(cdnUrl)
                        }).`catch`(fun(err: Any?){
                            reject(err)
                        })
                } catch (err: Throwable) {
                    reject(err)
                }
            },
            fail = fun(err){
                reject(err)
            }
        ))
    }))
}
