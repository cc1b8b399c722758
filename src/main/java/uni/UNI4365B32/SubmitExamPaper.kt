/*
 * Submits the current mock exam paper in a fixed order: it ends practice mode if it is active,
 * saves the current answer and remaining time, submits the paper, requests the score, and opens
 * the exam history page. Each step waits for the one before it. Paper and examination ids and the
 * question index all come from the shared mockExamStore.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.redirectTo
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console

// handlePracticeButtonClick is read at call time, as it may be reassigned after setup
suspend fun submitExamPaper(
  isPracticing: Ref<Boolean>,
  handlePracticeButtonClick: kotlin.jvm.internal.Ref.ObjectRef<() -> Unit>,
  getAnswer: () -> UTSPromise<AnswerQuestionRequest>,
  leftTime: Ref<Number>
): Unit {
  console.log("提交试卷");
  if (isPracticing.value) {
    // The handler is read from the holder at this moment and runs before getAnswer is awaited.
    handlePracticeButtonClick.element();
  }
  val answerRequest = getAnswer().await();
  // Missing ids fall back to an empty string and a missing question index to 0.
  val params: ExamSaveParams = ExamSaveParams(
    mockExamStore.examination?.examPaperId ?: "",
    leftTime.value,
    mockExamStore.currentStep?.globalQuestionIndex ?: 0,
    0,
    answerRequest
  );
  val saveSuccess: Boolean = saveExamQuestion(params, false).await();
  // If the save fails, the paper is not submitted and no navigation happens.
  if (!saveSuccess) {
    return;
  }
  val submitParams: SubmitParams = SubmitParams(
    mockExamStore.examination?.examPaperId ?: "",
    mockExamStore.currentStep?.globalQuestionIndex ?: 0,
    1
  );
  // The submit result is not inspected; the score request follows once it completes.
  submitExam(submitParams).await();

  val scoreSuccess: Boolean = getPaperScore(
    mockExamStore.examination?.examinationId 
      ?: ""
  ).await();
  if (scoreSuccess) {
    // With no examination loaded, the examinationId query value is empty.
    redirectTo(RedirectToOptions( url = "/pages/index/mockExam/examHistory/examHistory?examinationId=${mockExamStore.examination?.examinationId 
      ?: ""}"));
  }
}
