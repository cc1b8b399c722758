/*
 * Pairs an answer string with its index and a correctness flag that defaults to false.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("STATIC_MEMBER_NOT_ALLOWED")
open class FormattedAnswer(
    index: Number,
    answer: String,
    isCorrect: Boolean = false
): UTSObject() {
    @JsonNotNull
    var index: Number = index
    @JsonNotNull
    var answer: String = answer
    @JsonNotNull
    var isCorrect: Boolean = isCorrect
}
