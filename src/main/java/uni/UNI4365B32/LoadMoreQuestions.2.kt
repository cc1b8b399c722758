/*
 * Fetches the next page of questions, appends it to the cached list, then reloads the full list
 * from the cache into questionList. The isLoadingMore and hasMorePages guard blocks overlapping
 * calls and calls past the last page. The cache is written before it is read back, and currentPage
 * is advanced before being compared with the server's page count. The function returns true only
 * when a non-empty page was appended.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.inc
import io.dcloud.uts.plus

suspend fun loadMoreQuestions(
  isLoadingMore: Ref<Boolean>,
  hasMorePages: Ref<Boolean>,
  questionTypeId: Ref<String?>,
  currentPage: Ref<Number>,
  questionList: Ref<UTSArray<QuestionListItem>>
): Boolean {
    if (isLoadingMore.value || !hasMorePages.value) return false
    isLoadingMore.value = true
    val isWeeklyList = practiceStore.isWeekly != ""
    val baseParams = getQuestionListQuery(questionTypeId.value, practiceStore.isWeekly)
    console.log(practiceStore.isWeekly, baseParams)
    // Copy the cached query so the cached object is not modified
    val queryParams = if (baseParams != null) UTSJSONObject.assign<DefaultParams>(baseParams) as DefaultParams else DefaultParams()
    if (questionTypeId.value != "") { queryParams.questionTypeId = questionTypeId.value }
    try {
        val page = Page<DefaultParams>(
            pageInfo = PageInfo(pageSize = 30, pageNum = (currentPage.value + 1)),
            queryParams = queryParams,
            orderBy = _uA(OrderInfo(field = if (practiceStore.isWeekly != "") "machineScriptureDate" else "createTime", order = "desc"))
        )
        val res = await(practiceApi.reqPracticeQList(page))
        // A null or empty page marks the end of the list and does not advance currentPage.
        if (res == null || res!!.records.length <= 0) {
            hasMorePages.value = false
            return false
        }
        // 追加到缓存数据
        appendQuestionList(res!!.records, questionTypeId.value, practiceStore.isWeekly);
        // 获取当前题目列表（从缓存）
        val questionArr = await(getQuestionList(questionTypeId.value, practiceStore.isWeekly))
        // 更新 currentPage 和 hasMorePages
        questionList.value = questionArr
        currentPage.value++
        setCurrentPage(currentPage.value)
        // Continuing the example, currentPage becomes 3, so if res.pages is 3 then hasMorePages
        // turns false.
        hasMorePages.value = currentPage.value < res!!.pages
        return true
    } catch (e: Throwable) {
        console.error("加载更多题目失败:", e)
        return false
    } finally {
        // This runs on every exit from the try block, including the early false returns, so
        // further loads are not blocked.
        isLoadingMore.value = false;
    }
}
