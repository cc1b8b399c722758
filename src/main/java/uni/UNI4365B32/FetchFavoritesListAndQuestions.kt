/*
 * Loads the favorites folders, stores them (or an empty array when the response is null), then
 * reloads questions for the selected folder through getQuestionList with its last argument true.
 * Any error in the request or the reload is logged and Unit is returned.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console

internal suspend fun fetchFavoritesListAndQuestions(
    currentItem: Ref<ListItem?>,
    favoritesList: Ref<UTSArray<ListItem?>>,
    loading: Ref<Boolean>,
    page: Page__4,
    questionList: Ref<UTSArray<QuestionListItem>>,
    more: Ref<Boolean>,
    filterParams: Ref<DefaultParams?>,
    sortParams: Ref<OrderInfo?>
): Any? {
    try {
        val data = await(favoritesApi.reqFavoritesList(ListPrams__1()))
        // The first folder is chosen only when nothing is selected yet, so an existing selection
        // is kept even if the new list no longer contains it.
        if (currentItem.value == null && data !== null && data.length > 0) {
            currentItem.value = data[0]
        }
        favoritesList.value = (data ?: UTSArray()) as UTSArray<ListItem?>
        return getQuestionList(loading, currentItem, page, questionList, more, filterParams, sortParams, true)
    } catch (error: Throwable) {
        console.error("获取收藏夹目录列表失败:", error)
        return Unit
    }
}
