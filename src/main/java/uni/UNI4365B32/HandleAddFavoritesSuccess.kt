/*
 * Closes the add-to-favorites modal by clearing its visibility ref.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref

internal suspend fun handleAddFavoritesSuccess(showAddFavoritesModal: Ref<Boolean>) {
    showAddFavoritesModal.value = false;
}
