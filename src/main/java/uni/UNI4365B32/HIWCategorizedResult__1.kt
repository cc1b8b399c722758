/*
 * Same three required string lists as HIWCategorizedResult, in a separate type; neither class
 * inherits from the other.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class HIWCategorizedResult__1 (
    @JsonNotNull
    open var correctlyIdentified: UTSArray<String>,
    @JsonNotNull
    open var missed: UTSArray<String>,
    @JsonNotNull
    open var extra: UTSArray<String>
): UTSObject()
