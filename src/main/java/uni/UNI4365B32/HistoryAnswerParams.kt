/*
 * Holds a questionId and markId, both required non-null in JSON, plus optional userTakeId and
 * answerType.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class HistoryAnswerParams (
    @JsonNotNull
    open var questionId: String,
    @JsonNotNull
    open var markId: Any,
    open var userTakeId: String? = null,
    open var answerType: String? = null
): UTSObject()
