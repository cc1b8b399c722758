/*
 * Submits the current practice answer in one suspend call that must run from a coroutine. It
 * builds an answer array by question kind, sends it to practiceApi.reqSubmitAnswer, and then
 * updates the page state it shares through the Ref fields. If input is rejected, it shows a toast,
 * hides the loading overlay and returns before the timer stops. After a non-null response it
 * either passes the id to the AI-score flow or resets the practice and reloads the records. A
 * thrown error resets the first cloze component and shows an error toast.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts.await
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setInterval
import io.dcloud.uts.split
import kotlin.reflect.KFunction
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

/**
 * 提交答案动作：处理答案校验、上传与提交流程
 */
open class SubmitAnswerAction(
    private val questionDetail: Ref<QuestionDetail?>,

	private val getCurrentQuestionType: () -> String,
    private val selectedAnswers: Ref<UTSArray<String>>,
    private val i18n: UvueI18n?,
    private val inputAnswer: Ref<String>,

	private val isRecording: Ref<Boolean>,
    private val recordedFilePath: Ref<String>,
    private val uploadFileFunc: () -> UTSPromise<String>,
    private val stopTimer: () -> Unit,
    private val isEditable: Ref<Boolean>,


    private val spentSeconds: Ref<Number>,
    private val from: Ref<String>,
    private val clozeFillRef: Ref<UTSArray<GenComponentsClozeFillClozeFill>?>?,
    private val showRecord: Ref<Boolean>,


    private val showAIScoreButton: ComputedRef<Boolean>,
    private val submitId: Ref<String>,
    private val isSubmitSuccess: Ref<Boolean>,

	private val resetPractice: KFunction<Unit>,
    private val loadMyPracticeRecords: () -> UTSPromise<Unit>
) {
    suspend operator fun invoke() {
		// Returns quietly before the loading overlay appears, so nothing needs hiding.
		if (questionDetail.value == null) return
		val currentQuestionType = getCurrentQuestionType()
		val detail = questionDetail.value!!
        try {
			// There is no finally block, so every return from here on calls hideLoading itself.
			showLoading(ShowLoadingOptions(title = "", mask = true))
            var answers: UTSArray<String> = UTSArray<String>()

            // Any other question kind falls through with an empty answers array and is still
            // submitted.
            when (currentQuestionType) {
                "Choice", "Sort" -> {
                    // 选择题或排序题校验
					if (numberEquals(selectedAnswers.value.length, 0)) {
						val message = i18n!!.global.t("index.practice.question_detail.detail.submit_answer.title", null, null)
						showToast(
							ShowToastOptions(message, "none")
						)
						hideLoading(null)
						return
                    }
                    // This is the same array object as the selection state, so the null-to-empty
                    // fixes below also change selectedAnswers.
                    answers = selectedAnswers.value

					console.log("selectedAnswers", selectedAnswers.value)

					var index: Number = 0
					while (index < answers.length) {
						if(answers[index] == null){
							answers[index] = ""
						}
						index++
					}
				}
				"Text" -> {
					// 中文符号过滤：拒绝中文字符与全角标点
					val hasChineseOrFullwidth = UTSRegExp("[\\u4e00-\\u9fa5\\u3000-\\u303F\\uFF60-\\uFFEF]", "").test(inputAnswer.value)
					if (hasChineseOrFullwidth) {
						val message = i18n!!.global.t("index.practice.question_detail.detail.submit_answer.invalid_characters", null, null)
						showToast(
							ShowToastOptions(message, "none")
						)
						hideLoading(null)
						return
					}
					if (inputAnswer.value.trim().toString() == "") {
						val message = i18n!!.global.t("index.practice.question_detail.detail.submit_answer.input_title", null, null)
						showToast(
							ShowToastOptions(message, "none")
						)
						hideLoading(null)
						return
					} else {
						if (questionDetail.value!!.questionType == "WFD")
							// For example, " the  cat " is trimmed and split to ["the","cat"].
							// Trimming first keeps an empty string out of the first slot.
							answers = inputAnswer.value.trim().toString().split(UTSRegExp("\\s+", "")) // WFD 题型按空白拆分成单词数组
						else
							answers =  _uA(inputAnswer.value)
					}
                }
				"Audio" -> {
					// 录音中时，等待录音文件路径就绪
					if (isRecording.value) {
						// Polls every 100 ms and resolves once the recorder has set a file path,
						// then clears its own interval.
						var timerId:Number = 0
						await(UTSPromise<Boolean>{ resolve, reject ->
							timerId = setInterval({
								if (recordedFilePath.value != "") {
									clearInterval(timerId)
									resolve(true)
								}
							}, 100)
						})
					}

					// 录音校验
					if (recordedFilePath.value == "") {
						val message = i18n!!.global.t("index.practice.question_detail.detail.submit_answer.record_title", null, null)
						showToast(
							ShowToastOptions(message, "none")
						)
						hideLoading(null)
						return
					}

					// 上传录音文件
					try {
						// Upload failures are caught here, so they get their own toast instead of
						// the generic submit error.
						val fileUrl = await(uploadFileFunc())
						answers = _uA(fileUrl)
					} catch (e: Throwable) {
						val message = i18n!!.global.t("index.practice.question_detail.detail.submit_answer.uploadFail", null, null)
						showToast(
							ShowToastOptions(message, "none")
						)
						hideLoading(null)
						return
					}
				}
				else -> {}
			}

			// This is reached only after validation, so rejected input leaves the timer running
			// and editing on.
			stopTimer()
            isEditable.value = false

            val answer = SubmitAnswer(
                questionId = detail.id,
                answerType = null,
                answer = answers,
                questionType = detail.questionType,
                takeTime = spentSeconds.value,
                examinationId = null
			)

            // Training-camp submissions are tagged "3"; all others keep a null answerType.
            if (from.value == "trainingCamp") {
                answer.answerType = "3"
            }

            val res = await(practiceApi.reqSubmitAnswer(answer)) as String?

			hideLoading(null)

			// Runs checkAnswers on the first cloze component even when the response is null.
			if(clozeFillRef?.value != null){
				if(UTSArray.isArray(clozeFillRef?.value)){
					clozeFillRef?.value?.get(0)?.checkAnswers?.invoke()
				}
			}

			// A null response hides the loading overlay but skips the success handling and leaves
			// editing turned off.
			if(res == null) return

			val message = i18n!!.global.t("index.practice.question_detail.detail.submit_answer.sunmit_title", null, null)
			showToast(
                ShowToastOptions(message, "success")
            )


			showRecord.value = false

			// A missing count counts as 0, so null becomes 1.
			questionDetail.value!!.exercisesNumber = (questionDetail.value!!.exercisesNumber ?: 0) + 1

			if (showAIScoreButton.value) {
                submitId.value = res
				isSubmitSuccess.value = true
			} else {
				(resetPractice as () -> Unit)()
				await(nextTick())
				// The reload promise is not awaited, so invoke returns before the records arrive.
				loadMyPracticeRecords()
			}
		} catch (e: Throwable) {
			// This also catches failures from reqSubmitAnswer. If the failure comes after the
			// timer stopped, editing stays turned off.
			console.error("提交答案失败:", e)
			hideLoading(null)

			if(clozeFillRef?.value != null){
				if(UTSArray.isArray(clozeFillRef?.value)){
					clozeFillRef?.value?.get(0)?.reset?.invoke()
				}
			}

			val message = i18n!!.global.t("index.practice.question_detail.detail.submit_answer.submit_error_title", null, null)
			showToast(
				ShowToastOptions(message, "error")
			)
		}
    }
}
