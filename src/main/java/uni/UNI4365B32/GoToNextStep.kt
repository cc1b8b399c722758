/*
 * Moves a mock exam on to its next question. It sets the loading flag and stops the countdown. It
 * then either shows a confirmation when the current step is the last one, or gathers the answer,
 * saves it, resets practice state and loads the next question detail, awaiting each step in that
 * order. State comes from mockExamStore and from Refs owned by the caller.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

suspend fun goToNextStep(
    goToNextLoading: Ref<Boolean>,
    stopLeftTimeCountdown: () -> Unit,
    getCurrentQuestionType: () -> String,
    getAnswer: () -> UTSPromise<AnswerQuestionRequest>,
    leftTime: Ref<Number>,
    questionId: Ref<String>,
    handleUndoPractice: () -> UTSPromise<Unit>,
    loadQuestionDetail: () -> UTSPromise<Unit>,
    showComfirm: Ref<Boolean>
) {
    goToNextLoading.value = true;
    stopLeftTimeCountdown();
    val currentQuestionType = getCurrentQuestionType();
    try {
        // With no examination or no current step nothing is saved, and the finally block still
        // clears the loading flag.
        if (mockExamStore.examination == null || mockExamStore.currentStep == null) {
            return;
        }
        val currentStep = mockExamStore.currentStep!!;
        // 已是最后一步时弹出确认框
        if (currentStep.stepIndex >= (mockExamStore.examSteps.length - 1)) {
            showComfirm.value = true;
            return;
        }

        // 显示加载提示
        showLoading(ShowLoadingOptions("", true, null, null, null, null, 60, null));

        val answerData = await(getAnswer());
        // 模块类型为 5、6、7 时剩余时间置为 0
        if (numberEquals(mockExamStore.currentStep!!.currentModuleTypeNumber, 5)
            || numberEquals(mockExamStore.currentStep!!.currentModuleTypeNumber, 6)
            || numberEquals(mockExamStore.currentStep!!.currentModuleTypeNumber, 7)) {
            leftTime.value = 0;
        }
        // 每个模块的末尾都不存在时间
        if (mockExamStore.currentStep!!.isLastsegmentQuestion) {
            leftTime.value = 0;
        }

        // The sent index is globalQuestionIndex plus one, so index 3 sends 4, and a null step
        // sends 1.
        val saveResult = await(saveExamQuestion(ExamSaveParams(
            mockExamStore.examination!!.examPaperId, leftTime.value, (mockExamStore.currentStep?.globalQuestionIndex ?: 0) + 1, 0, answerData
        ), false));

        // This is read only after the save resolves, using the store's index as it stands at that
        // moment.
        questionId.value = mockExamStore.examination!!.questionIds.get((mockExamStore.currentStep?.globalQuestionIndex ?: 0));

        console.log("提交答案", answerData);

        await(handleUndoPractice());

        await(loadQuestionDetail());
        // Loading is hidden here and in the catch block; the early returns never showed it, so
        // they skip this call.
        hideLoading(null);
    } catch (e: Throwable) {
        console.error("提交答案失败:", e);
        hideLoading(null);
    } finally {
        goToNextLoading.value = false;
    }
}
