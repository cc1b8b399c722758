/*
 * Fetches practice records for the answered question ids, stores them in resultList and takes
 * questionType from the first record; failures are only logged, never rethrown.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console

suspend fun loadResultList(resultList: Ref<UTSArray<AnswerListItem>>, questionType: Ref<String>) { 
	try {
		val res = practiceApi.reqStreamPracticeRecords(
			StreamPracticeScoreParams(
				streamPracticeState.answerdIds
			)
			)
			.then(fun(data: UTSArray<AnswerListItem>?) {
				if (data != null) {
					resultList.value = data
					// Guards index 0, so an empty result leaves questionType unchanged.
					if(resultList.value.length > 0){
					questionType.value = resultList.value[0].questionTypeName
					}
				}
			})
		await(res)
	} catch (error: Throwable) {
		console.log("🦄-----error-----", error)
	}
}
