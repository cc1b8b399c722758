/*
 * Pairs a PageInfo__2 with free-form UTSJSONObject params and a required, non-null orders array.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class Page__3 (
    @JsonNotNull
    var page: PageInfo__2,
    @JsonNotNull
    var params: UTSJSONObject,
    @JsonNotNull
    var orders: UTSArray<OrderInfo__2>,
): UTSObject() {}
