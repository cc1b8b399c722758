/*
 * Holds one scoring result: a type label, a numeric total and maximum, and a list of per-item
 * details. The constructor sets every field, and @JsonNotNull marks each one as required.
 */
@file:Suppress("MUST_BE_INITIALIZED_OR_FINAL_OR_ABSTRACT")
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class ScoreData : UTSObject {
    @JsonNotNull
    open var type: String
    @JsonNotNull
    open var totalScore: Number
    @JsonNotNull
    open var maxScore: Number
    @JsonNotNull
    open var details: UTSArray<ScoreDetail>
    constructor(type: String, totalScore: Number, maxScore: Number, details: UTSArray<ScoreDetail>) : super() {
        this.type = type
        this.totalScore = totalScore
        this.maxScore = maxScore
        this.details = details
    }
}
