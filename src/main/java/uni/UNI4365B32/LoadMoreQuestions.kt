/*
 * Fetches the next 30-question page for the current question type and appends it to a shared store
 * through appendQuestionList. It then rereads the whole list into questionList and saves the new
 * page number. isLoadingMore guards against overlapping calls, and hasMorePages stops requests
 * after the last page or an empty page. Returns true only when new records were added.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.inc
import io.dcloud.uts.plus
import io.dcloud.uts.await
import io.dcloud.uts._uA
import io.dcloud.uts._uO

/**
 * 加载更多题目函数
 */
suspend fun loadMoreQuestions(
  isLoadingMore: Ref<Boolean>,
  hasMorePages: Ref<Boolean>,
  questionTypeId: Ref<String>,
  currentPage: Ref<Number>,
  questionList: Ref<UTSArray<QuestionListItem>>
): Boolean {

  // A call made while a load is in flight, or after the end is reached, does nothing and returns
  // false.
  if (isLoadingMore.value || !hasMorePages.value){
    return false;
  }

  isLoadingMore.value = true;

  val paramsSource = getQuestionListQuery(questionTypeId.value);
  console.log(paramsSource);
  // baseParams is a new object in both branches, so setting questionTypeId below leaves
  // paramsSource untouched.
  val baseParams = if (paramsSource != null) {
    // 使用 JSON 合并以复制已选字段
    UTSJSONObject.assign<DefaultParams>(_uO(), paramsSource) as DefaultParams
  } else {
    DefaultParams()
  };
  if (questionTypeId.value != "") {
    baseParams.questionTypeId = questionTypeId.value;
  }

  try {
    // Asks for page currentPage+1, newest first; for example, currentPage 2 requests page 3.
    val requestPage = Page<DefaultParams>(
      PageInfo(30, currentPage.value + 1),
      baseParams,
      _uA(OrderInfo("createTime", "desc"))
    );
    val response = practiceApi.reqPracticeQList(requestPage).await();
    if (response != null && response.records.length > 0) {
      // 合并数据
      appendQuestionList(response.records, questionTypeId.value);
      // 更新当前列表
      questionList.value = getQuestionList(questionTypeId.value).await();
      // 更新页码
      currentPage.value++;
      setCurrentPage(currentPage.value);
      // 更新是否还有更多
      hasMorePages.value = currentPage.value < response.pages;
      return true;
    } else {
      hasMorePages.value = false;
      return false;
    }
  }
  catch (error: Throwable) {
    console.error("加载更多题目失败:", error);
    return false;
  }
  finally {
    // This runs on success, on an empty result and on error, so the guard is always released.
    isLoadingMore.value = false;
  }
}
