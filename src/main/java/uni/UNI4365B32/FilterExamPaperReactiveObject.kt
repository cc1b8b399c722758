/*
 * Wraps a FilterExamPaper as a reactive proxy. Every property read goes through _tRG with the
 * readonly and shallow flags. Every write is first checked with __v_canSet, then stored on the
 * wrapped object, then reported to _tRS. The object in __v_raw holds the live values. __v_clone
 * builds another proxy over the same __v_raw, so all clones share one underlying object and see
 * each other's writes.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class FilterExamPaperReactiveObject: FilterExamPaper, IUTSReactive<FilterExamPaper> {
    override var __v_raw: FilterExamPaper;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * The base constructor needs all eight values, so they are read from __v_raw at creation. The
     * overridden accessors below never read those base copies, so later changes made to __v_raw
     * are what callers see.
     */
    constructor(__v_raw: FilterExamPaper, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.examPaperId, __v_raw.examPaperName, __v_raw.questionCount, __v_raw.limitTime, __v_raw.updateAt, __v_raw.examStatus, __v_raw.startTime, __v_raw.examinationId) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override var examPaperId: String
        get() {
            // Passes the key, the raw value and both flags so that _tRG can decide what this read
            // returns; every getter in this class follows this pattern.
            return _tRG(__v_raw, "examPaperId", __v_raw.examPaperId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A refused write is dropped silently: the raw object keeps its old value, no
            // exception is thrown and _tRS is not called.
            if (!__v_canSet("examPaperId")) {
                return
            }
            // This must be read before the assignment. Otherwise _tRS would get the new value
            // twice, so a change from "A" to "B" would be reported as ("B", "B").
            val oldValue = __v_raw.examPaperId
            __v_raw.examPaperId = value
            _tRS(__v_raw, "examPaperId", oldValue, value)
        }
    override var examPaperName: String
        get() {
            return _tRG(__v_raw, "examPaperName", __v_raw.examPaperName, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("examPaperName")) {
                return
            }
            val oldValue = __v_raw.examPaperName
            __v_raw.examPaperName = value
            _tRS(__v_raw, "examPaperName", oldValue, value)
        }
    override var questionCount: Number
        get() {
            return _tRG(__v_raw, "questionCount", __v_raw.questionCount, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("questionCount")) {
                return
            }
            val oldValue = __v_raw.questionCount
            __v_raw.questionCount = value
            _tRS(__v_raw, "questionCount", oldValue, value)
        }
    override var limitTime: Number
        get() {
            return _tRG(__v_raw, "limitTime", __v_raw.limitTime, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("limitTime")) {
                return
            }
            val oldValue = __v_raw.limitTime
            __v_raw.limitTime = value
            _tRS(__v_raw, "limitTime", oldValue, value)
        }
    override var updateAt: String
        get() {
            return _tRG(__v_raw, "updateAt", __v_raw.updateAt, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("updateAt")) {
                return
            }
            val oldValue = __v_raw.updateAt
            __v_raw.updateAt = value
            _tRS(__v_raw, "updateAt", oldValue, value)
        }
    override var examStatus: Number
        get() {
            return _tRG(__v_raw, "examStatus", __v_raw.examStatus, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("examStatus")) {
                return
            }
            val oldValue = __v_raw.examStatus
            __v_raw.examStatus = value
            _tRS(__v_raw, "examStatus", oldValue, value)
        }
    /**
     * startTime and examinationId are nullable, so null is a valid read result and a value that a
     * setter may store and report.
     */
    override var startTime: String?
        get() {
            return _tRG(__v_raw, "startTime", __v_raw.startTime, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("startTime")) {
                return
            }
            val oldValue = __v_raw.startTime
            __v_raw.startTime = value
            _tRS(__v_raw, "startTime", oldValue, value)
        }
    override var examinationId: String?
        get() {
            return _tRG(__v_raw, "examinationId", __v_raw.examinationId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("examinationId")) {
                return
            }
            val oldValue = __v_raw.examinationId
            __v_raw.examinationId = value
            _tRS(__v_raw, "examinationId", oldValue, value)
        }
    /**
     * The qualified super call sends toJSON, toLog and toLogV2Simple to the IUTSReactive
     * implementations.
     */
    override fun toJSON(): Any? {
        return super<IUTSReactive>.toJSON()
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog()
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple()
    }
    /**
     * Only the three flags change and __v_raw is kept. For example, a readonly clone of a writable
     * proxy still sees writes made through the original.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): FilterExamPaperReactiveObject {
        return FilterExamPaperReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
