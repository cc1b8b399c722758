/*
 * Holds drag status: whether dragging or ready to drag, both false by default, the dragged index,
 * and start and current Y.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class DragState (
  @JsonNotNull
  open var isDragging: Boolean = false,
  @JsonNotNull
  open var dragIndex: Number,
  @JsonNotNull
  open var startY: Number,
  @JsonNotNull
  open var currentY: Number,
  @JsonNotNull
  open var isReadyToDrag: Boolean = false,
) : UTSReactiveObject() {
 /**
  * Returns a DragStateReactiveObject over this instance with the requested readonly, shallow and
  * skip flags.
  */
 override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
    return DragStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
 }
}
