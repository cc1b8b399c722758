/*
 * Sends a word's mastered status to the server, copies it onto the local item and shows a matching
 * toast.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uts.await
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun setMasterStatus(status: String, item: WordItem, i18n: UvueI18n?): Unit {
    console.log(status, item);
    // A failed request propagates to the caller before item.isMaster is changed.
    translateApi.reqSetMasterStatus(MasterStatusParams(isMaster = status, word = item.word)).await();
    item.isMaster = status;
    // Status "1" selects the zwStatus.1 message; any other value selects zwStatus.2.
    uni_showToast(ShowToastOptions(title = if (status == "1") i18n!!.global.t(
            "meIndex.zwStatus.1",
            null,
            null
        ) else i18n!!.global.t(
            "meIndex.zwStatus.2",
            null,
            null
        ), icon = "success"));
}
