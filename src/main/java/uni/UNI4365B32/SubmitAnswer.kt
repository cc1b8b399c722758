/*
 * Holds one answer for submission: the question id, answer strings, question type and time taken
 * are marked @JsonNotNull, while the other fields default to null.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class SubmitAnswer(
    @JsonNotNull
    open var questionId: String,
    open var examinationId: String? = null,
    @JsonNotNull
    open var answer: UTSArray<String>,
    @JsonNotNull
    open var questionType: String,
    @JsonNotNull
    open var takeTime: Any,
    open var isAiScore: String? = null,
    open var answerType: String? = null
) : UTSObject()
