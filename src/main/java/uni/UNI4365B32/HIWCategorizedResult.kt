/*
 * Holds three string lists, correctlyIdentified, missed and extra, all required at construction
 * and marked @JsonNotNull.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class HIWCategorizedResult (
    @JsonNotNull
    open var correctlyIdentified: UTSArray<String>,
    @JsonNotNull
    open var missed: UTSArray<String>,
    @JsonNotNull
    open var extra: UTSArray<String>
): UTSObject()
