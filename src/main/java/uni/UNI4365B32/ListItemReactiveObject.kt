/*
 * Wraps a ListItem so that reads and writes of its two fields go to the raw object, with _tRG
 * invoked on each read and _tRS on each write. The superclass gets copies of the raw values only
 * to satisfy its constructor; the overridden getters ignore those copies and read __v_raw. Clones
 * share the same raw object, so a change made through any clone is seen by all of them.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class ListItemReactiveObject(__v_raw: ListItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : ListItem(__v_raw.favoriteId, __v_raw.favoriteName), IUTSReactive<ListItem> {
  override var __v_raw: ListItem
  override var __v_isReadonly: Boolean
  override var __v_isShallow: Boolean
  override var __v_skip: Boolean
  /**
   * Keeps the same raw object and changes only the three flags.
   */
  override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ListItemReactiveObject {
    return ListItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
  }
  override var favoriteId: String
    get() {
            // The readonly flag reaches _tRG as a literal in each branch, while the shallow flag
            // is passed through unchanged.
            return if (__v_isReadonly) {
                    _tRG(__v_raw, "favoriteId", __v_raw.favoriteId, true, __v_isShallow)
                } else {
                    _tRG(__v_raw, "favoriteId", __v_raw.favoriteId, false, __v_isShallow)
                }
        }
    set(value) {
            // When __v_canSet refuses, the write is dropped without error and the raw field keeps
            // its old value.
            if (!__v_canSet("favoriteId")) {
                return
            }
            val oldValue = __v_raw.favoriteId
            __v_raw.favoriteId = value
            // Runs after the raw field is updated and receives the value that was replaced.
            _tRS(__v_raw, "favoriteId", oldValue, value)
        }
  override var favoriteName: String
    get() {
            return if (__v_isReadonly) {
                    _tRG(__v_raw, "favoriteName", __v_raw.favoriteName, true, __v_isShallow)
                } else {
                    _tRG(__v_raw, "favoriteName", __v_raw.favoriteName, false, __v_isShallow)
                }
        }
    set(value) {
            if (!__v_canSet("favoriteName")) {
                return
            }
            val oldValue = __v_raw.favoriteName
            __v_raw.favoriteName = value
            _tRS(__v_raw, "favoriteName", oldValue, value)
        }

  init {
      this.__v_raw = __v_raw;
      this.__v_isReadonly = __v_isReadonly;
      this.__v_isShallow = __v_isShallow;
      this.__v_skip = __v_skip;
  }
}
