/*
 * Has the same shape as PageResult: a generic records array plus numeric total, size, current and
 * pages fields, all annotated JsonNotNull.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class PageResult__3<T>(
    @JsonNotNull
    open var records: UTSArray<T>,
    @JsonNotNull
    open var total: Number,
    @JsonNotNull
    open var size: Number,
    @JsonNotNull
    open var current: Number,
    @JsonNotNull
    open var pages: Number,
) : UTSObject()
