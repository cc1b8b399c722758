/*
 * Carries a records array of OrderParm__1 values together with numeric total, size, current and
 * pages fields, each annotated JsonNotNull.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class PageResult__4(
    @JsonNotNull
    open var records: UTSArray<OrderParm__1>,
    @JsonNotNull
    open var total: Number,
    @JsonNotNull
    open var size: Number,
    @JsonNotNull
    open var current: Number,
    @JsonNotNull
    open var pages: Number,
) : UTSObject()
