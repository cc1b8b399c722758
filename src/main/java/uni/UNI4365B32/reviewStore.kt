/*
 * Holds the record a review is written for and the AI score of an answer, and loads that score.
 * getScoreData asks the server to score the answer when needed and waits for that. It then fetches
 * the result, turns scoringDetails from text into JSON and parses the whole into
 * AIScoreParseResult. The result is stored in scoreStore and also returned.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.reactive
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

/**
 * The practice record a review is written for.
 */
val reviewStore: reviewState = reactive(reviewState())

/**
 * The AI score of the answer last opened, for the AI score page.
 */
val scoreStore: ScoreStore = reactive(ScoreStore())

fun upDataReviewDetail(detail: PracticeRecord) {
	reviewStore.reviewDetail = detail
}

/**
 * Loads the AI score of an answer into scoreStore. An answer not scored yet (isGetData false)
 * is scored first.
 */
fun getScoreData(id: String, isGetData: Boolean): UTSPromise<AIScoreParseResult?> {
	return wrapUTSPromise(suspend {
		if (!isGetData) {
			await(practiceApi.reqAIScore(AiScoreParams(id)))
		}
		val data = await(practiceApi.reqGetAIScore(AiScoreParams(id)))
		val json = JSON.parse(JSON.stringify(data) ?: "null") as? UTSJSONObject
		var result: AIScoreParseResult? = null
		if (json != null) {
			// scoringDetails comes as a JSON text.
			val details = json["scoringDetails"]
			if (details is String) {
				// An empty text becomes null; any other text is parsed in place.
				json["scoringDetails"] = if (details == "") null else JSON.parse(details)
			}
			result = JSON.parse<AIScoreParseResult>(JSON.stringify(json) ?: "null")
		}
		scoreStore.result = result
		result
	})
}
