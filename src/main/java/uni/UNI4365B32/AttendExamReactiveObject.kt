/*
 * Wraps an AttendExam so that its four fields are read and written on the wrapped raw object
 * through the uni-app reactive helpers. Getters return what _tRG gives for the raw object, the
 * property name, the current raw value and the readonly and shallow flags. Setters first check
 * __v_canSet, then capture the old raw value, assign the new one and pass both to _tRS. The values
 * handed to the super constructor are never read by these accessors, because each accessor goes to
 * __v_raw.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class AttendExamReactiveObject : AttendExam, IUTSReactive<AttendExam> {
    override var examinationId: String
        get() {
            return _tRG(__v_raw, "examinationId", __v_raw.examinationId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A rejected write is dropped without error, and both the raw field and _tRS are left
            // untouched.
            if (!__v_canSet("examinationId")) {
                return
            }
            val oldValue = __v_raw.examinationId
            __v_raw.examinationId = value
            _tRS(__v_raw, "examinationId", oldValue, value)
        }
    override var examPaperId: String
        get() {
            return _tRG(__v_raw, "examPaperId", __v_raw.examPaperId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("examPaperId")) {
                return
            }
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
    override var startTime: String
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
    override var __v_raw: AttendExam;
    override var __v_isShallow: Boolean;
    override var __v_isReadonly: Boolean;
    override var __v_skip: Boolean;
    /**
     * The clone shares __v_raw with this wrapper, so writes through either one change the same
     * AttendExam.
     */
    override fun __v_clone(isReadonly: Boolean, isShallow: Boolean, skip: Boolean): AttendExamReactiveObject {
        return AttendExamReactiveObject(__v_raw, isReadonly, isShallow, skip)
    }
    constructor(target: AttendExam, isReadonly: Boolean, isShallow: Boolean, skip: Boolean) : super(target.examinationId, target.examPaperId, target.examPaperName, target.startTime) {
        this.__v_raw = target
        this.__v_isReadonly = isReadonly
        this.__v_isShallow = isShallow
        this.__v_skip = skip
    }
}
