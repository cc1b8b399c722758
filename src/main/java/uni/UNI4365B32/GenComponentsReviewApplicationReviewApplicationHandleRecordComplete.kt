/*
 * Adds a finished recording to a list capped at a maximum count. It reads the pending path and
 * duration refs, appends a record, resets both refs, hides the recorder, shows localized toasts
 * and stops the timer, all inside a loading overlay.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Date
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

internal fun handleRecordComplete(recordedFilePath: Ref<String>, showRecord: Ref<Boolean>, recordedFiles: UTSArray<RecordedAudioFile>, maxRecordCount: Ref<Number>, i18n: UvueI18n?, recordSeconds: Ref<Number>, stopRecordTimer: () -> Unit) {
    // An empty path means there is nothing to save, so the call does nothing.
    if (recordedFilePath.value != "" && showRecord.value) {
        // At the cap, say 3 files with a maximum of 3, nothing is added and the pending path stays
        // set.
        if (recordedFiles.length >= maxRecordCount.value) {
            showToast(ShowToastOptions(title = i18n!!.global.t("reviewApplication.max_recordings", null, null), icon = "none"))
            return
        }
        showLoading(ShowLoadingOptions(title = i18n!!.global.t("reviewApplication.processing_recording", null, null), mask = true))
        try {
            // The id is the current time in milliseconds.
            val newRecord = RecordedAudioFile(id = Date.now(), path = recordedFilePath.value, duration = recordSeconds.value, createTime = Date().toISOString())
            recordedFiles.push(newRecord)
            // Clearing the path makes a repeated call skip the opening check instead of adding the
            // same file twice.
            recordedFilePath.value = ""
            recordSeconds.value = 0
            showRecord.value = false
            // recordedCount already includes the new file.
            showToast(ShowToastOptions(title = i18n!!.global.t("reviewApplication.recording_saved", _uO("recordedCount" to recordedFiles.length, "maxCount" to maxRecordCount.value), null), icon = "success"))
            console.log("录音完成，已添加到列表：", newRecord)
            stopRecordTimer()
        }
         catch (e: Throwable) {
            console.error("录音处理失败：", e)
            showToast(ShowToastOptions(title = i18n!!.global.t("reviewApplication.recording_failed", null, null), icon = "none"))
        }
        finally {
            // Runs after both success and failure, so the overlay opened above is closed.
            hideLoading(null)
        }
    }
}
