/*
 * Makes a reactive view of a RADIO_BUTTON. Reads of id, icon, title and disabled go through _tRG
 * with the readonly and shallow flags. Writes are gated by __v_canSet, applied to the wrapped
 * __v_raw object and then reported to _tRS with the old and new values. The inherited copy taken
 * at construction is bypassed by every accessor.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class RADIO_BUTTONReactiveObject : RADIO_BUTTON, IUTSReactive<RADIO_BUTTON> {
    override var __v_raw: RADIO_BUTTON
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Returns a new wrapper over the same raw button, so both wrappers read and write one object.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): RADIO_BUTTONReactiveObject {
        return RADIO_BUTTONReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    constructor(__v_raw: RADIO_BUTTON, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.id, __v_raw.icon, __v_raw.title, __v_raw.disabled) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override var id: String
        get() = _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly!!, __v_isShallow!!)
        set(value) {
            // A refused write returns early, with no change and no notification.
            if (!this.__v_canSet("id")) {
                return
            }
            val oldValue = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", oldValue, value)
        }
    /**
     * icon and disabled are nullable; a null is stored in raw and passed to _tRS like any other
     * value.
     */
    override var icon: String?
        get() = _tRG(__v_raw, "icon", __v_raw.icon, __v_isReadonly!!, __v_isShallow!!)
        set(value) {
            if (!this.__v_canSet("icon")) {
                return
            }
            val oldValue = __v_raw.icon
            __v_raw.icon = value
            _tRS(__v_raw, "icon", oldValue, value)
        }
    override var title: String
        get() = _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly!!, __v_isShallow!!)
        set(value) {
            if (!this.__v_canSet("title")) {
                return
            }
            val oldValue = __v_raw.title
            __v_raw.title = value
            _tRS(__v_raw, "title", oldValue, value)
        }
    override var disabled: Boolean?
        get() = _tRG(__v_raw, "disabled", __v_raw.disabled, __v_isReadonly!!, __v_isShallow!!)
        set(value) {
            if (!this.__v_canSet("disabled")) {
                return
            }
            val oldValue = __v_raw.disabled
            __v_raw.disabled = value
            _tRS(__v_raw, "disabled", oldValue, value)
        }
}
