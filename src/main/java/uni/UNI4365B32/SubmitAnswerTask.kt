/*
 * Checks and submits the answer to the current question, then updates the page from the result.
 * The answers come from the selection, the filtered typed text or an uploaded recording, depending
 * on the question type. They are sent with the question id, type and spentSeconds through
 * practiceApi.reqSubmitAnswer. If a check fails, a translated toast is shown and the call returns
 * before the timer stops. Each return after the loading mask is shown hides it again.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.replace
import io.dcloud.uts.split
import kotlin.reflect.KFunction
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

internal class SubmitAnswerTask(
	private val questionDetail: Ref<QuestionDetail?>,
	private val getCurrentQuestionType: () -> String,
	private val selectedAnswers: Ref<UTSArray<String>>,
	private val i18n: UvueI18n?,
	private val inputAnswer: Ref<String>,
	private val recordedFilePath: Ref<String>,
	private val uploadFileFunc: () -> UTSPromise<String>,
	private val stopTimer: () -> Unit,
	private val spentSeconds: Ref<Number>,
	private val clozeFillRef: Ref<UTSArray<GenComponentsClozeFillClozeFill>>?,
	private val showRecord: Ref<Boolean>,
	private val handleUndoPractice: KFunction<Unit>,
	private val loadMyPracticeRecords: () -> UTSPromise<Unit>
) {
	/**
	 * Suspends on the upload and submit promises. With no question loaded it returns at once,
	 * before any loading mask is shown.
	 */
	suspend operator fun invoke() {
		if (questionDetail.value == null) {
			return
		}
		val questionType = this.getCurrentQuestionType()
		var questionDetailObj = this.questionDetail.value as QuestionDetail
		try {
			showLoading(ShowLoadingOptions(title = "", mask = true))
			var answers: UTSArray<String> = UTSArray<String>()
			when (questionType) {
				"Choice", "Sort" -> {
					if (numberEquals(this.selectedAnswers.value.length, 0)) {
						showToast(ShowToastOptions(title = i18n!!.global.t("index.practice.question_detail.detail.submit_answer.title", null, null) as String, icon = "none"))
						hideLoading(null)
						return
					}
					answers = this.selectedAnswers.value
					console.log("selectedAnswers", this.selectedAnswers.value);
					// missing entries are sent as empty strings
					var i: Number = 0
					while (i.compareTo(answers.length) < 0) {
						if (answers[i] == null) answers[i] = ""
						i = i.inc()
					}
				}
				"Text" -> {
					// keep only letters, digits, whitespace and common ASCII punctuation
					val inputStr = this.inputAnswer.value.replace(UTSRegExp("[^a-zA-Z0-9\\s.,;:!?'\"@#$%^&*()+\\-=[\\]{}|\\\\<>/~`]", "g"), "")
					console.log("123", inputStr);
					// Text made only of dropped characters ends here. Text made only of spaces
					// passes this check and is stopped by the trim check below.
					if (inputStr == "") {
						console.log("456", inputStr);
						showToast(ShowToastOptions(title = i18n!!.global.t("index.practice.question_detail.detail.submit_answer.input_tips", null, null) as String, icon = "none"))
						hideLoading(null)
						return
					}
					this.inputAnswer.value = inputStr;
					if (this.inputAnswer.value.trim() == "") {
						showToast(ShowToastOptions(title = i18n!!.global.t("index.practice.question_detail.detail.submit_answer.input_title", null, null) as String, icon = "none"))
						hideLoading(null)
						return
					}
					// A WFD answer becomes one entry per word: "  the cat  sat " gives
					// ["the","cat","sat"]. Other text questions send the filtered, untrimmed text
					// as a single entry.
					if (this.questionDetail.value!!.questionType == "WFD") {
						answers = this.inputAnswer.value.trim().split(UTSRegExp("\\s+", ""))
					} else {
						answers = _uA(this.inputAnswer.value)
					}
				}
				"Audio" -> {
					if (this.recordedFilePath.value == "") {
						showToast(ShowToastOptions(title = i18n!!.global.t("index.practice.question_detail.detail.submit_answer.record_title", null, null) as String, icon = "none"))
						hideLoading(null)
						return
					}
					try {
						// The upload's result string becomes the only answer entry. If the upload
						// fails, the mask is hidden and the call returns with no toast and no
						// submission.
						val uploadResult = await(this.uploadFileFunc())
						answers = _uA(
							uploadResult
						)
					} catch (e: Throwable) {
						hideLoading(null)
						console.error("上传失败:", e)
						return
					}
				}
			}
			// Question types other than the four listed reach this point with an empty answers
			// array. The timer stops only after the checks pass, and before spentSeconds is read
			// into the payload.
			this.stopTimer()
			val submitData = SubmitAnswer(questionDetailObj.id, null, answers, questionDetailObj.questionType, this.spentSeconds.value, null)
			val res = await(practiceApi.reqSubmitAnswer(submitData))
			hideLoading(null)
			// Runs whenever the request resolves, whether or not res is null. Only the first cloze
			// component checks its answers.
			if (this.clozeFillRef?.value != null && UTSArray.isArray(this.clozeFillRef?.value)) {
				this.clozeFillRef?.value?.get(0)?.checkAnswers?.invoke()
			}
			if (res != null) {
				showToast(ShowToastOptions(title = i18n!!.global.t("index.practice.question_detail.detail.submit_answer.sunmit_title", null, null) as String, icon = "success"))
				this.showRecord.value = false;
				// A missing count is taken as 0, so null becomes 1 and 3 becomes 4.
				this.questionDetail.value!!.exercisesNumber = (this.questionDetail.value!!.exercisesNumber ?: 0).plus(1)
				(this.handleUndoPractice as () -> Unit)();
				// The record reload waits for the next tick and is not awaited, so its failures
				// never reach the catch below.
				nextTick(fun(){
					this.loadMyPracticeRecords();
				});
			}
		} catch (e: Throwable) {
			// Errors from the loading call, the request or the success steps land here. The cloze
			// component is reset instead of checked.
			console.error("提交答案失败:", e)
			hideLoading(null)
			if (this.clozeFillRef?.value != null && UTSArray.isArray(this.clozeFillRef?.value)) {
				this.clozeFillRef?.value?.get(0)?.reset?.invoke()
			}
			showToast(ShowToastOptions(title = i18n!!.global.t("index.practice.question_detail.detail.submit_answer.submit_error_title", null, null) as String, icon = "error"))
		}
	}
}
