/*
 * Starts recording: ensures a recorder exists, raises both flags, awaits playBeepCrossPlatform,
 * then starts capture and wave animations; if start throws, it logs, toasts and clears the flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.await
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.mamoRecordAudio.RecorderManager
import uts.sdk.modules.mamoRecordAudio.StartOptions

suspend fun startRecordingAttempt(
  recorderManager: Ref<RecorderManager?>,
  initRecorderManager: () -> Unit,
  isRecording: Ref<Boolean>,
  showRecord: Ref<Boolean>,
  i18n: UvueI18n?,
  startWaveAnimations: () -> Unit,
) {
  // If initRecorderManager leaves the value null, the !! below throws inside the try and takes the
  // failure path.
  if (recorderManager.value == null) {
    initRecorderManager()
  }
  // Raised before the awaited beep, so both flags are true while it plays.
  isRecording.value = true
  showRecord.value = true
  await(playBeepCrossPlatform())
  try {
    recorderManager.value!!.start(StartOptions(duration = 120000, sampleRate = 16000, numberOfChannels = 1, encodeBitRate = 96000, format = "wav"))
  } catch (e: Throwable) {
    console.error("开始录音失败:", e)
    showToast(ShowToastOptions(title = i18n!!.global.t("reviewApplication.recording_start_failed", null, null), icon = "none"))
    isRecording.value = false
    showRecord.value = false
    return
  }
  // Runs only when start succeeded, since the catch returns.
  startWaveAnimations()
}
