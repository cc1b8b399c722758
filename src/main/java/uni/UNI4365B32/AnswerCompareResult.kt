/*
 * Holds one compared answer as a UTS object: its index, the given answer, a correctness flag
 * defaulting to false, and an optional expected answer.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AnswerCompareResult(
    @JsonNotNull
    open var index: Number,
    @JsonNotNull
    open var answer: String,
    @JsonNotNull
    open var isCorrect: Boolean = false,
    open var correctAnswer: String? = null
) : UTSObject()
