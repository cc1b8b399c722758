package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * AI分数计算参数
 */
open class AiScoreParams (
    /**
     * 考生答题记录ID
     */
    @JsonNotNull
    open var userTakeAnswerRecordId: String,
): UTSObject() {
}
