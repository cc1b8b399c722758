/*
 * Holds one piece of a sentence: a key, a type and its text, with an optional ErrorPosInfos and an
 * insertion flag. Constructing without the last two leaves error null and isInsertion false.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class SentenceFragment : UTSObject {
    @JsonNotNull
    var key: String
    @JsonNotNull
    var type: String
    @JsonNotNull
    var text: String
    var error: ErrorPosInfos? = null
    @JsonNotNull
    var isInsertion: Boolean
    constructor(key: String, type: String, text: String, error: ErrorPosInfos? = null, isInsertion: Boolean = false) : super() {
        this.key = key
        this.type = type
        this.text = text
        this.error = error
        this.isInsertion = isInsertion
    }
}
