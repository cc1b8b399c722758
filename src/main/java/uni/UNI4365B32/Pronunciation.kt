/*
 * Pairs a pronunciation type with its phonetic string, both required non-null.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class Pronunciation (
    @JsonNotNull open var type: String,
    @JsonNotNull open var phonetic: String
) : UTSObject()
