/*
 * Suspendable exit handler for an exam paper: when an examination is loaded, it first saves
 * progress as not submitted. It then hides the exit confirmation, awaits the undo handler and
 * navigates back.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import kotlin.reflect.KFunction0

internal class ExitExamPaperLambda(private val leftTime: Ref<Number>, private val showExitComfirm: Ref<Boolean>, private val handleUndoPractice: KFunction0<UTSPromise<Unit>>): suspend () -> Unit {
    override suspend operator fun invoke(): Unit {
        if (mockExamStore.examination != null) {
            var saved: Boolean = await<Boolean>(saveExamQuestion(ExamSaveParams(examPaperId = mockExamStore.examination!!.examPaperId, leftTime = leftTime.value, currentQuestionIdIdx = mockExamStore.currentStep?.globalQuestionIndex ?: 0, isSubmit = 0), true));
            // A failed save stops the exit here, leaving the confirmation shown and skipping the
            // undo and navigation.
            if (!saved) {
                return;
            }
        }
        showExitComfirm.value = false;
        await<Unit>(handleUndoPractice());
        navigateBack(null);
    }
}
