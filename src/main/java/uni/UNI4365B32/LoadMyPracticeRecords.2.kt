/*
 * Loads the user's answer history for one question and publishes it through the caller's reactive
 * refs. Only the first 10 answers go into the list, while the total counts every answer returned.
 * The value of from controls the request: "review" asks for last-error answers, and "trainingCamp"
 * adds answerType "3". Success and failure both clear isNeedUpdateRecord and the loading flag, and
 * a failure also empties the results and shows a localized toast.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun loadMyPracticeRecords(
  myExerciseLoading: Ref<Boolean>,
  from: Ref<String?>,
  questionId: Ref<String>,
  userTakeId: Ref<String>,
  isNeedUpdateRecord: Ref<Boolean?>,
  myPracticeList: Ref<UTSArray<HistoryAnswer>>,
  myPracticeTotal: Ref<Number>,
  i18n: UvueI18n?
) {
  myExerciseLoading.value = true
  try {
    // isLastError is 1 only when from is exactly "review". Any other value, including null, sends
    // 0.
    val params = HistoryAnswerParams(questionId = questionId.value, isLastError = if (from.value == "review") 1 else 0, userTakeId = userTakeId.value)
    if (from.value == "trainingCamp") { params.answerType = "3" } // 如果是训练营。answerType = 3
    val res = await(practiceApi.reqHistoryAnswer(params))
    isNeedUpdateRecord.value = false
    myExerciseLoading.value = false
    if (res != null) {
      // For example, 25 returned answers give a list of 10 and a total of 25.
      myPracticeList.value = res.slice(0, 10)
      myPracticeTotal.value = res.length
    } else {
      myPracticeList.value = UTSArray()
      myPracticeTotal.value = 0
    }
  } catch (e: Throwable) {
    myExerciseLoading.value = false
    console.error("加载我的练习记录失败:", e)
    myPracticeList.value = UTSArray()
    myPracticeTotal.value = 0
    // This is reset here as well, so every path leaves isNeedUpdateRecord false.
    isNeedUpdateRecord.value = false
        showToast(ShowToastOptions(
      title = i18n!!.global.t("index.practice.question_detail.detail.mine_load_error", null, null),
      icon = "none"
    ))
  }
}
