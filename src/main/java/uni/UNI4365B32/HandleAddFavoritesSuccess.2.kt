/*
 * Hides the add-favorites modal by setting its visibility ref to false.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref

suspend fun handleAddFavoritesSuccess(showAddFavoritesModal: Ref<Boolean>) {
    showAddFavoritesModal.value = false;
}
