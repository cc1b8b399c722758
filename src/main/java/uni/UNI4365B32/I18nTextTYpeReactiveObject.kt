/*
 * Wraps an I18nTextTYpe so that all seven string fields are read through _tRG and written through
 * _tRS, while the actual data lives in the object held by __v_raw. Reads pass the raw object, key,
 * current raw value and the readonly and shallow flags to _tRG and return its result. Writes first
 * ask __v_canSet, then record the old value, update the raw object and pass the old and new values
 * to _tRS. __v_clone builds further wrappers over the same raw object with other flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class I18nTextTYpeReactiveObject: I18nTextTYpe, IUTSReactive<I18nTextTYpe> {
    override var __v_raw: I18nTextTYpe
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The values given to the superclass constructor are a snapshot; the overridden properties
     * below never use them and go to __v_raw instead, so later changes to the raw object show
     * through this wrapper.
     */
    constructor(__v_raw: I18nTextTYpe, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.today, __v_raw.week, __v_raw.year, __v_raw.month, __v_raw.day, __v_raw.latest, __v_raw.to) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * The clone shares this.__v_raw rather than copying it, so a write through either wrapper
     * changes the data both read; only the three flags differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): I18nTextTYpeReactiveObject {
        return I18nTextTYpeReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var today: String
        get(): String {
            return _tRG(this.__v_raw, "today", this.__v_raw.today, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value: String){
            // If __v_canSet refuses the key, the assignment is dropped with no error: __v_raw
            // keeps its old value and _tRS is not called.
            if (!__v_canSet("today")) {
                return
            }
            // Read before the write so _tRS gets both values; for example, setting today from "A"
            // to "B" calls _tRS with "A" and then "B", whereas reading it afterwards would pass
            // "B" twice.
            val emitTargetVal = this.__v_raw.today
            this.__v_raw.today = value
            _tRS(this.__v_raw, "today", emitTargetVal, value)
        }
    override var week: String
        get(): String {
            return _tRG(this.__v_raw, "week", this.__v_raw.week, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value: String){
            if (!__v_canSet("week")) {
                return
            }
            val emitTargetVal = this.__v_raw.week
            this.__v_raw.week = value
            _tRS(this.__v_raw, "week", emitTargetVal, value)
        }
    override var year: String
        get(): String {
            return _tRG(this.__v_raw, "year", this.__v_raw.year, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value: String){
            if (!__v_canSet("year")) {
                return
            }
            val emitTargetVal = this.__v_raw.year
            this.__v_raw.year = value
            _tRS(this.__v_raw, "year", emitTargetVal, value)
        }
    override var month: String
        get(): String {
            return _tRG(this.__v_raw, "month", this.__v_raw.month, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value: String){
            if (!__v_canSet("month")) {
                return
            }
            val emitTargetVal = this.__v_raw.month
            this.__v_raw.month = value
            _tRS(this.__v_raw, "month", emitTargetVal, value)
        }
    override var day: String
        get(): String {
            return _tRG(this.__v_raw, "day", this.__v_raw.day, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value: String){
            if (!__v_canSet("day")) {
                return
            }
            val emitTargetVal = this.__v_raw.day
            this.__v_raw.day = value
            _tRS(this.__v_raw, "day", emitTargetVal, value)
        }
    override var latest: String
        get(): String {
            return _tRG(this.__v_raw, "latest", this.__v_raw.latest, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value: String){
            if (!__v_canSet("latest")) {
                return
            }
            val emitTargetVal = this.__v_raw.latest
            this.__v_raw.latest = value
            _tRS(this.__v_raw, "latest", emitTargetVal, value)
        }
    override var to: String
        get(): String {
            return _tRG(this.__v_raw, "to", this.__v_raw.to, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value: String){
            if (!__v_canSet("to")) {
                return
            }
            // Same guard, capture, write and report order as the other setters; in each accessor
            // the key string equals the property name.
            val emitTargetVal = this.__v_raw.to
            this.__v_raw.to = value
            _tRS(this.__v_raw, "to", emitTargetVal, value)
        }
}
