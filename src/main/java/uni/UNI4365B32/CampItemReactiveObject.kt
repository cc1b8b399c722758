/*
 * Wraps a CampItem so that all eleven of its properties are read and written on the instance held
 * in __v_raw. Getters pass the raw value to _tRG and return its result. Setters first ask
 * __v_canSet, then write the raw field and report the old and new values to _tRS. The constructor
 * keeps the raw reference it is given rather than a copy, and __v_clone reuses that same
 * reference.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

// Reactive proxy: reads and writes go through to the raw CampItem and are tracked.
@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME")
class CampItemReactiveObject : CampItem, IUTSReactive<CampItem> {
    /**
     * The wrapped object: every overridden getter and setter below reads or writes this instance,
     * never the fields inherited from CampItem.
     */
    override var __v_raw: CampItem
    /**
     * Read-only and shallow are passed to each _tRG call; __v_skip is only stored and handed on by
     * __v_clone.
     */
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Builds a second proxy over the same raw object, so a write through either proxy changes the
     * same CampItem; only the flags may differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CampItemReactiveObject {
        return CampItemReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: String
        get() {
            // Passes the raw object, the key, its current value, and the read-only and shallow
            // flags to _tRG, and returns whatever _tRG gives back.
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(value_) {
            // If __v_canSet refuses the key, the setter returns quietly, with no write, no _tRS
            // call and no error for the caller.
            if (!(__v_canSet("id"))) {
                return
            }
            // The value is captured before it is overwritten, so _tRS receives both the previous
            // and the new value.
            val oldValue = __v_raw.id
            val rawVal = value_
            __v_raw.id = rawVal
            _tRS(__v_raw, "id", oldValue, rawVal)
        }
    override var title: String
        get() {
            return _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow)
        }
        set(value_) {
            if (!(__v_canSet("title"))) {
                return
            }
            // Example: if the raw title is "A" and "B" is assigned, the raw title becomes "B" and
            // _tRS gets (raw, "title", "A", "B").
            val oldValue = __v_raw.title
            val rawVal = value_
            __v_raw.title = rawVal
            _tRS(__v_raw, "title", oldValue, rawVal)
        }
    /**
     * titleFirst and titleRest are nullable, so the setter stores null on the raw object like any
     * other value.
     */
    override var titleFirst: String?
        get() {
            return _tRG(__v_raw, "titleFirst", __v_raw.titleFirst, __v_isReadonly, __v_isShallow)
        }
        set(value_) {
            if (!(__v_canSet("titleFirst"))) {
                return
            }
            val oldValue = __v_raw.titleFirst
            val rawVal = value_
            __v_raw.titleFirst = rawVal
            _tRS(__v_raw, "titleFirst", oldValue, rawVal)
        }
    override var titleRest: String?
        get() {
            return _tRG(__v_raw, "titleRest", __v_raw.titleRest, __v_isReadonly, __v_isShallow)
        }
        set(value_) {
            if (!(__v_canSet("titleRest"))) {
                return
            }
            val oldValue = __v_raw.titleRest
            val rawVal = value_
            __v_raw.titleRest = rawVal
            _tRS(__v_raw, "titleRest", oldValue, rawVal)
        }
    override var desc: String
        get() {
            return _tRG(__v_raw, "desc", __v_raw.desc, __v_isReadonly, __v_isShallow)
        }
        set(value_) {
            if (!(__v_canSet("desc"))) {
                return
            }
            val oldValue = __v_raw.desc
            val rawVal = value_
            __v_raw.desc = rawVal
            _tRS(__v_raw, "desc", oldValue, rawVal)
        }
    /**
     * Number-typed fields follow the same path; the setter stores the given Number without
     * conversion or range check.
     */
    override var participants: Number
        get() {
            return _tRG(__v_raw, "participants", __v_raw.participants, __v_isReadonly, __v_isShallow)
        }
        set(value_) {
            if (!(__v_canSet("participants"))) {
                return
            }
            val oldValue = __v_raw.participants
            val rawVal = value_
            __v_raw.participants = rawVal
            _tRS(__v_raw, "participants", oldValue, rawVal)
        }
    override var type: String
        get() {
            return _tRG(__v_raw, "type", __v_raw.type, __v_isReadonly, __v_isShallow)
        }
        set(value_) {
            if (!(__v_canSet("type"))) {
                return
            }
            val oldValue = __v_raw.type
            val rawVal = value_
            __v_raw.type = rawVal
            _tRS(__v_raw, "type", oldValue, rawVal)
        }
    override var bgStyle: String
        get() {
            return _tRG(__v_raw, "bgStyle", __v_raw.bgStyle, __v_isReadonly, __v_isShallow)
        }
        set(value_) {
            if (!(__v_canSet("bgStyle"))) {
                return
            }
            val oldValue = __v_raw.bgStyle
            val rawVal = value_
            __v_raw.bgStyle = rawVal
            _tRS(__v_raw, "bgStyle", oldValue, rawVal)
        }
    override var solidColor: String
        get() {
            return _tRG(__v_raw, "solidColor", __v_raw.solidColor, __v_isReadonly, __v_isShallow)
        }
        set(value_) {
            if (!(__v_canSet("solidColor"))) {
                return
            }
            val oldValue = __v_raw.solidColor
            val rawVal = value_
            __v_raw.solidColor = rawVal
            _tRS(__v_raw, "solidColor", oldValue, rawVal)
        }
    override var durationDays: Number
        get() {
            return _tRG(__v_raw, "durationDays", __v_raw.durationDays, __v_isReadonly, __v_isShallow)
        }
        set(value_) {
            if (!(__v_canSet("durationDays"))) {
                return
            }
            val oldValue = __v_raw.durationDays
            val rawVal = value_
            __v_raw.durationDays = rawVal
            _tRS(__v_raw, "durationDays", oldValue, rawVal)
        }
    override var estimatedTime: Number
        get() {
            return _tRG(__v_raw, "estimatedTime", __v_raw.estimatedTime, __v_isReadonly, __v_isShallow)
        }
        set(value_) {
            if (!(__v_canSet("estimatedTime"))) {
                return
            }
            val oldValue = __v_raw.estimatedTime
            val rawVal = value_
            __v_raw.estimatedTime = rawVal
            _tRS(__v_raw, "estimatedTime", oldValue, rawVal)
        }
    /**
     * super receives the raw object's current values only because CampItem's constructor requires
     * them; those inherited copies are a snapshot that no accessor here reads afterwards.
     */
    constructor(__v_raw: CampItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.id, __v_raw.title, __v_raw.titleFirst, __v_raw.titleRest, __v_raw.desc, __v_raw.participants, __v_raw.type, __v_raw.bgStyle, __v_raw.solidColor, __v_raw.durationDays, __v_raw.estimatedTime) {
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        // The raw reference is stored as is, so later changes made directly on that object show
        // through this proxy's getters.
        this.__v_raw = __v_raw
        this.__v_skip = __v_skip
    }
}
