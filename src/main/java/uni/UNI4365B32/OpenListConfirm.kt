/*
 * Prepares the question-count modal after the user taps a question in a list. It remembers the
 * tapped item and index, then takes every question from that index to the end as the remaining
 * set. If that set is smaller than the count stored in streamPracticeState, it loads further pages
 * with loadQuestionList until there are enough, no pages are left, or a load is already running.
 * Every path ends by capping selectedQuestionCount at the remaining count and opening the modal.
 * All state is shared with the caller through the Ref arguments.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.inc
import io.dcloud.uts.toString

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

internal suspend fun openListConfirm(currentClickedItem: Ref<QuestionListItem>, item: QuestionListItem, currentClickedIndex: Ref<Number>, index: Number, questionList: Ref<UTSArray<QuestionListItem>>, remainingQuestions: Ref<UTSArray<QuestionListItem>>, hasMore: Ref<Boolean>, loading: Ref<Boolean>, i18n: UvueI18n?, currentPage: Ref<Number>, selectedQuestionCount: Ref<Number>, updateQuestionNumbersDisplayText: () -> Unit, showQuestionModal: Ref<Boolean>, loadingMore: Ref<Boolean>, refresherStatus: Ref<Boolean>, buildQueryParams: () -> DefaultParams, pageSize: Ref<Number>, sortOrder: Ref<String>, totalCount: Ref<Number>, isFromMp3: Ref<Boolean>) {
    // The reset runs before needed is read from streamPracticeState, so needed is the value after
    // the reset.
    resetStreamPracticeState();
    // 记住点击的题目和索引
    currentClickedItem.value = item;
    currentClickedIndex.value = index;
    // 获取剩余题目
    var remaining = questionList.value.slice(index);
    remainingQuestions.value = remaining;
    val needed = streamPracticeState.selectedQuestionCount;
    // 检查剩余题目数量是否足够
    if (remaining.length.compareTo(needed) >= 0) {
        // 题目足够，直接显示弹窗
        selectedQuestionCount.value = Math.min(streamPracticeState.selectedQuestionCount, remaining.length);
        updateQuestionNumbersDisplayText();
        showQuestionModal.value = true;
        return;
    }
    // With no further pages, the count shrinks to what is there; for example, 5 remaining against
    // 10 needed gives 5.
    if (!hasMore.value) {
        // 没有更多数据，直接显示弹窗
        selectedQuestionCount.value = Math.min(streamPracticeState.selectedQuestionCount, remaining.length);
        updateQuestionNumbersDisplayText();
        showQuestionModal.value = true;
        return;
    }
    // When another load is already running, this path does not wait for it and opens the modal
    // with the current list.
    if (loading.value) {
        // 正在加载中，直接显示弹窗
        selectedQuestionCount.value = Math.min(streamPracticeState.selectedQuestionCount, remaining.length);
        updateQuestionNumbersDisplayText();
        showQuestionModal.value = true;
        return;
    }
    // 题目不足，需要加载更多
    console.log("\u5269\u4f59\u9898\u76ee\u4e0d\u8db3\uff1a" + remaining.length.toString(10) + "/" + needed.toString(10) + "\uFF0C\u5F00\u59CB\u52A0\u8F7D\u66F4\u591A\u9898\u76ee");
    // 显示加载提示
    showLoading(ShowLoadingOptions(title = i18n!!.global.t("streamPractice.lodding", null, null), mask = true));
    try {
        // 持续加载直到题目足够
        while(remaining.length.compareTo(needed) < 0 && hasMore.value && !loading.value){
            // 更新页码
            currentPage.value++;
            // 加载更多题目
            await(loadQuestionList(loadingMore, hasMore, loading, currentPage, refresherStatus, buildQueryParams, pageSize, sortOrder, totalCount, questionList, isFromMp3, true));
            // 重新获取剩余题目
            remaining = questionList.value.slice(index);
            remainingQuestions.value = remaining;
            console.log("\u52A0\u8F7D\u540E\u5269\u4F59\u9898\u76EE\uFF1A" + remaining.length.toString(10) + "/" + needed.toString(10));
        }
    } catch (e: Throwable) {
        // 加载失败
        console.error("\u52A0\u8F7D\u66F4\u591A\u9898\u76EE\u5931\u8D25:", e);
        showToast(ShowToastOptions(title = i18n!!.global.t("streamPractice.loadingError", null, null), icon = "error"));
    } finally{
        // hideLoading sits in finally, so the loading overlay is closed after both success and
        // failure.
        hideLoading(null);
    }
    // 显示弹窗
    selectedQuestionCount.value = Math.min(streamPracticeState.selectedQuestionCount, remaining.length);
    updateQuestionNumbersDisplayText();
    showQuestionModal.value = true;
}
