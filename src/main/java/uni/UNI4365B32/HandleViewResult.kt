/*
 * Fetches the record's paper score and opens the exam history page for that examinationId only
 * when the call resolves true.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uts.await
import io.dcloud.uts.console

// 查看结果
internal suspend fun handleViewResult(record: ExamRecord) {
    console.log("查看成绩:", record);
    val res = getPaperScore(record.examinationId).await();
    if(res){
        navigateTo(NavigateToOptions(url="/pages/index/mockExam/examHistory/examHistory?examinationId=${record.examinationId}"));
    }
}
