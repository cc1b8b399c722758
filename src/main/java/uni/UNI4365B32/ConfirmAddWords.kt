/*
 * Saves the current wordbook selection for a word and then closes the wordbook dialog. The
 * selection is read before the save request, and that read decides which toast to show. An empty
 * selection shows the cancel toast and any other selection shows the add toast. Afterwards the
 * shared selection array is replaced with a new empty one.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

internal suspend fun confirmAddWords(checkvalue: Ref<UTSArray<String>>, words: Ref<String>, i18n: UvueI18n?, wordbookDialogVisible: Ref<Boolean>) {
    console.log(checkvalue.value, "checkvalue");
    // Saving an empty selection removes the word from the wordbooks
    val cancel = numberEquals(checkvalue.value.length, 0);
    // The save request is awaited before any toast, so a request that throws skips the toast, the
    // reset and the dialog close.
    await(translateApi.reqAddTranslateList(addbookList(checkvalue.value, words.value)));
    if (cancel) {
        showToast(
            ShowToastOptions(title = i18n!!.global.t("index.practice.question_detail.detail.cancel_words_success", null, null), icon = "warning")
        );
    } else {
        showToast(
            ShowToastOptions(title = i18n!!.global.t("index.practice.question_detail.detail.add_words_success", null, null), icon = "success")
        );
    }
    // The selection is cleared because handleAddToWords appends the pre-selected wordbooks to this
    // array without clearing it first.
    checkvalue.value = UTSArray();
    wordbookDialogVisible.value = false;
}
