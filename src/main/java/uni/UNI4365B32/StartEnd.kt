/*
 * Holds an end and a start number as a plain object; the constructor takes end first, then start.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class StartEnd (
    @JsonNotNull
    open var end: Number,
    @JsonNotNull
    open var start: Number,
) : UTSObject() {
}
