package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * The AI score of one answer record: its dimensions and their scores.
 */
open class AiScoreData(
  open var userTakeAnswerRecordId: String? = null,
  open var scoreDemension: UTSArray<ScoreDimension>? = null
) : UTSObject()
