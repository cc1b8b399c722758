/*
 * Wraps eleven pieces of practice-page state (refs and stop callbacks) into a no-argument function
 * object, so a caller can trigger the undo without holding those references itself.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

/**
 * 撤销练习的无参函数，转发给 gen_handleUndoPractice_fn 并传入捕获的状态
 */
internal class HandleUndoPractice(
  private val isPracticing: Ref<Boolean>,
  private val stopPlay: KFunction<Unit>,
  private val stopTimer: () -> Unit,
  private val spentSeconds: Ref<Number>,
  private val questionDetail: Ref<QuestionDetail?>,
  private val dragRef: Ref<GenComponentsDragFilterDragFilter?>,
  private val stopRecording: () -> Unit,
  private val isRecording: Ref<Boolean>,
  private val recordedFilePath: Ref<String>,
  private val inputAnswer: Ref<String>,
  private val selectedAnswers: Ref<UTSArray<String>>
) : () -> Unit {
    /**
     * Each call passes the same captured refs, in a fixed order, to gen_handleUndoPractice_fn, so
     * it acts on their values at call time rather than at construction.
     */
    override fun invoke() {
        gen_handleUndoPractice_fn(
            isPracticing, stopPlay, stopTimer, spentSeconds,
            questionDetail, dragRef, stopRecording, isRecording,
            recordedFilePath, inputAnswer, selectedAnswers
        )
    }
}
