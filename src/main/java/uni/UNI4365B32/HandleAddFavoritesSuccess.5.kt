/*
 * Sets the favorite flag, closes the add-favorites modal, and returns getlist's promise so callers
 * can await the refresh.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

fun handleAddFavoritesSuccess(isFavorite: Ref<Boolean>, showAddFavoritesModal: Ref<Boolean>, getlist: () -> UTSPromise<Unit>): UTSPromise<Unit>{
  isFavorite.value = true
  showAddFavoritesModal.value = false
  return getlist()
}
