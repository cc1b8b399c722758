/*
 * Deletes one favorites folder by its id and then reloads the folder list. If the deleted folder
 * was the selected one, the selection moves to the first remaining folder, or to null when none
 * remain. A toast reports success; on failure the error is logged and its message is shown.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun handleDeleteFavorite(
    deleteItem: Ref<ListItem>,
    getFavoritesList: () -> UTSPromise<Unit>,
    currentItem: Ref<ListItem?>,
    favoritesList: Ref<UTSArray<ListItem?>>,
    i18n: UvueI18n?
) {
    try {
        val favoriteId = deleteItem.value.favoriteId
        await(
            favoritesApi.reqDeleteFavorites(
                DeleteParams(_uA(
                    favoriteId
                ))
            )
        )
        await(getFavoritesList())
        // This check runs after the reload, so the replacement is taken from a list that already
        // excludes the deleted folder.
        if (currentItem.value?.favoriteId == deleteItem.value.favoriteId) {
            currentItem.value = if (favoritesList.value.length > 0) favoritesList.value[0] else null
        }
        // A null i18n throws here and falls into the catch, which shows the failure toast even
        // though the deletion went through.
        uni_showToast(ShowToastOptions(icon = "success", title = i18n!!.global.t("meFavorites.ts.1", null, null)))
    } catch (error: Throwable) {
        console.error("删除收藏夹失败:", error)
        uni_showToast(ShowToastOptions(icon = "none", title = error.message ?: "Delete failed "))
    }
}
