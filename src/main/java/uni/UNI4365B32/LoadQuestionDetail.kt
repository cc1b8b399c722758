/*
 * Fetches one question's detail, sorts its child questions, publishes it, and saves it locally as
 * the last viewed question. It also sets the next list item's id for preloading. Failures set
 * loadError, and a "Not found" message hands control to goToNextQuestion. The finally block clears
 * loading, but an empty questionId returns before the try, so loading keeps its value.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.*

// 加载题目详情
suspend fun loadQuestionDetail(
    questionId: Ref<String>,
    getNewRecordData: () -> Unit,
    loadError: Ref<Boolean>,
    currentQuestionIndex: Ref<Number>,
    questionList: Ref<UTSArray<QuestionListItem>>,
    preLoadQuestionId: Ref<String>,
    questionDetail: Ref<QuestionDetail?>,
    questionTypeId: Ref<String>,
    categoryId: Ref<String>,
    goToNextQuestion: (() -> Unit)?,
    loading: Ref<Boolean>
) {
    if (questionId.value == "") {
        return
    };
    // This runs before the fetch, so it happens even when the request fails.
    getNewRecordData();
    // 重置加载错误状态
    loadError.value = false;
    try{
        val detail = practiceApi.reqPracticeQDetail(questionId.value).await()

        // 预加载下一题
        if (currentQuestionIndex.value < questionList.value.length - 1 && questionList.value.length > 0) {
            // For example, index 3 in a list of 5 stores item 4's id; the last item stores
            // nothing.
            preLoadQuestionId.value = questionList.value[currentQuestionIndex.value + 1].id;
        }

        if (detail != null) {
            val childrenQuestionDetail = detail.childrenQuestionDetail;
            // 处理子题目
            if (childrenQuestionDetail != null) {
                // 检查childrenQuestionDetail.length大于0，如果materialPoint包含数字，根据数字升序排序
                val order = fun(materialPoint: String?): Number {
                    if (materialPoint != null && materialPoint != "") {
                        // Only trailing digits count: "A12" gives 12, while "12A" has no match and
                        // gives 0.
                        val match = materialPoint.match(UTSRegExp("\\d+$", ""));
                        if (match != null) {
                            return parseInt(match[0] ?: "0");
                        } else {
                            return 0;
                        }
                    } else {
                        return 0;
                    }
                };
                if (childrenQuestionDetail.length > 0) {
                    childrenQuestionDetail.sort({ a, b -> order(a.materialPoint ?: "") - order(b.materialPoint ?: ""); });
                }
            }
            questionDetail.value = detail;

            // 将当前题目信息保存至本地
            if (questionTypeId.value != "" && categoryId.value != "") {
                saveLastQuestionRecord(
                    LastQuestionRecord(
                        questionTypeId.value,
                        questionId.value,
                        categoryId.value,
                        Date.now(),
                        detail
                    ),
                    ""
                )
            };
        } else {
            questionDetail.value = null;
        }
    } catch (e: UTSError) {
        console.error("加载题目详情失败:", e);
        // 设置错误状态
        loadError.value = true;
        // 检查错误消息中是否包含"Not found"
        if (e.message != null && e.message!!.includes("Not found")) {
            // 题目未找到，跳转到下一题
            goToNextQuestion?.invoke();
        } else {
            // 其他错误，设置题目详情为null
            questionDetail.value = null;
        }
    } finally {
        loading.value = false;
    }
}
