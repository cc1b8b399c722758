/*
 * Selects a wordbook: stores its favoriteId, loads its detail into allbookList, then closes the
 * drawer and marks the category as current.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.await
import io.dcloud.uts.console

suspend fun handleCategoryClick(category: WordbookList, getFavoriteid: Ref<String>, allbookList: Ref<WordListResponse>, isShowDrawer: Ref<Boolean>, currentItem: Ref<WordbookList>): Unit {
    console.log(category, 66666);
    getFavoriteid.value = category.favoriteId;
    // Any failure here propagates uncaught; getFavoriteid is already updated, but allbookList, the
    // drawer and currentItem stay as they were.
    var wordbookDetail = translateApi.reqWordbookDetail(category.favoriteId).await() as WordListResponse;
    allbookList.value = wordbookDetail;
    isShowDrawer.value = false;
    currentItem.value = category;
}
