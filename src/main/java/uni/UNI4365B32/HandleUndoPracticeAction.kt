/*
 * Wraps the undo-practice routine in a zero-argument callback, so callers can reset practice state
 * without passing its refs and stop functions again.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

fun handleUndoPracticeAction(
    isPracticing: Ref<Boolean>,
    spentSeconds: Ref<Number>,
    inputAnswer: Ref<String>,
    selectedAnswers: Ref<UTSArray<String>>,
    recordedFilePath: Ref<String>,
    pendingAutoPlay: Ref<Boolean>,
    audioLoading: Ref<Boolean>,
    stopTimer: () -> Unit,
    stopCountdown: () -> Unit,
    stopPrepareCountdown: () -> Unit,
    stopPlay: KFunction<UTSPromise<Unit>>,
    isRecording: Ref<Boolean>,
    stopRecording: () -> Unit,
    resetClozeFill: () -> Unit
): () -> UTSPromise<Unit> {
    return {
        // Each call forwards the same captured refs and functions in a fixed order and returns the
        // promise from that call.
        gen_handleUndoPractice_fn(
            isPracticing, spentSeconds, inputAnswer, selectedAnswers, recordedFilePath, pendingAutoPlay,
            audioLoading, stopTimer, stopCountdown, stopPrepareCountdown, stopPlay, isRecording,
            stopRecording, resetClozeFill
        );
    };
}
