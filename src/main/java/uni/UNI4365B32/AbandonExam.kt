/*
 * Hides the continue modal, cancels the current record's exam and, when cancellation returns true,
 * reloads the list; thrown errors are only logged.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console

internal suspend fun abandonExam(
    showContinueModal: Ref<Boolean>,
    currentRecord: Ref<ExamRecord?>,
    getRecordList: () -> UTSPromise<Unit>
) {
    showContinueModal.value = false
    if (currentRecord.value == null) return

    try {
        // 这里可以直接使用记录中的examinationId
        val result = cancelExamPaper(currentRecord.value!!.examinationId).await()
        // A false result skips the refresh and logs nothing.
        if (result) {
            console.log("放弃考试成功")
            // 刷新记录列表
            getRecordList()
        }
    } catch (e: Throwable) {
        console.error("放弃考试失败:", e)
    }
}
