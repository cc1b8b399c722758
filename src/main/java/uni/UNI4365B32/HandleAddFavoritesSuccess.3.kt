/*
 * After a question is added to favorites, reloads the question list, then marks the question as a
 * favorite and closes the add-favorites modal.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await

suspend fun handleAddFavoritesSuccess(isFavorite: Ref<Boolean>, showAddFavoritesModal: Ref<Boolean>, loadingMore: Ref<Boolean>, hasMore: Ref<Boolean>, loading: Ref<Boolean>, buildQueryParams: () -> DefaultParams, currentPage: Ref<Number>, pageSize: Ref<Number>, totalCount: Ref<Number>, questionList: Ref<UTSArray<QuestionListItem>>, questionTypeId: Ref<String>, startPage: Ref<Number>, questionId: Ref<String>, scrollIntoId: Ref<String>) {
    // The reload is awaited first, so the flag and the modal change only after it finishes. If it
    // throws, neither one is set.
    loadQuestionList(loadingMore, hasMore, loading, buildQueryParams, currentPage, pageSize, totalCount, questionList, questionTypeId, startPage, questionId, scrollIntoId).await();
    isFavorite.value = true;
    showAddFavoritesModal.value = false;
}
