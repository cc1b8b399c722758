/*
 * Creates a favorites folder named by value, closes the add modal, then reloads the folders. On
 * failure the modal is still closed, the error message or a fallback text is shown in a toast, and
 * the error is logged.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun handleNewBookmark(value: String, isShowAddModel: Ref<Boolean>, getFavoritesList: () -> UTSPromise<Unit>) {
    try {
        await(favoritesApi.reqAddFavorites(AddParams(value)))
        isShowAddModel.value = false
        await(getFavoritesList())
    } catch (error: Throwable) {
        isShowAddModel.value = false
        uni_showToast(ShowToastOptions(title = error.message ?: "Failed to create new favorites folder", icon = "none"))
        console.error("新建收藏夹失败:", error)
    }
}
