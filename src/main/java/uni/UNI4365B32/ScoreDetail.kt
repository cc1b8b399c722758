/*
 * One labelled line of a score breakdown, with its score and maximum kept as strings rather than
 * numbers; the constructor sets all three fields.
 */
@file:Suppress("MUST_BE_INITIALIZED_OR_FINAL_OR_ABSTRACT")
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ScoreDetail : UTSObject {
    @JsonNotNull
    open var label: String
    @JsonNotNull
    open var score: String
    @JsonNotNull
    open var maxScore: String
    constructor(label: String, score: String, maxScore: String) : super() {
        this.label = label
        this.score = score
        this.maxScore = maxScore
    }
}
