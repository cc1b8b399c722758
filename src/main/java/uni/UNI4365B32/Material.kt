/*
 * A material entry with a required type and resource and an optional transactional text.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class Material(
  @JsonNotNull
  open var type: String,
  @JsonNotNull
  open var resource: String,
  open var transactionalText: String? = null
) : UTSReactiveObject() {
  /**
   * Wraps this same instance, so writes made through the wrapper change this object and are
   * visible to every other holder of it.
   */
  override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
    return MaterialReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
  }
}
