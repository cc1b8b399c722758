/*
 * Loads the user's past answers for one question into the shared list and total, setting the
 * loading flag around the request. On failure it empties the list, zeroes the total and shows a
 * localized toast.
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
  questionId: Ref<String>,
  userTakeId: Ref<String>,
  myPracticeList: Ref<UTSArray<HistoryAnswer>>,
  myPracticeTotal: Ref<Number>,
  i18n: UvueI18n?
) {

  myExerciseLoading.value = true;
  try {
    // 参数组装
    val params = HistoryAnswerParams(questionId.value, 0, userTakeId.value);
    val res = practiceApi.reqHistoryAnswer(params).await();
    // There is no finally block, so the flag is cleared here and again in the catch.
    myExerciseLoading.value = false;
    // A null response is treated as no records, which gives an empty list and a total of 0.
    if (res != null) {
      myPracticeList.value = res;
      myPracticeTotal.value = myPracticeList.value.length;
    } else {
      myPracticeList.value = UTSArray<HistoryAnswer>();
      myPracticeTotal.value = 0;
    }
  }
  catch (e: Throwable) {
    console.error("加载我的练习记录失败:", e);
    myExerciseLoading.value = false;
    myPracticeList.value = UTSArray<HistoryAnswer>();
    myPracticeTotal.value = 0;
    showToast(ShowToastOptions(
      title = i18n!!.global.t("index.practice.question_detail.detail.mine_load_error", null, null),
      icon = "none"
    ));
  }
}
