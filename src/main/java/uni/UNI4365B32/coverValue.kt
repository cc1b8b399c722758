/*
 * Holds a nested array of string arrays and a string, both marked non-null for JSON mapping.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import io.dcloud.uts.string

open class coverValue (
    @JsonNotNull
    open var value: UTSArray<UTSArray<string>>,
    @JsonNotNull
    open var str: string,
)  : UTSObject() {
}
