/*
 * Holds a set of mutable fields: flags, optional exam, question and score objects, five lists, an
 * audio path and a current step, all seeded from the constructor. It has no logic of its own.
 * __v_create wraps it in a MockExamStateReactiveObject that sends every property read and write
 * back to this instance.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

/**
 * The five list parameters have no default, so every construction must pass them. The Boolean
 * flags default to false and the nullable fields to null.
 */
open class MockExamState(
	isHeaderHide: Boolean = false,
	eventTriggered: Boolean = false,
	isWaitForCompletion: Boolean = false,
	examination: Examination? = null,
	examPaperTypeList: UTSArray<ExamPaperType>,
	examPaperList: UTSArray<ExamPaper>,
	attendExamPaperList: UTSArray<AttendExam>,
	questionDetail: QuestionDetail? = null,
	paperScore: ExamPaperScore? = null,
	examRecordList: UTSArray<ExamRecord>,
	loading: Boolean = false,
	audioFile: String? = null,
	examSteps: UTSArray<FlowStep>,
	currentStep: FlowStep? = null
) : UTSReactiveObject() {
	@JsonNotNull
	open var isHeaderHide: Boolean = isHeaderHide
	@JsonNotNull
	open var eventTriggered: Boolean = eventTriggered
	@JsonNotNull
	open var isWaitForCompletion: Boolean = isWaitForCompletion
	open var examination: Examination? = examination
	@JsonNotNull
	open var examPaperTypeList: UTSArray<ExamPaperType> = examPaperTypeList
	@JsonNotNull
	open var examPaperList: UTSArray<ExamPaper> = examPaperList
	@JsonNotNull
	open var attendExamPaperList: UTSArray<AttendExam> = attendExamPaperList
	open var questionDetail: QuestionDetail? = questionDetail
	open var paperScore: ExamPaperScore? = paperScore
	@JsonNotNull
	open var examRecordList: UTSArray<ExamRecord> = examRecordList
	@JsonNotNull
	open var loading: Boolean = loading
	open var audioFile: String? = audioFile
	@JsonNotNull
	open var examSteps: UTSArray<FlowStep> = examSteps
	open var currentStep: FlowStep? = currentStep
	/**
	 * This instance becomes the raw target of the wrapper, and the three flags pass through
	 * unchanged. Later writes through the wrapper land on this same object, not on a copy.
	 */
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return MockExamStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
