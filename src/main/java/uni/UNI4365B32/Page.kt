/*
 * Generic page request holding a PageInfo plus optional typed filter params and sort orders.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * A page request: which page ({size, current}), the filter params and the sort orders. It is
 * sent as {page, params, orders}, like the other page requests.
 */
open class Page<T>(
    pageInfo: PageInfo,
    open var params: T? = null,
    open var orders: UTSArray<OrderInfo>? = null
) : UTSObject() {
    /**
     * Stores the constructor's pageInfo under the field name page.
     */
    open var page: PageInfo = pageInfo
}
