package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 题目初始化参数
 */
open class QuestionInitParams(
    /**
     * 题目类型参数
     */
    @JsonNotNull
    open var type: String
) : UTSObject()
