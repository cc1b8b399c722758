/*
 * Deletes a practice answer record, reloads the records and shows a success toast; any failure is
 * only logged.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.await
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import io.dcloud.uts.UTSPromise

suspend fun handleDeleteMyPractice(id: String, loadMyPracticeRecords: () -> UTSPromise<Unit>, i18n: UvueI18n?) {
  try {
    practiceApi.reqDeleteHistoryAnswer(id).await()
    // This is not awaited, so the toast does not wait for the reload to finish.
    loadMyPracticeRecords()
    showToast(ShowToastOptions(
      title = i18n!!.global.t("index.practice.question_detail.detail.deleted_title", null, null),
      icon = "success"
    ))
  } catch (e: Throwable) {
    console.error("删除我的练习记录失败:", e)
  }
}
