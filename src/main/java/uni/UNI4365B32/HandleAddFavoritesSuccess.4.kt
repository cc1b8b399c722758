/*
 * Waits for the favorites list to reload, then closes the add-to-favorites modal and clears the
 * current question id.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await

suspend fun handleAddFavoritesSuccess(
    getFavoritesList: () -> UTSPromise<Unit>,
    showAddFavoritesModal: Ref<Boolean>,
    currentQuestionId: Ref<String>
) {
    await(getFavoritesList())
    showAddFavoritesModal.value = false
    currentQuestionId.value = ""
}
