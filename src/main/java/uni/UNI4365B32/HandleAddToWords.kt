/*
 * Loads the wordbook list and marks the wordbooks that already contain the current word. It then
 * swaps the translate view for the wordbook dialog.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await

internal suspend fun handleAddToWords(wordbookList: Ref<UTSArray<WordbookList>>, words: Ref<String>, showtranslate: Ref<Boolean>, wordbookDialogVisible: Ref<Boolean>, checkvalue: Ref<UTSArray<String>>) {
    // This request passes a Word built with no arguments, and its whole result becomes the
    // dialog's list.
    val wordbookResult = await(translateApi.reqJoinTranslateList(Word())) as UTSArray<WordbookList>;
    wordbookList.value = wordbookResult;
    // Pre-select the wordbooks that already contain the word
    val joinResult = await(translateApi.reqJoinTranslateList(Word(words.value))) as UTSArray<WordbookList>?;
    if (joinResult != null) {
        for (item in joinResult) {
            // Appends to whatever checkvalue already holds, and confirmAddWords is what empties
            // it.
            checkvalue.value.push(item.favoriteId);
        }
    }
    showtranslate.value = false;
    wordbookDialogVisible.value = true;
}
