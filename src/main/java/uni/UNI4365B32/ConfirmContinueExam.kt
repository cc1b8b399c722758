/*
 * Hides the continue modal, resumes the current record's exam and, on success, redirects to the
 * detail page for the question at the store's current global index.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.redirectTo
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.setTimeout

internal suspend fun confirmContinueExam(showContinueModal: Ref<Boolean>, currentRecord: Ref<ExamRecord?>) {
    showContinueModal.value = false
    if (currentRecord.value == null) return

    val examinationId = currentRecord.value!!.examinationId
    if (examinationId == null) return

    val success = continueExamination(examinationId).await()
    if (success) {
        // 获取当前要续考的题目ID
        val questionId = if (mockExamStore.examination != null) {
            // With no current step the index is 0, so the first question id is used; a missing
            // questionIds list yields an empty id.
            mockExamStore.examination?.questionIds?.get(mockExamStore.currentStep?.globalQuestionIndex ?: 0) ?: ""
        } else {
            ""
        }

        // 跳转到当前题目进行考试
        setTimeout(fun() {
            redirectTo(RedirectToOptions(url = "/pages/index/mockExam/mockExamDetail/mockExamDetail?questionId=${questionId}"))
        }, 200)
    }
    // This log runs whether or not resuming succeeded.
    console.log("当前考试已经开始，跳转到考试页面")
}
