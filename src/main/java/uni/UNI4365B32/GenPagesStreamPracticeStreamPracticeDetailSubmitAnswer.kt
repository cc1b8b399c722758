/*
 * Submits the answer to the current practice question and then moves on to the next one. The
 * answer is taken from the selected options, the typed text or an uploaded recording, depending on
 * the question type. The answer and the spent seconds go to practiceApi.reqSubmitAnswer. For
 * question types with an active AI score type, AI scoring is then requested. Every exit path hides
 * the loading mask it showed. Any thrown error ends in one catch that resets the first cloze fill
 * component and shows an error toast.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals
import io.dcloud.uts.replace
import io.dcloud.uts.split

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

suspend fun submitAnswer(
  questionDetail: Ref<QuestionDetail?>,
  stopTimer: () -> Unit,
  getCurrentQuestionType: () -> String,
  selectedAnswers: Ref<UTSArray<String>>,
  i18n: UvueI18n?,
  inputAnswer: Ref<String>,
  recordedFilePath: Ref<String?>,
  uploadFileFunc: () -> UTSPromise<String>,
  spentSeconds: Ref<Number>,
  handleUndoPractice: () -> UTSPromise<Unit>,
  goToNextQuestion: () -> Unit,
  clozeFillRef: Ref<UTSArray<GenComponentsClozeFillClozeFill>?>?
) {
  // Without a question detail, the function returns before the timer is stopped, so the timer
  // keeps running.
  if (questionDetail.value == null) return
  // 停止计时器
  stopTimer()
  // The type is read once, and every later branch follows this value.
  val questionType = getCurrentQuestionType()
  val question = questionDetail.value!!
  try {
    // 显示加载提示
    showLoading(ShowLoadingOptions(
      title = "",
      mask = true
    ))
    var answer: UTSArray<String> = UTSArray()
    var needProcess = false
    // Only Choice and Sort set needProcess, so their selection check runs after this when. Any
    // other type falls through with an empty answer array.
    when (questionType) {
      "Choice", "Sort" -> {
        needProcess = true
      }
      "Text" -> {
        // 去除输入的表情
        val cleanWord = inputAnswer.value.replace(UTSRegExp("""[^a-zA-Z0-9\s.,;:!?'"@#$%^&*()+\-=[\]{}|\\<>/~`]""", "g"), "")
        if (cleanWord == "") {
          showToast(ShowToastOptions(
            title = i18n!!.global.t("index.practice.question_detail.detail.submit_answer.input_tips", null, null),
            icon = "none"
          ))
          hideLoading(null)
          return
        }
        inputAnswer.value = cleanWord

        // 表单验证
        if (inputAnswer.value.trim() == "") {
          showToast(ShowToastOptions(
            title = i18n!!.global.t("index.practice.question_detail.detail.submit_answer.input_title", null, null),
            icon = "none"
          ))
          hideLoading(null)
          return
        }

        // 特殊处理WFD类型
        if (questionDetail.value!!.questionType == "WFD") {
          // WFD text is split on runs of whitespace, so "the  big dog" becomes three words. Other
          // text types send the whole string as one element.
          answer = inputAnswer.value.trim().split(UTSRegExp("\\s+", ""))
        } else {
          answer = _uA(inputAnswer.value)
        }
      }
      "Audio" -> {
        // 表单验证
        if (recordedFilePath.value == "") {
          showToast(ShowToastOptions(
            title = i18n!!.global.t("streamPracticeDetails.tsText.3", null, null),
            icon = "none"
          ))
          hideLoading(null)
          return
        }
        // 上传音频文件
        val uploadUrl = try {
          // A failed upload is rethrown as a UTSError, which the outer catch turns into the error
          // toast.
          await(uploadFileFunc())
        }
        catch (e: Throwable) {
          throw UTSError("上传录音失败: ${e}")
        }
        answer = _uA(uploadUrl)
      }
    }
    if (needProcess) {
      if (numberEquals(selectedAnswers.value.length, 0)) {
        showToast(ShowToastOptions(
          title = i18n!!.global.t("streamPracticeDetails.tsText.1", null, null),
          icon = "none"
        ))
        hideLoading(null)
        return
      }
      // answer points to the same array as selectedAnswers.value, so the loop below also blanks
      // nulls in the selection itself.
      answer = selectedAnswers.value
      console.log("selectedAnswers", selectedAnswers.value)
      // 将选项中的undefined转为字符串
      var i: Number = 0
      while (i < answer.length) {
        if (answer[i] == null) {
          answer[i] = ""
        }
        i++
      }
    }

    // 构建提交参数
    val submitParams = SubmitAnswer(
      question.id,
      null,
      answer,
      question.questionType,
      spentSeconds.value,
      null
    )

    // 提交答案，创建作答记录
    val submitResult = await(practiceApi.reqSubmitAnswer(submitParams))
    hideLoading(null)
    // A null result stops the flow here without saving or advancing, and the loading mask is
    // already hidden.
    if (submitResult == null) {
      return
    }
    // 执行撤销练习处理函数
    handleUndoPractice()
    console.log("提交答案成功:", submitResult)

    // 调用AI评分接口
    val activeAiType = QuestionTypeUtils.getActiveAiScoreType(questionDetail.value!!.questionType)
    if (activeAiType != null) {
      // When nextQuestion() is true, scoring is fired without await. Otherwise a second loading
      // mask blocks the user until scoring finishes.
      if (nextQuestion()) {
        practiceApi.reqAIScore(AiScoreParams(submitResult))
      } else {
        showLoading(ShowLoadingOptions(
          title = i18n!!.global.t("streamPracticeDetails.tsText.4", null, null),
          mask = true
        ))
        await(practiceApi.reqAIScore(AiScoreParams(submitResult)))
        hideLoading(null)
      }
    }
    // 保存已经作答的ID
    saveAnsweredId(submitResult)
    // 切换到下一题
    goToNextQuestion()
  }
  catch (err: Throwable) {
    console.error("提交答案失败:", err)
    // 隐藏加载中
    hideLoading(null)
    // 重置填充题区域
    if (clozeFillRef?.value != null && UTSArray.isArray(clozeFillRef?.value) && (clozeFillRef?.value?.length ?: 0) > 0) {
      clozeFillRef?.value?.get(0)?.reset?.invoke()
    }
    showToast(ShowToastOptions(
      title = i18n!!.global.t("streamPracticeDetails.tsText.4", null, null),
      icon = "error"
    ))
  }
}
