package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * Same field layout as WFDResult, except that markedUserWords holds MarkedUserWord__1 items.
 * Because of that element type, the two classes cannot be used in place of each other.
 */
open class WFDResult__1(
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
    open var markedUserWords: UTSArray<MarkedUserWord__1>,
    @JsonNotNull
    open var missingWords: UTSArray<String>,
    @JsonNotNull
    open var userWords: UTSArray<String>,
    @JsonNotNull
    open var userAnswerArrayLower: UTSArray<String>
) : UTSObject()
