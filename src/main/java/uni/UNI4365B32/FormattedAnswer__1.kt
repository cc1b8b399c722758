/*
 * Has the same fields and false default as FormattedAnswer but is a separate type, so an instance
 * of one is not an instance of the other.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("STATIC_MEMBER_NOT_ALLOWED")
open class FormattedAnswer__1(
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
