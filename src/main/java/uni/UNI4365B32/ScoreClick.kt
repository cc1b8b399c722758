/*
 * Writes an AI-score log entry, calls toAIScore for the current submitId, clears the submit flag,
 * resets the practice and reloads practice records after the next tick.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import kotlin.reflect.KFunction0

suspend fun handleScoreClick(
  toAIScore: (submitId: String, newSubmission: Boolean, source: String?) -> UTSPromise<Unit>,
  submitId: Ref<String>,
  isSubmitSuccess: Ref<Boolean>,
  resetPractice: KFunction0<Unit>,
  loadMyPracticeRecords: () -> UTSPromise<Unit>
): UTSPromise<Unit> {
  userApi.reqWriteLog(WriteLogForm("", "AI-score", "pages/index/practice/questionDetail/questionDetail")).await()
  // Its promise is not awaited, so the reset below runs at once.
  toAIScore(submitId.value, false, "0")
  isSubmitSuccess.value = false
  resetPractice()
  return nextTick({
    loadMyPracticeRecords()
  })
}
