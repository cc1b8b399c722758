/*
 * A plain data record, probably for a report entry, with a label, numeric value and two colours.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class reportType (

     @JsonNotNull
     open var label: String,

     @JsonNotNull
     open var value: Number,

     @JsonNotNull
     open var color: String,

     @JsonNotNull
     open var fontColor: String

) : UTSObject() {
}
