/*
 * Carries PageResult__1<OrderParm> past type erasure so Gson can deserialize into it.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class ReqQueryAllOrderTypeToken : TypeToken<PageResult__1<OrderParm>>() { }
