/*
 * Wraps a TABS_ITEM_INFO so that reads and writes of its six tab fields pass through the uniapp
 * reactive helpers, while the values stay on the wrapped raw object. Reads pass the raw value and
 * the readonly and shallow flags to _tRG and return its result. Writes ask __v_canSet, update the
 * raw object, then report the old and new values to _tRS. Clones share one raw object, so a change
 * made through any of them is seen by all.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class TABS_ITEM_INFOReactiveObject: TABS_ITEM_INFO, IUTSReactive<TABS_ITEM_INFO> {
    override var __v_raw: TABS_ITEM_INFO;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * The superclass constructor needs the tab values, so they are taken from the raw object; the
     * accessors below always go to __v_raw instead.
     */
    constructor(__v_raw: TABS_ITEM_INFO, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.title, __v_raw.disabled, __v_raw.id, __v_raw.dotType, __v_raw.dotColor, __v_raw.dotText) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): TABS_ITEM_INFOReactiveObject {
        // The new wrapper keeps the same raw object with new flags; the raw object is shared, not
        // copied.
        return TABS_ITEM_INFOReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var title: String
        get() {
            return _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // If __v_canSet refuses the key, the write is dropped silently: the raw value stays as
            // it was and _tRS is not called.
            if (!__v_canSet("title")) {
                return
            }
            // The old value is read before the overwrite so _tRS gets both values, e.g. old "Home"
            // and new "Profile".
            val oldValue = __v_raw.title
            __v_raw.title = value
            _tRS(__v_raw, "title", oldValue, value)
        }
    override var disabled: Boolean?
        get() {
            return _tRG(__v_raw, "disabled", __v_raw.disabled, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("disabled")) {
                return
            }
            val oldValue = __v_raw.disabled
            // disabled is nullable, so null is written and reported like any other value.
            __v_raw.disabled = value
            _tRS(__v_raw, "disabled", oldValue, value)
        }
    override var id: String?
        get() {
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("id")) {
                return
            }
            val oldValue = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", oldValue, value)
        }
    override var dotType: String?
        get() {
            return _tRG(__v_raw, "dotType", __v_raw.dotType, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("dotType")) {
                return
            }
            val oldValue = __v_raw.dotType
            __v_raw.dotType = value
            _tRS(__v_raw, "dotType", oldValue, value)
        }
    override var dotColor: String?
        get() {
            return _tRG(__v_raw, "dotColor", __v_raw.dotColor, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("dotColor")) {
                return
            }
            val oldValue = __v_raw.dotColor
            __v_raw.dotColor = value
            _tRS(__v_raw, "dotColor", oldValue, value)
        }
    override var dotText: String?
        get() {
            return _tRG(__v_raw, "dotText", __v_raw.dotText, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("dotText")) {
                return
            }
            val oldValue = __v_raw.dotText
            __v_raw.dotText = value
            _tRS(__v_raw, "dotText", oldValue, value)
        }
}
