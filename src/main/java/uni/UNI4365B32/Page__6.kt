/*
 * Page number and size pair, both required non-null Numbers.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class Page__6 (
    @JsonNotNull
    var page: Number,
    @JsonNotNull
    var size: Number,
): UTSObject() {}
