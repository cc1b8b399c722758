/*
 * Starts a practice attempt by marking practice active, unlocking and clearing the text answer,
 * then resetting answer state by question type. Choice and Sort questions, and any unmatched type,
 * finish by starting the timer. Audio questions instead play a beep and hand off to recording.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await

internal class StartPracticeAction (private val isPracticing: Ref<Boolean>, private val getCurrentQuestionType: () -> String, private val isEditable: Ref<Boolean>, private val inputAnswer: Ref<String>, private val startRecording: () -> UTSPromise<Unit>, private val dragRef: Ref<GenComponentsDragFilterDragFilter>, private val questionDetail: Ref<QuestionDetail>, private val selectedAnswers: Ref<UTSArray<String>>, private val startTimer: () -> Unit) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        this@StartPracticeAction.isPracticing.value = true;
        
        // 判定题型并执行逻辑
        val type = getCurrentQuestionType();
        this@StartPracticeAction.isEditable.value = true;
        this@StartPracticeAction.inputAnswer.value = "";
        
        // Type strings are compared exactly, so an unknown type skips every reset and goes
        // straight to startTimer.
        if (type == "Choice") {
            this@StartPracticeAction.selectedAnswers.value = UTSArray();
        } else if (type == "Sort") {
            // 重置拖拽组件
            if (this@StartPracticeAction.dragRef.value != null) {
                this@StartPracticeAction.dragRef.value?.reset?.invoke();
            }
            
            // 初始化选中答案（按原始顺序）
            if (this@StartPracticeAction.questionDetail.value?.answerOptions != null) {
                // Seeds the answers in the original option order. Example: keys A, B, C give [A,
                // B, C], and a null option or key becomes an empty string.
                this@StartPracticeAction.selectedAnswers.value = this@StartPracticeAction.questionDetail.value?.answerOptions!!.map({ option -> option?.key ?: "" }) ?: UTSArray();
            } else {
                this@StartPracticeAction.selectedAnswers.value = UTSArray();
            }
        } else if (type == "Audio") {
            // The beep is awaited so it finishes before recording starts. Returning here skips
            // startTimer, and the recording promise is returned without being awaited.
            await(playBeepCrossPlatform())
            return this@StartPracticeAction.startRecording();
        }
        
        this@StartPracticeAction.startTimer();
        return Unit;
    }
}
