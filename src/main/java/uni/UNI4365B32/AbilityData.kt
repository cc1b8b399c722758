/*
 * Plain data holder pairing a name and a label with a numeric percentage.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AbilityData (
    @JsonNotNull
    open var name: String,
    @JsonNotNull
    open var percentage: Number,
    @JsonNotNull
    open var label: String,
): UTSObject() {
}
