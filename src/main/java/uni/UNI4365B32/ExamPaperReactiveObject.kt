/*
 * Wraps an ExamPaper so its five properties are read and written on the shared __v_raw object
 * rather than on the copies passed to the superclass constructor. Each getter hands the key, the
 * raw value and the readonly and shallow flags to _tRG. Each setter first asks __v_canSet, then
 * saves the old value, assigns, and passes both values to _tRS.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

internal class ExamPaperReactiveObject(
    __v_raw: ExamPaper,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
): ExamPaper(
        __v_raw.examPaperId,
        __v_raw.examPaperName,
        __v_raw.questionCount,
        __v_raw.limitTime,
        __v_raw.updateAt
    ), IUTSReactive<ExamPaper> {
    /**
     * Clones share this object, so several wrappers with different flags can see one paper's data.
     */
    override var __v_raw: ExamPaper = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * Only the flags change; the raw object is reused, not copied.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ExamPaperReactiveObject {
        return ExamPaperReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var examPaperId:String
    	get() {
    		return _tRG(__v_raw, "examPaperId", __v_raw.examPaperId, __v_isReadonly, __v_isShallow)
    	}
    	set(value) {
    		// A refused key makes the setter return with no change and no _tRS call; every setter
    		// below does the same.
    		if (!__v_canSet("examPaperId")) {
    			return
    		}
    		// Captured before the assignment so _tRS receives the previous value; moving it later
    		// would report the new value as the old one.
    		val oldValue = __v_raw.examPaperId
    		__v_raw.examPaperId = value
    		_tRS(__v_raw, "examPaperId", oldValue, value);
    	}
    override var examPaperName:String
    	get() {
    		return _tRG(__v_raw, "examPaperName", __v_raw.examPaperName, __v_isReadonly, __v_isShallow)
    	}
    	set(value) {
    		if (!__v_canSet("examPaperName")) {
    			return
    		}
    		val oldValue = __v_raw.examPaperName
    		__v_raw.examPaperName = value
    		_tRS(__v_raw, "examPaperName", oldValue, value);
    	}
    /**
     * The key string passed here and to _tRS has to match the property name.
     */
    override var questionCount:Number
    	get() {
    		return _tRG(__v_raw, "questionCount", __v_raw.questionCount, __v_isReadonly, __v_isShallow)
    	}
    	set(value) {
    		if (!__v_canSet("questionCount")) {
    			return
    		}
    		val oldValue = __v_raw.questionCount
    		__v_raw.questionCount = value
    		_tRS(__v_raw, "questionCount", oldValue, value);
    	}
    override var limitTime:Number
    	get() {
    		return _tRG(__v_raw, "limitTime", __v_raw.limitTime, __v_isReadonly, __v_isShallow)
    	}
    	set(value) {
    		if (!__v_canSet("limitTime")) {
    			return
    		}
    		val oldValue = __v_raw.limitTime
    		__v_raw.limitTime = value
    		_tRS(__v_raw, "limitTime", oldValue, value);
    	}
    override var updateAt:String
    	get() {
    		return _tRG(__v_raw, "updateAt", __v_raw.updateAt, __v_isReadonly, __v_isShallow)
    	}
    	set(value) {
    		if (!__v_canSet("updateAt")) {
    			return
    		}
    		val oldValue = __v_raw.updateAt
    		__v_raw.updateAt = value
    		_tRS(__v_raw, "updateAt", oldValue, value);
    	}
}
