/*
 * Request parameters holding only a list of string ids; the array passed in is stored as it is.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class StreamPracticeScoreParams (
    @JsonNotNull
    open var ids: UTSArray<String>,
) : UTSObject() {
}
