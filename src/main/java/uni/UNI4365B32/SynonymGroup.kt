/*
 * Pairs a list of words with one cn_text string, both marked @JsonNotNull.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class SynonymGroup(
    @JsonNotNull
    open var words: UTSArray<String>,
    @JsonNotNull
    open var cn_text: String
) : UTSObject()
