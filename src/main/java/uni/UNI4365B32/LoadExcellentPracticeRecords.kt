/*
 * Loads the first page of excellent practice records for the current question and publishes them
 * through the caller's reactive refs. The function does nothing unless a question detail with a
 * non-empty id is present. It raises the loading flag before the request and lowers it on both
 * success and failure. A failed request leaves an empty list with a total of 0 and shows a
 * localized toast.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun loadExcellentPracticeRecords(
  questionDetail: Ref<QuestionDetail?>,
  excellentExerciseLoading: Ref<Boolean>,
  questionId: Ref<String>,
  excellentPracticeList: Ref<UTSArray<HistoryAnswer>>,
  excellentPracticeTotal: Ref<Number>,
  i18n: UvueI18n?
) {
  val detail = questionDetail.value
    // Returns before the loading flag is raised, so an absent detail leaves the loading state
    // untouched.
    if (detail == null || detail.id == "") return
  excellentExerciseLoading.value = true
  try {
    var pageInfo = PageInfo(pageSize = 10, pageNum = 1);
    // The filter uses questionId from its ref, not detail.id.
    val queryParams = DefaultParams(null, null, null, null, null, null, null, null, 0, questionId.value);
    val page = Page<DefaultParams>(pageInfo, queryParams);
    val res = await(practiceApi.reqPracticeEList(page))
    excellentExerciseLoading.value = false
    if (res != null && res.records != null) {
      excellentPracticeList.value = res.records
      // When records are present but total is null, the total falls back to 0.
      excellentPracticeTotal.value = res.total ?: 0
    } else {
      excellentPracticeList.value = UTSArray()
      excellentPracticeTotal.value = 0
    }
  } catch (e: Throwable) {
    excellentExerciseLoading.value = false
    console.error("加载优秀练习记录失败:", e)
    excellentPracticeList.value = UTSArray()
    excellentPracticeTotal.value = 0
        showToast(ShowToastOptions(
      title = i18n!!.global.t("index.practice.question_detail.detail.excellent_load_error", null, null),
      icon = "none"
    ))
  }
}
