/*
 * Holds four numeric codes for kinds of warning message as a JSON-mapped object; every field must
 * be non-null.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class warnMessagesTypes (
    @JsonNotNull
    open var FALLBACK_TO_ROOT: Number,
    @JsonNotNull
    open var NOT_FOUND_PARENT_SCOPE: Number,
    @JsonNotNull
    open var IGNORE_OBJ_FLATTEN: Number,
    @JsonNotNull
    open var DEPRECATE_TC: Number,
) : UTSObject()
