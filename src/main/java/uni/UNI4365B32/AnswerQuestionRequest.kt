/*
 * Payload for answering one question in an examination; only answer is nullable, defaults to null
 * and lacks @JsonNotNull.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class AnswerQuestionRequest(
    @JsonNotNull
    var questionId: String,
    @JsonNotNull
    var questionType: String,
    @JsonNotNull
    var examinationId: String,
    var answer: UTSArray<String>? = null,
    @JsonNotNull
    var takeTime: Number
) : UTSObject() {}
