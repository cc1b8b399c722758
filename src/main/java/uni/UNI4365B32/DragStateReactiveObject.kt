/*
 * Wraps a DragState so each of its five fields is read and written through the raw object. Getters
 * pass the raw value, together with the readonly and shallow flags, to _tRG and return its result.
 * Setters check __v_canSet, write the raw field, then pass the key with the old and new values to
 * _tRS. Clones share the same raw object.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The DragState constructor receives the raw values as they stand at wrap time, but the overridden
 * properties below never use those copies and always go through __v_raw.
 */
internal class DragStateReactiveObject(__v_raw: DragState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : DragState(__v_raw.isDragging, __v_raw.dragIndex, __v_raw.startY, __v_raw.currentY, __v_raw.isReadyToDrag), IUTSReactive<DragState> {
    override var __v_raw: DragState = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * Only the flags change: the new wrapper points at this same __v_raw, so writes through either
     * wrapper land on one DragState.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): DragStateReactiveObject {
        return DragStateReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var isDragging: Boolean
        get() {
            return _tRG(this.__v_raw, "isDragging", this.__v_raw.isDragging, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // Here, and in each setter below, when __v_canSet refuses the key the assignment is
            // dropped silently and the raw field keeps its value.
            if (!this.__v_canSet("isDragging")) {
                return
            }
            // The old value must be read before the write, because afterwards the raw field
            // already holds the new one.
            var oldValue = this.__v_raw.isDragging
            this.__v_raw.isDragging = value
            _tRS(this.__v_raw, "isDragging", oldValue, value)
        }
    override var dragIndex: Number
        get() {
            return _tRG(this.__v_raw, "dragIndex", this.__v_raw.dragIndex, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("dragIndex")) {
                return
            }
            var oldValue = this.__v_raw.dragIndex
            this.__v_raw.dragIndex = value
            _tRS(this.__v_raw, "dragIndex", oldValue, value)
        }
    override var startY: Number
        get() {
            return _tRG(this.__v_raw, "startY", this.__v_raw.startY, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("startY")) {
                return
            }
            var oldValue = this.__v_raw.startY
            this.__v_raw.startY = value
            _tRS(this.__v_raw, "startY", oldValue, value)
        }
    override var currentY: Number
        get() {
            return _tRG(this.__v_raw, "currentY", this.__v_raw.currentY, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("currentY")) {
                return
            }
            var oldValue = this.__v_raw.currentY
            this.__v_raw.currentY = value
            _tRS(this.__v_raw, "currentY", oldValue, value)
        }
    override var isReadyToDrag: Boolean
        get() {
            return _tRG(this.__v_raw, "isReadyToDrag", this.__v_raw.isReadyToDrag, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("isReadyToDrag")) {
                return
            }
            var oldValue = this.__v_raw.isReadyToDrag
            this.__v_raw.isReadyToDrag = value
            _tRS(this.__v_raw, "isReadyToDrag", oldValue, value)
        }
}
