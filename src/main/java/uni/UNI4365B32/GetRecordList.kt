/*
 * Loads records for the selected status tab, replaces the stored list, resets to page 1 and
 * rebuilds the visible page; loading stays true until finally, even on errors.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.console

// 获取记录列表
internal suspend fun getRecordList(
    loading: Ref<Boolean>,
    activeStatus: Ref<String>,
    allRecordList: Ref<UTSArray<ExamRecord>>,
    currentPage: Ref<Number>,
    updatePaginatedList: () -> Unit,
    hasInitialized: Ref<Boolean>
) {
    loading.value = true
    try {
        // 映射状态参数：已完成->1, 已取消->2, 进行中->0
        val status = when (activeStatus.value) {
            "已完成" -> "1"
            "已取消" -> "2"
            "进行中" -> "0"
            else -> ""
        }

        // Any unmatched tab label sends an empty status string.
        val response = mockExamApi.reqExamPaperRecordList(ExamPaperParams(status)).await()

        // A null response keeps the old list, page and hasInitialized unchanged.
        if (response != null) {
            allRecordList.value = response;
            // The page is reset before updatePaginatedList so the new list is sliced from page 1.
            currentPage.value = 1;
            updatePaginatedList();
            hasInitialized.value = true;
        }
    } catch (e: Throwable) {
        console.error("获取模考记录失败:", e)
    } finally {
        loading.value = false
    }
}
