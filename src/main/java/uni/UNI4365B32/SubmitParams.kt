/*
 * Carries an exam paper id, a current question index and an isSubmit flag held as a Number.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class SubmitParams(
    @JsonNotNull
    open var examPaperId: String,
    @JsonNotNull
    open var currentQuestionIdIdx: Number,
    @JsonNotNull
    open var isSubmit: Number
) : UTSObject()
