/*
 * Starts audio capture for the current question. It creates the recorder first if none exists,
 * then sets the recording flag once start has been called.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.plus
import io.dcloud.uts.times
import uts.sdk.modules.mamoRecordAudio.RecorderManager
import uts.sdk.modules.mamoRecordAudio.StartOptions

internal class StartRecordingAction (private val recorderManager: Ref<RecorderManager>, private val initRecorderManager: () -> Unit, private val questionDetail: Ref<QuestionDetail>, private val maxRecordDuration: Ref<Number>, private val isRecording: Ref<Boolean>) : suspend () -> Unit {
    override suspend operator fun invoke() {
        if (this@StartRecordingAction.recorderManager.value == null) {
            this@StartRecordingAction.initRecorderManager()
        }
        
        // The non-null assertion relies on initRecorderManager having filled the ref; if it did
        // not, this throws.
        val rm = this@StartRecordingAction.recorderManager.value!!;
        // 优先取题库答题时长，回退到配置的最大录音时长
        val qDuration = this@StartRecordingAction.questionDetail.value?.answerTime;
        val baseDuration = qDuration ?: this@StartRecordingAction.maxRecordDuration.value;
        // Example: an answerTime of 30 gives 30 * 1000 + 2000 = 32000, two seconds beyond the
        // answer time. With no answerTime, maxRecordDuration is used instead.
        val duration = baseDuration * 1000 + 2000;
        
        rm.start(StartOptions(
            duration, // 录制时间 = 答题时间(秒) * 1000 + 2000
            16000,
            1,
            96000,
            "wav"
        ));
        this@StartRecordingAction.isRecording.value = true;
    }
}
