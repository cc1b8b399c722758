/*
 * Handles the time-up confirmation. It hides the dialog, and for module types 5, 6 and 7 it only
 * advances with goToNextStep. Otherwise it looks for the step with the next segment index. If
 * there is none, it submits the paper and calls handleUndoPractice. If there is one, it points
 * questionId at that step's question, saves the answer, undoes practice and loads the question
 * detail.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus

suspend fun timeUpComfirm(
  showTimeUpComfirm: Ref<Boolean>,
  goToNextStep: () -> UTSPromise<Unit>,
  questionId: Ref<String>,
  getAnswer: () -> UTSPromise<AnswerQuestionRequest>,
  leftTime: Ref<Number>,
  handleUndoPractice: () -> UTSPromise<Unit>,
  loadQuestionDetail: () -> UTSPromise<Unit>,
  submitExamPaper: () -> UTSPromise<Unit>
): Unit {
  showTimeUpComfirm.value = false;

  if (numberEquals(mockExamStore.currentStep?.currentModuleTypeNumber, 5)) {
    goToNextStep()
    return;
  }

  if (numberEquals(mockExamStore.currentStep?.currentModuleTypeNumber, 6)) {
    goToNextStep();
    return;
  }

  if (numberEquals(mockExamStore.currentStep?.currentModuleTypeNumber, 7)) {
    goToNextStep();
    return;
  }

  // If the current segmentIndex is 2, the search looks for 3; with no current step it looks for 1.
  val nextStep = mockExamStore.examSteps.find(
    { step: FlowStep -> numberEquals(step.segmentIndex, (mockExamStore.currentStep?.segmentIndex ?: 0).plus(1)) }
  );

  if (nextStep == null) {
    submitExamPaper().await();
    handleUndoPractice();
    return;
  }

  // A missing index reads position 0, and a missing id list gives an empty string.
  questionId.value = mockExamStore.examination?.questionIds?.get(
    nextStep.globalQuestionIndex ?: 0
  ) ?: "";

  val answerRequest = getAnswer().await();

  // The save is tagged with the next step's question index, not the current one.
  val params = ExamSaveParams(
    mockExamStore.examination?.examPaperId ?: "",
    leftTime.value,
    nextStep.globalQuestionIndex ?: 0,
    0,
    answerRequest
  );

  // The save result is not checked; handleUndoPractice runs only after the save finishes.
  saveExamQuestion(params, false).await();
  handleUndoPractice().await();
  loadQuestionDetail();
}
