/*
 * Carries one non-null string, sentence, which is also annotated JsonNotNull.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ChunkingParams (
    @JsonNotNull
    open var sentence: String
) : UTSObject() {
}
