package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * The last question of the MP3 player: its type, id and list, and when it was opened.
 */
open class LastQuestionRecord__1(
    @JsonNotNull
    open var questionTypeId: String,
    @JsonNotNull
    open var questionId: String,
    open var categoryId: String? = null,
    @JsonNotNull
    open var timestamp: Number
) : UTSObject()
