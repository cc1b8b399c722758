/*
 * Plain UTSObject data holder: the four @JsonNotNull fields are required, while
 * answerQuestionRequest may be null and defaults to null.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ExamSaveParams (
    @JsonNotNull
    var examPaperId: String,
    @JsonNotNull
    var leftTime: Number,
    @JsonNotNull
    var currentQuestionIdIdx: Number,
    @JsonNotNull
    var isSubmit: Number,
    var answerQuestionRequest: AnswerQuestionRequest? = null
): UTSObject()
