/*
 * Holds the mock exam in progress in one reactive store and wraps each exam API call in a promise
 * of success. Starting or continuing goes through takeExamination, which replaces the examination,
 * rebuilds one step per question, clears paperScore and moves to the server's current question.
 * Every call catches its error, logs it and resolves false instead of rejecting.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.reactive
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.wrapUTSPromise

/**
 * The mock exam in progress: the examination the server handed out, its steps (one a
 * question, in paper order) and the step the candidate is on, and the last score fetched.
 */
val mockExamStore: MockExamState = reactive(MockExamState(examPaperTypeList = _uA(), examPaperList = _uA(), attendExamPaperList = _uA(), examRecordList = _uA(), examSteps = _uA()))

/**
 * One step a question. A question belongs to the segment whose index range holds it; the
 * segment's type is the step's module type, and the segment's last question ends it.
 */
fun buildExamSteps(examination: Examination): UTSArray<FlowStep> {
	val steps = _uA<FlowStep>()
	val count = examination.questionIds.length.toInt()
	for (i in 0 until count) {
		// Linear scan for each question: the first segment whose inclusive range covers i wins; -1
		// means none does.
		var segmentIndex = -1
		for (s in 0 until examination.examSegments.length.toInt()) {
			val segment = examination.examSegments[s]
			if (i >= segment.startQuestionIndex.toInt() && i <= segment.endQuestionIndex.toInt()) {
				segmentIndex = s
				break
			}
		}
		// With segments 0..4 and 5..9 and 12 questions: question 5 gets segment 1, question 9 ends
		// it, and questions 10 and 11 have no segment, so they take index 0 and type 0 and each
		// count as a last question.
		val segment = if (segmentIndex >= 0) examination.examSegments[segmentIndex] else null
		steps.push(FlowStep(
			type = "question",
			segmentName = segment?.segmentType?.toString(),
			segmentIndex = if (segmentIndex >= 0) segmentIndex else 0,
			globalQuestionIndex = i,
			currentModuleTypeNumber = segment?.segmentType ?: 0,
			isLastsegmentQuestion = segment == null || i == segment.endQuestionIndex.toInt() || i == count - 1,
			stepIndex = i
		))
	}
	return steps
}

/**
 * Moves to the step of the question at index (the first step when out of range).
 */
private fun moveToQuestion(index: Number) {
	val steps = mockExamStore.examSteps
	mockExamStore.currentStep = steps.find(fun(step: FlowStep): Boolean {
		// Compared as Ints, so 3 and 3.0 match.
		return step.globalQuestionIndex?.toInt() == index.toInt()
	}) ?: (if (steps.length.toInt() > 0) steps[0] else null)
}

private fun takeExamination(examination: Examination?): Boolean {
	if (examination == null) {
		return false
	}
	mockExamStore.examination = examination
	mockExamStore.examSteps = buildExamSteps(examination)
	// Cleared so that the score of an earlier examination is not shown for this one.
	mockExamStore.paperScore = null
	moveToQuestion(examination.currentQuestionIdIdx)
	return true
}

/**
 * Starts a paper: the server opens an examination, which becomes the current one.
 */
fun startExamination(examPaperId: String): UTSPromise<Boolean> {
	return wrapUTSPromise(suspend {
		try {
			// A null examination from the server gives false and leaves the store untouched.
			takeExamination(await(mockExamApi.reqStartExamination(examPaperId)))
		} catch (e: Throwable) {
			console.error("startExamination", e)
			false
		}
	})
}

/**
 * Resumes an examination at the question the server kept.
 */
fun continueExamination(examinationId: String): UTSPromise<Boolean> {
	return wrapUTSPromise(suspend {
		try {
			takeExamination(await(mockExamApi.reqContinueExamination(examinationId)))
		} catch (e: Throwable) {
			console.error("continueExamination", e)
			false
		}
	})
}

/**
 * Saves an answer and where to go on (params.currentQuestionIdIdx, the index of the next
 * question) with the time left. Unless the candidate is leaving, the store moves to that question.
 */
fun saveExamQuestion(params: ExamSaveParams, isExit: Boolean): UTSPromise<Boolean> {
	return wrapUTSPromise(suspend {
		try {
			// The store changes only after the server accepts the save; a failure leaves it as it
			// was.
			await(mockExamApi.reqQuestionSave(params))
			val examination = mockExamStore.examination
			if (examination != null) {
				examination.leftTime = params.leftTime
				examination.currentQuestionIdIdx = params.currentQuestionIdIdx
				if (!isExit) {
					// When leaving, the index and time are still recorded, but the current step
					// stays where it is.
					moveToQuestion(params.currentQuestionIdIdx)
				}
			}
			true
		} catch (e: Throwable) {
			console.error("saveExamQuestion", e)
			false
		}
	})
}

/**
 * Hands the paper in.
 */
fun submitExam(params: SubmitParams): UTSPromise<Boolean> {
	return wrapUTSPromise(suspend {
		try {
			await(mockExamApi.reqSubmit(params))
			true
		} catch (e: Throwable) {
			console.error("submitExam", e)
			false
		}
	})
}

/**
 * Gives an examination up; when it is the current one, the store forgets it.
 */
fun cancelExamPaper(examinationId: String): UTSPromise<Boolean> {
	return wrapUTSPromise(suspend {
		try {
			await(mockExamApi.reqCancelExamPaper(examinationId))
			if (mockExamStore.examination?.examinationId == examinationId) {
				mockExamStore.examination = null
				mockExamStore.examSteps = _uA()
				mockExamStore.currentStep = null
			}
			true
		} catch (e: Throwable) {
			console.error("cancelExamPaper", e)
			false
		}
	})
}

/**
 * Fetches the scores of an examination into paperScore.
 */
fun getPaperScore(examinationId: String): UTSPromise<Boolean> {
	return wrapUTSPromise(suspend {
		try {
			// On failure the previous paperScore stays.
			mockExamStore.paperScore = await(mockExamApi.reqExamPaper(examinationId))
			true
		} catch (e: Throwable) {
			console.error("getPaperScore", e)
			false
		}
	})
}
