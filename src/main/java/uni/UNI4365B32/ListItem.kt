/*
 * A favorite entry whose id and name must both be present.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class ListItem(
  @JsonNotNull
  open var favoriteId: String,
  @JsonNotNull
  open var favoriteName: String
) : UTSReactiveObject() {
  /**
   * Returns a wrapper around this very instance, so writes made through the wrapper change this
   * object.
   */
  override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
    return ListItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
  }
}
