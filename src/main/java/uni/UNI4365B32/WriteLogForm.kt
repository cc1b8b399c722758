/*
 * Plain, non-reactive holder for three required log strings: arg, what and where.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class WriteLogForm(
    @JsonNotNull
    open var arg: String,
    @JsonNotNull
    open var what: String,
    @JsonNotNull
    open var where: String
) : UTSObject()
