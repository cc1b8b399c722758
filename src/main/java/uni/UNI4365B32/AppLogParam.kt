/*
 * Carries one app log entry: level, message, stack and error name, all required non-null strings.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AppLogParam(
    @JsonNotNull
    var level: String,
    @JsonNotNull
    var message: String,
    @JsonNotNull
    var stack: String,
    @JsonNotNull
    var errorName: String
) : UTSObject() {}
