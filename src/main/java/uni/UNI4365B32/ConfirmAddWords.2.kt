/*
 * Posts the checked word choices together with the current words through the translate API. It
 * then shows a localized toast: a success toast if anything was checked, or a warning toast if
 * nothing was. Finally it clears the selection and closes the wordbook dialog.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun confirmaddwords(checkvalue: Ref<UTSArray<String>>, words: Ref<String>, i18n: UvueI18n?, wordbookDialogVisible: Ref<Boolean>) {
    console.log(checkvalue.value, "checkvalue");
    // An empty selection is still sent to the API; it only switches the toast to the cancel text
    // and the warning icon.
    val add = !numberEquals(checkvalue.value.length, 0);
    await(translateApi.reqAddTranslateList(addbookList(checkvalue.value, words.value)));
    // i18n must not be null here, or the !! throws after the request has already gone out.
    showToast(ShowToastOptions(title = (if (add) {
        i18n!!.`global`.t("index.practice.question_detail.detail.add_words_success", null, null)
    } else {
        i18n!!.`global`.t("index.practice.question_detail.detail.cancel_words_success", null, null)
    }), icon = if (add) {
        "success"
    } else {
        "warning"
    }));
    checkvalue.value = UTSArray<String>();
    wordbookDialogVisible.value = false;
}
