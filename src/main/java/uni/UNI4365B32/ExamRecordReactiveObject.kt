/*
 * Forwards the four ExamRecord properties to the raw record in __v_raw. Getters pass the raw
 * value, the property name and the readonly and shallow flags to _tRG. Setters check __v_canSet,
 * assign the raw field and report the change to _tRS. Nothing is stored in the wrapper, so every
 * wrapper over one record sees the same values.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass fields filled from __v_raw are not read by the overriding accessors below.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class ExamRecordReactiveObject(__v_raw: ExamRecord, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ExamRecord(__v_raw.examinationId, __v_raw.examPaperName, __v_raw.examinationStartTime, __v_raw.examPaperStatus), IUTSReactive<ExamRecord> {
    override var __v_raw: ExamRecord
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
     * Returns a new wrapper over the same record, so writes made through it also show up through
     * this one.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ExamRecordReactiveObject {
        return ExamRecordReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var examinationId: String
        get() {
            return _tRG(
                __v_raw,
                "examinationId",
                __v_raw.examinationId,
                __v_isReadonly, __v_isShallow
            )
        }
        set(value) {
            if (!__v_canSet("examinationId")) {
                return
            }
            val old = __v_raw.examinationId
            __v_raw.examinationId = value
            _tRS(__v_raw, "examinationId", old, value)
        }
    override var examPaperName: String
        get() {
            return _tRG(
                __v_raw,
                "examPaperName",
                __v_raw.examPaperName,
                __v_isReadonly, __v_isShallow
            )
        }
        set(value) {
            if (!__v_canSet("examPaperName")) {
                return
            }
            val old = __v_raw.examPaperName
            __v_raw.examPaperName = value
            _tRS(__v_raw, "examPaperName", old, value)
        }
    override var examinationStartTime: String
        get() {
            return _tRG(
                __v_raw,
                "examinationStartTime",
                __v_raw.examinationStartTime,
                __v_isReadonly, __v_isShallow
            )
        }
        set(value) {
            if (!__v_canSet("examinationStartTime")) {
                return
            }
            // Reading the old value first lets _tRS see the change; writing a start time over an
            // equal string still calls _tRS, with two equal values.
            val old = __v_raw.examinationStartTime
            __v_raw.examinationStartTime = value
            _tRS(__v_raw, "examinationStartTime", old, value)
        }
    override var examPaperStatus: Number
        get() {
            return _tRG(
                __v_raw,
                "examPaperStatus",
                __v_raw.examPaperStatus,
                __v_isReadonly, __v_isShallow
            )
        }
        set(value) {
            if (!__v_canSet("examPaperStatus")) {
                return
            }
            // No range check is made on the status number, so any Number is stored.
            val old = __v_raw.examPaperStatus
            __v_raw.examPaperStatus = value
            _tRS(__v_raw, "examPaperStatus", old, value)
        }

}
