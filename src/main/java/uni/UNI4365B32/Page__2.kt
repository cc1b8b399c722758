/*
 * Groups a PageInfo__1 page, Prams params and optional orders, which default to null.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class Page__2 (
    @JsonNotNull
    var page: PageInfo__1,
    @JsonNotNull
    var params: Prams,
    var orders: UTSArray<OrderInfo__1>? = null,
): UTSObject() {}
