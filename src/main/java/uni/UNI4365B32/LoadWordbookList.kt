/*
 * Loads the wordbook list and selects its first entry, fetching that entry's detail into
 * allbookList; the loading flag is set for the whole sequence.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.compareTo
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.console

suspend fun loadWordbookList(loading: Ref<Boolean>, wordbookList: Ref<UTSArray<WordbookList>>, currentItem: Ref<WordbookList>, getFavoriteid: Ref<String>, allbookList: Ref<WordListResponse>): Unit {
    // 显示加载中（可选）
    try {
        loading.value = true;
        val response = translateApi.reqJoinTranslateList(Word()).await();
        // A null response becomes an empty array, so the length check below never sees null.
        wordbookList.value = response ?: UTSArray();
        console.log(wordbookList.value, "wordbookList.value9999");
        if (wordbookList.value.length > 0) {
            // 调用获取单词本详情接口并将结果赋值给 allbookList
            val data = wordbookList.value[0].favoriteId;
            currentItem.value = wordbookList.value[0];
            getFavoriteid.value = data;
            // If the detail comes back null, allbookList keeps its previous value while
            // currentItem already points to the new first entry.
            val wordbookDetail = translateApi.reqWordbookDetail(data).await();
            console.log(wordbookDetail, "wordbookDetailwordbookDetailwordbookDetail");
            if (wordbookDetail != null) {
                allbookList.value = wordbookDetail;
            }
        }
    }
    catch (e: Throwable) {
        console.error("加载单词本失败:", e);
    } finally{
        // Runs after success or a caught error, so loading never stays true.
        loading.value = false;
    }
}
