/*
 * Deletes one favorites folder by id, reloads the list through the supplied callback, then shows a
 * success toast; any failure in these steps is only logged.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun handleDeleteFavorite(favoriteIddeltet: Ref<String>, getWordbookList: () -> UTSPromise<Unit>, i18n: UvueI18n?): Unit {
    try {
        // 调用删除收藏夹的API
        // 创建一个UTSArray<string>
        var favoriteIdList: UTSArray<String> = _uA(
            favoriteIddeltet.value
        );
        translateApi.reqDelFavorite(FavoriteIdList(favoriteIdList)).await();
        // 获取最新的收藏夹列表
        getWordbookList().await();
        // A null i18n throws here and is caught, so the list is already refreshed but no toast
        // appears.
        uni_showToast(ShowToastOptions(title = i18n!!.global.t("meIndex.delete.6", null, null), icon = "success"));
    }
    catch (error: Throwable) {
        console.error("删除收藏夹失败:", error);
    }
}
