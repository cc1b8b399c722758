/*
 * Builds an answer request from the current question, taking the answer from a source chosen by
 * question type: selected options for Choice and Sort, typed text for Text, or the URL of an
 * uploaded recording for Audio. It returns null whenever there is nothing valid to send, and shows
 * a toast when the text input is blank. For Audio, an active recording is stopped and awaited
 * before the upload, so the upload works from the finished file path.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts.await
import io.dcloud.uts.clearInterval
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setInterval
import io.dcloud.uts.split

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

internal class GetAnswerLambda(private val questionDetail: Ref<QuestionDetail?>, private val getCurrentQuestionType: () -> String, private val selectedAnswers: Ref<UTSArray<String>>, private val inputAnswer: Ref<String>, private val i18n: UvueI18n?, private val isRecording: Ref<Boolean>, private val stopTimer: () -> Unit, private val stopRecording: () -> Unit, private val recordedFilePath: Ref<String>, private val uploadFileFunc: () -> UTSPromise<String>, private val spentSeconds: Ref<Number>): suspend () -> AnswerQuestionRequest? {
    override suspend operator fun invoke(): AnswerQuestionRequest? {
        if (questionDetail.value == null) {
            return null;
        }
        val currentQuestionType = getCurrentQuestionType();
        val questionDetailLocal = questionDetail.value!!;
        var input_answer: UTSArray<String> = UTSArray();
        // Any other question type skips every branch, so it still yields a request but with an
        // empty answer array.
        when (currentQuestionType) {
            "Choice", "Sort" -> {
                if (numberEquals(selectedAnswers.value.length, 0)) {
                    return null;
                }
                input_answer = selectedAnswers.value;
            }
            "Text" -> {
                // Empty input shows the input tip, while input made only of whitespace is caught
                // below with a different message.
                if (inputAnswer.value == "") {
                    showToast(ShowToastOptions(title = i18n!!.global.t("index.practice.question_detail.detail.submit_answer.input_tips", null, null), icon = "none"));
                    return null;
                }
                inputAnswer.value = inputAnswer.value;
                if (inputAnswer.value.trim().toString() == "") {
                    showToast(ShowToastOptions(title = i18n!!.global.t("index.practice.question_detail.detail.submit_answer.input_title", null, null), icon = "none"));
                    return null;
                }
                if (questionDetail.value?.questionType == "WFD") {
                    // For WFD questions the trimmed text is split on runs of whitespace, so "the
                    // cat sat" gives ["the","cat","sat"]; other types send the whole text as a
                    // single element.
                    input_answer = inputAnswer.value.trim().toString().split(UTSRegExp("\\s+", ""));
                } else {
                    input_answer = _uA(
                        inputAnswer.value
                    );
                }
            }
            "Audio" -> {
                // The timer and the recorder are both stopped before polling, so the file path can
                // then be filled in.
                if (isRecording.value) {
                    stopTimer();
                    stopRecording();
                    var timer: Number = 0;
                    // Poll until the recorder has written the file path
                    await<Boolean>(UTSPromise<Boolean>(fun(resolve, _){
                        // Checks every 100 ms and resolves once the path is non-empty, or the recorder stopped without a file.
                        timer = setInterval(fun(){
                            if (recordedFilePath.value != "" || !isRecording.value) {
                                clearInterval(timer);
                                resolve(true);
                            }
                        }
                        , 100);
                    }
                    ));
                }
                // If no file exists after stopping, or nothing was ever recorded, no request is
                // built.
                if (recordedFilePath.value == "") {
                    return null;
                }
                // An upload failure is logged and becomes a null result instead of being passed on
                // to the caller.
                try {
                    val url = await<String>(uploadFileFunc());
                    input_answer = _uA(
                        url
                    );
                }
                 catch (err: Throwable) {
                    console.error("上传失败:", err);
                    return null;
                }
            }
        }
        // takeTime uses the spent seconds at the moment of the call, and examinationId falls back
        // to an empty string when no examination is loaded.
        return AnswerQuestionRequest(questionId = questionDetailLocal.id, questionType = questionDetailLocal.questionType, examinationId = mockExamStore.examination?.examinationId ?: "", answer = input_answer, takeTime = spentSeconds.value);
    }
}
