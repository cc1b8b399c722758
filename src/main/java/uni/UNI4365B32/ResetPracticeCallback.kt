/*
 * Packages twenty captured references (Vue Refs for page state, stop routines for timers,
 * countdowns and recording, a video context and a drag component) as a no-argument function. Each
 * invoke hands them all, in constructor order, to the question detail page's static reset-practice
 * routine. Because Refs are held rather than their values, that routine reads and writes the
 * page's current state whenever the callback runs.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction
import uts.sdk.modules.DCloudUniVideo.VideoContext

/** Callback bound to the question detail page's state that forwards to its reset-practice routine. */
internal class ResetPracticeCallback(private val isPracticing: Ref<Boolean>, private val answerSwitch: Ref<Boolean>, private val isEditable: Ref<Boolean>, private val isAudioPlaying: Ref<Boolean>, private val keyboardHeight: Ref<Number>, private val stopPlay: KFunction<Unit>, private val videoContextRef: Ref<VideoContext>, private val stopTimer: () -> Unit, private val spentSeconds: Ref<Number>, private val stopCountdown: () -> Unit, private val stopPrepareCountdown: () -> Unit, private val questionDetail: Ref<QuestionDetail>, private val dragRef: Ref<GenComponentsDragFilterDragFilter>, private val stopRecording: () -> Unit, private val isRecording: Ref<Boolean>, private val showRecord: Ref<Boolean>, private val isSubmitSuccess: Ref<Boolean>, private val recordedFilePath: Ref<String>, private val inputAnswer: Ref<String>, private val selectedAnswers: Ref<UTSArray<String>>): Function0<Unit> {
    /**
     * Implementing Function0 lets this object be passed wherever a () -> Unit is expected.
     */
    override fun invoke() {
        // Many arguments share a type (several Ref<Boolean>, three () -> Unit), so reordering them
        // would still compile but would reset or stop the wrong state.
        GenPagesIndexPracticeQuestionDetailQuestionDetail.`setup$lambda$269$gen_resetPractice_fn`(isPracticing, answerSwitch, isEditable, isAudioPlaying, keyboardHeight, stopPlay, videoContextRef, stopTimer, spentSeconds, stopCountdown, stopPrepareCountdown, questionDetail, dragRef, stopRecording, isRecording, showRecord, isSubmitSuccess, recordedFilePath, inputAnswer, selectedAnswers)
    }
}
