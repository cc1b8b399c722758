/*
 * Forwards the three ExamPaperType properties to the raw instance in __v_raw. Reads go through
 * _tRG together with the readonly and shallow flags. Writes go through a __v_canSet check, then an
 * assignment to the raw object, then a _tRS report of the old and new values.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class ExamPaperTypeReactiveObject(__v_raw: ExamPaperType, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ExamPaperType(__v_raw.examPaperType, __v_raw.examPaperTypeName, __v_raw.strategyDetails), IUTSReactive<ExamPaperType> {
    override var __v_raw: ExamPaperType
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Shares __v_raw with the new wrapper; only the flags differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ExamPaperTypeReactiveObject {
        return ExamPaperTypeReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var examPaperType: String
        get() {
            // The key string must match the name that __v_canSet and _tRS use in this property's
            // setter, since each of these calls names the property only by that string.
            return _tRG(
                __v_raw,
                "examPaperType",
                __v_raw.examPaperType,
                __v_isReadonly, __v_isShallow
            )
        }
        set(value) {
            // A refused write leaves the raw value unchanged and calls no _tRS.
            if (!__v_canSet("examPaperType")) {
                return
            }
            val old = __v_raw.examPaperType
            __v_raw.examPaperType = value
            _tRS(__v_raw, "examPaperType", old, value)
        }
    override var examPaperTypeName: String
        get() {
            return _tRG(
                __v_raw,
                "examPaperTypeName",
                __v_raw.examPaperTypeName,
                __v_isReadonly, __v_isShallow
            )
        }
        set(value) {
            if (!__v_canSet("examPaperTypeName")) {
                return
            }
            val old = __v_raw.examPaperTypeName
            __v_raw.examPaperTypeName = value
            _tRS(__v_raw, "examPaperTypeName", old, value)
        }
    override var strategyDetails: String?
        get() {
            return _tRG(
                __v_raw,
                "strategyDetails",
                __v_raw.strategyDetails,
                __v_isReadonly, __v_isShallow
            )
        }
        set(value) {
            // Setting null is allowed here, and null reaches _tRS like any other value, as either
            // the old or the new value.
            if (!__v_canSet("strategyDetails")) {
                return
            }
            val old = __v_raw.strategyDetails
            __v_raw.strategyDetails = value
            _tRS(__v_raw, "strategyDetails", old, value)
        }

}
