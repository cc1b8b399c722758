/*
 * Wraps a MockExamState so that every property read and write goes to the wrapped raw object. Each
 * getter gives _tRG the raw object, the field name, the current raw value and the readonly and
 * shallow flags, and returns whatever _tRG gives back. Each setter first asks __v_canSet and gives
 * up silently if refused. Otherwise it saves the old raw value, writes the new one and then calls
 * _tRS with the name, old and new values. Writing to the raw object directly skips both calls.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * Every property is overridden below, so reads and writes reach __v_raw. The values passed up to
 * the MockExamState constructor are not what these accessors use.
 */
internal class MockExamStateReactiveObject(
	__v_raw: MockExamState,
	override var __v_isReadonly: Boolean,
	override var __v_isShallow: Boolean,
	override var __v_skip: Boolean
) : MockExamState(__v_raw.isHeaderHide, __v_raw.eventTriggered, __v_raw.isWaitForCompletion, __v_raw.examination, __v_raw.examPaperTypeList, __v_raw.examPaperList, __v_raw.attendExamPaperList, __v_raw.questionDetail, __v_raw.paperScore, __v_raw.examRecordList, __v_raw.loading, __v_raw.audioFile, __v_raw.examSteps, __v_raw.currentStep), IUTSReactive<MockExamState> {
	/**
	 * This is the shared target that every accessor below reads and writes.
	 */
	override var __v_raw: MockExamState = __v_raw
	/**
	 * Gives a new wrapper over the same raw object with other flags, for example readonly set to
	 * true. The raw state is shared, not copied, so both wrappers see the same values.
	 */
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MockExamStateReactiveObject {
		return MockExamStateReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
	/**
	 * Every property follows this same get and set pattern. A field added to MockExamState needs a
	 * matching override here and an argument in the super call. Without the override, access would
	 * hit the wrapper's own copied backing field and never reach __v_raw or _tRG/_tRS.
	 */
	override var isHeaderHide: Boolean
		get() {
			// The raw value is read first and passed in. Callers get _tRG's result, not
			// necessarily the bare raw value.
			return _tRG(__v_raw, "isHeaderHide", __v_raw.isHeaderHide, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			// A refused assignment is dropped with no error, no change to the raw field and no
			// call to _tRS.
			if (!__v_canSet("isHeaderHide")) {
				return
			}
			// The old value must be taken before the write, since afterwards __v_raw holds only
			// the new one.
			val _old_isHeaderHide = __v_raw.isHeaderHide
			__v_raw.isHeaderHide = value
			// _tRS runs only once the raw field already holds the new value. It runs even when the
			// new value equals the old one, because nothing here compares them.
			_tRS(__v_raw, "isHeaderHide", _old_isHeaderHide, value)
		}
	override var eventTriggered: Boolean
		get() {
			return _tRG(__v_raw, "eventTriggered", __v_raw.eventTriggered, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("eventTriggered")) {
				return
			}
			val _old_eventTriggered = __v_raw.eventTriggered
			__v_raw.eventTriggered = value
			_tRS(__v_raw, "eventTriggered", _old_eventTriggered, value)
		}
	override var isWaitForCompletion: Boolean
		get() {
			return _tRG(__v_raw, "isWaitForCompletion", __v_raw.isWaitForCompletion, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("isWaitForCompletion")) {
				return
			}
			val _old_isWaitForCompletion = __v_raw.isWaitForCompletion
			__v_raw.isWaitForCompletion = value
			_tRS(__v_raw, "isWaitForCompletion", _old_isWaitForCompletion, value)
		}
	/**
	 * For nullable fields like this one, null passes through _tRG like any value. Assigning null
	 * still goes through __v_canSet and reaches _tRS as the new value.
	 */
	override var examination: Examination?
		get() {
			return _tRG(__v_raw, "examination", __v_raw.examination, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("examination")) {
				return
			}
			val _old_examination = __v_raw.examination
			__v_raw.examination = value
			_tRS(__v_raw, "examination", _old_examination, value)
		}
	/**
	 * For list fields the setter runs only when the whole array is replaced. Adding or removing
	 * elements on the existing array never passes through this setter.
	 */
	override var examPaperTypeList: UTSArray<ExamPaperType>
		get() {
			return _tRG(__v_raw, "examPaperTypeList", __v_raw.examPaperTypeList, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("examPaperTypeList")) {
				return
			}
			val _old_examPaperTypeList = __v_raw.examPaperTypeList
			__v_raw.examPaperTypeList = value
			_tRS(__v_raw, "examPaperTypeList", _old_examPaperTypeList, value)
		}
	override var examPaperList: UTSArray<ExamPaper>
		get() {
			return _tRG(__v_raw, "examPaperList", __v_raw.examPaperList, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("examPaperList")) {
				return
			}
			val _old_examPaperList = __v_raw.examPaperList
			__v_raw.examPaperList = value
			_tRS(__v_raw, "examPaperList", _old_examPaperList, value)
		}
	override var attendExamPaperList: UTSArray<AttendExam>
		get() {
			return _tRG(__v_raw, "attendExamPaperList", __v_raw.attendExamPaperList, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("attendExamPaperList")) {
				return
			}
			val _old_attendExamPaperList = __v_raw.attendExamPaperList
			__v_raw.attendExamPaperList = value
			_tRS(__v_raw, "attendExamPaperList", _old_attendExamPaperList, value)
		}
	override var questionDetail: QuestionDetail?
		get() {
			return _tRG(__v_raw, "questionDetail", __v_raw.questionDetail, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("questionDetail")) {
				return
			}
			val _old_questionDetail = __v_raw.questionDetail
			__v_raw.questionDetail = value
			_tRS(__v_raw, "questionDetail", _old_questionDetail, value)
		}
	override var paperScore: ExamPaperScore?
		get() {
			return _tRG(__v_raw, "paperScore", __v_raw.paperScore, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("paperScore")) {
				return
			}
			val _old_paperScore = __v_raw.paperScore
			__v_raw.paperScore = value
			_tRS(__v_raw, "paperScore", _old_paperScore, value)
		}
	override var examRecordList: UTSArray<ExamRecord>
		get() {
			return _tRG(__v_raw, "examRecordList", __v_raw.examRecordList, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("examRecordList")) {
				return
			}
			val _old_examRecordList = __v_raw.examRecordList
			__v_raw.examRecordList = value
			_tRS(__v_raw, "examRecordList", _old_examRecordList, value)
		}
	override var loading: Boolean
		get() {
			return _tRG(__v_raw, "loading", __v_raw.loading, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("loading")) {
				return
			}
			val _old_loading = __v_raw.loading
			__v_raw.loading = value
			_tRS(__v_raw, "loading", _old_loading, value)
		}
	override var audioFile: String?
		get() {
			return _tRG(__v_raw, "audioFile", __v_raw.audioFile, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("audioFile")) {
				return
			}
			val _old_audioFile = __v_raw.audioFile
			__v_raw.audioFile = value
			_tRS(__v_raw, "audioFile", _old_audioFile, value)
		}
	override var examSteps: UTSArray<FlowStep>
		get() {
			return _tRG(__v_raw, "examSteps", __v_raw.examSteps, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("examSteps")) {
				return
			}
			val _old_examSteps = __v_raw.examSteps
			__v_raw.examSteps = value
			_tRS(__v_raw, "examSteps", _old_examSteps, value)
		}
	/**
	 * currentStep is stored on its own. Nothing here checks that it is one of the elements in
	 * examSteps.
	 */
	override var currentStep: FlowStep?
		get() {
			return _tRG(__v_raw, "currentStep", __v_raw.currentStep, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("currentStep")) {
				return
			}
			val _old_currentStep = __v_raw.currentStep
			__v_raw.currentStep = value
			_tRS(__v_raw, "currentStep", _old_currentStep, value)
		}
}
