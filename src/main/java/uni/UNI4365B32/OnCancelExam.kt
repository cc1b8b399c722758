/*
 * Handles giving up an exam from the confirm dialog: it closes the dialog, updates the clicked
 * paper in the local list, then awaits cancelExamPaper and logs its result.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uniapp.vue.Ref

suspend fun onCancelExam(
  showComfirm: Ref<Boolean>,
  currentClickItem: Ref<FilterExamPaper?>,
  filterCurrentIdx: Ref<Number>,
  filteredExamPaperData: Ref<UTSArray<FilterExamPaper>>,
  currentExamStartItem: Ref<AttendExam?>,
) {
  showComfirm.value = false;

  // 放弃考试
  val currentItem = currentClickItem.value
  if (currentItem != null) {
    // Under filter index 3 the paper is removed by examPaperId; under any other filter it stays
    // with examStatus set to 2.
    if (numberEquals(filterCurrentIdx.value, 3)) {
      // 过滤掉当前试卷
      if (filteredExamPaperData.value != null) {
        filteredExamPaperData.value = filteredExamPaperData.value.filter(fun (paper): Boolean {
          return paper.examPaperId != currentItem.examPaperId;
        });
      }
    } else {
      if (currentClickItem.value != null) {
        currentClickItem.value!!.examStatus = 2;
      }
    }
  }

  // Cancel runs even when nothing was clicked, and passes an empty id when no exam is started.
  val examinationId = currentExamStartItem.value?.examinationId ?: "";
  val res = cancelExamPaper(examinationId).await();
  console.log("放弃考试结果:", res);
}
