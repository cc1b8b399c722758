package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 根据考试ID计算AI分数参数
 */
open class AiScoreExaminationParams (
    /**
     * 考试ID
     */
    @JsonNotNull
    open var examinationId: String,
): UTSObject() {
}
