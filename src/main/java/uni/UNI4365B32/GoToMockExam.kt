/*
 * Moves the user from the confirm dialog into a mock exam. If an exam is already started, it
 * resumes it and opens the question at the saved step. Otherwise it starts a new exam for the
 * selected paper and opens the first question. Both paths read question ids from mockExamStore
 * after the awaited call, so that call must fill the store first.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.setTimeout
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun goToMockExam(
  showComfirm: Ref<Boolean>,
  currentExamIsStart: Ref<Boolean>,
  currentItem: Ref<ExamPaper?>,
  i18n: UvueI18n?,
  currentExamStartItem: Ref<AttendExam?>,
) {
  // The dialog closes first, even when a branch below returns early.
  showComfirm.value = false;

  // 如果当前试卷已经开始, 继续考试
  if (currentExamIsStart.value) {
    // 拿到 examinationId
    val examinationId = currentExamStartItem.value?.examinationId;
    if (examinationId == null) {
      return;
    }
    // 继续考试
    val res = continueExamination(examinationId).await();
    if (res) {
      var questionId = "";
      if (mockExamStore.examination != null) {
        questionId =
        mockExamStore.examination?.questionIds?.get(
          mockExamStore.currentStep?.globalQuestionIndex ?: 0) ?: "";
      }
      // 跳转到对应的考试页面
      navigateTo(
        NavigateToOptions( url = "/pages/index/mockExam/mockExamDetail/mockExamDetail?questionId=${questionId}")
      )
    }
    // This log runs whether resuming succeeded or not.
    console.log(
      "当前考试已经开始，跳转到考试页面"
    );
    return;
  }

  val examPaperId = currentItem.value?.examPaperId ?: return

  try {
    // 开始考试, 生成卷
    val res = startExamination(examPaperId).await();
    if (res) {
      // 从第一题开始
      var questionId = "";
      if (mockExamStore.examination != null) {
        questionId = mockExamStore.examination?.questionIds?.get(0) ?: "";
      }
      // Navigation waits 200 ms after the new exam is created.
      setTimeout(
        fun () {
          navigateTo(
            NavigateToOptions( url = "/pages/index/mockExam/mockExamDetail/mockExamDetail?questionId=${questionId}")
          )
        },
        200
      )
    } else {
      // A false result shows the translated prompt; a null i18n makes the !! throw, which the
      // catch below logs.
      showToast(
        ShowToastOptions(
          title = i18n!!.global.t("index.mockExam.mock_exam.prompt", null, null),
          icon = "none"
        )
      )
    }
  } catch(error: Throwable) {
    console.error(
      "开始考试失败:", error
    );
  }
}
