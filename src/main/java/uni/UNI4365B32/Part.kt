/*
 * Holds one piece with a required type, optional content and blank index.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class Part (
    @JsonNotNull
    open var type: String,
    open var content: String? = null,
    open var blankIndex: Number? = null,
) : UTSObject() {
}
