/*
 * Exposes the exam-taking calls as static-style functions: paper types and lists, starting or
 * continuing an examination, question detail and saving, cancelling, submitting, scores, records
 * and AI score status. Each function passes its argument to a request function of matching name
 * and returns the result of wrapUTSPromise on it, so callers get a UTSPromise to await. The class
 * holds no state of its own.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uO

import java.lang.reflect.Type

import uts.sdk.modules.DCloudUniModal.ShowModalOptions

class mockExamApi {
	/**
	 * Living in the companion object lets callers use mockExamApi.reqX() without an instance; with
	 * no shared fields, the calls may come in any order.
	 */
	companion object {

		
		fun reqExamPaperType(): UTSPromise<UTSArray<ExamPaperType>> {
			return wrapUTSPromise(examPaperTypeRequest())
		}
		
		fun reqFilterExamPaperList(data: FilterPaperlistPrams): UTSPromise<UTSArray<FilterExamPaper>> {
			return wrapUTSPromise(filterExamPaperListRequest(data))
		}

		fun reqExamPaperList(examPaperType: String): UTSPromise<UTSArray<ExamPaper>> {
			return wrapUTSPromise(examPaperListRequest(examPaperType))
		}

		/**
		 * Starting takes a paper id while continuing takes an existing examination id, yet both
		 * resolve to an Examination, so callers can treat either result alike.
		 */
		fun reqStartExamination(examPaperId: String): UTSPromise<Examination> {
			return wrapUTSPromise(startExaminationRequest(examPaperId))
		}

		fun reqContinueExamination(examinationId: String): UTSPromise<Examination> {
			return wrapUTSPromise(continueExaminationRequest(examinationId))
		}
		fun reqQuestionDetail(id: String): UTSPromise<QuestionDetail> {
			return wrapUTSPromise(questionDetailRequest(id))
		}
		/**
		 * Save, cancel and submit resolve to Any?, so their results carry no declared type.
		 */
		fun reqQuestionSave(data: ExamSaveParams): UTSPromise<Any?> {
			return wrapUTSPromise(questionSaveRequest(data))
		}
		fun reqAttendExamPaper(): UTSPromise<UTSArray<AttendExam>> {
			return wrapUTSPromise(attendExamPaperRequest())
		}
		fun reqCancelExamPaper(examinationId: String): UTSPromise<Any?> {
			return wrapUTSPromise(cancelExamPaperRequest(examinationId))
		}
		fun reqSubmit(data: SubmitParams): UTSPromise<Any?> {
			return wrapUTSPromise(submitRequest(data))
		}
		/**
		 * Keyed by examination id, like cancel, continue and the AI score status query.
		 */
		fun reqExamPaper(examinationId: String): UTSPromise<ExamPaperScore> {
			return wrapUTSPromise(examPaperRequest(examinationId))
		}
		fun reqExamPaperRecordList(params: ExamPaperParams): UTSPromise<UTSArray<ExamRecord>> {
			return wrapUTSPromise(examPaperRecordListRequest(params))
		}
		
		
		/**
		 * 查询AI评分状态
		 */
		fun reqAiScoreStatus(examinationId: String): UTSPromise<AiScoreStatus> {
			return wrapUTSPromise(aiScoreStatusRequest(examinationId))
		}

	}
}
