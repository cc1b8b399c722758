/*
 * Describes one syllable: its letters plus three flags for a stress error, a weak-form error and
 * correct stress, all marked @JsonNotNull. Only letters must be given; each flag defaults to
 * false.
 */
@file:Suppress("MUST_BE_INITIALIZED_OR_FINAL_OR_ABSTRACT")
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class syllableItem : UTSObject {
    @JsonNotNull
    open var hasStressError: Boolean
    @JsonNotNull
    open var hasWeakError: Boolean
    @JsonNotNull
    open var letters: String
    @JsonNotNull
    open var hasCorrectStress: Boolean
    constructor(hasStressError: Boolean = false, hasWeakError: Boolean = false, letters: String, hasCorrectStress: Boolean = false) : super() {
        this.hasStressError = hasStressError
        this.hasWeakError = hasWeakError
        this.letters = letters
        this.hasCorrectStress = hasCorrectStress
    }
}
