/*
 * Pairs a required text with a required array of strings named trans.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class PhraseTranslation (
    @JsonNotNull
    open var text: String,
    @JsonNotNull
    open var trans: UTSArray<String>,
) : UTSObject() {
}
