/*
 * One chunk of text paired with its pauseType string, both non-null.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ParsedChunkType (
    @JsonNotNull
    var text: String,
    @JsonNotNull
    var pauseType: String,
): UTSObject() {}
