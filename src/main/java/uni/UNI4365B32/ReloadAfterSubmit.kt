/*
 * Turns a submit payload into EmitData by round-tripping it through JSON. If the payload carries a
 * questionId, it switches to that question and refetches the list for the current type and weekly
 * flag. It then starts a record reload and awaits the detail reload while the refresh flag is set.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await

suspend fun reloadAfterSubmit(data: UTSJSONObject, isRefreshLoading: Ref<Boolean>, questionId: Ref<String>, questionList: Ref<UTSArray<QuestionListItem>>, questionTypeId: Ref<String>, getNewRecordData: () -> UTSPromise<Unit>, loadQuestionDetail: () -> UTSPromise<Unit>) {
    val emitData = JSON.parse<EmitData>(JSON.stringify(data));
    // A payload that fails to parse or has no questionId returns here, before the loading flag is
    // changed.
    if (!(emitData != null) || !(emitData.questionId != null)) {
        return;
    }
    isRefreshLoading.value = true;
    questionId.value = emitData.questionId!!;
    questionList.value = await(getQuestionList(questionTypeId.value, practiceStore.isWeekly));
    // This call is not awaited, so record loading may still be running when the flag is cleared.
    getNewRecordData();
    await(loadQuestionDetail());
    // 刷新完成后更新状态
    isRefreshLoading.value = false;
}
