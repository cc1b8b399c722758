/*
 * Restores the question list for a question type and positions the current index, trying the cache
 * first. A cached list that contains questionId returns early after deriving the page number from
 * a page size of 30. An empty cache or a miss falls through to a fresh request for the first page
 * of 30, newest createTime first. The request builds its parameters from the saved query plus the
 * type id. Request errors are logged and leave the refs as they were.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.*

// 加载题目列表
suspend fun loadQuestionList(
    questionTypeId: Ref<String>,
    questionList: Ref<UTSArray<QuestionListItem>>,
    currentPage: Ref<Number>,
    currentQuestionIndex: Ref<Number>,
    hasMorePages: Ref<Boolean>,
    questionId: Ref<String>
) {
    // 从缓存获取题目列表
    val cachedQuestions = getQuestionList(questionTypeId.value).await();
    if (cachedQuestions.length > 0) {
        setQuestionList(cachedQuestions, questionTypeId.value);
        val index = cachedQuestions.findIndex({ item -> item.id == questionId.value });
        console.log(index);

        questionList.value = cachedQuestions;

        // For example, 61 cached items give floor(60/30)+1 = 3, and 30 items give page 1.
        currentPage.value = Math.floor((questionList.value.length - 1) / 30) + 1;
        setCurrentPage(currentPage.value);

        if (index > -1) {
            // 找到题目在列表中的索引
            currentQuestionIndex.value = index;
            console.log(currentQuestionIndex.value);
            return;
        };
    };

    // 如果缓存中没有数据，则尝试加载数据
    if (questionTypeId.value == "") return;
    val cachedQuery = getQuestionListQuery(questionTypeId.value);
    console.log("cachedQuery:", cachedQuery);

    // 防止空指针
    val baseParams = if (cachedQuery != null) {
        // This copies the saved query's fields onto a fresh object, so later changes to baseParams
        // leave the cached query alone.
        UTSJSONObject.assign<DefaultParams>(_uO(), cachedQuery) as DefaultParams
    } else {
        DefaultParams()
    };
    // 补全参数，保证基础条件存在
    if (questionTypeId.value != "") baseParams.questionTypeId = questionTypeId.value;

    console.log("baseParams for question list:", baseParams);

    try {
        val result = practiceApi
            .reqPracticeQList(
                Page(PageInfo(30, 1), baseParams, _uA(OrderInfo("createTime", "desc")))
            )
            .await();
        // An empty result changes nothing: the list, page and index all keep their earlier values.
        if (result != null && result.records.length > 0) {
            // 记录当前查询参数
            setQuestionListQuery(baseParams);
            // 更新题目列表
            setQuestionList(
                result.records,
                questionTypeId.value,
            );
            // 更新分页信息
            currentPage.value = 1;
            setCurrentPage(currentPage.value);

            // More pages exist only when the server reports more than one page in total.
            hasMorePages.value = result.pages > 1;
            // 在新的列表中查找当前题目
            val newIndex = practiceStore.questionList.findIndex(
                { item -> item.id == questionId.value }
            );
            // The lookup runs on practiceStore.questionList, not on the returned records.
            if (newIndex > -1) {
                // 找到题目在列表中的索引
                currentQuestionIndex.value = newIndex;
            } else {
                // 如果没找到，可能是因为题目所在页还没加载
                // 这里默认显示第一页
                currentQuestionIndex.value = 0;
            }
        }
    } catch (e: Throwable) {
        // The error is swallowed, so callers can't tell whether this path failed.
        console.error("加载题目列表失败:", e);
    }
}
