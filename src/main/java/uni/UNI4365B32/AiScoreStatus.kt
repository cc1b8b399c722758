package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * AI分数计算状态
 */
open class AiScoreStatus (
    /**
     * 状态码
     */
    @JsonNotNull
    open var status: Number,
    /**
     * 处理进度
     */
    @JsonNotNull
    open var progress: Number,
    /**
     * 开始时间
     */
    @JsonNotNull
    open var startTime: String,
    /**
     * 预计结束时间
     */
    @JsonNotNull
    open var estimatedEndTime: String,
): UTSObject() {
}
