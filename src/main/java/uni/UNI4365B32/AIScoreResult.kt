/*
 * Plain, non-reactive counterpart of AIScoreParseResult with the same fields, except that
 * scoringDetails is a required String instead of a nullable ScoringDetails.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class AIScoreResult (
	@JsonNotNull
	open var userId: String,
	@JsonNotNull
	open var questionId: String,
	open var examinationId: String? = null,
	@JsonNotNull
	open var scoringDetails: String,
	@JsonNotNull
	open var scoreDemension: UTSArray<scoreDemensionObj>,
	@JsonNotNull
	open var answerContent: UTSArray<String>,
	open var typeName: String? = null,
	open var postIds: UTSArray<String>? = null,
) : UTSObject();
