/*
 * Deletes a review by id, then reloads the list through loadQuestionList and shows a success
 * toast. Every list-state ref is passed straight through, with false as the last argument.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.console

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun handleDelete(id: String, i18n: UvueI18n?, loadingMore: Ref<Boolean>, hasMore: Ref<Boolean>, loading: Ref<Boolean>, currentPage: Ref<Number>, newdata: Ref<UTSArray<String>>, pageSize: Ref<Number>, getStatusMapping: (status: String) -> String, activeStatus: Ref<String>, totalCount: Ref<Number>, practiceReviewList: Ref<UTSArray<PracticeRecord>>) {
    try {
        val response = reviewApi.deleteReview(id).await()
        // A null response skips both the reload and the toast without reporting anything.
        if (response != null) {
            loadQuestionList(
                loadingMore, hasMore, loading, currentPage, newdata, pageSize, getStatusMapping,
                activeStatus, totalCount, practiceReviewList, false
            );
            showToast(ShowToastOptions(i18n!!.global.t("index.practice.question_detail.detail.deleted_title", null, null), icon = "success"));
        }
    } catch (error: Throwable) {
        // Failures are only logged, so the user sees no toast and the list is not reloaded.
        console.error("删除我的练习记录失败:", error);
    }
};
