/*
 * Pairs a letters string with a className string; both are required and marked @JsonNotNull.
 */
@file:Suppress("MUST_BE_INITIALIZED_OR_FINAL_OR_ABSTRACT")
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class syllableWordItem : UTSObject {
    @JsonNotNull
    open var className: String
    @JsonNotNull
    open var letters: String
    constructor(className: String, letters: String) : super() {
        this.className = className
        this.letters = letters
    }
}
