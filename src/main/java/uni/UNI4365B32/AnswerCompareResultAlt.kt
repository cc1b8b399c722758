/*
 * Same shape as AnswerCompareResult: index, given answer, correctness flag defaulting to false,
 * and an optional expected answer, as a UTS object.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AnswerCompareResultAlt(
    @JsonNotNull
    open var index: Number,
    @JsonNotNull
    open var answer: String,
    @JsonNotNull
    open var isCorrect: Boolean = false,
    open var correctAnswer: String? = null
) : UTSObject()
