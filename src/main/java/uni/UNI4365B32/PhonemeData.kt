/*
 * Holds the fields of one phoneme entry: JsonNotNull marks every field except calibration as
 * required, and judge, stress_detect and stress_ref default to false when the constructor omits
 * them.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PhonemeData (
    open var calibration: String? = null,
    @JsonNotNull
    open var end: String,
    @JsonNotNull
    open var judge: Boolean = false,
    @JsonNotNull
    open var phoneme: String,
    @JsonNotNull
    open var prominence: String,
    @JsonNotNull
    open var pronunciation: String,
    @JsonNotNull
    open var start: String,
    @JsonNotNull
    open var stress_detect: Boolean = false,
    @JsonNotNull
    open var stress_ref: Boolean = false,
) : UTSObject() {
}
