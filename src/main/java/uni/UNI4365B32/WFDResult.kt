/*
 * Plain record of an answer check that pairs the correct answer with the user's answer. It holds
 * each answer's word list plus lowercased copies, the user words after marking, and the words the
 * user missed.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class WFDResult(
    @JsonNotNull
    open var type: String,
    @JsonNotNull
    open var correctAnswer: String,
    @JsonNotNull
    open var correctWords: UTSArray<String>,
    @JsonNotNull
    open var correctWordsLower: UTSArray<String>,
    @JsonNotNull
    open var userAnswer: String,
    @JsonNotNull
    open var markedUserWords: UTSArray<MarkedUserWord>,
    @JsonNotNull
    open var missingWords: UTSArray<String>,
    @JsonNotNull
    open var userWords: UTSArray<String>,
    @JsonNotNull
    open var userAnswerArrayLower: UTSArray<String>
) : UTSObject()
