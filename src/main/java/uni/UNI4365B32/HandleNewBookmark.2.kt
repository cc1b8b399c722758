/*
 * Creates a new wordbook named by the input text, refreshes the list and confirms with a toast; it
 * does nothing while the footer is shown.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.await
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun handleNewBookmark(isShowFooter: Ref<Boolean>, inputValue: Ref<String>, getWordbookList: () -> UTSPromise<Unit>, i18n: UvueI18n?, isShowAddModel: Ref<Boolean>, isShowDrawer: Ref<Boolean>): Unit {
    if (isShowFooter.value) {
        return;
    }
    try {
        favoritesApi.reqAddFavorites(AddParams(inputValue.value, 2)).await();
        getWordbookList().await();
        // The input is cleared and the add dialog closed only after both the create request and
        // the reload succeed.
        inputValue.value = "";
        uni_showToast(ShowToastOptions(title = i18n!!.global.t("meIndex.addSuccess", null, null), icon = "success"));
        isShowAddModel.value = false;
    }
    catch (error: Throwable) {
        console.error("新建单词本失败:", error);
        // On failure the drawer is closed as well, while success leaves it open.
        isShowAddModel.value = false;
        isShowDrawer.value = false;
    }
}
