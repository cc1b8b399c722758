/*
 * Starts a recording: creates the recorder if absent, marks recording active, awaits a beep, then
 * starts the recorder with a length derived from the question's answer time.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.await
import io.dcloud.uts.plus
import io.dcloud.uts.times
import uts.sdk.modules.mamoRecordAudio.RecorderManager
import uts.sdk.modules.mamoRecordAudio.StartOptions

internal class StartRecordingAction(private val recorderManager: Ref<RecorderManager?>, private val initRecorderManager: () -> Unit, private val isRecording: Ref<Boolean>, private val questionDetail: Ref<QuestionDetail?>, private val maxRecordDuration: Ref<Number>) {
    suspend operator fun invoke() {
        if (recorderManager.value == null) {
            initRecorderManager()
        }
        isRecording.value = true
        // The beep finishes playing before the recorder starts
        await(playBeepCrossPlatform())
        // Falls back to maxRecordDuration when there is no question or answerTime, then multiplies
        // by 1000 and adds 2000, so 30 gives 32000.
        recorderManager.value!!.start(StartOptions(
            ((questionDetail.value?.answerTime ?: maxRecordDuration.value) * 1000) + 2000,
            16000,
            1,
            96000,
            "wav"
        ))
    }
}
