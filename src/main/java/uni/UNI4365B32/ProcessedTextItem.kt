/*
 * Holds one piece of text with its index and type, plus word and selection flags that both default
 * to false.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ProcessedTextItem (
    @JsonNotNull open var text: String,
    @JsonNotNull open var isWord: Boolean = false,
    @JsonNotNull open var index: Number,
    @JsonNotNull open var isSelected: Boolean = false,
    @JsonNotNull open var type: String
) : UTSObject()
