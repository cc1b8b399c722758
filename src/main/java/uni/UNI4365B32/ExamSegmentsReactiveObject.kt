/*
 * Reactive proxy for ExamSegments, built the same way as the score proxy. Each of the four Number
 * fields reads the wrapped raw object through _tRG. It writes to the raw object only when
 * __v_canSet allows, then calls _tRS with old and new values. __v_clone reuses the same raw object
 * with new flags, so all proxies of one segment share its data.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

internal class ExamSegmentsReactiveObject: ExamSegments, IUTSReactive<ExamSegments> { 
    override var __v_raw: ExamSegments
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Required superclass parameters are filled from the raw object; the overriding accessors
     * below ignore these copies and go to __v_raw.
     */
    constructor(__v_raw: ExamSegments, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.segmentType, __v_raw.totalTime, __v_raw.startQuestionIndex, __v_raw.endQuestionIndex){
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    /**
     * Shares __v_raw with this proxy; only the three flags change.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ExamSegmentsReactiveObject {
        return ExamSegmentsReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var segmentType: Number
        get() {
            return _tRG(this.__v_raw, "segmentType", this.__v_raw.segmentType, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // A refused write returns early, so neither the raw field nor _tRS is touched.
            if (!this.__v_canSet("segmentType")) {
                return
            }
            // Capturing the previous value before the assignment is what gives _tRS both old and
            // new.
            val oldValue = this.__v_raw.segmentType
            this.__v_raw.segmentType = value
            _tRS(this.__v_raw, "segmentType", oldValue, value)
        }
    override var totalTime: Number
        get() {
            return _tRG(this.__v_raw, "totalTime", this.__v_raw.totalTime, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("totalTime")) {
                return
            }
            val oldValue = this.__v_raw.totalTime
            this.__v_raw.totalTime = value
            _tRS(this.__v_raw, "totalTime", oldValue, value)
        }
    override var startQuestionIndex: Number
        get() {
            return _tRG(this.__v_raw, "startQuestionIndex", this.__v_raw.startQuestionIndex, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("startQuestionIndex")) {
                return
            }
            val oldValue = this.__v_raw.startQuestionIndex
            this.__v_raw.startQuestionIndex = value
            _tRS(this.__v_raw, "startQuestionIndex", oldValue, value)
        }
    /**
     * Nothing here relates endQuestionIndex to startQuestionIndex; any Number is stored as given.
     */
    override var endQuestionIndex: Number
        get() {
            return _tRG(this.__v_raw, "endQuestionIndex", this.__v_raw.endQuestionIndex, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("endQuestionIndex")) {
                return
            }
            val oldValue = this.__v_raw.endQuestionIndex
            this.__v_raw.endQuestionIndex = value
            _tRS(this.__v_raw, "endQuestionIndex", oldValue, value)
        }
}
