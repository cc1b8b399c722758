/*
 * A plain holder for a bar's height and delay, with no __v_create hook for reactive wrapping.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class WaveBarType (
    @JsonNotNull
    open var height: Number,
    @JsonNotNull
    open var delay: Number,
) : UTSObject()
