/*
 * Wraps a CampItem__1 so that every property access goes through the raw object held in __v_raw
 * rather than through fields of this instance. Each getter passes the raw object, the property
 * name, its current raw value and the readonly and shallow flags to _tRG and returns what comes
 * back. Each setter first asks __v_canSet about the property name, writes the raw field only when
 * allowed, then hands the old and new values to _tRS. __v_clone makes further wrappers over the
 * same raw object, so writes through any of them land in one shared instance.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
class CampItem__1ReactiveObject : CampItem__1, IUTSReactive<CampItem__1> {
    /**
     * The wrapped object that all eleven overridden properties read and write; it is a var, so
     * reassigning it retargets every accessor at once.
     */
    override var __v_raw: CampItem__1;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * The values handed to the superclass constructor are read from __v_raw once here; the
     * overridden accessors below never consult them afterwards.
     */
    constructor(__v_raw: CampItem__1, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.id, __v_raw.title, __v_raw.titleFirst, __v_raw.titleRest, __v_raw.desc, __v_raw.participants, __v_raw.type, __v_raw.bgStyle, __v_raw.solidColor, __v_raw.durationDays, __v_raw.estimatedTime) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Keeps the same __v_raw and changes only the three flags, so a readonly clone and a writable
     * one still share state.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CampItem__1ReactiveObject {
        return CampItem__1ReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: String
        get() {
     // The flags are read on every access rather than cached, so changing them later affects how
     // subsequent reads are handled.
     return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
 }
        set(value) {
     // A refused write returns silently: no exception is thrown, the raw field keeps its value and
     // _tRS is not called.
     if (!(__v_canSet("id"))) {
         return
     }
     // The old value must be captured before the assignment; reading it afterwards would hand _tRS
     // the new value twice.
     val oldValue = __v_raw.id
     __v_raw.id = value
     _tRS(__v_raw, "id", oldValue, value)
 }
    override var title: String
        get() {
     return _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow)
 }
        set(value) {
     if (!(__v_canSet("title"))) {
         return
     }
     val oldValue = __v_raw.title
     __v_raw.title = value
     _tRS(__v_raw, "title", oldValue, value)
 }
    /**
     * Nullable, so null passes through both the getter and the setter like any other value.
     */
    override var titleFirst: String?
        get() {
     return _tRG(__v_raw, "titleFirst", __v_raw.titleFirst, __v_isReadonly, __v_isShallow)
 }
        set(value) {
     if (!(__v_canSet("titleFirst"))) {
         return
     }
     val oldValue = __v_raw.titleFirst
     __v_raw.titleFirst = value
     _tRS(__v_raw, "titleFirst", oldValue, value)
 }
    override var titleRest: String?
        get() {
     return _tRG(__v_raw, "titleRest", __v_raw.titleRest, __v_isReadonly, __v_isShallow)
 }
        set(value) {
     if (!(__v_canSet("titleRest"))) {
         return
     }
     val oldValue = __v_raw.titleRest
     __v_raw.titleRest = value
     _tRS(__v_raw, "titleRest", oldValue, value)
 }
    override var desc: String
        get() {
     return _tRG(__v_raw, "desc", __v_raw.desc, __v_isReadonly, __v_isShallow)
 }
        set(value) {
     if (!(__v_canSet("desc"))) {
         return
     }
     val oldValue = __v_raw.desc
     __v_raw.desc = value
     _tRS(__v_raw, "desc", oldValue, value)
 }
    override var participants: Number
        get() {
     return _tRG(__v_raw, "participants", __v_raw.participants, __v_isReadonly, __v_isShallow)
 }
        set(value) {
     if (!(__v_canSet("participants"))) {
         return
     }
     val oldValue = __v_raw.participants
     __v_raw.participants = value
     _tRS(__v_raw, "participants", oldValue, value)
 }
    override var type: String
        get() {
     return _tRG(__v_raw, "type", __v_raw.type, __v_isReadonly, __v_isShallow)
 }
        set(value) {
     if (!(__v_canSet("type"))) {
         return
     }
     val oldValue = __v_raw.type
     __v_raw.type = value
     _tRS(__v_raw, "type", oldValue, value)
 }
    override var bgStyle: String
        get() {
     return _tRG(__v_raw, "bgStyle", __v_raw.bgStyle, __v_isReadonly, __v_isShallow)
 }
        set(value) {
     if (!(__v_canSet("bgStyle"))) {
         return
     }
     val oldValue = __v_raw.bgStyle
     __v_raw.bgStyle = value
     _tRS(__v_raw, "bgStyle", oldValue, value)
 }
    override var solidColor: String
        get() {
     return _tRG(__v_raw, "solidColor", __v_raw.solidColor, __v_isReadonly, __v_isShallow)
 }
        set(value) {
     if (!(__v_canSet("solidColor"))) {
         return
     }
     val oldValue = __v_raw.solidColor
     __v_raw.solidColor = value
     _tRS(__v_raw, "solidColor", oldValue, value)
 }
    override var durationDays: Number
        get() {
     return _tRG(__v_raw, "durationDays", __v_raw.durationDays, __v_isReadonly, __v_isShallow)
 }
        set(value) {
     if (!(__v_canSet("durationDays"))) {
         return
     }
     val oldValue = __v_raw.durationDays
     __v_raw.durationDays = value
     _tRS(__v_raw, "durationDays", oldValue, value)
 }
    override var estimatedTime: Number
        get() {
     return _tRG(__v_raw, "estimatedTime", __v_raw.estimatedTime, __v_isReadonly, __v_isShallow)
 }
        set(value) {
     if (!(__v_canSet("estimatedTime"))) {
         return
     }
     val oldValue = __v_raw.estimatedTime
     __v_raw.estimatedTime = value
     _tRS(__v_raw, "estimatedTime", oldValue, value)
 }
}
