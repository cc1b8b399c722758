/*
 * Packages the practice page's state refs and its timer, countdown, playback and recording
 * stoppers into one no-argument callable. Each invocation forwards all fourteen captured values in
 * constructor order to gen_handleUndoPractice_fn and returns that function's promise.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

/**
 * The refs are held as object references, so the delegate reads their values at call time rather
 * than the values they had at construction.
 */
internal class GenPagesStreamPracticeStreamPracticeDetailStreamPracticeDetailHandleUndoPractice(private val isPracticing: Ref<Boolean>, private val spentSeconds: Ref<Number>, private val inputAnswer: Ref<String>, private val recordedFilePath: Ref<String>, private val clozeFillRef: Ref<UTSArray<GenComponentsClozeFillClozeFill>>, private val stopTimer: () -> Unit, private val stopCountdown: () -> Unit, private val stopPrepareCountdown: () -> Unit, private val stopPlay: KFunction<UTSPromise<Unit>>, private val questionDetail: Ref<QuestionDetail?>, private val dragRef: Ref<GenComponentsDragFilterDragFilter>, private val stopRecording: () -> Unit, private val isRecording: Ref<Boolean>, private val selectedAnswers: Ref<UTSArray<String>>): () -> UTSPromise<Unit> {
    override fun invoke(): UTSPromise<Unit> {
        return gen_handleUndoPractice_fn(isPracticing, spentSeconds, inputAnswer, recordedFilePath, clozeFillRef, stopTimer, stopCountdown, stopPrepareCountdown, stopPlay, questionDetail, dragRef, stopRecording, isRecording, selectedAnswers)
    }
}
