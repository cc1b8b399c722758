/*
 * Carries one non-null string, result, which is also annotated JsonNotNull.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ChunkingDataType (
    @JsonNotNull
    open var result: String
) : UTSObject() {
}
